/*
 * Shows one medal in a full-screen dialog with its image, its name prefixed with '#', and its
 * progress text. The Builder collects the context, the medal and an outside dismiss listener.
 * create passes the Builder to the constructor, which fills the views, sets the window animation
 * and forwards dismiss events to that listener. Tapping the root area closes the dialog, and taps
 * on the content block do not.
 */
package com.jaldelin.dalvivo.module.medal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.DisplayUtils;

public class MedalNoGetDialog extends Dialog {
    public Context context;
    /**
     * Kept so the dismiss handler can reach the outside listener the Builder holds.
     */
    public Builder builder;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.tv_medal_name)
    public TypefaceTextView mTvMedalName;
    @BindView(R.id.tv_tips)
    public TypefaceTextView mTvTips;
    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;
    @BindView(R.id.lin_root)
    public LinearLayout mLinRoot;

    public static class Builder {
        public Context context;
        public MedalBean medalBean;
        public OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMedalBean(MedalBean medalBean) {
            this.medalBean = medalBean;
            return this;
        }

        /**
         * 设置外部dismiss监听
         */
        public Builder setOnDismissListener5(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public MedalNoGetDialog create() {
            return new MedalNoGetDialog(this);
        }
    }

    public MedalNoGetDialog(Builder builder) {
        // Applies the medal dialog style as the theme.
        this(R.style.MedalDialogStyle, builder);
    }

    public MedalNoGetDialog(int themeResId, final Builder builder) {
        super(builder.context, themeResId);
        this.context = builder.context;
        this.builder = builder;
        // Views are built inside the constructor, so the dialog is filled and ready to show when
        // create returns.
        initViews(builder);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Medal_Dialog_Animation);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder != null && builder.dismissListener != null) {
                    builder.dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    public final void initViews(Builder builder) {
        // The content view must be set before binding, since binding looks the annotated views up
        // in it.
        setContentView(R.layout.dialog_medal_no_get);
        ButterKnife.bind(this);
        // The cast requires the root's parent to be a FrameLayout; the root is then stretched to
        // the screen's full width and height.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLinRoot.getLayoutParams();
        lp.width = DisplayUtils.getScreenWidth();
        lp.height = DisplayUtils.getScreenHeight();
        mLinRoot.setLayoutParams(lp);
        int bgColor = ResourceUtils.getColor(R.color.nE6141E25);
        mLinRoot.setBackgroundColor(bgColor);
        // Posting delays the enter animation until the content view has been attached and laid
        // out.
        mLinContent.post(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_enter);
                mLinContent.startAnimation(animation);
            }
        });
        // With no medal set, the image and texts keep whatever the layout gives them.
        if (builder.medalBean != null) {
            MedalBean medalBean = builder.medalBean;
            String url = null;
            if (!TextUtils.isEmpty(medalBean.getIconUrl())) {
                url = medalBean.getIconUrl();
            } else if (!TextUtils.isEmpty(medalBean.getUrl())) {
                url = medalBean.getUrl();
            }
            if (url != null) {
                GlideUtils.loadImage(context, url, mIvImage);
            } else {
                mIvImage.setImageResource(R.drawable.img_award_default);
            }
            // A name of "Runner" is shown as "#Runner"; an empty or null name shows empty text.
            mTvMedalName.setText(TextUtils.isEmpty(medalBean.getMedalName()) ? "" : String.format("#%1$s", medalBean.getMedalName()));
            mTvTips.setText(!TextUtils.isEmpty(medalBean.getProgress()) ? medalBean.getProgress() : "");
        }
    }

    /**
     * lin_content is bound as well, so taps inside the content are consumed there and never reach
     * the root, whose tap dismisses.
     */
    @OnClick({R.id.lin_root, R.id.lin_content})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.lin_root) {
            dismiss();
        }
        // Every bound click is reported to the analytics helper, whether or not it dismissed the
        // dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // Adds no behavior beyond Dialog.show.
        super.show();
    }

}
