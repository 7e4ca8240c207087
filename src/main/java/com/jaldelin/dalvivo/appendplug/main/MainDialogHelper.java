/*
 * Builds the home screen's MaterialDialogs and keeps only the newest one in the public dialog
 * field. Every show method goes through show, which first closes whatever is open, so calls may
 * come in any order and at most one dialog from this helper is on screen. A button either runs a
 * MainActionCallback through action, opens a url in WebActivity through openUrl, or starts an
 * order or violation screen. Order screens get the id under the extra "orderid".
 */
package com.jaldelin.dalvivo.appendplug.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.AppAdEntity;
import com.jaldelin.dalvivo.ui.activity.CalmetecListActivity;
import com.jaldelin.dalvivo.ui.activity.StartUseCarHomeNewActivity;
import com.jaldelin.dalvivo.ui.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import java.util.List;

/**
 * 对话框统一管理类 of the legacy home screen: one dialog at a time, the last one shown is the one
 * dismissDialog closes. A MainActionCallback is the dialog's positive action (for the order-state
 * dialog: the cancel, after which the home screen goes on).
 */
public class MainDialogHelper {

    /**
     * The last dialog shown. It may already have been closed by the user, which is why
     * dismissDialog checks isShowing before dismissing.
     */
    public MaterialDialog dialog;

    private void show(MaterialDialog.Builder builder) {
        // Closing the previous dialog first keeps a replaced dialog from staying on screen with
        // nothing holding it.
        dismissDialog();
        dialog = builder.show();
    }

