/*
 * Shows a bottom sheet listing the seven weekdays, starting with Sunday, so the user can pick the
 * days a reminder repeats, and reports the result through OnWeeksSelectedListener. The constructor
 * turns the incoming day string, one code or comma-separated codes from "1" to "7", into seven
 * FilterItem rows with the matching ones marked. onCreate reuses the car-type layout, sizes the
 * window and the body, retitles it and attaches a one-column list whose clicks toggle rows.
 * Confirm, close, back and outside taps report as in ScreenCarDialog, and every dismissal is
 * skipped once the host activity is finishing or destroyed.
 */
package com.jaldelin.dalvivo.module.carReminder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.module.carReminder.activity.SetCarReminderActivity;
import com.jaldelin.dalvivo.module.home.adapter.SelectWeekDatAdapter;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择周期选择 周末星期
 */
public class SelectRepeatWeeksDialog extends Dialog {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rv_car_type)
    public RecyclerView mRvCarType;
    @BindView(R.id.tv_confirm)
    public TypefaceTextView tvConfirm;
    @BindView(R.id.rl_Body)
    public RelativeLayout rl_Body;
    @BindView(R.id.tv_DialogTitle)
    public TypefaceTextView tv_DialogTitle;

    /**
     * The seven rows built in the constructor, in weekNames order, so row i stands for
     * weekNames[i].
     */
    public List<FilterItem> items;
    /**
     * Starts empty and is shared with the adapter; this class never adds to it, so what onConfirm
     * receives depends on the adapter.
     */
    public List<FilterItem> selectedWeeks = new ArrayList<>();
    public SetCarReminderActivity activity;

    public OnWeeksSelectedListener listener;

    public SelectWeekDatAdapter adapter;
    // 星期名称, 从星期日开始
    public String[] weekNames = { ResourceUtils.getString(R.string.week_7), ResourceUtils.getString(R.string.week_1),
            ResourceUtils.getString(R.string.week_2), ResourceUtils.getString(R.string.week_3),
            ResourceUtils.getString(R.string.week_4), ResourceUtils.getString(R.string.week_5),
            ResourceUtils.getString(R.string.week_6) };

    /**
     * The caller's raw day string, kept unparsed.
     */
    public String repeatText;

    /**
     * True only when the day string contains a comma, in which case repeatTexts holds its pieces;
     * e.g. "1,3" gives ["1", "3"].
     */
    public boolean hasMultipleDays;
    public String[] repeatTexts;

    public SelectRepeatWeeksDialog(@NonNull SetCarReminderActivity activity, String day,
            OnWeeksSelectedListener listener) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.listener = listener;
        repeatText = day;

        // A day string without a comma stays single, so "3" is matched directly below and
        // hasMultipleDays stays false.
        if (!TextUtils.isEmpty(repeatText)) {
            if (repeatText.contains(",")) {
                repeatTexts = repeatText.split(",");
                hasMultipleDays = true;
            }
        }

        // weekNames is already filled at this point, because field initializers run right after
        // the super call.
        items = new ArrayList<>();
        //转化用户选择的 0为星期七,1为星期一 2为星期二,6为星期六
        for (int i = 0; i < weekNames.length; i++) {
            FilterItem item = new FilterItem();
            // With an empty or null day, every row is left unmarked.
            if (!TextUtils.isEmpty(day)) {
                if (hasMultipleDays && repeatTexts != null && repeatTexts.length > 0) {
                    for (int j = 0; j < repeatTexts.length; j++) {
                        // Each piece becomes a weekday character, and a row is marked when its
                        // name contains that character, so "1,3" marks the rows whose names
                        // contain 一 and 三. Pieces are not trimmed, so " 3" gives "-1".
                        String word = weekdayLabel(repeatTexts[j]);
                        if (!TextUtils.isEmpty(word) && weekNames[i].contains(word)) {
                            // Both isSelect and selectMode are set; the click handler later
                            // toggles only isSelect.
                            item.setSelect(true);
                            item.setSelectMode(1);
                            break;
                        }
                    }
                } else {
                    // A single code such as "7" gives "日"; weekdayLabel never returns null, so
                    // contains always receives a string.
                    if (weekNames[i].contains(weekdayLabel(day))) {
                        item.setSelect(true);
                        item.setSelectMode(1);
                    }
                }
            }
            item.setDesc(weekNames[i]);
            items.add(item);
        }
        // A dismissal other than by the confirm or close button (back, a tap outside) reports
        // onCancle when a listener is set; the buttons report their own result.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (SelectRepeatWeeksDialog.this.listener != null) {
                    SelectRepeatWeeksDialog.this.listener.onCancle();
                    dismiss();
                }
            }
        });
    }

    /**
     * Maps weekday codes to characters: "1" gives 一 through "6" giving 六, and "7" gives 日. Any
     * other text, including null or empty, gives "-1".
     */
    public final String weekdayLabel(String str) {
        if (TextUtils.isEmpty(str)) {
            return "-1";
        }
        String day = "-1";
        if (str.equals("7")) {
            day = "日";
        } else if (str.equals("1")) {
            day = "一";
        } else if (str.equals("2")) {
            day = "二";
        } else if (str.equals("3")) {
            day = "三";
        } else if (str.equals("4")) {
            day = "四";
        } else if (str.equals("5")) {
            day = "五";
        } else if (str.equals("6")) {
            day = "六";
        }
        return day;
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);

        // 设置宽度为屏宽, 靠近屏幕底部。
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Display width in pixels, so the sheet spans the screen.
        wlp.width = activity.getWindowManager().getDefaultDisplay().getWidth();// 设置宽度
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Same guard as ScreenCarDialog: nothing is dismissed once the activity is finishing or
     * destroyed; both buttons and the dismiss listener go through here.
     */
    @Override
    public void dismiss() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    public final void initRecyclerView() {
        adapter = new SelectWeekDatAdapter(items, selectedWeeks);
        // The cast requires rl_Body's parent to be a FrameLayout; with any other parent this line
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_Body.getLayoutParams();
        // Fixes the body to the 470dip dimension resource, converted to pixels and truncated to
        // int, instead of the height the shared layout gives it.
        int height = (int) ResourceUtils.getDimension(R.dimen.dimen_470_dip);
        layoutParams.height = height;
        rl_Body.setLayoutParams(layoutParams);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRvCarType.setLayoutManager(manager);
        mRvCarType.setAdapter(adapter);
        // Retitles the shared dialog_screen_car layout for weekday selection.
        tv_DialogTitle.setText(ResourceUtils.getString(R.string.select_repeat_date));
        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem data, int position) {
                // Toggles only isSelect; selectMode, set in the constructor, stays as it was.
                if (data.isSelect()) {
                    data.setSelect(false);
                } else {
                    data.setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Back cancels and then dismisses by default, which reports onCancle through the constructor's
     * dismiss listener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the car-type layout; its rl_Body and tv_DialogTitle are adjusted in
        // initRecyclerView.
        setContentView(R.layout.dialog_screen_car);
        ButterKnife.bind(this);
        setupWindow();
        // There is no marking step here, because the rows were already marked in the constructor.
        initRecyclerView();
    }

    @OnClick({ R.id.iv_close, R.id.tv_confirm })
    public void onViewClicked(View view) {
        // The button reports its result itself, so the dismiss below reports no cancel after it.
        setOnDismissListener(null);
        // The dismiss listener is not restored, so after a button click, a later back press on
        // this instance reports nothing.
        switch (view.getId()) {
        case R.id.tv_confirm:
            if (listener != null) {
                listener.onConfirm(selectedWeeks);
            }
            dismiss();
            break;
        case R.id.iv_close:
            // Close reports onCancle only while the activity is still alive.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (listener != null) {
                    listener.onCancle();
                }
            }
            dismiss();
            break;
        }
    }

    /**
     * onConfirm receives selectedWeeks; onCancle covers close, back and outside taps.
     */
    public interface OnWeeksSelectedListener {
        void onConfirm(List<FilterItem> filterItems);

        void onCancle();
    }
}
