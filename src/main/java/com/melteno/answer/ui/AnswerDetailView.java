/*
 * A LinearLayout subclass that carries one integer answer ID. All three constructors route to
 * init, which obtains the AnswerDetailView styled attributes but then resets the ID to 0 without
 * reading any of them, so the value only changes through setAnswerId.
 */
package com.melteno.answer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melteno.answer.R;

public class AnswerDetailView extends LinearLayout {

    private int answerId = 0;

    public AnswerDetailView(Context context) {
        super(context);
        init(null, 0);
    }

    public AnswerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AnswerDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AnswerDetailView, defStyle, 0);

        answerId = 0;

        // A TypedArray has to be recycled after use so its pooled storage can be reused.
        a.recycle();
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }
}
