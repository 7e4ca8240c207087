package app.common.core.util.liveness;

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
 * The liveness check's prompt: a line of text at the top of the camera page telling the user the
 * action to do now, and the actions of this check, up to three in random order.
 */
public class DetectionTipView {

    private static final int MAX_ACTIONS = 3;

    /**
     * Each initDetectionTypes call puts a new list here rather than changing the old one.
     */
    public List<Detector.DetectionType> detectionTypes;

    private final LinearLayout container;
    private final TextView tipTextView;
    /**
     * Null until showDetectionType is called, so the prompt starts empty.
     */
    private Detector.DetectionType currentType;
    private boolean faceTooLarge;

    public DetectionTipView(Context context, RelativeLayout layout) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        tipTextView = new TextView(context);
        tipTextView.setTextColor(Color.parseColor("#272828"));
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tipTextView.setGravity(Gravity.CENTER);
        container.addView(tipTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Converts 80 dp to pixels: with a density of 3 this gives 240 px.
        params.topMargin = (int) (80 * context.getResources().getDisplayMetrics().density);
        // Without a layout, the views are still built but never shown.
        if (layout != null) {
            layout.addView(container, params);
        }
        initDetectionTypes();
    }

    /** Chooses the actions of a new check: the detector's action types in random order. */
    public void initDetectionTypes() {
        List<Detector.DetectionType> actions = new ArrayList<>();
        for (Detector.DetectionType type : Detector.DetectionType.values()) {
            if (type != Detector.DetectionType.NONE && type != Detector.DetectionType.DONE) {
                actions.add(type);
            }
        }
        // Shuffling before the cut makes both the order and the three chosen actions random.
        Collections.shuffle(actions);
        if (actions.size() > MAX_ACTIONS) {
            // Copies the sub-list so the stored list is standalone rather than a view of the
            // longer list.
            actions = new ArrayList<>(actions.subList(0, MAX_ACTIONS));
        }
        // The list is empty only when the detector defines no types besides NONE and DONE.
        if (actions.isEmpty()) {
            // a detector without action types checks the face alone
            actions.add(Detector.DetectionType.NONE);
        }
        detectionTypes = actions;
    }

    public void showDetectionType(Detector.DetectionType type) {
        currentType = type;
        updateTip();
    }

    /** While the face is too close, the prompt asks the user to move back. */
    public void setFaceTooLarge(boolean faceTooLarge) {
        // Redraws only on a change, so repeated calls with the same value do nothing.
        if (this.faceTooLarge != faceTooLarge) {
            this.faceTooLarge = faceTooLarge;
            updateTip();
        }
    }

    public TextView getTipTextView() {
        return tipTextView;
    }

    /**
     * A second call finds no parent and does nothing.
     */
    public void release() {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    private void updateTip() {
        // The move-back message wins, but currentType is kept, so clearing the flag brings back
        // the action prompt.
        if (faceTooLarge) {
            tipTextView.setText("请离远一点");
            return;
        }
        tipTextView.setText(tipOf(currentType));
    }

    private static String tipOf(Detector.DetectionType type) {
        if (type == null) {
            return "";
        }
        // Matches on the enum name, so a name this detector lacks simply never matches. NONE, DONE
        // and null-free unknown types fall to the face-the-screen prompt.
        switch (type.name()) {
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
