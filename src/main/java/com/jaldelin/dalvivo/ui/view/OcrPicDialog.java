package com.jaldelin.dalvivo.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;

import java.util.List;

import app.common.OcrPhotoManager;

/**
 * Shows the result of the car photo check: for each photo whether it passed or why not, how many
 * retakes are left and the agreements that apply. The page decides what closing (submit as they
 * are) and submitting (retake) do.
 */
public abstract class OcrPicDialog extends Dialog {

    private final LinearLayout pictureLayout;
    private final TextView retakeText;
    private final LinearLayout contractLayout;

    public OcrPicDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(20);
        root.setPadding(padding, padding, padding, padding);

        TextView title = createText("车辆照片识别结果", 18, "#272828");
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        pictureLayout = new LinearLayout(activity);
        pictureLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(pictureLayout);

        retakeText = createText("", 13, "#778690");
        root.addView(retakeText);

        contractLayout = new LinearLayout(activity);
        contractLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(contractLayout);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView close = createText("确认提交", 16, "#272828");
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        TextView submit = createText("重新拍照", 16, "#0BD4AB");
        submit.setGravity(Gravity.CENTER);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        buttons.addView(close, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The user submits the photos as they are (the pages take it as 忽略). */
    public abstract void onClose();

    /** The user takes the refused photos again (the pages take it as 重拍). */
    public abstract void onSubmit();

    /**
     * One line per photo: its position and either "识别通过" (success 1) or the reason it failed.
     * The retake line is shown only when the number of retakes is limited.
     */
    public void updatePictures(List<OcrResBean> pictureList, int retakeCount) {
        pictureLayout.removeAllViews();
        if (pictureList != null) {
            for (OcrResBean bean : pictureList) {
                if (bean == null) {
                    continue;
                }
                boolean passed = bean.getSuccess() == 1;
                String result = passed ? "识别通过" : (bean.getMessage() == null ? "识别未通过" : bean.getMessage());
                TextView line = createText(OcrPhotoManager.getPhotoName(bean.getType()) + "：" + result, 14,
                        passed ? "#272828" : "#FF3000");
                pictureLayout.addView(line);
            }
        }
        if (retakeCount == Integer.MAX_VALUE) {
            retakeText.setVisibility(View.GONE);
        } else {
            retakeText.setVisibility(View.VISIBLE);
            retakeText.setText("还可重新拍照" + Math.max(retakeCount, 0) + "次");
        }
    }

    /** The agreements the user accepts by submitting; none hides the section. */
    public void setContractList(List<SolteRiaConfirmBean.ContractListBean> contractList) {
        contractLayout.removeAllViews();
        if (contractList == null) {
            return;
        }
        for (SolteRiaConfirmBean.ContractListBean contract : contractList) {
            if (contract != null && contract.getName() != null) {
                contractLayout.addView(createText("《" + contract.getName() + "》", 12, "#778690"));
            }
        }
    }

    private TextView createText(String text, int sp, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(0, dp(6), 0, dp(6));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }
}
