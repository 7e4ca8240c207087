/*
 * A tip card that shows text with an optional shadow, opens its url on click, and slides toward
 * the right while a linked scroll view or RecyclerView scrolls, then slides back once scrolling
 * stops. init inflates the layout, wires the click, creates the Handler and reads the shadow flag
 * before the first refresh. Scroll callbacks record lastScrollTime and call slideOut.
 * autoHideRunnable then checks once per second and calls slideIn once two seconds pass with no
 * newer scroll. The two animator fields are shared state that keep a second slide in the same
 * direction from starting while one is under way.
 */
package com.jaldelin.dalvivo.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;

import anim.AnimatorEndListener;

import app.common.DebouncedClickListener2;
import app.common.DisplayUtils;
import common.StringUtils;

/**
 * 文字、图标、跳转 组合view
 */
public class LimitTipView extends ConstraintLayout {
    public LimitTipView(@NonNull Context context) {
        this(context, null);
    }

    public ViewHolder holder;
    public String url;
    public boolean showShadow=true;
    /**
     * Pixel value of 10dp. It is used both as the shadow limit and as the text margins when the
     * shadow is on.
     */
    public int margin = ViewUtil.dp2px(10);

    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;

    public void updateTip(String text, String url) {
        updateTipWithShadow(text,url,true);
    }

    /**
     * The view is visible only for non-empty text. Passing showShadow false zeroes both the shadow
     * limit and the text margins.
     */
    public void updateTipWithShadow(String text, String url, boolean showShadow) {
        this.tipText = text;
        this.url = url;
        this.showShadow = showShadow;
        ViewUtil.setVisibility(this, !StringUtils.isEmptyString(text));
        refresh();
    }

    public String tipText  ;

    public final void refresh() {
        holder.setText(R.id.icon_text, tipText);
        MyCardView view = holder.getView(R.id.icon_bg);

        view.setShowShadow(showShadow);
        view.setShadowLimit(showShadow?margin:0);
        View  textIcon = holder.getView(R.id.icon_text);
        // The cast requires the text view's layout params to be ConstraintLayout params in the
        // inflated layout.
        ConstraintLayout.LayoutParams marginLayoutParams = (LayoutParams) textIcon.getLayoutParams();
        // Left, right and top margins equal the shadow limit, and all are zero without shadow. The
        // bottom margin keeps its layout value.
        marginLayoutParams.leftMargin = showShadow?margin:0;
        marginLayoutParams.rightMargin = showShadow?margin:0;
        marginLayoutParams.topMargin = showShadow?margin:0;

        textIcon.setLayoutParams(marginLayoutParams);
    }


    public LimitTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        ViewUtil.getView(context, R.layout.layout_tip_limit, this, true);
        holder = new ViewHolder(context, this);

        holder.setOnClickListener(R.id.icon_bg, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewUtil.openUrl(url);
            }
        });
        // new Handler() binds to the Looper of the thread running the constructor, so the posted
        // runnables run on that thread.
        mHandler = new Handler();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitTipView);
        showShadow = typedArray.getBoolean(0,true);

        typedArray.recycle();

        refresh();
    }
    public Handler mHandler;
    /**
     * Holds Integer.MAX_VALUE until a scroll stores a real timestamp.
     */
    public long lastScrollTime = Integer.MAX_VALUE;


    /**
     * A null scroll view is ignored. setOnScrollChangeListener replaces any listener already set,
     * and every position change calls onScroll.
     */
    public void setNestScroll(NestedScrollView nestScroll){
        if(nestScroll!=null){
            nestScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll();
                }
            });
        }
    }



    /**
     * Unlike the other overload, this adds a listener and reacts to scroll state, not position.
     * Leaving idle records the time and slides out, and returning to idle starts the wait before
     * sliding back.
     */
    public void setNestScroll(RecyclerView rvNearbyCar) {
        rvNearbyCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHandler.post(autoHideRunnable);
                } else {
                    lastScrollTime = System.currentTimeMillis();
                    slideOut();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Example: a scroll at t=0 posts this at once, and 0 < 2000 reposts it for t=1000. At t=1000
     * the gap is 1000 and it reposts again. At t=2000 the gap 2000 is not below 2000, so slideIn
     * runs. Any scroll in between moves lastScrollTime forward and extends the wait.
     */
    public Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                long current = System.currentTimeMillis();
                if (current - lastScrollTime < 2000) {
                    mHandler.postDelayed(autoHideRunnable, 1000);
                } else {
                    slideIn();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Ignored unless the view is VISIBLE, so a hidden tip neither animates nor starts the wait.
     */
    public void onScroll(){
        if(getVisibility() == View.VISIBLE){
            lastScrollTime = System.currentTimeMillis();
            slideOut();
            mHandler.post(autoHideRunnable);
        }
    }



    /**
     * Returns early if a slide-in is running or the view already rests at translation 0. It
     * animates from the current translation, so a partly finished slide-out reverses from where it
     * is.
     */
    public final void slideIn() {
        if(showAnimator!=null && showAnimator.isRunning()){
            return;
        }
        float translationX = getTranslationX();
        if(translationX==0)
            return;
        showAnimator = ObjectAnimator.ofFloat(this,"translationX", translationX,0);
        showAnimator.setDuration(250);
        showAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showAnimator = null;
            }
        });
        showAnimator.start();

    }

    /**
     * hideAnimator is cleared only when its animation ends, so calls during a slide-out return
     * early. endX moves the view's left edge to 30dp short of the screen width. For example, with
     * a 1080px screen, getLeft 900 and 30dp = 90px, endX = 1080 - 900 - 90 = 90.
     */
    public final void slideOut() {
        if(hideAnimator!=null){
            return;
        }
        float startX = getLeft();
        int totalWidth = DisplayUtils.getScreenWidth();
        float translationX = getTranslationX();
        float endX = (totalWidth-startX-ViewUtil.dp2px(30));
        if(translationX == endX)
            return;
        hideAnimator = ObjectAnimator.ofFloat(this,"translationX", translationX,endX);
        hideAnimator.setDuration(250);
        hideAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideAnimator = null;
            }
        });
        hideAnimator.start();

    }

    /**
     * refresh does not read url. The click listener reads it when tapped, so the new value applies
     * to the next click.
     */
    public void setUrl(String url) {
        this.url = url;
        refresh();
    }
}
