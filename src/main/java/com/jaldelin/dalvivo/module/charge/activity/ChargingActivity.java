/*
 * Shows one charging session from start-up to completion, driven by the status replies the
 * presenter delivers to chargingQuery. initViews sends the first status query. chargingQuery
 * redraws the screen from each reply and starts a fixed-interval poll through startPolling, and
 * each poll tick sends the same query again, so the screen keeps refreshing until a reply or
 * onStop stops the poll. A status of "4" or "5" stops the current poll, sets chargeCompleted and
 * runs showCompletedLayout, which moves the progress ring aside and shows the final energy and
 * amount. The shared flags pollStarted, stopRequested and chargeCompleted decide whether a reply
 * may start polling, hide the loading dialog or repeat the completion steps, while a breathing
 * scale loop on the background runs until completion or onStop cancels it.
 */
package com.jaldelin.dalvivo.module.charge.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.charge.model.ChargeCompanyBean;
import com.jaldelin.dalvivo.module.charge.model.RecordStatusBean;
import com.jaldelin.dalvivo.module.charge.model.RecordStatusModel;
import com.jaldelin.dalvivo.module.charge.model.StartChargeBean;
import com.jaldelin.dalvivo.module.charge.model.StopChargingVoBean;
import com.jaldelin.dalvivo.module.charge.view.ChargingView;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.LongWaitMyDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.certification2.ReportEvents;
import app.charge.contract.ChargeContract;
import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.NumberFormatUtil2;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;
import charge.presenter.ChargeStatusPresenter;

import anim.AnimatorEndListener;

import org.json.JSONException;
import org.json.JSONObject;

