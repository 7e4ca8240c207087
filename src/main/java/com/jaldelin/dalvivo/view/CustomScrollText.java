/*
 * Cycles a list of strings through two stacked labels from an inflated layout, one sliding up and
 * out while the other slides in. The labels are only looked up in onFinishInflate, so the view
 * must be inflated from XML before setText or the style setters are used. setText starts the loop
 * once: scrollUp swaps top for bottom, then, 3 s after its fade-out ends, scrollDown swaps back,
 * and each schedules the other, so the loop keeps going through postDelayed. index tracks which
 * string is showing; after each swap, the hidden label is loaded with the string after it.
 */
package com.jaldelin.dalvivo.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.jaldelin.dalvivo.R;

import java.util.List;

import anim.AnimatorEndListener;

public class CustomScrollText extends RelativeLayout {
    public final int duration = 300;//动画时间
    public TextView topText;
    public TextView bottomText;
    public Context context;
    /**
     * Trace for [A, B, C]: start top = A, bottom = B, index 0. After scrollUp, index becomes 1 and
     * the hidden top gets C. After scrollDown, index becomes 2 and the hidden bottom gets A.
     */
    public int index = 0;//提示项下标
    public List<String> texts;//提示项集合
    public int unusedIndex = 0;//未使用的下标
    /**
     * Set on the first setText with two or more strings, so later calls replace only the list the
     * running loop reads from and don't start a second loop.
     */
    public boolean bol = false;

    public CustomScrollText(Context context) {
        this(context, null);
    }

    public CustomScrollText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    //初始化布局
    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.cutom_scroll_text, this, true);
    }

    //设置字体颜色
    public CustomScrollText setTextColor(@ColorInt int mColor) {
        topText.setTextColor(mColor);
        bottomText.setTextColor(mColor);
        return this;
    }

    //获取滚动点下标
    public int getMode() {
        return index;
    }

    //设置字体大小
    public CustomScrollText setTextSize(float mDimension) {
        topText.setTextSize(mDimension);
        bottomText.setTextSize(mDimension);
        return this;
    }

    //设置字体
    public CustomScrollText setTypeface(Typeface mTypeface) {
        topText.setTypeface(mTypeface);
        bottomText.setTypeface(mTypeface);
        return this;
    }

    //顶部标签上移淡出，底部标签进入
    public final void scrollUp() {
        ObjectAnimator animator = new ObjectAnimator();
        // Moves up 40 px while fading out over 300 ms.
        ObjectAnimator transY0 = animator.ofFloat(topText, "translationY", 0, -40);//位移动画
        ObjectAnimator alpha0 = animator.ofFloat(topText, "alpha", 1.0f, 0.0f);//透明动画
        AnimatorSet set0 = new AnimatorSet();//动画集合
        set0.setDuration(duration);//设置播放时间
        set0.play(transY0).with(alpha0);//播放动画
        set0.start();
        //播放结束扫尾
        set0.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nextIndex();
                // The bottom label now shows texts[index], so the hidden top label gets the string
                // after it, wrapping at the end.
                topText.setText(texts.get((index + 1) % texts.size()));
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollDown();
                    }
                }, 3000);
            }
        });
        //底部标签进入动画
        bottomText.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = new ObjectAnimator();
        // Comes in from 40 px below to its place while fading in, during the same 300 ms as the
        // top label's exit.
        ObjectAnimator transY1 = animator1.ofFloat(bottomText, "translationY", 40, 0);
        ObjectAnimator alpha1 = animator1.ofFloat(bottomText, "alpha", 0.0f, 1.0f);
        AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(duration);
        set1.play(transY1).with(alpha1);
        set1.start();
    }

    //底部标签上移淡出，顶部标签进入
    public final void scrollDown() {
        ObjectAnimator animator = new ObjectAnimator();
        ObjectAnimator transY0 = animator.ofFloat(bottomText, "translationY", 0, -40);
        ObjectAnimator alpha0 = animator.ofFloat(bottomText, "alpha", 1.0f, 0.0f);
        AnimatorSet set0 = new AnimatorSet();
        set0.setDuration(duration);
        set0.play(transY0).with(alpha0);
        set0.start();
        set0.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nextIndex();
                bottomText.setText(texts.get((index + 1) % texts.size()));
                //继续播放下一个动画
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollUp();
                    }
                }, 3000);
            }
        });
        ObjectAnimator animator1 = new ObjectAnimator();
        ObjectAnimator transY1 = animator1.ofFloat(topText, "translationY", 40, 0);
        ObjectAnimator alpha1 = animator1.ofFloat(topText, "alpha", 0.0f, 1.0f);
        AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(duration);
        set1.play(transY1).with(alpha1);
        set1.start();
    }

    //下标往前递进
    public final void nextIndex() {
        if (texts != null) {
            index = index + 1;
            if (index == texts.size())
                index = 0;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        topText = (TextView) findViewById(R.id.tv_1);
        bottomText = (TextView) findViewById(R.id.tv_2);
    }

    public void setText(List<String> texts) {
        // An empty or null list is ignored and leaves the current text in place.
        if (texts == null || texts.size() == 0) {
            return;
        }
        this.texts = texts;
        // A single string is shown without animation.
        if (texts.size() == 1) {
            topText.setText(texts.get(0));
        } else if (!bol){
            bol = true;
            topText.setText(texts.get(0));
            bottomText.setText(texts.get(1));
            scrollUp();

        }
    }

    public final void release() {}

}
