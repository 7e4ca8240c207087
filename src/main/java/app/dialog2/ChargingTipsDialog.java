/*
 * Bottom-sheet charging reminder that shows two optional remote images and two text lines chosen
 * by the charge type, and reports the user's actions through a RentTimeCallback. onCreate sets the
 * layout first, then sizes the window, fills the views and binds the click handlers, so the views
 * exist before any listener is attached. Confirm reports onPicked and leaves the dialog open.
 * Close reports onCleared and dismisses. Any dismissal that reaches the system dialog also reports
 * onCleared through the dismiss listener.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 充电提醒
 */

public class ChargingTipsDialog extends Dialog {

    public TextView confirmText;
    public ImageView closeView;
    public ImageView bgImage1;
    public ImageView bgImage2;
    public TextView gunText1;
    public TextView gunText2;
    public Activity activity;
    public RentTimeCallback callback;
    public String imageUrl1;
    public String imageUrl2;
    public String chargeType;

    public ChargingTipsDialog(Activity activity, String chargeType, String imageUrl1, String imageUrl2, RentTimeCallback callback) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.callback = callback;
        this.imageUrl1 = imageUrl1;
        this.imageUrl2 = imageUrl2;
        this.chargeType = chargeType;

        // Runs on every real dismissal, including back press and the close button, so onCleared
        // reaches the callback whichever way the dialog goes away.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCleared();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charging_tips);
        initWindow();
        initViews();
        bindListeners();
    }

    public final void initWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is the full display width and height wraps the content, and bottom gravity then
        // anchors the sheet to the bottom edge.
        wl.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        // When the host activity is finishing or destroyed, super.dismiss is skipped, so the
        // dismiss listener and its onCleared call do not run either.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    public final void initViews() {
        confirmText = (TextView) findViewById(R.id.dct_tv_confirm);
        closeView = (ImageView) findViewById(R.id.dct_iv_close);
        bgImage1 = (ImageView) findViewById(R.id.dct_iv_bg1);
        bgImage2 = (ImageView) findViewById(R.id.dct_iv_bg2);
        gunText1 = (TextView) findViewById(R.id.tv_charging_gun1);
        gunText2 = (TextView) findViewById(R.id.tv_charging_gun2);
        // An image loads only when its URL is non-empty; otherwise the view keeps whatever the
        // layout gives it. The same drawable is used as placeholder and as error image.
        if (!TextUtils.isEmpty(imageUrl1)) {
            GlideUtils.loadImage(activity, imageUrl1, bgImage1,
                    R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage);
        }
        if (!TextUtils.isEmpty(imageUrl2)) {
            GlideUtils.loadImage(activity, imageUrl2, bgImage2,
                    R.drawable.img_bitmap_homepage, R.drawable.img_bitmap_homepage);
        }
        // A null or empty chargeType leaves both labels as the layout defines them; exactly "slow"
        // picks the first string pair, and any other value picks the second pair.
        if (!TextUtils.isEmpty(chargeType)) {
            if (TextUtils.equals(chargeType, "slow")) {
                gunText1.setText(ResourceUtils.getString(R.string.quick_charge_switch1));
                gunText2.setText(ResourceUtils.getString(R.string.quick_charge_switch_position1));
            } else {
                gunText1.setText(ResourceUtils.getString(R.string.quick_charge_switch));
                gunText2.setText(ResourceUtils.getString(R.string.quick_charge_switch_position));
            }
        }

    }

    public final void bindListeners() {
        // onCleared is sent only while the activity is alive. dismiss() then applies the same
        // check, and its listener sends onCleared again.
        closeView.setOnClickListener(v -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onCleared();
                }
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Confirm neither dismisses nor changes state here, so closing the sheet after a pick is
        // left to the callback's owner.
        confirmText.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