/** 充电中 */
public class ChargingActivity extends BaseActivity<ChargeStatusPresenter> implements ChargeContract.ChargeView, ScreenAutoTracker {

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.lin_head)
    public RelativeLayout linHead;
    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_number)
    public TypefaceTextView tvNumber;
    @BindView(R.id.tv_cost_description)
    public TextView tvCostDescription;
    @BindView(R.id.tv_stop_charging)
    public TextView tvStopCharging;
    @BindView(R.id.rela_chargeing)
    public RelativeLayout relaChargeing;
    @BindView(R.id.tv_charge_completed)
    public TypefaceTextView tvChargeCompleted;
    @BindView(R.id.rela_charge_completed)
    public RelativeLayout relaChargeCompleted;
    @BindView(R.id.ll_amount)
    public LinearLayout lLAmount;
    @BindView(R.id.tv_amount)
    public TypefaceTextView tvAmount;
    @BindView(R.id.tv_amount1)
    public TypefaceTextView tvAmount1;
    @BindView(R.id.view_time)
    public View ViewTime;
    @BindView(R.id.tv_consumption_completed)
    public TypefaceTextView tvConsumptionCompleted;
    @BindView(R.id.tv_mileage_completed)
    public TypefaceTextView tvMileageCompleted;

    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    @BindView(R.id.ll_time)
    public View llTime;

    /**
     * Set once the first "4" or "5" reply has been handled. Later such replies only stop polling,
     * and onRestart resumes neither polling nor the breathing loop once it is true.
     */
    public boolean chargeCompleted = false;

    /** 启动充电流水号 */
    public String chargeSeq;
    /**
     * Must be non-empty, together with chargeSeq, for a status query to be sent from initViews, a
     * poll tick or onRestart.
     */
    public String orderId;
    /**
     * Base URL of the fee page that icon_hint1 opens. It keeps the last non-empty value from a
     * reply, so an empty value in a later reply leaves the old one in place.
     */
    public String chargingFee;

    @BindView(R.id.tv_progress)
    public TypefaceTextView tvProgress;

    @BindView(R.id.iv_progress)
    public ImageView ivProgress;

    @BindView(R.id.charging_view)
    public ChargingView chargingView;
    @BindView(R.id.charging_view1)
    public ChargingView chargingView1;

    @BindView(R.id.rela_progress)
    public RelativeLayout relaProgress;
    @BindView(R.id.lin_charge_information)
    public LinearLayout linChargeInformation;
    @BindView(R.id.lin_charge_information2)
    public LinearLayout linChargeInformation2;
    @BindView(R.id.tv_time)
    public TypefaceTextView tvTime;  //剩余时间
    @BindView(R.id.tv_consumption)
    public TypefaceTextView tvConsumption; //剩余里程
    @BindView(R.id.tv_mileage)
    public TypefaceTextView tvMileage;  //已用电量
    @BindView(R.id.tv_Degrees)
    public TypefaceTextView tvDegrees;  //已用电量 充电结束时
    @BindView(R.id.tv_mileage_title)
    public TypefaceTextView tv_mileage_title; //已用时间
    /**
     * Hold only the latest breathing animators, because each half of the loop creates a new one.
     * Cancelling these two fields is what stops the loop.
     */
    public ValueAnimator scaleUpAnimator;
    public ValueAnimator scaleDownAnimator;
    /**
     * Written by every chargingQuery reply and read by showCompletedLayout, so the completed
     * screen shows the duration from the reply that reported completion.
     */
    public String durationText;

    @BindView(R.id.v_charging_bg)
    public View vChargingBg;

    /**
     * Created lazily by showLoadingDialog2 and set back to null by hideLoadingDialog, so repeated
     * replies reuse one dialog instead of building new ones.
     */
    public LongWaitMyDialog loadingDialog3;

    /** 充电电量 */
    public double totalPower;
    /**
     * The reply's original total money, shown as plain text while charging and again, styled, in
     * the completion texts and report.
     */
    public double totalAmount;
    /**
     * Battery percentage from the latest reply. It drives the ring progress and is passed into the
     * completion report.
     */
    public int power;


    /** 轮询订阅 */
    public Disposable pollDisposable;
    /** 标记轮询是否已启动 */
    public boolean pollStarted;

    /** 已发起停止充电 */
    public boolean stopRequested = false;


    @Override
    public void initViews() {
        // Every later query goes through this presenter, so initViews must run before any poll
        // tick, click or onRestart uses it.
        presenter = new ChargeStatusPresenter(this);

        //查询充电中状态
        if(!TextUtils.isEmpty(chargeSeq) && !TextUtils.isEmpty(orderId)){
            // The query is sent only if chargeSeq and orderId, which initData2 reads from the
            // intent, are already filled in. The true flag is the same one the regular poll
            // started at the end of chargingQuery passes.
            presenter.requestStopCharging(chargeSeq,orderId,true);
        }
    }



    @Override
    public void initData2(Bundle savedInstanceState) {
        // Either extra may be missing from the intent; in that case every status query in this
        // class is skipped.
        chargeSeq = getIntent().getStringExtra("startChargeSeq");
        orderId = getIntent().getStringExtra("orderId");
        ReportEvents.reportStartCharge17701(orderId, chargeSeq);
        // Starts the endless breathing loop on the background; showCompletedLayout and onStop
        // cancel it.
        startScaleUp();
    }

    /**
     * Builds the non-cancellable dialog only when the field is empty and otherwise shows the
     * existing one again.
     */
    public final void showLoadingDialog2() {
        if (loadingDialog3 == null) {
            loadingDialog3 = new LongWaitMyDialog(this);
            loadingDialog3.setCancelable(false);
        }
        loadingDialog3.show();
    }


    /**
     * Runs the ring from 0 to 100 percent over 10 seconds with deceleration, then starts a fresh
     * run one second after each run reaches the end. It repeats with no stop condition of its own.
     */
    public final void startProgressAnimation() {
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        progressAnimator.setDuration(10000);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // 更新 ChargingView 进度
                chargingView.setProgress(value);
                // 更新首个TextView
                tvProgress.setText((int)(value * 100) + "%");
                // The percentage text truncates, so 0.999f shows 99% and only the final frame
                // shows 100%. The one-second delay keeps 100% visible, and the finished animator
                // is cancelled before the new one starts.
                if(value == 1.0f){
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            progressAnimator.cancel();
                            startProgressAnimation();
                        }
                    }, 1000);
                }
            }
        });
        progressAnimator.start();
    }

    /**
     * Cancels any running poll first, so only one poll started here is ever active. Ticks are
     * delivered on the main thread and each sends requestStopCharging with the given stop flag;
     * with an interval of 5, queries go out at 5, 10 and 15 seconds and so on until stopPolling
     * disposes the stream.
     */
    public final void startPolling(int interval, final boolean stop) {
        stopPolling();
        // The first query is sent after one full interval, since each caller has just had a
        // response.
        Observable.interval(interval, interval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Storing the handle at subscribe time is what lets stopPolling and the
                        // next startPolling cancel this stream.
                        pollDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The fields are read again on each tick, so if a completed reply has
                        // replaced chargeSeq, the next tick uses the new value.
                        if(!TextUtils.isEmpty(chargeSeq) && !TextUtils.isEmpty(orderId)){
                            presenter.requestStopCharging(chargeSeq,orderId,stop);
                        }
                    }
                });
    }


    /**
     * 将 v_charging_bg 从1.0放大到1.27
     */
    public final void startScaleUp() {
        // Grows the background over one second, then the update listener hands over to
        // startScaleDown, which hands back here. Together the two methods form an endless loop
        // with no repeat count.
        scaleUpAnimator = ValueAnimator.ofFloat(1.0f, 1.27f);
        scaleUpAnimator.setDuration(1000);
        scaleUpAnimator.setInterpolator(new DecelerateInterpolator());
        scaleUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                vChargingBg.setScaleX(value);
                vChargingBg.setScaleY(value);

                // The hand-over happens on the update that carries the end value. cancel stops an
                // animator without moving it to its end value, so a cancelled half never starts
                // the other half.
                if (value == 1.27f) {
                    // 缩放完成后启动缩小动画
                    startScaleDown();
                }
            }
        });
        scaleUpAnimator.start();
    }

    /**
     * 将 v_charging_bg 从1.27缩小到1.0
     */
    public final void startScaleDown() {
        // Mirror of startScaleUp: it shrinks the background from 1.27 back to 1.0 over one second,
        // then restarts the growing half.
        scaleDownAnimator = ValueAnimator.ofFloat(1.27f, 1.0f);
        scaleDownAnimator.setDuration(1000);
        scaleDownAnimator.setInterpolator(new DecelerateInterpolator());
        scaleDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                vChargingBg.setScaleX(value);
                vChargingBg.setScaleY(value);

                if (value == 1.0f) {
                    // 缩放完成后启动放大动画，结束这一轮
                    startScaleUp();
                }
            }
        });
        scaleDownAnimator.start();
    }


    /**
     * 显示结算后的布局状态
     */
    public final void showCompletedLayout() {
        // Cancelling both breathing halves ends the loop for good. onRestart does not restart it
        // once chargeCompleted is true.
        if(scaleUpAnimator != null){
            scaleUpAnimator.cancel();
        }
        if(scaleDownAnimator !=null){
            scaleDownAnimator.cancel();
        }
        lLAmount.setVisibility(View.GONE);
        ViewTime.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(durationText)) {
            // Splits the duration at its unit letters so the numbers get the 29 style and the
            // units the 19 style. For "2h15min", "2" is large, "h" small, "15" large and "min"
            // small. The last branch expects "min" to be present.
            if (durationText.contains("h") && durationText.contains("min")) {
                int firstIndex = durationText.indexOf("h");
                int secondIndex = durationText.indexOf("min");
                SpannableString spannableString = new SpannableString(durationText);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), firstIndex, firstIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), firstIndex + 1, secondIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), secondIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvMileage.setText(spannableString, TextView.BufferType.SPANNABLE);
                tvMileage.setTextSize(19);
                tv_mileage_title.setText(ResourceUtils.getString(R.string.charging_time));

            } else if (durationText.contains("h") && !durationText.contains("min")){
                int firstIndex = durationText.indexOf("h");
                SpannableString spannableString = new SpannableString(durationText);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), firstIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMileage.setText(spannableString, TextView.BufferType.SPANNABLE);
                tvMileage.setTextSize(19);
                tv_mileage_title.setText(ResourceUtils.getString(R.string.charging_time));
            }else {
                int firstIndex = durationText.indexOf("min");
                SpannableString spannableString = new SpannableString(durationText);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), firstIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMileage.setText(spannableString, TextView.BufferType.SPANNABLE);
                tvMileage.setTextSize(19);
                tv_mileage_title.setText(ResourceUtils.getString(R.string.charging_time));
            }
        }

        int[] location1 = new int[2];
        linChargeInformation.getLocationInWindow(location1);

        int[] location2 = new int[2];
        linChargeInformation2.getLocationInWindow(location2);

        int targetY = location1[1];
        int targetY2 = location2[1];
        int targetX = location2[0];
        int targetX1 = location1[0];

        // Shifts the ring 240 px left and 180 px up while halving its size, and lifts the
        // information row by 260 px. All of these distances are fixed pixel values.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(relaProgress, "translationX", 0, -240);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(relaProgress, "translationY", 0, -180);
        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(linChargeInformation, "translationY", 0, -260);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(relaProgress, "scaleX", 1.0f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(relaProgress, "scaleY", 1.0f, 0.5f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY).with(scaleX).with(scaleY).with(animatorY2);
        animatorSet.setDuration(300);

        // All five animators share the set's 300 ms duration, so the end of scaleY marks the end
        // of the whole move. The final texts and the report are filled in only at that point.
        scaleY.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {

                relaChargeCompleted.setVisibility(View.VISIBLE);
                ivProgress.setVisibility(View.VISIBLE);
                tvProgress.setVisibility(View.GONE);
                // String.valueOf of a double never returns an empty string, so this block and the
                // amount block below always run.
                if (!TextUtils.isEmpty(String.valueOf(totalPower))) {
                    String trimmedAmount = NumberFormatUtil2.trimTrailingZeros(String.valueOf(totalPower));
                    String fullText = String.format(ResourceUtils.getString(R.string.stop_charging_electricity_used), trimmedAmount);

                    // 指定要部分加粗的文本
                    String boldText = trimmedAmount;
                    // indexOf finds the number in the formatted text, so the bold span runs from
                    // the first occurrence of those digits up to the first "度". The text before
                    // and after it keeps the grey size-14 style.
                    int startIndex = fullText.indexOf(boldText);
                    String boldText1 = "度";
                    int startIndex1 = fullText.indexOf(boldText1);

                    SpannableString spannableString = new SpannableString(fullText);


                    spannableString.setSpan(new TextAppearanceSpan(ChargingActivity.this, R.style.style_777777_size_14), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 设置部分文本加粗
                    CustomTypefaceSpan boldSpan = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
                    spannableString.setSpan(boldSpan, startIndex, startIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 设置剩余文本样式
                    spannableString.setSpan(new TextAppearanceSpan(ChargingActivity.this, R.style.style_777777_size_14), startIndex1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDegrees.setText(spannableString, TextView.BufferType.SPANNABLE);
                    tvDegrees.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                }



                if (!TextUtils.isEmpty(String.valueOf(totalAmount))) {
                    String trimmedAmount = NumberFormatUtil2.trimTrailingZeros(String.valueOf(totalAmount));
                    String fullText = String.format(ResourceUtils.getString(R.string.stop_charging_amount_spent), trimmedAmount);

                    // The bold span starts at the currency sign and runs to the end, so the sign
                    // and the amount after it are styled together. The text before the sign stays
                    // grey.
                    int startIndex = fullText.indexOf("¥");

                    SpannableString spannableString = new SpannableString(fullText);

                    spannableString.setSpan(new TextAppearanceSpan(ChargingActivity.this, R.style.style_777777_size_14), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 设置部分文本加粗
                    CustomTypefaceSpan boldSpan = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
                    spannableString.setSpan(boldSpan, startIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvAmount1.setText(spannableString, TextView.BufferType.SPANNABLE);
                    tvAmount1.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                }
                // Reports the totals and power together with whatever text tvMileage and
                // tvConsumption hold when the animation ends.
                ReportEvents.reportStartCharge17803(orderId, chargeSeq, totalAmount, totalPower, tvMileage.getText().toString(), tvConsumption.getText().toString(), power);

            }
        });


        animatorSet.start();

    }

    /**
     * Does nothing when no poll was started or it is already disposed. The field keeps the
     * disposed handle, which this check treats as stopped.
     */
    public final void stopPolling() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * Left empty, so this screen does nothing with the company list the stop button requests.
     */
    @Override
    public void chargeCompany(List<ChargeCompanyBean> chargeCompanyBeanList) {

    }

    /**
     * Handles every status reply, whether it comes from initViews, a poll tick or onRestart. It
     * stores the totals and duration, switches the layout by status code, refreshes progress,
     * connector, remaining range, energy used and time to full, and finally starts the regular
     * poll if none has been started yet.
     */
    @Override
    public void chargingQuery(RecordStatusModel recordStatusModel) {
        RecordStatusBean recordStatusBean = recordStatusModel.getRecordStatus();
        // A reply without a record status changes nothing. If it is the first reply, polling also
        // stays unstarted.
        if(recordStatusBean == null){
            return;
        }

        linHead.setVisibility(View.VISIBLE);

        totalPower = recordStatusBean.getTotalPower();
        totalAmount = recordStatusBean.getOriginalTotalMoney();

        if (!TextUtils.isEmpty(String.valueOf(totalAmount))) {
            String trimmedAmount = NumberFormatUtil2.trimTrailingZeros(String.valueOf(totalAmount));
            tvAmount.setText(trimmedAmount);
        }

        long timeDifferenceMillis = recordStatusBean.getEndTime() - recordStatusBean.getStartTime();


        // Sessions of one minute or less show "1min". Longer ones pass whole seconds to
        // DateUtil.getTime, so 150000 ms becomes 150 seconds.
        if(timeDifferenceMillis <= (1 * 60 * 1000)){
            durationText = "1min";
        }else{
            int durationInSeconds = (int) (timeDifferenceMillis / 1000);
            durationText = DateUtil.getTime(durationInSeconds);
        }
         // An empty status code skips the switch, and codes not listed change no layout. In both
         // cases the rest of the method still runs.
         if(!TextUtils.isEmpty(recordStatusBean.getStartChargeSeqStat())){
             switch (recordStatusBean.getStartChargeSeqStat()){
                 case "0":
                 case "6":
                     // For "0" and "6", the reply's loading time decides what happens. Once the
                     // clock has passed it, polling ends and the flash message is shown. Before
                     // that, the loading dialog stays up and a poll with the false flag continues.
                     if (System.currentTimeMillis() > recordStatusModel.getLoadingTime()) {
                         stopPolling();
                         // Setting pollStarted stops the block at the end of this method from
                         // starting a new poll right after this one was stopped.
                         pollStarted = true;
                         hideLoadingDialog();
                         String flashMessage = recordStatusBean.getFlashMessage();
                         new DarkDialog.Builder(this)
                                 .setConfirmText(ResourceUtils.getString(R.string.ok))
                                 .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                                 .setCancelable(false)
                                 .setCanceledOnTouchOutside(false)
                                 .setMessage(flashMessage)
                                 .setDialogLayer(dialog_layer)
                                 .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                     @Override
                                     public void onClick(DarkDialog darkDialog) {
                                         Intent intent = new Intent(ChargingActivity.this, UsingCarActivityNew.class);
                                         startActivity(intent);
                                         darkDialog.dismiss();
                                     }
                                 })
                                 .build().show();
                     }else {
                         // The reply's speed, in seconds, sets the poll interval, and zero or a
                         // negative value falls back to 5 seconds. This startPolling replaces
                         // whatever poll is already running.
                         if (recordStatusBean.getSpeed() > 0) {
                             showLoadingDialog2();
                             startPolling(recordStatusBean.getSpeed(), false);
                             pollStarted = true;
                         } else {
                             showLoadingDialog2();
                             startPolling(5, false);
                             pollStarted = true;
                         }
                     }
                     break;
                 // Start-up phase: the charging details are hidden, the title shows the start-up
                 // text, and the loading dialog stays up while a poll with the false flag runs.
                 case "1":
                     relaChargeing.setVisibility(View.INVISIBLE);
                     tvNumber.setVisibility(View.INVISIBLE);
                     relaChargeCompleted.setVisibility(View.INVISIBLE);
                     tvCostDescription.setVisibility(View.INVISIBLE);
                     tvStopCharging.setVisibility(View.INVISIBLE);
                     tvTitle.setText(ResourceUtils.getString(R.string.start_up));
                     if (recordStatusBean.getSpeed() > 0) {
                         showLoadingDialog2();
                         startPolling(recordStatusBean.getSpeed(), false);
                         pollStarted = true;
                     } else {
                         showLoadingDialog2();
                         startPolling(5, false);
                         pollStarted = true;
                     }
                     break;
                 case "2": //充电中
                     relaChargeing.setVisibility(View.VISIBLE);
                     tvNumber.setVisibility(View.VISIBLE);
                     tvCostDescription.setVisibility(View.VISIBLE);
                     tvStopCharging.setVisibility(View.VISIBLE);
                     tvTitle.setText(ResourceUtils.getString(R.string.charging1));
                    // After a stop request, the loading dialog stays up while the session still
                    // reports charging. A later "4" or "5" reply is what hides it.
                    if (!stopRequested) {
                        hideLoadingDialog();
                    }
                     break;
                 case "4":
                 case "5":
                     // The completion steps run once. Both dialogs are hidden and the current poll
                     // is stopped before the layout changes and the animation starts.
                     if(!chargeCompleted){
                         hideNoCancelProgressDialog();
                         hideLoadingDialog();
                         stopPolling(); // 充电已完成，结束轮询
                         ivClose.setVisibility(View.GONE);
                         tvTitle.setText(ResourceUtils.getString(R.string.charging_completed));
                         chargeCompleted = true;
                         // Rounded green background for the stop button once it becomes the
                         // completed button.
                         Drawable drawable = new DrawableCreator.Builder()
                                 .setCornersRadius(4)
                                 .setSolidColor(Color.parseColor("#02D644"))
                                 .build();
                         relaChargeing.setVisibility(View.VISIBLE);
                         tvNumber.setVisibility(View.VISIBLE);
                         tvStopCharging.setVisibility(View.VISIBLE);
                         tvStopCharging.setBackground(drawable);
                         // This text doubles as a state marker: onViewClicked compares the button
                         // text with charging_completed to choose between leaving the screen and
                         // requesting a stop.
                         tvStopCharging.setText(ResourceUtils.getString(R.string.charging_completed));
                         tvCostDescription.setVisibility(View.VISIBLE);
                         tvCostDescription.setText(ResourceUtils.getString(R.string.charging_reminder));
                         showCompletedLayout();
                         // The record's sequence replaces chargeSeq and is saved in AppPrefs, so
                         // later queries and the fee link use the sequence of the completed
                         // record.
                         chargeSeq = recordStatusBean.getStartChargeSeq();
                         AppPrefs.setStartChargeSeq(chargeSeq);
                     }else{
                         // A repeated completed reply, such as one already in flight, only stops
                         // polling again and leaves the completed layout untouched.
                         stopPolling(); // 充电已完成，结束轮询
                     }
                     break;
             }
         }

        if(!TextUtils.isEmpty(recordStatusModel.getChargingFee())){
            chargingFee = recordStatusModel.getChargingFee();
        }

        power = recordStatusModel.getPower();

        // The 0–100 percentage is mapped to the view's 0–1 range, so power 65 becomes 0.65f.
        float progress = power / 100f;
        chargingView.setProgress(progress);
        tvProgress.setText(recordStatusModel.getPower() + "%");
        if(!TextUtils.isEmpty(recordStatusBean.getConnectorID())){
            tvNumber.setText("No." + recordStatusBean.getConnectorID());
        }

        String fullText = String.format(ResourceUtils.getString(R.string.mile_kilometre_new1), recordStatusModel.getRemainMileage());
        // Splits the range text at the unit string. The number before it gets the 29 style, and
        // the unit and everything after it get the 19 style.
        int startIndex = fullText.indexOf(ResourceUtils.getString(R.string.mile_kilometre_new));
        SpannableString rangeSpannable = new SpannableString(fullText);
        rangeSpannable.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rangeSpannable.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), startIndex, rangeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvConsumption.setText(rangeSpannable, TextView.BufferType.SPANNABLE);

        // On every reply, tvMileage is rewritten with the energy used and its title with the
        // charging-degree label. The number before "度" gets the 29 style and the rest gets the
        // font from TypefaceHolder.
        if (!TextUtils.isEmpty(String.valueOf(totalPower))) {
            String trimmedAmount = NumberFormatUtil2.trimTrailingZeros(String.valueOf(totalPower));
            String fullText1 = String.format(ResourceUtils.getString(R.string.stop_charging_electricity_used1), trimmedAmount);

            int startIndex1 = fullText1.indexOf("度");

            SpannableString spannableString1 = new SpannableString(fullText1);
            // 设置已用电量的部分文本加粗
            spannableString1.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, startIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), startIndex1, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMileage.setText(spannableString1, TextView.BufferType.SPANNABLE);
            tvMileage.setTextColor(ResourceUtils.getColor(R.color.white));
            tvMileage.setTextSize(13);
            tv_mileage_title.setText(ResourceUtils.getString(R.string.charging_degree));

        }

        // Time to full is in minutes. Below 60 it is formatted directly and 0 becomes "0min". At
        // 60 or more it is converted to seconds for DateUtil.getTime, so 90 becomes 5400. A
        // negative value shows "--".
        if(recordStatusModel.getChargeFullTime() >= 0){
            if(recordStatusModel.getChargeFullTime() < 60){
                String spannableString;

                if(recordStatusModel.getChargeFullTime() != 0){
                    spannableString = String.format(ResourceUtils.getString(R.string.charging_full_time), recordStatusModel.getChargeFullTime());
                }else{
                    spannableString = "0min";
                }
                int firstIndex = spannableString.indexOf("min");
                SpannableString spannableString1 = new SpannableString(spannableString);

                spannableString1.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), firstIndex, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTime.setText(spannableString1, TextView.BufferType.SPANNABLE);
            }else{
                String time = DateUtil.getTime(recordStatusModel.getChargeFullTime() * 60);

                if(!TextUtils.isEmpty(time)){
                    // The same hour and minute split as in showCompletedLayout, applied here to
                    // the time-to-full text.
                    if (time.contains("h") && time.contains("min")) {
                        int firstIndex = time.indexOf("h");
                        int secondIndex = time.indexOf("min");
                        SpannableString spannableString = new SpannableString(time);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), firstIndex, firstIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), firstIndex + 1, secondIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), secondIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvTime.setText(spannableString, TextView.BufferType.SPANNABLE);
                        tvTime.setTextSize(19);

                    } else if (time.contains("h") && !time.contains("min")){
                        int firstIndex = time.indexOf("h");
                        SpannableString spannableString = new SpannableString(time);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), firstIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTime.setText(spannableString, TextView.BufferType.SPANNABLE);
                        tvTime.setTextSize(19);
                    }else {
                        int firstIndex = time.indexOf("min");
                        SpannableString spannableString = new SpannableString(time);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_29), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style21_size_19), firstIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTime.setText(spannableString, TextView.BufferType.SPANNABLE);
                        tvTime.setTextSize(19);
                    }
                }
            }
         }else{
            tvTime.setText("--");
         }

        // Starts the regular poll, with the true flag, only while pollStarted is false, so later
        // replies leave a running poll alone. onRestart clears the flag so its reply starts the
        // poll again.
        if (recordStatusBean.getSpeed() > 0) {
            if (!pollStarted) {
                startPolling(recordStatusBean.getSpeed(), true);
                pollStarted = true;
            }
        } else {
            if (!pollStarted) {
                startPolling(5, true);
                pollStarted = true;
            }
        }

    }

    /**
     * Page name that the analytics SDK's screen tracking reads for this screen.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("xcz_cd_cdzt");
    }

    /**
     * Start results are not handled on this screen; this callback and chargeStatus are left empty.
     */
    @Override
    public void startChargeFail(int type, String msg) {

    }

    @Override
    public void chargeStatus(StartChargeBean startChargeBean) {

    }

    /**
     * Dismisses the dialog only when it is showing, then clears the field so the next
     * showLoadingDialog2 builds a new one. A dialog that exists but is not showing is kept.
     */
    public final void hideLoadingDialog() {
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
            loadingDialog3 = null;
        }
    }

    /**
     * Returning to a screen that has not completed restarts the breathing loop and sends a fresh
     * status query. Clearing pollStarted lets that reply restart the poll that onStop disposed.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (!chargeCompleted) {
            startScaleUp();
            if (!TextUtils.isEmpty(chargeSeq) && !TextUtils.isEmpty(orderId)) {
                pollStarted = false;
                presenter.requestStopCharging(chargeSeq, orderId, true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling and the breathing loop run only while the screen is visible; onRestart resumes
        // them.
        stopPolling();
        if(scaleUpAnimator != null){
            scaleUpAnimator.cancel();
        }
        if(scaleDownAnimator !=null){
            scaleDownAnimator.cancel();
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_charging;
    }

    /**
     * Handles the fee-info icon, the close button and the stop/completed button. Close always
     * opens the car-use screen and finishes this one.
     */
    @OnClick({R.id.icon_hint1, R.id.iv_close, R.id.tv_stop_charging})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.icon_hint1:
                // ThrottleGuard, keyed by the view id, drops rapid repeat taps, so one burst of
                // taps opens one web page.
                if (!ThrottleGuard.shouldTrigger(R.id.icon_hint1)) return;
                if(!TextUtils.isEmpty(chargingFee)){
                    Intent intent = new Intent(this, WebActivity.class);
                    // The fee page receives the current chargeSeq as a query parameter. Nothing
                    // opens while no reply has supplied chargingFee yet.
                    intent.putExtra("url", chargingFee + "?fromPage=charging&startChargeSeq=" + chargeSeq);
                    startActivity(intent);
                    ReportEvents.reportStartCharge17801(orderId, chargeSeq);
                }
                break;
            case R.id.iv_close:
                startActivity(new Intent(this, UsingCarActivityNew.class));
                finish();
                break;
            case R.id.tv_stop_charging:
                // Once the button shows the completed text, a tap leaves for the car-use screen.
                // Otherwise it asks the presenter for the company list, and only when chargeSeq is
                // set.
                if(tvStopCharging.getText().toString().equals(ResourceUtils.getString(R.string.charging_completed))){
                    ReportEvents.reportStartCharge17802(orderId, chargeSeq);
                    Intent intent = new Intent(this, UsingCarActivityNew.class);
                    startActivity(intent);
                    finish();
                }else{
                    if (!TextUtils.isEmpty(chargeSeq)) {
                        presenter.requestChargeCompany(chargeSeq);
                        ReportEvents.reportStartCharge17703(orderId, chargeSeq);
                    }
                }
                break;
        }
    }

    /**
     * Leaves the status bar unstyled on OPPO devices below Android 6.0 (API 23). Everywhere else
     * it sets dark status icons on a fixed color.
     */
    @Override
    public void setStatusBar() {
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.n272828));
        }
    }

    /**
     * A non-null stop reply shows the non-cancellable progress dialog, sets stopRequested and
     * replaces the running poll with one every 5 seconds using the false flag. That dialog is
     * hidden when a "4" or "5" status arrives. A null reply changes nothing.
     */
    @Override
    public void stopCharging(StopChargingVoBean stopChargingVoBean) {
        if (stopChargingVoBean != null) {
            showNoCancelProgressDialog();
            stopRequested = true;
            startPolling(5, false);
        }
    }

    /**
     * No screen URL is given to the tracker.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }
}
