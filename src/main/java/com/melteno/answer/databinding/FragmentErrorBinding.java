package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.R;

/**
 * View binding for fragment_error; holds a ListView and a TextView under a LinearLayout root.
 */
public final class FragmentErrorBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ListView categoryList;

    public final TextView textDashboard;

    private FragmentErrorBinding(LinearLayout rootView, ListView categoryList, TextView textDashboard) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.textDashboard = textDashboard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link FragmentErrorBinding}
     */
    public static FragmentErrorBinding inflate(LayoutInflater inflater) {
        // No parent, so root layout params from the XML are not applied to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link FragmentErrorBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link FragmentErrorBinding}
     */
    public static FragmentErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachment is done manually so bind receives the root.
        var view = inflater.inflate(R.layout.fragment_error, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link FragmentErrorBinding}
     */
    public static FragmentErrorBinding bind(View view) {
        // category_list is looked up first; resId is then switched so a failure names
        // text_dashboard.
        int resId = R.id.category_list;
        var category_list = (ListView) ViewBindings.findChildViewById(view, resId);
        if (category_list != null) {
            resId = R.id.text_dashboard;
            var text_dashboard = (TextView) ViewBindings.findChildViewById(view, resId);
            if (text_dashboard != null) {
                // Assumes a LinearLayout root; otherwise ClassCastException.
                return new FragmentErrorBinding((LinearLayout) view, category_list, text_dashboard);
            }
        }
        String resourceName = view.getResources().getResourceName(resId);
        // A missing child is reported by resource name through a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
