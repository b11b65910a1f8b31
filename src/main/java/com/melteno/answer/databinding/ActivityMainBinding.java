package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melteno.answer.R;

/**
 * View binding for the activity_main layout; the root LinearLayout doubles as the container field.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final BottomNavigationView navView;

    private ActivityMainBinding(LinearLayout rootView, LinearLayout container, BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link ActivityMainBinding}
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link ActivityMainBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link ActivityMainBinding}
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches manually, so the result of inflate is always the root
        // view itself.
        var view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link ActivityMainBinding}
     */
    public static ActivityMainBinding bind(View view) {
        // The root is cast before any lookup, so a non-LinearLayout root fails with
        // ClassCastException even if nav_view exists.
        var container = (LinearLayout) view;
        var resId = R.id.nav_view;
        var navView = (BottomNavigationView) ViewBindings.findChildViewById(view, resId);
        if (navView != null) {
            // rootView and container are the same object; changes through either affect the same
            // view.
            return new ActivityMainBinding(container, container, navView);
        }
        String resourceName = view.getResources().getResourceName(resId);
        // Fails fast when nav_view is absent, naming the missing resource in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
