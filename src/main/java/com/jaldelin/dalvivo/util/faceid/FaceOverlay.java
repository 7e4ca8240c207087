package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.livenessdetection.Detector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The prompt of the certification liveness pages: a line of text over the camera preview telling
 * the user the action to do now, and the actions of this check, up to three in random order.
 */
public class FaceOverlay {

    private static final int MAX_ACTIONS = 3;

    public List<Detector.c_2> actions;

    private final LinearLayout container;
    private final TextView tipView;
    private Detector.c_2 currentAction;
    private boolean faceTooLarge;

    public FaceOverlay(Context context, RelativeLayout rootView) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        tipView = new TextView(context);
        tipView.setTextColor(Color.parseColor("#272828"));
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tipView.setGravity(Gravity.CENTER);
        container.addView(tipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = (int) (80 * context.getResources().getDisplayMetrics().density);
        if (rootView != null) {
            rootView.addView(container, params);
        }
        reset();
    }

    /** Chooses the actions of a new check: the detector's actions in random order. */
    public void reset() {
        List<Detector.c_2> list = new ArrayList<>();
        for (Detector.c_2 action : Detector.c_2.values()) {
            if (action != Detector.c_2.NONE && action != Detector.c_2.DONE) {
                list.add(action);
            }
        }
        Collections.shuffle(list);
        if (list.size() > MAX_ACTIONS) {
            list = new ArrayList<>(list.subList(0, MAX_ACTIONS));
        }
        if (list.isEmpty()) {
            // a detector without actions checks the face alone
            list.add(Detector.c_2.NONE);
        }
        actions = list;
        currentAction = null;
        faceTooLarge = false;
        updateTip();
    }

    public void showAction(Detector.c_2 action) {
        currentAction = action;
        updateTip();
    }

    /** While the face is too close, the prompt asks the user to move back. */
    public void updateFaceState(boolean faceTooLarge) {
        if (this.faceTooLarge != faceTooLarge) {
            this.faceTooLarge = faceTooLarge;
            updateTip();
        }
    }

    /** The newer page's name for updateFaceState: it is handed the same frame flag. */
    public void setMouthOpen(boolean faceTooLarge) {
        updateFaceState(faceTooLarge);
    }

    public TextView getTipView() {
        return tipView;
    }

    public TextView getTipTextView() {
        return tipView;
    }

    public void release() {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    private void updateTip() {
        if (faceTooLarge) {
            tipView.setText("请离远一点");
            return;
        }
        tipView.setText(tipOf(currentAction));
    }

    private static String tipOf(Detector.c_2 action) {
        if (action == null) {
            return "";
        }
        switch (action.name()) {
            case "BLINK":
                return "请眨眼";
            case "MOUTH":
                return "请张嘴";
            case "POS_PITCH":
            case "POS_PITCH_UP":
            case "POS_PITCH_DOWN":
                return "请缓慢点头";
            case "POS_YAW":
            case "POS_YAW_LEFT":
            case "POS_YAW_RIGHT":
                return "请左右摇头";
            default:
                return "请正对屏幕";
        }
    }
}
