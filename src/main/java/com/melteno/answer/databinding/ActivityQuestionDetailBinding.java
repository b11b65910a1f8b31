package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melteno.answer.R;

/**
 * View binding for activity_question_detail; holds only the root and its ViewPager.
 */
public final class ActivityQuestionDetailBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ViewPager activityQuestionDetailViewPager;

    private ActivityQuestionDetailBinding(RelativeLayout rootView, ViewPager activityQuestionDetailViewPager) {
        this.rootView = rootView;
        this.activityQuestionDetailViewPager = activityQuestionDetailViewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link ActivityQuestionDetailBinding}
     */
    public static ActivityQuestionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link ActivityQuestionDetailBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link ActivityQuestionDetailBinding}
     */
    public static ActivityQuestionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the root's params come from parent when given, while addView
        // below controls attachment.
        var view = inflater.inflate(R.layout.activity_question_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link ActivityQuestionDetailBinding}
     */
    public static ActivityQuestionDetailBinding bind(View view) {
        // Only one required child, so resId is never reassigned before the error path.
        var resId = R.id.activity_question_detail_view_pager;
        var viewPager = (ViewPager) ViewBindings.findChildViewById(view, resId);
        if (viewPager != null) {
            // Assumes a RelativeLayout root; a different root type throws ClassCastException.
            return new ActivityQuestionDetailBinding((RelativeLayout) view, viewPager);
        }
        String resourceName = view.getResources().getResourceName(resId);
        // Missing view_pager is reported as NullPointerException with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
