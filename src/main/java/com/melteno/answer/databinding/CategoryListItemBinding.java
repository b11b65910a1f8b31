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
 * View binding for category_list_item; period, total and done TextViews are all required.
 */
public final class CategoryListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView categoryPeriodTv;

    public final TextView categoryQuestionAll;

    public final TextView categoryQuestionDone;

    private CategoryListItemBinding(LinearLayout rootView, TextView categoryPeriodTv, TextView categoryQuestionAll,
            TextView categoryQuestionDone) {
        this.rootView = rootView;
        this.categoryPeriodTv = categoryPeriodTv;
        this.categoryQuestionAll = categoryQuestionAll;
        this.categoryQuestionDone = categoryQuestionDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link CategoryListItemBinding}
     */
    public static CategoryListItemBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's XML layout params are not applied, which can change row
        // sizing in a list.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link CategoryListItemBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link CategoryListItemBinding}
     */
    public static CategoryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root is returned, then attached below only
        // when requested.
        var view = inflater.inflate(R.layout.category_list_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with null parent throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link CategoryListItemBinding}
     */
    public static CategoryListItemBinding bind(View view) {
        // Lookups run period, all, done; resId always names the view that failed.
        int resId = R.id.category_period_tv;
        var category_period_tv = (TextView) ViewBindings.findChildViewById(view, resId);
        if (category_period_tv != null) {
            resId = R.id.category_question_all;
            var category_question_all = (TextView) ViewBindings.findChildViewById(view, resId);
            if (category_question_all != null) {
                resId = R.id.category_question_done;
                var category_question_done = (TextView) ViewBindings.findChildViewById(view, resId);
                if (category_question_done != null) {
                    // The two count TextViews share a type, so their argument order must match the
                    // constructor.
                    return new CategoryListItemBinding((LinearLayout) view, category_period_tv, category_question_all, category_question_done);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(resId);
        // Only the first missing id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
