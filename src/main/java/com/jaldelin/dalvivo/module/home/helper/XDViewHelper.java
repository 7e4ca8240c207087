/*
 * Drives a small disinfection banner: it binds its child views from a root view, styles them from
 * a SafeConfig, and rotates a list of captions every three seconds. showSafeConfig shows or hides
 * the root and then calls startRotation, which reads its captions from the SafeConfig saved in
 * AppPrefs rather than from its argument. With two or more captions, an Rx interval ticks on the
 * main thread and hands each caption to switchText. switchText swaps the caption between the two
 * TextViews with fade-and-slide animations and animates the width of rl_disinfect. The interval's
 * Disposable is kept in subscription so a running rotation is not started twice, and dispose()
 * stops it.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.SafeConfig;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import anim.AnimatorEndListener;

import app.common.AppPrefs;

/**
 * Description 类描述  带消毒任务的View的辅助类
 **/
public class XDViewHelper {
    @BindView(R.id.tv_xd)
    public TextView tv_xd;
    @BindView(R.id.tv_xd_1)
    public TextView tv_xd_1;
    @BindView(R.id.rl_disinfect)
    public RelativeLayout rl_disinfect;
    @BindView(R.id.rl_xd_txt)
    public RelativeLayout xdTxtRl;
    public  View view;
    @BindView(R.id.img_iv)
    public ImageView  xdImg;
    /**
     * Binds the annotated fields from view at construction, so every other method can use them at
     * once; view is kept as the root whose visibility showSafeConfig toggles.
     */
    public XDViewHelper(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    /**
     * Turns "#RRGGBB", "#AARRGGBB" or a short form into an ARGB int, and returns 0 (fully
     * transparent) when the string has no leading '#'. The string must not be empty, since
     * charAt(0) would throw; the callers check this with TextUtils.isEmpty first.
     */
    public final int parseColor(String colorString) {
        if (colorString.charAt(0) == '#') {
            // Use a long to avoid rollovers on #ffXXXXXX
            long color = Long.parseLong(colorString.substring(1), 16);
            // Six hex digits carry no alpha, so the opaque bits are added: "#123456" gives
            // 0xff123456, which the int cast turns into a negative value.
            if (colorString.length() == 7) {
                // Set the alpha value
                color |= 0x00000000ff000000;
            } else if (colorString.length() != 9) {
                // Any length other than 7 or 9 is taken as a short form whose digits are doubled
                // into a nine-character string.
                StringBuilder newString = new StringBuilder();
                newString.append('#');
                // Four characters mean "#RGB": "#3a7" becomes "#ff33aa77", with full alpha in
                // front.
                if (colorString.length() == 4) {
                    newString.append('f');
                    newString.append('f');
                    newString.append(colorString.charAt(1));
                    newString.append(colorString.charAt(1));
                    newString.append(colorString.charAt(2));
                    newString.append(colorString.charAt(2));
                    newString.append(colorString.charAt(3));
                    newString.append(colorString.charAt(3));
                } else {
                    // Otherwise the first four digits are read as "#ARGB", so "#83a7" becomes
                    // "#8833aa77"; any digits after the fourth are dropped.
                    newString.append(colorString.charAt(1));
                    newString.append(colorString.charAt(1));
                    newString.append(colorString.charAt(2));
                    newString.append(colorString.charAt(2));
                    newString.append(colorString.charAt(3));
                    newString.append(colorString.charAt(3));
                    newString.append(colorString.charAt(4));
                    newString.append(colorString.charAt(4));
                }
                colorString = newString.toString();
                color = Long.parseLong(colorString.substring(1), 16);
                // After expansion the string always has nine characters, so the alpha here comes
                // from the doubled digits.
                if (colorString.length() == 7) {
                    // Set the alpha value
                    color |= 0x00000000ff000000;
                }
            }
            // The cast keeps the low 32 bits, which is the ARGB int that Android colour setters
            // take.
            return (int)color;
        }
        return 0;
    }
    //展示安心配置
    public  void showSafeConfig(SafeConfig safeConfig){
        // Shown only when a config exists and its open state is 1; any other state hides the whole
        // root view.
        if(safeConfig!=null&&safeConfig.getOpenState()==1){
            //需要展示
            if (!TextUtils.isEmpty(safeConfig.getBgColor())) {
                // Recolours the background drawable of rl_xd_txt in place, so the layout must give
                // that view a GradientDrawable or the cast throws.
                GradientDrawable gradientDrawable = (GradientDrawable) xdTxtRl.getBackground();
                gradientDrawable.setColor(parseColor(safeConfig.getBgColor()));
                xdTxtRl.setBackground(gradientDrawable);
            }
            GlideUtils.loadImage(view.getContext(),safeConfig.getIconUrl(),xdImg);
            // Both TextViews get the same colour because they take turns showing the captions.
            if(!TextUtils.isEmpty(safeConfig.getWordsColor())){
                tv_xd.setTextColor(parseColor(safeConfig.getWordsColor()));
                tv_xd_1.setTextColor(parseColor(safeConfig.getWordsColor()));
            }
            view.setVisibility(View.VISIBLE);
            // Rotation is requested each time the banner is shown; startRotation itself returns
            // early if a rotation is already running.
            startRotation();
        }else{
            view.setVisibility(View.GONE);
        }
    }
    //开始展示文案变化
    public  final  long defaultDuration=200;
    /**
     * Disposable of the running interval, set in doOnSubscribe; while it is not disposed,
     * startRotation does nothing, and dispose() ends it.
     */
    public Disposable subscription;

    public void startRotation() {
        // Captions come from the startup entity saved in AppPrefs, not from the SafeConfig passed
        // to showSafeConfig, and the open state is checked again here.
        StartUpEntity startUpEntity = AppPrefs.getStartUpEntity();
        if (startUpEntity != null) {
            SafeConfig safeConfig = startUpEntity.getSafeConfig();
            if (safeConfig != null && safeConfig.getOpenState() == 1) {
                if (subscription != null && !subscription.isDisposed()) {
                    return;
                }
                List<String> contentList = safeConfig.getContentList();
                if (contentList != null && contentList.size() > 0) {
                    // A single caption is shown statically in tv_xd with no timer, so subscription
                    // is left as it was.
                    if (contentList.size() == 1) {
                        tv_xd.setVisibility(View.VISIBLE);
                        tv_xd.setText(contentList.get(0));
                        tv_xd_1.setVisibility(View.GONE);
                    } else {
                        final int count = contentList.size();
                        // Emits ticks 0, 1, 2, ... every three seconds starting at once, delivered
                        // on the main thread because the consumer changes views.
                        Observable.interval(0, 3, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.newThread())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        // Stored before the first tick so the guard above and
                                        // dispose() can reach this subscription.
                                        subscription = disposable;
                                    }
                                })
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(final Long integer) {
                                        try {
                                            // The tick cycles through the list by modulo: with
                                            // three captions, tick 4 picks index 1.
                                            String string = contentList.get((int) (integer % count));
                                            // The first tick shows the first caption without
                                            // animation in whichever TextView is currently visible
                                            // and hides the other, so a restarted rotation
                                            // continues in the view that was on screen.
                                            if (integer == 0L) {
                                                if (tv_xd_1.getVisibility() == View.VISIBLE) {
                                                    tv_xd_1.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            tv_xd_1.setText(string);
                                                            tv_xd_1.setVisibility(View.VISIBLE);
                                                            tv_xd_1.setTranslationY(0);
                                                            tv_xd.setVisibility(View.GONE);
                                                        }
                                                    });
                                                } else {
                                                    tv_xd.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            tv_xd.setText(string);
                                                            tv_xd.setVisibility(View.VISIBLE);
                                                            tv_xd.setTranslationY(0);
                                                            tv_xd_1.setVisibility(View.GONE);
                                                        }
                                                    });
                                                }

