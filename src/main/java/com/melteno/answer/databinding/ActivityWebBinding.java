package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.MyWebView;
import com.melteno.answer.R;

/**
 * View binding for activity_web; layoutWeb and the root are the same ConstraintLayout.
 */
public final class ActivityWebBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MyWebView idWeb;

    public final ConstraintLayout layoutWeb;

    private ActivityWebBinding(ConstraintLayout rootView, MyWebView idWeb, ConstraintLayout layoutWeb) {
        this.rootView = rootView;
        this.idWeb = idWeb;
        this.layoutWeb = layoutWeb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link ActivityWebBinding}
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link ActivityWebBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link ActivityWebBinding}
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added manually, so the returned binding's root is the inflated
        // layout.
        var view = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link ActivityWebBinding}
     */
    public static ActivityWebBinding bind(View view) {
        var resId = R.id.id_web;
        var idWeb = (MyWebView) ViewBindings.findChildViewById(view, resId);
        if (idWeb != null) {
            // layoutWeb is the root view itself, not a looked-up child, so it needs no null check.
            var layoutWeb = (ConstraintLayout) view;
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ActivityWebBinding((ConstraintLayout) view, idWeb, layoutWeb);
        }
        String resourceName = view.getResources().getResourceName(resId);
        // Fails fast when id_web is absent, naming the resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
