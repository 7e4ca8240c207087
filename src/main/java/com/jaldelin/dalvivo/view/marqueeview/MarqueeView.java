/*
 * Turns a list of items, or one text, into single-line TextViews in the ViewFlipper, one per
 * message, and lets the flipper cycle them with a slide-and-fade pair. start is the one path that
 * resets the flipper, and each call replaces the earlier messages and views. messages matches the
 * children by index, and that index is the position handed to the click listener. notifyArrow
 * reports whether there is more than one message whenever the messages or the listener change.
 */
package com.jaldelin.dalvivo.view.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import marquee.JuheContract;

/**
 * Vertical news ticker: one line per message, each flipping up to the next after a few seconds.
 * A tap reports the position of the line shown; the listener is also told whether there is more
 * than one message, for the arrow beside the ticker.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Milliseconds each line stays on screen before the flip.
     */
    public static final int INTERVAL = 3000;
    /**
     * Milliseconds each slide and fade takes.
     */
    public static final int ANIM_DURATION = 500;

    /**
     * Told which line was tapped, and whether the arrow beside the ticker should show.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);

        void onArrowVisibilityChanged(boolean show);
    }

    public final List<CharSequence> messages = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public int textColor = Color.parseColor("#333333");
    public float textSizeSp = 13;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyArrow();
    }

    /**
     * Shows the items' texts, one line each, and starts flipping when there is more than one.
     */
    public void startWithList(List<? extends JuheContract> items) {
        List<CharSequence> texts = new ArrayList<>();
        if (items != null) {
            for (JuheContract item : items) {
                // A null item becomes an empty line, so positions still match the input list.
                texts.add(item == null ? "" : item.marqueeMessage());
            }
        }
        start(texts);
    }

    /**
     * Shows one text as a single line.
     */
    public void startWithText(String text) {
        List<CharSequence> texts = new ArrayList<>();
        // An empty or null text gives no lines at all, not one blank line.
        if (!TextUtils.isEmpty(text)) {
            texts.add(text);
        }
        start(texts);
    }

    public void start(List<CharSequence> texts) {
        // Stops the running flip and clears the old views and messages before adding the new ones,
        // so repeated calls do not stack lines.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        messages.clear();
        messages.addAll(texts);
        for (int i = 0; i < messages.size(); i++) {
            addView(createTextView(messages.get(i), i));
        }
        // A single line, or none, stays still; the animations and flipping start only from two
        // lines on.
        if (messages.size() > 1) {
            // The incoming line moves up from one own height below while fading in; the outgoing
            // one moves up by one height while fading out.
            setInAnimation(slide(1f, 0f, 0f, 1f));
            setOutAnimation(slide(0f, -1f, 1f, 0f));
            startFlipping();
        }
        notifyArrow();
    }

    /**
     * position is captured per view, so a tap reports the line's index in the list given to start.
     */
    public final TextView createTextView(CharSequence text, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setText(text == null ? "" : text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    public final void notifyArrow() {
        if (onItemClickListener != null) {
            onItemClickListener.onArrowVisibilityChanged(messages.size() > 1);
        }
    }

    /**
     * fromY and toY are fractions of the view's own height, so 1 is one full line down and -1 one
     * line up; both parts share one interpolator.
     */
    private static Animation slide(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(ANIM_DURATION);
        return set;
    }
}
