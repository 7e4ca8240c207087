/*
 * setDataList writes a tag into every bean, and for pinyin beans an upper-cased copy of the
 * target. It then sorts the caller's list with "#" last and updateIndexes rebuilds the letters on
 * the bar. onDraw and onTouchEvent both split the padded height into equal rows of the indexes
 * list, so the row under a finger is the letter drawn there. onIndexPressed turns a letter into a
 * scroll to the first bean with that tag. That works because sorting puts each tag's items
 * together. The layout manager, hint view, header count and top listener are set through chained
 * setters, and each may be left unset.
 */
package com.jaldelin.dalvivo.ui.view.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldelin.dalvivo.ui.view.IndexBar.bean.BaseIndexBean;
import com.jaldelin.dalvivo.ui.view.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The letter bar beside a list of cities. setDataList tags each item with the upper-case first
 * letter of its target ("#" for anything else) and sorts the list by tag in place. Touching a
 * letter shows it in the hint view and scrolls the list to the first item of that letter (after
 * the header rows); the top entry of a list with hot cities tells the OnIndexTopListener.
 */
public class IndexBar extends View {

    public interface OnIndexTopListener {
        void onTopClicked();
    }

    /**
     * This entry is added first only when hasTop is set, and pressing it calls the listener
     * instead of scrolling.
     */
    private static final String TOP_INDEX = "热";
    private static final String OTHER_TAG = "#";
    private static final String[] ALL_INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", OTHER_TAG};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar starts with all of A to Z plus #, so it has letters before any data arrives.
     */
    private final List<String> indexes = new ArrayList<>(Arrays.asList(ALL_INDEXES));
    private List<? extends BaseIndexBean> dataList;
    private TextView sideBarHint;
    private boolean needRealIndex;
    private boolean hasTop;
    private int headerCount;
    private LinearLayoutManager layoutManager;
    private OnIndexTopListener onIndexTopListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public IndexBar setSideBarHint(TextView sideBarHint) {
        this.sideBarHint = sideBarHint;
        return this;
    }

    /** true: only the letters the data has are shown; false: A to Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexes();
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        return this;
    }

    public IndexBar setOnIndexTopListener(OnIndexTopListener listener) {
        this.onIndexTopListener = listener;
        return this;
    }

    /** Tags and sorts the list in place; hasTop adds the top entry for the hot-city header. */
    public IndexBar setDataList(List<? extends BaseIndexBean> dataList, boolean hasTop) {
        this.dataList = dataList;
        this.hasTop = hasTop;
        if (dataList != null) {
            for (BaseIndexBean bean : dataList) {
                String target = bean.getTarget();
                // A null or blank target gets an empty first letter and so the # tag. Example: "
                // beijing" trims to "beijing" and gives "B", while "3rd" gives "3", which is not A
                // to Z, so it gets "#". Locale.US keeps the upper-casing the same under every
                // device locale.
                String first = target == null || target.trim().isEmpty() ? ""
                        : target.trim().substring(0, 1).toUpperCase(Locale.US);
                bean.setBaseIndexTag(first.length() == 1 && first.charAt(0) >= 'A' && first.charAt(0) <= 'Z'
                        ? first : OTHER_TAG);
                // Pinyin beans also get the whole target upper-cased; the comparator below does
                // not read this value.
                if (bean instanceof BaseIndexPinyinBean) {
                    ((BaseIndexPinyinBean) bean).setBaseIndexPinyin(target == null ? "" : target.toUpperCase(Locale.US));
                }
            }
            // This sorts the caller's list itself, by tag only: A to Z, with # after every letter.
            // Items with the same tag compare equal, and Collections.sort is stable, so they keep
            // their incoming order.
            Collections.sort(dataList, new Comparator<BaseIndexBean>() {
                @Override
                public int compare(BaseIndexBean a, BaseIndexBean b) {
                    String tagA = a.getBaseIndexTag();
                    String tagB = b.getBaseIndexTag();
                    // Tags cannot be null here because the loop above tagged every bean.
                    if (tagA.equals(tagB)) {
                        return 0;
                    }
                    if (OTHER_TAG.equals(tagA)) {
                        return 1;
                    }
                    if (OTHER_TAG.equals(tagB)) {
                        return -1;
                    }
                    return tagA.compareTo(tagB);
                }
            });
        }
        updateIndexes();
        return this;
    }

    private void updateIndexes() {
        indexes.clear();
        if (hasTop) {
            indexes.add(TOP_INDEX);
        }
        // With needRealIndex and data present, letters come from the sorted list in first-seen
        // order, each once. Otherwise the full set is used.
        if (needRealIndex && dataList != null) {
            for (BaseIndexBean bean : dataList) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !indexes.contains(tag)) {
                    indexes.add(tag);
                }
            }
        } else {
            indexes.addAll(Arrays.asList(ALL_INDEXES));
        }
        // Both a layout and a redraw are requested because a new row count changes the row height.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        // Rows share the padded height equally; for example, 540 px for 27 letters gives 20 px per
        // row.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // This centers the text in a row. metrics.top is negative and bottom positive, so for a 20
        // px row with top -11 and bottom 3 the baseline sits (20 - 3 + 11) / 2 = 14 px down.
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, getPaddingTop() + itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                // This uses the same row height as onDraw; for example, y 45 with 20 px rows is
                // row 2.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // Clamping keeps a drag above or below the bar on the first or last letter instead
                // of going out of range.
                index = Math.max(0, Math.min(indexes.size() - 1, index));
                onIndexPressed(indexes.get(index));
                // Returning true on DOWN claims the gesture, so the following MOVE and UP events
                // keep coming here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sideBarHint != null) {
                    sideBarHint.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onIndexPressed(String index) {
        if (sideBarHint != null) {
            sideBarHint.setVisibility(VISIBLE);
            sideBarHint.setText(index);
        }
        // The top entry never scrolls; it is only reported to the listener.
        if (hasTop && TOP_INDEX.equals(index)) {
            if (onIndexTopListener != null) {
                onIndexTopListener.onTopClicked();
            }
            return;
        }
        if (layoutManager == null || dataList == null) {
            return;
        }
        // This finds the first item with the tag, which in the sorted list starts that letter's
        // group; a letter with no items does nothing. headerCount skips rows placed before the
        // data: with 2 headers and the first "C" at index 10, the list scrolls so position 12 is
        // at the top.
        for (int i = 0; i < dataList.size(); i++) {
            if (index.equals(dataList.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i + headerCount, 0);
                return;
            }
        }
    }
}