                                                // Width of rl_disinfect goes back to WRAP_CONTENT,
                                                // undoing any fixed width left by earlier width
                                                // animations.
                                                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rl_disinfect.getLayoutParams();
                                                param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                                rl_disinfect.setLayoutParams(param);
                                            } else {
                                                // Later ticks animate; the tick's parity decides
                                                // which TextView receives the new caption.
                                                switchText(string, integer);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                    }
                }
            }
        }
    }
    /**
     * Swaps the visible caption: on an even position tv_xd fades out while sliding up 30 pixels
     * and tv_xd_1 takes str and fades in from 30 pixels below; an odd position does the same with
     * the roles reversed. When the measured widths differ, rl_disinfect's width is then animated
     * from the old caption's width to the new one over the same duration.
     */
    public  void  switchText(String str,Long position){
        if(position%2==0){
            tv_xd_1.setText(str);
            // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the width the text
            // wants with no limit, not the laid-out width.
            tv_xd.measure(0, 0);
            final  int oriWidth = tv_xd.getMeasuredWidth();
            ObjectAnimator animatorXia=ObjectAnimator.ofFloat(tv_xd,"alpha", 1.0f, 0.0f);
            ObjectAnimator animatorxiaMove=ObjectAnimator.ofFloat(tv_xd,"translationY",new float[]{(float) 0.0, (float) -30});
            final AnimatorSet animatorSetxia=new AnimatorSet();
            // Hides the outgoing view once its fade ends, so it no longer sits under the incoming
            // one.
            animatorSetxia.addListener(new AnimatorEndListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    tv_xd.setVisibility(View.GONE);
                }
            });
            animatorSetxia.setDuration(defaultDuration);
            animatorSetxia.play(animatorXia).with(animatorxiaMove);
            animatorSetxia.start();
            // The incoming view is made visible before it is measured and animated.
            tv_xd_1.setVisibility(View.VISIBLE);
            tv_xd_1.measure(0, 0);
            final  int endWidth = tv_xd_1.getMeasuredWidth();
            final ObjectAnimator animatorShangAlpha=ObjectAnimator.ofFloat(tv_xd_1,"alpha", 0.0f, 1.0f);
            ObjectAnimator animatorShangMove=ObjectAnimator.ofFloat(tv_xd_1,"translationY",new float[]{(float) 30, (float) 0});
            AnimatorSet animatorSetShang=new AnimatorSet();
            animatorSetShang.setDuration(defaultDuration);
            animatorSetShang.play(animatorShangAlpha).with(animatorShangMove);
            animatorSetShang.start();
            //宽度开始变化属性动画
            // 单行没有变化 多行确认是向上移动，宽度不变
            if (endWidth-oriWidth==0||oriWidth==0) {
                return;
            }
            // With oriWidth 120 and endWidth 180, each frame sets rl_disinfect's width to a value
            // between 120 and 180.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(oriWidth,endWidth);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rl_disinfect.getLayoutParams();
                    param.width=(int)value;
                    rl_disinfect.setLayoutParams(param);
                }
            });
            valueAnimator.setDuration(defaultDuration);
            valueAnimator.start();

        }else{
            tv_xd.setText(str);
            tv_xd_1.measure(0, 0);
            final  int oriWidth = tv_xd_1.getMeasuredWidth();
            ObjectAnimator animatorXia=ObjectAnimator.ofFloat(tv_xd_1,"alpha", 1.0f, 0.0f);
            ObjectAnimator animatorxiaMove=ObjectAnimator.ofFloat(tv_xd_1,"translationY",new float[]{(float) 0.0, (float) -30});
            final AnimatorSet animatorSetxia=new AnimatorSet();
            animatorSetxia.addListener(new AnimatorEndListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Same end-of-fade hiding as the even branch, here for tv_xd_1.
                    tv_xd_1.setVisibility(View.GONE);
                }
            });
            animatorSetxia.setDuration(defaultDuration);
            animatorSetxia.play(animatorXia).with(animatorxiaMove);
            animatorSetxia.start();
            tv_xd.setVisibility(View.VISIBLE);
            tv_xd.measure(0, 0);
            final  int endWidth = tv_xd.getMeasuredWidth();
            final ObjectAnimator animatorShangAlpha=ObjectAnimator.ofFloat(tv_xd,"alpha", 0.0f, 1.0f);
            ObjectAnimator animatorShangMove=ObjectAnimator.ofFloat(tv_xd,"translationY",new float[]{(float) 30, (float) 0});
            AnimatorSet animatorSetShang=new AnimatorSet();
            animatorSetShang.setDuration(defaultDuration);
            animatorSetShang.play(animatorShangAlpha).with(animatorShangMove);
            animatorSetShang.start();
            //宽度开始变化属性动画
            //单行没有变化 多行确认是向上移动，宽度不变
            if (endWidth-oriWidth==0||oriWidth==0) {
                return;
            }
            // At position 1 the width animation is skipped, so the container keeps the
            // WRAP_CONTENT width set on tick 0.
            if(position!=1){
                //第一张图不需要
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(oriWidth,endWidth);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float)animation.getAnimatedValue();
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rl_disinfect.getLayoutParams();
                        param.width=(int)value;
                        rl_disinfect.setLayoutParams(param);
                    }
                });
                valueAnimator.setDuration(defaultDuration);
                valueAnimator.start();
            }
        }
    }
    /**
     * Stops the caption rotation; calling it again, or before any rotation started, does nothing.
     * The field keeps the disposed Disposable, which lets startRotation start a new interval
     * later.
     */
    public  void  dispose(){
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
