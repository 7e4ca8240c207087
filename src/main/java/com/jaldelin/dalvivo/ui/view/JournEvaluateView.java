/*
 * The constructor builds the whole view in code: a close mark, the problem text, a yes/no row and
 * a hidden "more" row, each sending its clicks to this view's onClick. Callers fill the texts with
 * setEvaluateText, decide on the more row with setMoreEvaluationShow, and slide the view in with
 * showEvaluate. onClick turns the tapped view into an action code and hides the view for yes, no
 * and close; the more tap leaves it shown.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 行程评价浮层: asks whether a reported car problem is accurate. The answers and the other taps
 * go to {@link EvaluateListener#onEvaluate(int)} as one of the ACTION_ codes.
 */
public class JournEvaluateView extends LinearLayout implements View.OnClickListener {

    /** 准 (the "yes" answer). */
    public static final int ACTION_YES = 101;
    /** 不准 (the "no" answer). */
    public static final int ACTION_NO = 102;
    /** 关闭 without answering. */
    public static final int ACTION_CLOSE = 103;
    /** 更多评价. */
    public static final int ACTION_MORE = 104;
    /** The answer was submitted and the view closed. */
    public static final int ACTION_SUBMITTED = 105;

    public interface EvaluateListener {
        void onEvaluate(int action);
    }

    public TextView problemText;
    public TextView noText;
    public TextView yesText;
    public TextView moreText;
    public TextView closeText;

    public EvaluateListener evaluateListener;

    public JournEvaluateView(Context context) {
        this(context, null);
    }

    public JournEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        closeText = newText(context, "×", Gravity.END);
        problemText = newText(context, "", Gravity.START);
        addView(closeText);
        addView(problemText);
        LinearLayout answers = new LinearLayout(context);
        answers.setOrientation(HORIZONTAL);
        noText = newText(context, "", Gravity.CENTER);
        yesText = newText(context, "", Gravity.CENTER);
        // Zero width with weight 1 on each gives no and yes an equal half of the row, whatever
        // their text length.
        answers.addView(noText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        answers.addView(yesText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(answers);
        moreText = newText(context, "更多评价", Gravity.CENTER);
        // The more row stays hidden until setMoreEvaluationShow gets a count above one.
        moreText.setVisibility(GONE);
        addView(moreText);
        closeText.setOnClickListener(this);
        noText.setOnClickListener(this);
        yesText.setOnClickListener(this);
        moreText.setOnClickListener(this);
    }

    private static TextView newText(Context context, String text, int gravity) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(gravity);
        return textView;
    }

    /** The "more" entry is offered when there is more than one report to verify. */
    public void setMoreEvaluationShow(int reportVerifyCount) {
        // A count of 0 or 1 hides the entry; 2 or more shows it.
        moreText.setVisibility(reportVerifyCount > 1 ? VISIBLE : GONE);
    }

    public void setEvaluateText(String problem, String noDes, String yesDes) {
        // A null or empty input sets an empty string, clearing any earlier text in that field.
        problemText.setText(TextUtils.isEmpty(problem) ? "" : problem);
        noText.setText(TextUtils.isEmpty(noDes) ? "" : noDes);
        yesText.setText(TextUtils.isEmpty(yesDes) ? "" : yesDes);
    }

    public void setEvaluateListener(EvaluateListener listener) {
        this.evaluateListener = listener;
    }

    /** Slides the view in from below. */
    public void showEvaluate() {
        setVisibility(VISIBLE);
        // The view starts one view-height below its place and moves up over 300 ms. Before the
        // first layout the height is 0, so a fixed 200 px is used instead.
        TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight() > 0 ? getHeight() : 200, 0);
        animation.setDuration(300);
        startAnimation(animation);
    }

    private void notifyAction(int action) {
        // Without a listener the taps still hide the view; only the report is skipped.
        if (evaluateListener != null) {
            evaluateListener.onEvaluate(action);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == yesText || v == noText) {
            // An answer sends two codes in order: YES or NO first, then SUBMITTED once the view is
            // hidden.
            notifyAction(v == yesText ? ACTION_YES : ACTION_NO);
            setVisibility(GONE);
            notifyAction(ACTION_SUBMITTED);
        } else if (v == closeText) {
            setVisibility(GONE);
            notifyAction(ACTION_CLOSE);
        } else if (v == moreText) {
            // The more tap only reports; the view stays visible.
            notifyAction(ACTION_MORE);
        }
    }
}
