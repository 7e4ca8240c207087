/*
 * Builds its children in code: a hidden 20 dp spinner with an 8 dp gap, then a grey 13 sp label.
 * The refresh layout drives them through onStateChanged, which shows the spinner only while
 * refreshing and swaps the label for each of the four handled states.
 */
package com.jaldelin.dalvivo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The app's pull-to-refresh header: a spinner while refreshing and a line of text telling the
 * user what pulling or releasing will do.
 */
public class MyHeadView extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView textView;

    public MyHeadView(Context context) {
        this(context, null);
    }

    public MyHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp above and below sets the header's height around the row.
        int padding = (int) (12 * density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * density);
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = (int) (8 * density);
        addView(progressBar, params);
        // Hidden at first; only the Refreshing state shows it.
        progressBar.setVisibility(GONE);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        // Starts with the same text as PullDownToRefresh, so the header reads right before the
        // first state callback.
        textView.setText("下拉刷新");
        addView(textView);
    }

    @Override
    public View getView() {
        // The header is this layout itself, so this is the view the refresh layout places.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                progressBar.setVisibility(GONE);
                textView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                progressBar.setVisibility(GONE);
                textView.setText("释放立即刷新");
                break;
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在刷新...");
                break;
            case RefreshFinish:
                progressBar.setVisibility(GONE);
                textView.setText("刷新完成");
                break;
            // Any other state leaves the spinner and the label as they were.
            default:
                break;
        }
    }
}
