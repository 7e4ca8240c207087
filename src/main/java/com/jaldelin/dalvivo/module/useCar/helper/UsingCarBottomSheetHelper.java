package com.jaldelin.dalvivo.module.useCar.helper;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CommentInfo;
import com.jaldelin.dalvivo.module.evaluation.CleanEvaluationDialog;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.model.PriceInfoBean;
import com.jaldelin.dalvivo.module.useCar.model.UserCarDataModel;

import car.door.UsingCarBannerHelper;

/**
 * 行程卡片：the using-car screen's bottom sheet. It shows the order's state, the car, the fee so
 * far and the return parking, gives short feedback for the door and find-car commands, and holds
 * the clean-evaluation (comment) dialog of the order.
 * The card is built here and laid into the screen's CoordinatorLayout with a BottomSheetBehavior;
 * its texts are read from the shared UserCarDataModel each time one of the update calls runs.
 */
public class UsingCarBottomSheetHelper {

    /** Status the presenter sets while a no-cancel operation (settling, returning) is running. */
    public static final int STATUS_BUSY = 5;

    /** How long a door / find-car feedback line stays before it fades. */
    public static final long FEEDBACK_MS = 300L;

    public final UsingCarActivityNew activity;
    public final DrawerLayout drawerLayout;
    public final UserCarDataModel carData;
    public final UsingCarBannerHelper overlayHelper;

    /** The map behind the card is dimmed: true while the card is pulled up. */
    public boolean hasDimmed;
    /** The card has been pulled up at least once, so its guide needs no more showing. */
    public boolean hasShownGuide;
    public boolean editVisible;
    public boolean closed;
    public int status;
    /** 1 once the car has been reported clean (result 1005 of the clean screen). */
    public int cleanState;
    /** The order's preferred settle type, "1" for settling on the phone. */
    public String statusText;
    public String taskData;

    public final LinearLayout sheet;
    public final BottomSheetBehavior<LinearLayout> behavior;
    public final TextView statusView;
    public final TextView carView;
    public final TextView priceView;
    public final TextView parkingView;
    public final TextView feedbackView;
    public final TextView lockView;
    public final TextView returnView;
    /** The state the card had before the last collapseSheet, for restoreSheet. */
    public int stateBeforeCollapse = BottomSheetBehavior.STATE_COLLAPSED;
    public ObjectAnimator feedbackAnimator;
    public CleanEvaluationDialog commentDialog;

    public UsingCarBottomSheetHelper(UsingCarActivityNew activity, DrawerLayout drawerLayout,
                                     UserCarDataModel carData, UsingCarBannerHelper overlayHelper) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.carData = carData;
        this.overlayHelper = overlayHelper;

        sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        sheet.setPadding(padding, dp(12), padding, padding);
        statusView = addText(18, "#272828");
        carView = addText(14, "#666666");
        priceView = addText(14, "#272828");
        parkingView = addText(14, "#666666");
        feedbackView = addText(14, "#1DB35B");
        feedbackView.setGravity(Gravity.CENTER);
        feedbackView.setVisibility(View.GONE);
        parkingView.setVisibility(View.GONE);
        // the card's actions, the presenter's own: the car locked (closeDoor), returned (the order's state, then the return)
        LinearLayout actions = new LinearLayout(activity);
        lockView = addAction(actions, activity.getString(R.string.text_lock_car), v -> activity.getPresenter().onStopTimer());
        returnView = addAction(actions, activity.getString(R.string.text_return_car), v -> activity.getPresenter().onToggleBanner(true));
        sheet.addView(actions);

        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        behavior = new BottomSheetBehavior<>();
        behavior.setPeekHeight(dp(96));
        behavior.setHideable(false);
        params.setBehavior(behavior);
        activity.mCoordinatorLayout.addView(sheet, params);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    hasDimmed = true;
                    hasShownGuide = true;
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED
                        || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hasDimmed = false;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        refreshSheet();
    }

    public final TextView addText(int sp, String color) {
        TextView text = newText(sp, color);
        sheet.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    public final TextView newText(int sp, String color) {
        TextView text = new TextView(activity);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(Color.parseColor(color));
        text.setPadding(0, dp(4), 0, dp(4));
        return text;
    }

    public final TextView addAction(LinearLayout row, String label, View.OnClickListener click) {
        TextView action = newText(16, "#1DB35B");
        action.setText(label);
        action.setGravity(Gravity.CENTER);
        action.setOnClickListener(click);
        row.addView(action, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return action;
    }

    public final int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Runs after a feedback line's fade (DelayedHideListener): hides that line and shows the
     * order's state again.
     */
    public static void handleRefreshClick(UsingCarBottomSheetHelper helper, View view) {
        view.setVisibility(View.GONE);
        helper.refreshOrderState();
    }

    // ---- the card as a whole ----

    /** Rereads every part of the card from the data model. */
    public void refreshSheet() {
        refreshOrderState();
        updateCarInfo();
        updatePriceInfo();
        updateParkingView(carData.getNearParkingInfo() != null);
    }

    /** Lowers the card to its peek height; restoreSheet puts it back. */
    public void collapseSheet(boolean animate) {
        if (closed) {
            return;
        }
        int state = behavior.getState();
        if (state != BottomSheetBehavior.STATE_COLLAPSED) {
            stateBeforeCollapse = state;
        }
        if (animate) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheet.post(new Runnable() {
                @Override
                public void run() {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
        }
    }

    public void restoreSheet() {
        if (closed) {
            return;
        }
        behavior.setState(stateBeforeCollapse == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** The order has ended: the card leaves the screen for good. */
    public void closeSheet() {
        closed = true;
        hasDimmed = false;
        cancelFeedback();
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
    }

    /** Reloads the order (and with it the whole card) after a screen that changed it. */
    public void reloadCard() {
        activity.getPresenter().loadOrderInfo();
        refreshSheet();
    }

    public void setEditVisible(boolean visible) {
        editVisible = visible;
        updateParkingView(parkingView.getVisibility() == View.VISIBLE);
    }

    public void setStatusText(String preferSettleType) {
        statusText = preferSettleType;
        refreshOrderState();
    }

    public void handleStatusChange(int status) {
        this.status = status;
        refreshOrderState();
    }

    // ---- the parts of the card ----

    /** The order's state line, from the order state the presenter last stored. */
    public void refreshOrderState() {
        OrderState orderState = carData.getOrderState();
        String text;
        if (status == STATUS_BUSY) {
            text = "处理中，请稍候";
        } else if (orderState == null) {
            text = "用车中";
        } else {
            switch (orderState.useProgressState) {
                case 2:
                    text = "即将结束用车";
                    break;
                case 4:
                    text = "即将结束用充电服务";
                    break;
                case 9:
                    text = "即将超时结束";
                    break;
                case 10:
                    text = "即将超时";
                    break;
                default:
                    text = "用车中";
                    break;
            }
            if (orderState.openDoorState == 1) {
                text = text + " · 车门已开锁";
            }
        }
        if (TextUtils.equals(statusText, "1")) {
            text = text + " · 手机端结算";
        }
        statusView.setText(text);
    }

    public void updateCarInfo() {
        StringBuilder text = new StringBuilder();
        OrderInfo orderInfo = carData.getOrderInfo();
        CarInfo carInfo = orderInfo == null ? null : orderInfo.carInfo;
        if (carInfo != null && !TextUtils.isEmpty(carInfo.plateNum)) {
            text.append(carInfo.plateNum);
        }
        String carType = carData.getCarType();
        if (TextUtils.isEmpty(carType) && carInfo != null) {
            carType = carInfo.carTypeName;
        }
        if (!TextUtils.isEmpty(carType)) {
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append(carType);
        }
        if (carInfo != null && !TextUtils.isEmpty(carInfo.remainMileage)) {
            text.append("  续航").append(carInfo.remainMileage).append("km");
        }
        carView.setText(text);
        carView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void updatePriceInfo() {
        PriceInfoBean priceInfo = carData.getPriceInfo();
        if (priceInfo == null || TextUtils.isEmpty(priceInfo.getTotalAmount())) {
            priceView.setVisibility(View.GONE);
            return;
        }
        String text = "当前费用 " + priceInfo.getTotalAmount() + "元";
        if (!TextUtils.isEmpty(priceInfo.getContent())) {
            text = text + "  " + priceInfo.getContent();
        }
        priceView.setText(text);
        priceView.setVisibility(View.VISIBLE);
    }

    /** Shows (or hides) the return parking line for the parking nearest the user. */
    public void updateParkingView(boolean show) {
        ParkingDetailsInfoEntity parking = carData.getNearParkingInfo();
        if (!show || parking == null) {
            parkingView.setVisibility(View.GONE);
            return;
        }
        showParking(parking);
    }

    /**
     * The parking the user is near (or clicked); type and returnState are how the screen found
     * it, isRefreshState rereads the state line as well.
     */
    public void applyNearParkingCost(int type, ParkingDetailsInfoEntity parking, int returnState,
                                     boolean isUpdateAutoStop, boolean isRefreshState) {
        if (parking == null) {
            return;
        }
        showParking(parking);
        if (isRefreshState) {
            refreshOrderState();
        }
    }

    /** The return parking chosen from the list (index) or set by the server. */
    public void showReturnParking(int index, ParkingDetailsInfoEntity parking, int returnState,
                                  boolean showCost, boolean isRefreshState) {
        applyNearParkingCost(index, parking, returnState, showCost, isRefreshState);
    }

    public final void showParking(ParkingDetailsInfoEntity parking) {
        StringBuilder text = new StringBuilder("还车点 ");
        if (!TextUtils.isEmpty(parking.parkingName)) {
            text.append(parking.parkingName);
        }
        String fee = !TextUtils.isEmpty(parking.newParkingServiceFee)
                ? parking.newParkingServiceFee : parking.parkingServiceFee;
        if (!TextUtils.isEmpty(fee)) {
            text.append("  服务费").append(fee).append("元");
        }
        if (editVisible) {
            text.append("  可修改");
        }
        parkingView.setText(text);
        parkingView.setVisibility(View.VISIBLE);
    }

    // ---- feedback for the car commands ----

    public void playOpenDoorAnimation() {
        showFeedback("车门已打开");
    }

    /** The lock done: the card's state line follows the order reloaded (its door no longer unlocked). */
    public void playCloseDoorAnimation() {
        showFeedback("车门已关闭");
        activity.getPresenter().reloadOrderInfo();
    }

    public void startFindCarAnimation() {
        showFeedback("车辆正在鸣笛闪灯，请留意");
    }

    public void showBackInCarSuccess() {
        activity.hideProgressDialog();
        showFeedback("操作成功");
    }

    public void onOpenDoorError(int code, String msg) {
        cancelFeedback();
        activity.hideProgressDialog();
        activity.showError(code, msg);
    }

    public void onCloseDoorError(int code, String msg) {
        cancelFeedback();
        activity.hideProgressDialog();
        activity.showError(code, msg);
        activity.getPresenter().reloadOrderInfo();
    }

    public void hideProgress() {
        cancelFeedback();
        activity.hideProgressDialog();
    }

    /** The order is paused by the server (codes 1230-1232): no feedback stays on the card. */
    public void onPaused() {
        cancelFeedback();
        refreshOrderState();
    }

    /**
     * Shows the line, then fades it out; a second after the fade DelayedHideListener hides it and
     * shows the order state again.
     */
    public final void showFeedback(String text) {
        cancelFeedback();
        activity.hideProgressDialog();
        feedbackView.setText(text);
        feedbackView.setAlpha(1f);
        feedbackView.setVisibility(View.VISIBLE);
        feedbackAnimator = ObjectAnimator.ofFloat(feedbackView, "alpha", 1f, 0f);
        feedbackAnimator.setStartDelay(1500L);
        feedbackAnimator.setDuration(FEEDBACK_MS);
        feedbackAnimator.addListener(new DelayedHideListener(this, feedbackView));
        feedbackAnimator.start();
    }

    public final void cancelFeedback() {
        if (feedbackAnimator != null) {
            feedbackAnimator.removeAllListeners();
            feedbackAnimator.cancel();
            feedbackAnimator = null;
        }
        feedbackView.setVisibility(View.GONE);
    }

    // ---- clean evaluation (comment) dialog ----

    public CleanEvaluationDialog getCommentDialog() {
        return commentDialog;
    }

    public CleanEvaluationDialog getCleanEvaluationDialog() {
        return commentDialog;
    }

    /**
     * Shows the order's questionnaire task when it has one and show is set; an open dialog is
     * replaced, so it follows the task's latest step.
     */
    public void showCommentDialog(CommentInfo info, boolean show) {
        if (info == null || !info.isHasTask() || !show || closed || !activity.isAttached()) {
            return;
        }
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        commentDialog = new CleanEvaluationDialog(activity, info);
        commentDialog.show();
    }

    /** The task screen came back (result 1004): the task's state is loaded again. */
    public void onTaskResult(String taskData) {
        this.taskData = taskData;
        if (commentDialog != null && commentDialog.isShowing()) {
            activity.getPresenter().onLoadCommentInfo(true);
        }
    }

    public void setCleanState(int cleanState) {
        this.cleanState = cleanState;
    }
}
