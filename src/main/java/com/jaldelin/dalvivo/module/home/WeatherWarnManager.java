/*
 * Controls a weather-warning banner inside a given root view. The constructor binds the icon, text
 * and close views through ButterKnife. showWarning fills those views from a WeatherWarnInfo and
 * records the warning through WeatherReporter, while show, hide and slideOut control visibility
 * and alpha. The constructor must run first, because the other methods use the bound views or
 * rootView.
 */
package com.jaldelin.dalvivo.module.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.WeatherWarnInfo;
import com.jaldelin.dalvivo.util.DensityUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.WeatherReporter;

public class WeatherWarnManager {
    /**
     * Milliseconds shared by the slide and the fade in slideOut, so both run for the same time.
     */
    private final static int ANIMATION_DURATION = 300;

    @BindView(R.id.weather_type_iv)
    ImageView mWeatherTypeIv;
    @BindView(R.id.weather_info_tv)
    TextView mWeatherInfoTv;
    @BindView(R.id.weather_close_layout)
    LinearLayout mWeatherCloseLayout;

    private Context context;
    View rootView;

    public WeatherWarnManager(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // Fills the three @BindView fields from rootView. A missing or wrongly typed view makes
        // binding fail here rather than on later use.
        ButterKnife.bind(this, rootView);


    }

    public void setCloseListener(View.OnClickListener listener) {
        if (mWeatherCloseLayout != null) {
            mWeatherCloseLayout.setOnClickListener(listener);
        }
    }

    public void show() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
            // Alpha is reset because slideOut fades the root view down to 0 and leaves it there.
            rootView.setAlpha(1.0f);
        }
    }

    public void hide(boolean isAnimation) {
        if (rootView != null) {
            // The animation is attempted only when the banner is currently visible. In every case
            // the view ends up GONE.
            if (isAnimation && rootView.getVisibility() == View.VISIBLE) {
                slideOut();
            }
            rootView.setVisibility(View.GONE);
        }

    }

    public void showWarning(WeatherWarnInfo warnInfo) {

        // An empty description or icon URL leaves the previous text or image in place. warnInfo
        // itself must be non-null.
        if (!TextUtils.isEmpty(warnInfo.getWarnDes())) {
            mWeatherInfoTv.setText(warnInfo.getWarnDes());
        }
        if (!TextUtils.isEmpty(warnInfo.getIconUrl())) {
            ImageLoader.with(context)
                    .load(warnInfo.getIconUrl())
                    .into(mWeatherTypeIv);
        }
        // Records the city code and update date for each warning shown, whether or not the text or
        // icon changed.
        WeatherReporter.saveWeatherWarn(warnInfo.getCityCode(),warnInfo.getUpdateDate());

    }

    public void slideOut() {

        // The view moves right by 295 dp converted to pixels, while the ValueAnimator fades alpha
        // from 1 to 0 with acceleration over the same 300 ms.
        float width = DensityUtil.dp2px(295);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, width, 0, 0
        );
        translateAnimation.setDuration(ANIMATION_DURATION);

        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                if (rootView != null) {
                    rootView.setAlpha(alpha);
                }

            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
        rootView.startAnimation(translateAnimation);
    }

}
