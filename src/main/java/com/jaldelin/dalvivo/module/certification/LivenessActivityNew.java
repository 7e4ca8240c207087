/*
 * Hosts LivenessFragment in the tip container, passing type and orderId from the intent, plus code
 * and userId when type is 6. When type is 2 it listens on the local broadcast bus for two order
 * actions. Each action shows a DarkDialog that is built once and reused until it is dismissed,
 * with mDialogLayer made visible while the dialog shows. Dialog buttons either open the
 * payment-type screen for the order and finish, or go home through toHome, which starts
 * HomeActivity and then calls removeAllActivity. count is refreshed by each broadcast and feeds
 * toHome's extras for a cancelled order.
 */
package com.jaldelin.dalvivo.module.certification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.LivenessFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.OrderPayTypeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LivenessActivityNew extends BaseRequestActivity {

    public int type;
    public String orderId;
    /**
     * Updated from the "count" extra of each broadcast, defaulting to 0, before the dialog is
     * chosen.
     */
    public int count;

    /**
     * Created and registered only when type is 2.
     */
    public OrderStateReceiver receiver;
    public DarkDialog timeOutDialog;
    /**
     * Views inflated for the two dialogs, kept so a repeat event rewrites the message in the
     * dialog already built instead of inflating a new one.
     */
    private View timeOutView;
    private View paidView;
    public String code;
    public String userId;
    public DarkDialog paidDialog;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;


    @OnClick({R.id.close})
    @SensorsDataInstrumented
    public void onClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_liveness);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            orderId = intent.getStringExtra("orderId");
        }
        code = getIntent().getStringExtra("code");
        userId = getIntent().getStringExtra("userId");

        // Only type 2 subscribes to the pay and timeout order events.
        if (type == 2) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action.already.pay");
            filter.addAction("action.time.out");
            receiver = new OrderStateReceiver();
            // Registered through the application's local broadcast manager; onDestroy unregisters
            // with the same instance.
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(receiver, filter);
        }

        LivenessFragment livenessFragment = new LivenessFragment();

        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.liveness_rightin, R.anim.liveness_leftout).add(R.id.tip, livenessFragment, LivenessFragment.class.getSimpleName())
                .show(livenessFragment)
                .commit();
        // commit only schedules the transaction, so setMode and setExtras reach the fragment
        // instance before it is attached.
        livenessFragment.setMode(type, orderId);
        if (type == 6) {
            livenessFragment.setExtras(code, userId);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches the activity after
        // destruction.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * A non-empty flag is sent as bundle_data. When the flag equals the cancel text, agreementNo
     * and a count one lower are added, with 0 kept at 0; count 3 sends "2" and count 0 sends "0".
     */
    public void toHome(String flag, String agreementNo) {
        Intent intent = new Intent(LivenessActivityNew.this, HomeActivity.class);
        if (!TextUtils.isEmpty(flag)) {
            String FLAG_CANCEL = "已取消";
            intent.putExtra("bundle_data", flag);
            if(FLAG_CANCEL.equals(flag)){
                intent.putExtra("bundle_data_ext1", agreementNo);
                if (count == 0) {
                    intent.putExtra("bundle_data_ext", "0");
                } else {
                    intent.putExtra("bundle_data_ext", String.valueOf((count - 1)));
                }
            }
        }
        // The home screen is started first, then removeAllActivity is called on the application.
        startActivity(intent);

        DalviVoApp.getMyApplication()
                .removeAllActivity();
    }

    public class OrderStateReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // os may be null; both dialog methods return without showing anything in that case.
            OrderState os = intent.getParcelableExtra("orderstate");
            count = intent.getIntExtra("count", 0);

            LogUtil.e("======action======" + action);

            if ("action.already.pay".equals(action)) {

                showAlreadyPaidDialog(os);

            } else if ("action.time.out".equals(action)) {

                showTimeOutDialog(os);
            }
        }
    }

    /**
     * The first event inflates the view and builds the dialog. While that dialog exists, later
     * events only rewrite its message and do not show it a second time.
     */
    private void showTimeOutDialog(OrderState os) {

        if (os == null) {
            return;
        }

        View view = timeOutDialog != null ? timeOutView : LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_timeout, null);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        // sysEndOrderTime is passed twice as a string and amount as is, filling the
        // time_out_message format string.
        message.setText(String.format(getString(R.string.time_out_message), "" + os.sysEndOrderTime, "" + os.sysEndOrderTime, os.amount));

        if (timeOutDialog == null) {
            DarkDialog.Builder builder = new DarkDialog.Builder(LivenessActivityNew.this)
                    .setTitle(getString(R.string.order_time_out))
                    .setCancelable(false)
                    .setConfirmText(getString(R.string.go_to_pay))
                    .setCanceledOnTouchOutside(false)
                    .setContentView(view);

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the reference lets the next timeout event build a new dialog with a
                    // freshly inflated view.
                    timeOutDialog = null;
                    mDialogLayer.setVisibility(View.GONE);
                }
            });


            builder.setOnConfirmClickListener(new DarkDialog.OnDialogClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                    // Confirm opens OrderPayTypeActivity with the order id and a TYPE extra, then
                    // finishes this screen.
                    Intent intent = new Intent(LivenessActivityNew.this, OrderPayTypeActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("TYPE", "LanlaviaActivity");
                    startActivity(intent);
                    finish();
                }
            });

            timeOutDialog = builder.build();
            timeOutView = view;

        }

        // Checked after the dialog is built so no window is shown for an activity that is
        // finishing.
        if (LivenessActivityNew.this.isFinishing()) {
            return;
        }

        // The dim layer and show happen only when the dialog is not already visible.
        if (!timeOutDialog.isShowing()) {
            mDialogLayer.setVisibility(View.VISIBLE);
            timeOutDialog.show();
        }

    }

    /**
     * Same build-once pattern and layout as the timeout dialog, but both the close and the confirm
     * buttons dismiss it and go home with no flag.
     */
    private void showAlreadyPaidDialog(OrderState os) {
        if (os == null) {
            return;
        }

        View view = paidDialog != null ? paidView : LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.dialog_order_timeout, null);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        message.setText(String.format(getString(R.string.already_pay_message), "" + os.sysEndOrderTime, "" + os.sysEndOrderTime, os.amount));

        if (paidDialog == null) {
            DarkDialog.Builder builder = new DarkDialog.Builder(LivenessActivityNew.this)
                    .setTitle(getString(R.string.order_time_out))
                    .setCancelable(false)
                    .setOnCloseClickListener(new DarkDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(DarkDialog dialog) {
                            dialog.dismiss();
                            toHome(null, null);
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setConfirmText(getString(R.string.know))
                    .setContentView(view);

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the reference lets the next pay event build a new dialog.
                    paidDialog = null;
                    mDialogLayer.setVisibility(View.GONE);
                }
            });


            builder.setOnConfirmClickListener(new DarkDialog.OnDialogClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                    toHome(null, null);
                }
            });

            paidDialog = builder.build();
            paidView = view;

        }

        if (LivenessActivityNew.this.isFinishing()) {
            return;
        }

        if (!paidDialog.isShowing()) {
            mDialogLayer.setVisibility(View.VISIBLE);
            paidDialog.show();
        }
    }
}
