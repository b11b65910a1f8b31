/*
 * Wraps the views of the activity_question_detail_question_container layout in one object: its
 * public final fields hold eight child views found by ID, and the ScrollView root is kept
 * privately and returned by getRoot. Both inflate overloads end in bind, which looks up each ID
 * under the given root and either builds the binding or throws. So every field of a returned
 * binding is non-null, and the fields are set once in the private constructor.
 */
package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.R;

public final class ActivityQuestionDetailQuestionContainerBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot with the narrower ScrollView type, so the whole
     * hierarchy can be handed to a window or parent without a cast.
     */
    private final ScrollView rootView;

    public final ImageView questionAnswerAnalysisIv;

    public final LinearLayout questionAnswerAnalysisLl;

    public final TextView questionAnswerAnalysisTv;

    public final LinearLayout questionAnswerListContainer;

    public final TextView questionCommonFooterContent;

    public final TextView questionCommonHeaderContent;

    public final ImageView questionIllustrationIv;

    public final TextView questionTitleTv;

    /**
     * Only bind calls this constructor, after each argument has been checked for null, so callers
     * can read the fields without null checks.
     */
    private ActivityQuestionDetailQuestionContainerBinding(ScrollView rootView, ImageView questionAnswerAnalysisIv,
            LinearLayout questionAnswerAnalysisLl, TextView questionAnswerAnalysisTv,
            LinearLayout questionAnswerListContainer, TextView questionCommonFooterContent,
            TextView questionCommonHeaderContent, ImageView questionIllustrationIv,
            TextView questionTitleTv) {
        this.rootView = rootView;
        this.questionAnswerAnalysisIv = questionAnswerAnalysisIv;
        this.questionAnswerAnalysisLl = questionAnswerAnalysisLl;
        this.questionAnswerAnalysisTv = questionAnswerAnalysisTv;
        this.questionAnswerListContainer = questionAnswerListContainer;
        this.questionCommonFooterContent = questionCommonFooterContent;
        this.questionCommonHeaderContent = questionCommonHeaderContent;
        this.questionIllustrationIv = questionIllustrationIv;
        this.questionTitleTv = questionTitleTv;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link ActivityQuestionDetailQuestionContainerBinding}
     */
    public static ActivityQuestionDetailQuestionContainerBinding inflate(
            LayoutInflater inflater) {
        // Passing a null parent with attachToParent false means the three-argument path never
        // reaches parent.addView, so the view comes back detached and without parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link ActivityQuestionDetailQuestionContainerBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link ActivityQuestionDetailQuestionContainerBinding}
     */
    public static ActivityQuestionDetailQuestionContainerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root instead of
        // the parent, which bind then casts to ScrollView; a non-null parent still supplies layout
        // parameters for that root.
        var view = inflater.inflate(R.layout.activity_question_detail_question_container, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link ActivityQuestionDetailQuestionContainerBinding}
     */
    public static ActivityQuestionDetailQuestionContainerBinding bind(View view) {
        // resId is reassigned before each lookup, so after a failed lookup it still holds the ID
        // that came back null. If only question_title_tv is absent, seven lookups succeed and the
        // exception cites R.id.question_title_tv.
        int resId = R.id.question_answer_analysis_iv;
        // Each cast assumes the view with that ID has the named widget type; a mismatch raises
        // ClassCastException rather than the NullPointerException below.
        var question_answer_analysis_iv = (ImageView) ViewBindings.findChildViewById(view, resId);
        if (question_answer_analysis_iv != null) {
            resId = R.id.question_answer_analysis_ll;
            var question_answer_analysis_ll = (LinearLayout) ViewBindings.findChildViewById(view, resId);
            if (question_answer_analysis_ll != null) {
                resId = R.id.question_answer_analysis_tv;
                var question_answer_analysis_tv = (TextView) ViewBindings.findChildViewById(view, resId);
                if (question_answer_analysis_tv != null) {
                    resId = R.id.question_answer_list_container;
                    var question_answer_list_container = (LinearLayout) ViewBindings.findChildViewById(view, resId);
                    if (question_answer_list_container != null) {
                        resId = R.id.question_common_footer_content;
                        var question_common_footer_content = (TextView) ViewBindings.findChildViewById(view, resId);
                        if (question_common_footer_content != null) {
                            resId = R.id.question_common_header_content;
                            var question_common_header_content = (TextView) ViewBindings.findChildViewById(view, resId);
                            if (question_common_header_content != null) {
                                resId = R.id.question_illustration_iv;
                                var question_illustration_iv = (ImageView) ViewBindings.findChildViewById(view, resId);
                                if (question_illustration_iv != null) {
                                    resId = R.id.question_title_tv;
                                    var question_title_tv = (TextView) ViewBindings.findChildViewById(view, resId);
                                    if (question_title_tv != null) {
                                        // The root itself is cast to ScrollView, so bind accepts
                                        // only a view whose root is a ScrollView.
                                        return new ActivityQuestionDetailQuestionContainerBinding((ScrollView) view, question_answer_analysis_iv, question_answer_analysis_ll, question_answer_analysis_tv, question_answer_list_container, question_common_footer_content, question_common_header_content, question_illustration_iv, question_title_tv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because every fully successful path has
        // already returned.
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
