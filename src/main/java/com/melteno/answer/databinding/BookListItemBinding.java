package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.R;

/**
 * View binding for book_list_item; one required TextView under a LinearLayout root.
 */
public final class BookListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView nameTv;

    private BookListItemBinding(LinearLayout rootView, TextView nameTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link BookListItemBinding}
     */
    public static BookListItemBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout params are not resolved, which matters when used as
        // a list row.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link BookListItemBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link BookListItemBinding}
     */
    public static BookListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached with the parent passed for layout params; attaching is left to the
        // caller or the branch below.
        var view = inflater.inflate(R.layout.book_list_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if asked to attach with a null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link BookListItemBinding}
     */
    public static BookListItemBinding bind(View view) {
        var resId = R.id.name_tv;
        var nameTv = (TextView) ViewBindings.findChildViewById(view, resId);
        if (nameTv != null) {
            // Assumes the item's root is a LinearLayout; otherwise ClassCastException.
            return new BookListItemBinding((LinearLayout) view, nameTv);
        }
        String resourceName = view.getResources().getResourceName(resId);
        // Missing name_tv is reported with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
