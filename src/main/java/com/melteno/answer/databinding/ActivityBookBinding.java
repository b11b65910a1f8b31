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
 * View binding for the activity_book layout; every field is non-null once bind returns, since bind
 * throws rather than leave a view unset.
 */
public final class ActivityBookBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView nameTv;

    public final TextView textDashboard;

    private ActivityBookBinding(LinearLayout rootView, TextView nameTv, TextView textDashboard) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.textDashboard = textDashboard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link ActivityBookBinding}
     */
    public static ActivityBookBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root's layout params from the XML are
        // not applied to any parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link ActivityBookBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link ActivityBookBinding}
     */
    public static ActivityBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so the returned view is
        // always the layout root and never the parent.
        var view = inflater.inflate(R.layout.activity_book, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link ActivityBookBinding}
     */
    public static ActivityBookBinding bind(View view) {
        // resId always holds the id of the last lookup tried, so a failure reports the first
        // missing view in declaration order.
        int resId = R.id.name_tv;
        TextView name_tv = ViewBindings.findChildViewById(view, resId);
        if (name_tv != null) {
            resId = R.id.text_dashboard;
            TextView text_dashboard = ViewBindings.findChildViewById(view, resId);
            if (text_dashboard != null) {
                // The cast assumes the layout root is a LinearLayout; any other root throws
                // ClassCastException here.
                return new ActivityBookBinding((LinearLayout) view, name_tv, text_dashboard);
            }
        }
        String resourceName = view.getResources().getResourceName(resId);
        // A missing child is reported as a NullPointerException naming the resource, not returned
        // as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
