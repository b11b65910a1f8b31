/*
 * Gives typed access to six child views of the activity_welcome layout: two buttons, a progress
 * bar, two text views and a linear layout, plus the LinearLayout root from getRoot. Either inflate
 * overload passes its view to bind, which returns a binding only when all six IDs are found and
 * otherwise throws.
 */
package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btCancelId;

    public final Button btOkId;

    public final ProgressBar progressBar;

    public final TextView yszc;

    public final LinearLayout yszcll;

    public final TextView yszctxt;

    /**
     * Called only from bind, once every lookup has returned a non-null view.
     */
    private ActivityWelcomeBinding(LinearLayout rootView, Button btCancelId, Button btOkId, ProgressBar progressBar,
            TextView yszc, LinearLayout yszcll, TextView yszctxt) {
        this.rootView = rootView;
        this.btCancelId = btCancelId;
        this.btOkId = btOkId;
        this.progressBar = progressBar;
        this.yszc = yszc;
        this.yszcll = yszcll;
        this.yszctxt = yszctxt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link ActivityWelcomeBinding}
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the view comes back unattached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link ActivityWelcomeBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link ActivityWelcomeBinding}
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the inflater returns the
        // layout root and attachment is done separately by addView.
        var view = inflater.inflate(R.layout.activity_welcome, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link ActivityWelcomeBinding}
     */
    public static ActivityWelcomeBinding bind(View view) {
        // Lookups run in a fixed order, bt_cancel_id first and yszctxt last, and stop at the first
        // missing view, leaving resId on that view's ID. If bt_ok_id is missing, the message cites
        // R.id.bt_ok_id and the later IDs are never searched.
        int resId = R.id.bt_cancel_id;
        Button bt_cancel_id = ViewBindings.findChildViewById(view, resId);
        if (bt_cancel_id != null) {
            resId = R.id.bt_ok_id;
            Button bt_ok_id = ViewBindings.findChildViewById(view, resId);
            if (bt_ok_id != null) {
                resId = R.id.progress_bar;
                ProgressBar progress_bar = ViewBindings.findChildViewById(view, resId);
                if (progress_bar != null) {
                    resId = R.id.yszc;
                    TextView yszc = ViewBindings.findChildViewById(view, resId);
                    if (yszc != null) {
                        resId = R.id.yszcll;
                        LinearLayout yszcll = ViewBindings.findChildViewById(view, resId);
                        if (yszcll != null) {
                            resId = R.id.yszctxt;
                            TextView yszctxt = ViewBindings.findChildViewById(view, resId);
                            if (yszctxt != null) {
                                // The root is cast to LinearLayout, so a layout whose root has
                                // another type fails here with ClassCastException.
                                return new ActivityWelcomeBinding((LinearLayout) view, bt_cancel_id, bt_ok_id, progress_bar, yszc, yszcll, yszctxt);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