    /**
     * With a null callback, the button adds nothing to the dialog's own handling.
     */
    private static MaterialDialog.SingleButtonCallback action(final MainActionCallback callback) {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (callback != null) {
                    callback.onAction();
                }
            }
        };
    }

    /**
     * The url goes to WebActivity as the "url" extra unchecked, so a null url reaches it as null.
     */
    private static MaterialDialog.SingleButtonCallback openUrl(final Activity activity, final String url) {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        };
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already closed, so the helper keeps no closed dialog.
        dialog = null;
    }

    /** No network: type 1 after a refresh, type 2 after a request. */
    public void showHintDialog(Activity activity, int type) {
        // Any type other than 1, not only 2, gets the shorter text.
        show(new MaterialDialog.Builder(activity)
                .content(type == 1 ? "网络不可用，网点信息可能不是最新的，请检查网络设置" : "网络不可用，请检查网络设置")
                .positiveText("知道了"));
    }

    /** Explains what turning off the no-deductible cover means. */
    public void showNoPayTipDialog(Activity activity) {
        show(new MaterialDialog.Builder(activity)
                .content("不购买不计免赔服务，车辆出险时需由您承担相应的免赔额")
                .positiveText("知道了"));
    }

    /** No car at this parking: the action asks to be told when one is free. */
    public void showNoCarDialog(Activity activity, MainActionCallback callback) {
        show(new MaterialDialog.Builder(activity)
                .content("该网点暂无可用车辆，有车时提醒我？")
                .positiveText("提醒我")
                .negativeText("取消")
                .onPositive(action(callback)));
    }

    public void showNightRuleDialog(Activity activity, String url) {
        // The positive button only acknowledges; the negative button opens the rules page.
        show(new MaterialDialog.Builder(activity)
                .content("该网点提供夜间服务，夜间用车按夜间规则计费")
                .positiveText("知道了")
                .negativeText("查看规则")
                .onNegative(openUrl(activity, url)));
    }

    public void showFunRuleDialog(Activity activity) {
        show(new MaterialDialog.Builder(activity)
                .content(activity.getString(R.string.fun_500_tips1))
                .positiveText("知道了"));
    }

    /**
     * The user has an unfinished order: "01" reserved, "02" in use. Resuming opens its screen;
     * cancelling runs the callback.
     */
    public void showOrderStateDialog(final Activity activity, final String state, final String orderId,
                                     MainActionCallback callback) {
        // Any state other than "02", not only "01", gets the reserved text and resumes in
        // StartUseCarHomeNewActivity. cancelable(false) blocks back presses and outside taps, so
        // the user has to pick resume or cancel.
        show(new MaterialDialog.Builder(activity)
                .content("02".equals(state) ? "您有一张进行中订单,是否恢复?" : "您有一张预订中订单,是否恢复?")
                .cancelable(false)
                .positiveText("恢复订单")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(activity,
                                "02".equals(state) ? UsingCarActivityNew.class : StartUseCarHomeNewActivity.class);
                        intent.putExtra("orderid", orderId);
                        activity.startActivity(intent);
                    }
                })
                .onNegative(action(callback)));
    }

    /** The first ad of the list as an image; tapping it opens its page. */
    public void showAdDialog(final Activity activity, List<AppAdEntity> ads) {
        // With no ads, nothing is shown and any open dialog stays.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        final AppAdEntity ad = ads.get(0);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        // The same default background serves as placeholder and error image, so the dialog never
        // shows an empty frame while loading or after a failed load.
        Glide.with(activity).load(ad.imgUrl)
                .placeholder(R.drawable.main_alert_dialog_default_bg)
                .error(R.drawable.main_alert_dialog_default_bg)
                .into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the ad dialog before leaving; a tap on an ad without a url just closes
                // it.
                dismissDialog();
                if (ad.activityUrl != null && ad.activityUrl.length() > 0) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", ad.activityUrl);
                    activity.startActivity(intent);
                }
            }
        });
        // false keeps the image out of a scroll container, so it takes its own height from
        // adjustViewBounds.
        show(new MaterialDialog.Builder(activity).customView(image, false));
    }

    /** The parking has no car to pick: the action refreshes the parkings. */
    public void showNoCarSelectDialog(Activity activity, MainActionCallback callback) {
        show(new MaterialDialog.Builder(activity)
                .content("该网点暂无可选车辆")
                .positiveText("刷新")
                .negativeText("取消")
                .onPositive(action(callback)));
    }

    public void showConfirmOrderDialog(Activity activity, String msg, MainActionCallback callback) {
        // A null message is shown as empty text rather than passed to the builder.
        show(new MaterialDialog.Builder(activity)
                .content(msg == null ? "" : msg)
                .positiveText("确认用车")
                .negativeText("取消")
                .onPositive(action(callback)));
    }

    public void showNightOrderDialog(Activity activity, String url, MainActionCallback callback) {
        // Both buttons act here: confirming runs the callback, and the negative button opens the
        // rules page.
        show(new MaterialDialog.Builder(activity)
                .content("夜间订单按夜间规则计费，确认用车？")
                .positiveText("确认用车")
                .negativeText("查看规则")
                .onPositive(action(callback))
                .onNegative(openUrl(activity, url)));
    }

    /**
     * Why the order could not be placed (desc from the server). For an order already reserved or in
     * use the button opens it; for unpaid violations it opens the violation list.
     */
    public void showOrderTipDialog(final Activity activity, final String type, final String orderId, String desc) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .content(desc == null ? "" : desc);
        // Chooses the screen the same way as showOrderStateDialog: "Conducting" opens the in-use
        // screen and "AlreadyReserved" the reserved one.
        if ("AlreadyReserved".equals(type) || "Conducting".equals(type)) {
            builder.positiveText("查看订单").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(activity, "Conducting".equals(type)
                                    ? UsingCarActivityNew.class : StartUseCarHomeNewActivity.class);
                            intent.putExtra("orderid", orderId);
                            activity.startActivity(intent);
                        }
                    });
        } else if ("calmetec".equals(type)) {
            builder.positiveText("去处理").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            activity.startActivity(new Intent(activity, CalmetecListActivity.class));
                        }
                    });
        } else {
            // Any other type, null included, gets only an acknowledge button.
            builder.positiveText("知道了");
        }
        show(builder);
    }
}
