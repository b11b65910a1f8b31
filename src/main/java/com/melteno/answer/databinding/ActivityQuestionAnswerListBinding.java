package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.R;
import com.melteno.answer.ui.AnswerDetailView;

/**
 * View binding for activity_question_answer_list, whose root is the custom AnswerDetailView.
 */
public final class ActivityQuestionAnswerListBinding implements ViewBinding {
    private final AnswerDetailView rootView;

    public final ImageView answerIcIv;

    public final TextView answerTextTv;

    private ActivityQuestionAnswerListBinding(AnswerDetailView rootView, ImageView answerIcIv, TextView answerTextTv) {
        this.rootView = rootView;
        this.answerIcIv = answerIcIv;
        this.answerTextTv = answerTextTv;
    }

    @Override
    public AnswerDetailView getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link ActivityQuestionAnswerListBinding}
     */
    public static ActivityQuestionAnswerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link ActivityQuestionAnswerListBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link ActivityQuestionAnswerListBinding}
     */
    public static ActivityQuestionAnswerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed to the inflater as false; attaching happens below so bind
        // always gets the inflated root.
        var view = inflater.inflate(R.layout.activity_question_answer_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link ActivityQuestionAnswerListBinding}
     */
    public static ActivityQuestionAnswerListBinding bind(View view) {
        // Lookup order is icon then text; resId tracks which one failed for the error message.
        int resId = R.id.answer_ic_iv;
        var answer_ic_iv = (ImageView) ViewBindings.findChildViewById(view, resId);
        if (answer_ic_iv != null) {
            resId = R.id.answer_text_tv;
            var answer_text_tv = (TextView) ViewBindings.findChildViewById(view, resId);
            if (answer_text_tv != null) {
                // The root cast requires the layout's top element to be an AnswerDetailView or
                // subclass.
                return new ActivityQuestionAnswerListBinding((AnswerDetailView) view, answer_ic_iv, answer_text_tv);
            }
        }
        String resourceName = view.getResources().getResourceName(resId);
        // The thrown message names the first view that could not be found, as resolved from resId.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
