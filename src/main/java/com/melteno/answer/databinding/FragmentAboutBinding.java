package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.R;

/**
 * View binding for fragment_about; both buttons are required.
 */
public final class FragmentAboutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button button1;

    public final Button button2;

    private FragmentAboutBinding(LinearLayout rootView, Button button1, Button button2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return new instance of {@link FragmentAboutBinding}
     */
    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated a new view and binds all the views to a {@link FragmentAboutBinding} class.
     *
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
     *
     * @return new instance of {@link FragmentAboutBinding}
     */
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is always returned; addView below attaches when requested.
        var view = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @return new instance of {@link FragmentAboutBinding}
     */
    public static FragmentAboutBinding bind(View view) {
        // button1 is checked first; if both are missing the error names button1.
        int resId = R.id.button1;
        var button1 = (Button) ViewBindings.findChildViewById(view, resId);
        if (button1 != null) {
            resId = R.id.button2;
            var button2 = (Button) ViewBindings.findChildViewById(view, resId);
            if (button2 != null) {
                // Root must be a LinearLayout or the cast throws ClassCastException.
                return new FragmentAboutBinding((LinearLayout) view, button1, button2);
            }
        }
        String resourceName = view.getResources().getResourceName(resId);
        // A missing button aborts binding with a NullPointerException naming it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
