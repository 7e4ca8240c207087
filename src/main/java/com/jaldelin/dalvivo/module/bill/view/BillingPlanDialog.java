/*
 * Shows a dialog at the bottom of the screen that offers two billing plans, taken from the first
 * two entries of a ChangeFee list, and reports the chosen use type through a callback. onCreate
 * inflates the layout, binds the views, sizes the window and fills in the texts. Clicks on either
 * plan row move the shared selectedIndex and swap the row backgrounds. The confirm button reads
 * the fee at that index, passes its use type to the listener and dismisses. The supplied activity
 * is used both for the window width and to decide whether dismissing is allowed.
 */
package com.jaldelin.dalvivo.module.bill.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.order.model.ChangeFee;

import java.util.List;

/**
 * 修改计费方式 选择用车方式
 */
public class BillingPlanDialog extends Dialog {
    public Activity activity;
    @BindView(R.id.bp_tv_title)
    public TextView bpTvTitle;
    @BindView(R.id.bp_iv_close)
    public ImageView bpIvClose;
    @BindView(R.id.bp_tv_subtitle)
    public TextView bpTvSubtitle;
    @BindView(R.id.bp_tv_content1)
    public TextView bpTvContent1;
    @BindView(R.id.bp_tv_content2)
    public TextView bpTvContent2;
    @BindView(R.id.rl1)
    public RelativeLayout rl1;
    @BindView(R.id.rl2)
    public RelativeLayout rl2;
    @BindView(R.id.bp_tv_title1)
    public TextView title1;
    @BindView(R.id.bp_tv_title2)
    public TextView title2;
    @BindView(R.id.bp_tv_sure)
    public TextView bpTvSure;
    /**
     * Receives the chosen use type; it may be null, in which case confirming just dismisses.
     */
    public OnUseTypeSelectedListener listener;
    public List<ChangeFee> feeList;
    public String subtitle;
    /**
     * Index into feeList of the highlighted plan: 0 for the first row, 1 for the second; the
     * confirm handler reads the fee at this index.
     */
    public int selectedIndex = 0;
    /**
     * Last use type sent to the listener; it keeps its previous value (0 at start) unless the
     * selected fee's use type is "0" or "4".
     */
    public int useType;

    public BillingPlanDialog(Activity activity, List<ChangeFee> feeList, String subtitle, OnUseTypeSelectedListener listener) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.listener = listener;
        this.feeList = feeList;
        this.subtitle = subtitle;
    }

    public final void updateContent() {

        // An empty or null subtitle leaves the layout's own text in place.
        if (!TextUtils.isEmpty(subtitle)) {
            bpTvSubtitle.setText(subtitle);
        }
        if (feeList != null) {
            if (feeList.size() > 0) {
                ChangeFee fee = feeList.get(0);
                if (fee != null && !TextUtils.isEmpty(fee.getFeeType()) && !TextUtils.isEmpty(fee.getFee())) {
                    title1.setText(fee.getFeeType());
                    bpTvContent1.setText(fee.getFee());
                }
            }

            // Only the second fee's selected flag decides the highlight: for fees [A, B] with B
            // selected, selectedIndex becomes 1 and rl2 gets the selected background; otherwise
            // row 0 is highlighted. With fewer than two valid fees, selectedIndex keeps its
            // current value and the backgrounds stay as laid out.
            if (feeList.size() > 1) {
                ChangeFee fee = feeList.get(1);
                if (fee != null && !TextUtils.isEmpty(fee.getFeeType()) && !TextUtils.isEmpty(fee.getFee())) {
                    title2.setText(fee.getFeeType());
                    bpTvContent2.setText(fee.getFee());
                    if (fee.isSelected()) {
                        //第1为选中项
                        selectedIndex = 1;
                        rl1.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_normal));
                        rl2.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_selected));
                    } else {
                        //第0为选中项
                        selectedIndex = 0;
                        rl1.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_selected));
                        rl2.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_normal));
                    }

                }
            }
        }

    }

    public final void applyWindowLayout() {
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is the full display width, so together with bottom gravity the dialog spans
            // the screen along its bottom edge.
            attributes.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            // 指定窗口的高度，这里是指窗口展开后的高度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void dismiss() {
        // Does nothing once the host activity is finishing or destroyed; in that case the dialog
        // stays as it is.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mContentView = View.inflate(activity, R.layout.dialog_billing_plan, null);
        Window window = getWindow();
        if (window != null) {
            // Views must be in the window before binding, and binding must come before
            // updateContent, which writes to the bound fields; if the window is null none of these
            // steps run.
            window.setContentView(mContentView);
            ButterKnife.bind(this, mContentView);
            applyWindowLayout();
            updateContent();
        }

    }

    @OnClick({R.id.bp_iv_close, R.id.rl1, R.id.rl2, R.id.bp_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bp_iv_close:
                dismiss();
                break;
            case R.id.rl1:
                // Tapping a row only moves the highlight; nothing is reported until the confirm
                // button is pressed.
                selectedIndex = 0;
                rl1.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_selected));
                rl2.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_normal));
                break;
            case R.id.rl2:
                selectedIndex = 1;
                rl1.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_normal));
                rl2.setBackground(ResourceUtils.getDrawable(R.drawable.bg_change_bill_selected));
                break;
            case R.id.bp_tv_sure:
                // The listener is called only when there are at least two fees, which also keeps
                // selectedIndex (0 or 1) in range; with a single fee, confirm just dismisses.
                if (feeList.size() > 1) {
                    ChangeFee fee = feeList.get(selectedIndex);
                    // Only "0" and "4" reach parseInt, so the parse cannot fail. For example,
                    // selecting a fee whose use type is "4" sends 4, while any other value resends
                    // the previous useType.
                    if (TextUtils.equals(fee.getUseType(), "0") || TextUtils.equals(fee.getUseType(), "4")) {
                        useType = Integer.parseInt(fee.getUseType());
                    }
                    if (listener != null) {
                        listener.onUseTypeSelected(useType);
                    }
                }
                dismiss();
                break;
        }
    }


    /**
     * Callback for the confirm button, given the integer use type of the chosen plan.
     */
    public interface OnUseTypeSelectedListener {

        void onUseTypeSelected(int useType);
    }

}
