/*
 * Inflates a shared page frame into a given parent and lets a page adjust its parts through
 * setters, most of which return the helper so calls can be chained. The frame has a title bar, a
 * content container, a no-data panel, a status-bar spacer and a dialog layer. All setup happens in
 * initView, in this order: inflate, bind the views through ButterKnife (which uses
 * BaseUiHelper_ViewBinding), wire the back area, hide the no-data panel, and post a 50 ms delayed
 * resize of the status-bar spacer. The binding treats some views as optional, and those can be
 * null, so several setters check for null before using them.
 */
package com.jaldelin.dalvivo.module.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

import app.common.NoDoubleClickListener;

/**
 * @desc 基础页面布局：标题栏、内容区与无数据提示
 */
public class BaseUiHelper {
    /**
     * Used to resolve color resources in the status-bar and title-bar color setters and to read
     * the status bar height in the delayed resize.
     */
    private Context context;
    /**
     * Holds whatever ViewUtil.getView returned for the base layout; ButterKnife binds against this
     * view, so every field below is looked up beneath it.
     */
    private ViewGroup rootView;
    /**
     * Filled by the binding class: baseRoot, titleBar, titleLine, dialogLayer and statusBarHolder
     * are optional there and may stay null, while the rest are required.
     */
    @BindView(R.id.base_root) View baseRoot;
    @BindView(R.id.title_bar) View titleBar;
    @BindView(R.id.title_line) View titleLine;
    @BindView(R.id.rl_no_data) RelativeLayout rlNoData;
    @BindView(R.id.no_data_tx) TextView noDataText;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.back_img) ImageView backImg;
    @BindView(R.id.tv_Title) TypefaceTextView tvTitle;
    @BindView(R.id.tv_Right) TypefaceTextViewDefault tvRight;
    @BindView(R.id.img_Right) ImageView imgRight;
    @BindView(R.id.base_content) FrameLayout baseContent;
    @BindView(R.id.base_dialog_layer) public View dialogLayer;
    @BindView(R.id.no_data_iv) ImageView noDataIv;
    @BindView(R.id.base_status_bar_holder) View statusBarHolder;

    /**
     * Passes skipAttachToRoot as false, so getView receives true as its attach flag.
     */
    public BaseUiHelper(Context context, ViewGroup rootView) {
        this(context, rootView, false);
    }

    /**
     * initView has to run here because every setter depends on the bound fields; context is stored
     * first because the delayed resize reads it.
     */
    public BaseUiHelper(Context context, ViewGroup rootView, boolean skipAttachToRoot) {
        this.context = context;
        this.initView(skipAttachToRoot, rootView);
    }

    public BaseUiHelper setTitle(int id) {
        if (this.tvTitle != null) {
            this.tvTitle.setText(id);
        }
        return this;
    }

    /**
     * A null or empty title is ignored and the previous text stays, whereas setTitle(int) always
     * writes.
     */
    public BaseUiHelper setTitle(String title) {
        if (this.tvTitle != null && !TextUtils.isEmpty(title)) {
            this.tvTitle.setText(title);
        }
        return this;
    }

    /**
     * colorId is a color resource id, resolved against the title view's own context.
     */
    public BaseUiHelper setTitleColor(int colorId) {
        if (this.tvTitle != null) {
            this.tvTitle.setTextColor(ContextCompat.getColor(this.tvTitle.getContext(), colorId));
        }
        return this;
    }

    /**
     * No null check is needed because tvTitle is a required binding and is set once construction
     * has finished.
     */
    public BaseUiHelper setTitleClickListener(OnClickListener clickListener) {
        this.tvTitle.setOnClickListener(clickListener);
        return this;
    }

    public void setTitleVisible(boolean visible) {
        ViewUtil.setVisibility(this.tvTitle, visible);
    }

    public BaseUiHelper setBackImage(int imageId) {
        if (this.backImg != null) {
            this.backImg.setImageResource(imageId);
        }
        return this;
    }

    /**
     * Replaces the listener set in initView, so the back area no longer calls finishActivity
     * unless the new listener does so itself.
     */
    public BaseUiHelper setBackClickListener(OnClickListener clickListener) {
        this.rlBack.setOnClickListener(clickListener);
        return this;
    }

    public BaseUiHelper setRightImage(int imageId) {
        if (this.imgRight != null) {
            this.imgRight.setImageResource(imageId);
        }
        return this;
    }

    public BaseUiHelper setRightImageClickListener(OnClickListener clickListener) {
        if (this.imgRight != null) {
            this.imgRight.setOnClickListener(clickListener);
        }
        return this;
    }

    public BaseUiHelper setRightImageLongClickListener(OnLongClickListener clickListener) {
        if (this.imgRight != null) {
            this.imgRight.setOnLongClickListener(clickListener);
        }
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE, while setRightImageVisible takes a
     * boolean; both pass through ViewUtil.setVisibility.
     */
    public BaseUiHelper setRightImageVisibility(int visibility) {
        ViewUtil.setVisibility(this.imgRight, visibility);
        return this;
    }

    public BaseUiHelper setRightImageVisible(boolean visible) {
        ViewUtil.setVisibility(this.imgRight, visible);
        return this;
    }

    public BaseUiHelper setRightText(int id) {
        if (this.tvRight != null) {
            this.tvRight.setText(id);
        }
        return this;
    }

    public BaseUiHelper setRightText(String title) {
        if (this.tvRight != null) {
            this.tvRight.setText(title);
        }
        return this;
    }

    /**
     * The text belongs to the no-data panel, which stays hidden until setNoDataVisible(true) or
     * setErrorVisible(true) is called.
     */
    public BaseUiHelper setNoDataText(String text){
        ViewUtil.setText(this.noDataText,text);
        return this;
    }

    /**
     * Has the same effect as setRightTextShown but returns nothing, so it cannot be used in a
     * chain.
     */
    public void setRightTextVisible(boolean visible) {
        ViewUtil.setVisibility(this.tvRight, visible);
    }

    public BaseUiHelper setRightTextColor(int colorId) {
        if (this.tvRight != null) {
            this.tvRight.setTextColor(ContextCompat.getColor(this.tvRight.getContext(), colorId));
        }
        return this;
    }

    public BaseUiHelper setRightTextClickListener(OnClickListener clickListener) {
        if (this.tvRight != null) {
            this.tvRight.setOnClickListener(clickListener);
        }
        return this;
    }

    public BaseUiHelper setRightTextLongClickListener(OnLongClickListener clickListener) {
        if (this.tvRight != null) {
            this.tvRight.setOnLongClickListener(clickListener);
        }
        return this;
    }

    /**
     * A null typeface is skipped and the current one is kept.
     */
    public BaseUiHelper setRightTypeface(Typeface typeface) {
        if (this.tvRight != null && typeface != null) {
            this.tvRight.setTypeface(typeface);
        }
        return this;
    }

    public BaseUiHelper setRightTextVisibility(int visibility) {
        ViewUtil.setVisibility(this.tvRight, visibility);
        return this;
    }

    public BaseUiHelper setRightTextShown(boolean shown) {
        ViewUtil.setVisibility(this.tvRight, shown);
        return this;
    }

    public BaseUiHelper setContentVisible(boolean visible) {
        ViewUtil.setVisibility(this.baseContent, visible);
        return this;
    }

    public BaseUiHelper setNoDataVisible(boolean visible) {
        ViewUtil.setVisibility(this.rlNoData, visible);
        return this;
    }

    /**
     * Resolves colorId through the stored context; nothing happens if the layout has no
     * base_status_bar_holder view.
     */
    public BaseUiHelper setStatusBarColor(int colorId) {
        if (this.statusBarHolder != null) {
            this.statusBarHolder.setBackgroundColor(this.context.getResources().getColor(colorId));
        }
        return this;
    }

    public BaseUiHelper setStatusBarVisible(boolean visible) {
        if (this.statusBarHolder != null) {
            ViewUtil.setVisibility(this.statusBarHolder, visible);
        }
        return this;
    }

    public BaseUiHelper setTitleLineVisible(boolean visible) {
        ViewUtil.setVisibility(this.titleLine, visible);
        return this;
    }

    public BaseUiHelper setTitleBarColor(int colorId) {
        if (this.titleBar != null) {
            this.titleBar.setBackgroundColor(this.context.getResources().getColor(colorId));
        }
        return this;
    }

    public BaseUiHelper setTitleBarVisible(boolean visible) {
        ViewUtil.setVisibility(this.titleBar, visible);
        return this;
    }

    /**
     * This and setShowTitleBar both forward to setTitleBarVisible, so all three names have the
     * same effect.
     */
    public BaseUiHelper setHeaderVisible(boolean visible) {
        return setTitleBarVisible(visible);
    }

    public BaseUiHelper setShowTitleBar(boolean visible) {
        return setTitleBarVisible(visible);
    }

    /** The back button on the left of the title bar. */
    public BaseUiHelper setShowBack(boolean visible) {
        ViewUtil.setVisibility(this.rlBack, visible);
        return this;
    }

    /** A transparent title bar lets the page content show through it. */
    public BaseUiHelper setTransparent(boolean transparent) {
        // Only the true case does anything; after setTransparent(true), calling
        // setTransparent(false) leaves the bar transparent, and setTitleBarColor is needed to make
        // it opaque again.
        if (transparent && this.titleBar != null) {
            this.titleBar.setBackgroundColor(Color.TRANSPARENT);
        }
        return this;
    }

    /**
     * Shows or hides the whole back area rlBack, not only backImg.
     */
    public BaseUiHelper setLeftIvVisible(boolean visible) {
        return setShowBack(visible);
    }

    /** A failed load shows the same panel as an empty list. */
    public BaseUiHelper setErrorVisible(boolean visible) {
        return setNoDataVisible(visible);
    }

    /** The right image is the customer-service entry; state is a View visibility constant. */
    public BaseUiHelper setServiceState(int state) {
        return setRightImageVisibility(state);
    }

    /**
     * Loads layoutId through ViewUtil.getView with baseContent as the parent and the attach flag
     * set to true.
     */
    public View findContentView(int layoutId) {
        return ViewUtil.getView(layoutId, this.baseContent, true);
    }

    /**
     * 获取遮罩层View
     *
     * @return
     */
    public View getDialogLayer() {
        return dialogLayer;
    }

    /**
     * 返回rootview
     * @return
     */
    public ViewGroup getRootView() {
        return this.rootView;
    }

    public View getTitleBar() {
        return titleBar;
    }

    private void initView(boolean skipAttachToRoot, ViewGroup rootview) {
        // The attach flag is the inverse of skipAttachToRoot, and the result is cast to ViewGroup,
        // so whatever getView returns here must be a ViewGroup.
        this.rootView = (ViewGroup) ViewUtil.getView(R.layout.base_layout, rootview, !skipAttachToRoot);
        // Binding must follow inflation and come before any setter, since every field stays null
        // until this call.
        ButterKnife.bind(this, (View) this.rootView);

        // By default the back area calls AppManager's finishActivity; setBackClickListener swaps
        // this listener out.
        this.rlBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // The no-data panel starts hidden, so a page shows it only through setNoDataVisible or
        // setErrorVisible.
        setNoDataVisible(false);
        // The spacer height is set 50 ms after construction, not immediately, to
        // StatusBarUtil.getStatusBarHeight(context); the params are changed in place and passed
        // back through setLayoutParams so the new height is laid out.
        statusBarHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = statusBarHolder.getLayoutParams();
                params.height = StatusBarUtil.getStatusBarHeight(context);
                statusBarHolder.setLayoutParams(params);
            }
        },50);
    }
}
