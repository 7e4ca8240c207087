/*
 * Lays out children left to right and starts a new row when the next child, margins included,
 * would pass the width, with rows separated by lineSpacing. onMeasure sums row heights the same
 * way, while onLayout places children and records availableWidth and the visible-child count of
 * each row in lineViewCounts, which later reordering reads. reflowOptimally regroups the
 * non-BlankView children by repeatedly packing the subset that best fills one row (a 0/1
 * knapsack). justifyLines spreads each row's leftover width across inserted BlankView spacers. The
 * request methods post this work so it runs after a layout pass has set availableWidth and
 * measured the children.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelin.dalvivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子view按可用宽度自动换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * Kept so justifyLines can build BlankView spacers.
     */
    public Context mContext;

    /**
     * Vertical gap in pixels between rows; both onMeasure and onLayout add it once per row break.
     */
    public int lineSpacing = 0;

    //归类
    public List<View> overflowViews = new ArrayList<>();

    //一行之内的有多少个view的引用
    public List<Integer> lineViewCounts = new ArrayList<>();

    /**
     * Width minus horizontal padding, set on every onLayout; it stays 0 until the first layout, so
     * the knapsack and justify passes only work after one.
     */
    public int availableWidth;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        // Reads the attribute at index 1 of the FlowLayout styleable array, defaulting to 0
        // pixels.
        lineSpacing = a.getDimensionPixelSize(1, 0);
        // The TypedArray must be recycled after the read and not used again.
        a.recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so their margins are parsed and the
        // margin branches in measure and layout apply.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode, heightSize;

        int childCount = getChildCount();
        int tHeight = getPaddingTop();

        int lineWidth = getPaddingLeft() + getPaddingRight(),
                lineHeight = 0, lineViews = 0;

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);

        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            int cWidth = 0;
            int cHeight = 0;
            MarginLayoutParams cParams = null;

            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                // Passing tHeight as the used height shrinks each child's available height by the
                // rows already stacked above it.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, tHeight);
                cParams = (MarginLayoutParams) child.getLayoutParams();
                cWidth = child.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin;
                cHeight = child.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                cWidth = child.getMeasuredWidth();
                cHeight = child.getMeasuredHeight();
            }

            // lineViews is never reset, so only the very first visible child skips the wrap test;
            // it starts a row even when it is wider than selfWidth.
            if (lineViews > 0 && lineWidth + cWidth > selfWidth) {
                tHeight += lineHeight + lineSpacing;
                // A new row starts with the horizontal padding already counted, so the test
                // compares against the full selfWidth.
                lineWidth = getPaddingLeft() + getPaddingRight();
                lineHeight = 0;
            }

            if (cHeight > lineHeight) {
                lineHeight = cHeight;
            }

            lineWidth += cWidth;
            lineViews++;
        }

        // With an EXACTLY height the computed height is discarded, but the children are still
        // measured.
        if (heightMode != MeasureSpec.EXACTLY) {
            tHeight += lineHeight + getPaddingBottom();
            setMeasuredDimension(selfWidth, tHeight);
        } else {
            setMeasuredDimension(selfWidth, heightSize);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();

        int start = getPaddingLeft();
        final int left = getPaddingLeft();
        final int right = getPaddingRight();

        int top = getPaddingTop();
        final int width = r - l;
        int height = 0;

        // 当前行已占用的宽度（含左右内边距）
        int widthSum = left + right;
        // 一行之内的有多少个view的引用
        int rowViewCount = 0;

        //可用宽度（去掉左右内边距）
        availableWidth = width - left - right;

        lineViewCounts.clear();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                int l1;
                int t1;
                int r1;
                int b1;

                int lm = 0;
                int rm = 0;
                int tm = 0;
                int bm = 0;
                if (child.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();
                    lm = cParams.leftMargin;
                    rm = cParams.rightMargin;
                    tm = cParams.topMargin;
                    bm = cParams.bottomMargin;

                    l1 = start + lm;
                    r1 = start + lm + childWidth;
                    t1 = top + tm;
                    b1 = top + tm + childHeight;
                } else {
                    l1 = start;
                    r1 = start + childWidth;
                    t1 = top;
                    b1 = top + childHeight;
                }

                // widthSum includes both paddings, so comparing with the full width is the same as
                // comparing with availableWidth. A child that is first in its row never wraps.
                if (rowViewCount > 0 && (widthSum + lm + childWidth + rm) > width) {

                    lineViewCounts.add(rowViewCount);
                    rowViewCount = 0;

                    //需要换行的时候
                    widthSum = left + right;
                    start = left;
                    // The next row starts below the tallest child of the finished row plus
                    // lineSpacing.
                    top = top + height + lineSpacing;
                    height = 0;

                    // The coordinates computed above used the old start and top, so they are
                    // recomputed from the left padding and the new top.
                    if (child.getLayoutParams() instanceof MarginLayoutParams) {

                        MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();
                        lm = cParams.leftMargin;
                        rm = cParams.rightMargin;
                        tm = cParams.topMargin;
                        bm = cParams.bottomMargin;

                        l1 = left + lm;
                        r1 = left + lm + childWidth;
                        t1 = top + tm;
                        b1 = top + tm + childHeight;
                    } else {
                        l1 = left;
                        r1 = left + childWidth;
                        t1 = top;
                        b1 = top + childHeight;
                    }
                }

                child.layout(l1, t1, r1, b1);

                rowViewCount++;

                // 不换行就在当前行上进行计算高度
                if ((tm + childHeight + bm) > height) {
                    height = tm + childHeight + bm;
                }
                // 计算当前行宽度
                widthSum += lm + childWidth + rm;

                // 重新计算child起点原点的x位置
                start += lm + childWidth + rm;
            }
        }

        // The last row is recorded after the loop; with no visible children this adds a single 0.
        lineViewCounts.add(rowViewCount);
    }

    /**
     * 用于填充行内间隔的空白view
     */
    public class BlankView extends View {

        /**
         * Spacer children. reflowOptimally and justifyLines skip them when collecting views, so
         * old spacers are dropped on each pass and new ones are made.
         */
        public BlankView(Context context) {
            super(context);
        }
    }

    /**
     * Posting defers the work until after the layout already queued on the UI thread.
     */
    public void requestJustify() {
        post(new Runnable() {
            @Override
            public void run() {
                justifyLines();
            }
        });
    }

    public void requestOptimize() {
        post(new Runnable() {
            @Override
            public void run() {
                reflowOptimally();
            }
        });
    }

    /**
     * Both steps run in one runnable, so justification sees the row order the reflow just
     * produced.
     */
    public void requestOptimizeAndJustify() {
        post(new Runnable() {
            @Override
            public void run() {
                reflowOptimally();
                justifyLines();
            }
        });
    }

    //01背包：每次选出最能填满一行的view组合，剩余的递归处理
    public final void selectRows(View views[], int inWidth[]) {
        // knapSack[i][j] is the largest total width reachable using the first i views within
        // capacity j, where capacity is availableWidth. reflowOptimally caps every width at
        // availableWidth before calling.
        int knapSack[][], n = views.length, i, j, knapMax = availableWidth, maxpack, numremain;
        boolean selected[];
        View viewsremain[];
        int inWidthremain[];

        knapSack = new int[n + 1][knapMax + 1];
        for (i = 0; i <= n; i++) {
            for (j = 0; j < knapMax; j++) {
                knapSack[i][j] = 0;
            }
        }

        selected = new boolean[n];
        for (i = 0; i < n; i++) {
            selected[i] = false;
        }

        // Each cell keeps the better of skipping view i-1 or taking it. Example: capacity 10 with
        // widths 6,5,4 gives knapSack[3][10] = 10 (6+4).
        for (i = 1; i <= n; i++) {
            for (j = 0; j < inWidth[i - 1] && j <= knapMax; j++) knapSack[i][j] = knapSack[i - 1][j];
            for (j = inWidth[i - 1]; j <= knapMax; j++) {
                knapSack[i][j] = knapSack[i - 1][j]
                        > (knapSack[i - 1][j - inWidth[i - 1]] + inWidth[i - 1]) ?
                        knapSack[i - 1][j] : knapSack[i - 1][j - inWidth[i - 1]] + inWidth[i - 1];
            }
        }

        maxpack = knapMax;
        // Walks back from the last view and takes a view when the cell equals its take branch.
        // Example from above: view 4 is taken (6+4=10, capacity left 6), view 5 is not (5 < 6),
        // view 6 is taken (capacity left 0). The break stops the walk once the remaining capacity
        // is smaller than the current width.
        for (i = n; i > 0; i--) {
            if (maxpack < inWidth[i - 1])
                break;
            if (knapSack[i][maxpack] == (knapSack[i - 1][maxpack - inWidth[i - 1]] + inWidth[i - 1])) {
                selected[i - 1] = true;
                maxpack -= inWidth[i - 1];
            }
        }

        numremain = n;
        for (i = 0; i < n; i++) {
            if (selected[i]) {
                // Each recursion level appends one row's views in their original order, so
                // overflowViews ends up as the rows laid end to end.
                overflowViews.add(views[i]);
                numremain--;
            }
        }

        // Recursion ends once every view is placed; depth equals the number of rows produced.
        if (numremain == 0)
            return;

        viewsremain = new View[numremain];
        inWidthremain = new int[numremain];
        j = 0;
        for (i = 0; i < n; i++) {
            if (!selected[i]) {
                viewsremain[j] = views[i];
                inWidthremain[j] = inWidth[i];
                j++;
            }
        }

        selectRows(viewsremain, inWidthremain);
    }

    /**
     * Rebuilds the children as the first reorderLines rows recorded by the last layout. Children
     * after those rows are not re-added. The count is clamped to the number of recorded rows.
     */
    public void reorderLines(final int reorderLines) {
        post(new Runnable() {
            @Override
            public void run() {
                int n = reorderLines, i, j, k;
                List<View> viewsBeReordered = new ArrayList<View>();

                if (n > lineViewCounts.size()) {
                    n = lineViewCounts.size();
                }

                k = 0;
                for (i = 0; i < n; i++) {
                    k += lineViewCounts.get(i);
                }

                // k counts down only visible children, so GONE children met before the limit are
                // collected too.
                for (j = 0; j < getChildCount() && k > 0; j++) {
                    viewsBeReordered.add(getChildAt(j));
                    if (getChildAt(j).getVisibility() != GONE) k--;
                }

                removeAllViews();

                for (View view : viewsBeReordered) {
                    addView(view);
                }
            }
        });
    }

    /**
     * Collects the non-BlankView children with their widths plus horizontal margins, taken from
     * the last measure. It packs them into rows with selectRows and re-adds them in row order.
     */
    public final void reflowOptimally() {
        View[] views;
        int i, j, k, count = getChildCount();

        if (count == 0) {
            return;
        }

        j = 0;
        for (i = 0; i < count; i++) {
            if (getChildAt(i) instanceof BlankView) continue;
            j++;
        }
        // Two passes over the children: the first counts the non-spacers to size the arrays, the
        // second fills them.
        views = new View[j];
        int[] inWidth = new int[j], finalWidth;
        j = 0;
        for (i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof BlankView) continue;

            views[j] = child;
            LayoutParams layoutParams = child.getLayoutParams();
            inWidth[j] = child.getMeasuredWidth();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) layoutParams;
                inWidth[j] += margins.leftMargin;
                inWidth[j] += margins.rightMargin;
            }
            j++;
        }

        finalWidth = new int[j];
        for (k = 0; k < j; k++) {
            // Capping at availableWidth lets an oversized view fill a row by itself instead of
            // never fitting.
            finalWidth[k] = inWidth[k] > availableWidth ? availableWidth : inWidth[k];
        }

        selectRows(views, finalWidth);

        removeAllViews();

        for (View view : overflowViews) {
            addView(view);
        }
        // Cleared so the next reflow starts with an empty accumulator.
        overflowViews.clear();

    }

    /**
     * Greedily fills rows up to availableWidth. For each full row, the leftover width is divided
     * equally among the gaps, and a zero-height BlankView of that width follows each view except
     * the row's last. Example: availableWidth 300 and four views 80 wide: at the fourth, n=60 and
     * gaps=2, so v0, spacer 30, v1, spacer 30, v2 are added. v3 then starts the next row.
     */
    public final void justifyLines() {
        int i, j, k;
        int lineWidth = 0;

        int count = getChildCount();
        if (count == 0) {
            return;
        }

        j = 0;
        for (i = 0; i < count; i++) {
            if (getChildAt(i) instanceof BlankView) continue;
            j++;
        }
        View[] views = new View[j];
        int[] inWidth = new int[j];
        j = 0;
        for (i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof BlankView) continue;

            views[j] = child;
            LayoutParams layoutParams = child.getLayoutParams();
            inWidth[j] = child.getMeasuredWidth();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) layoutParams;
                inWidth[j] += margins.leftMargin;
                inWidth[j] += margins.rightMargin;
            }
            j++;
        }

        removeAllViews();

        j = 0;
        for (i = 0; i < inWidth.length; i++) {
            if ((lineWidth + inWidth[i]) > availableWidth) {
                int n = availableWidth - lineWidth;
                // The row spans views j to i-1, so gaps is one less than its view count; a
                // negative value means view i alone exceeds the width.
                int gaps = i - 1 - j;
                // 本行处理完后继续检查的位置
                k = i - 1;
                if (gaps < 0) {
                    //单个view超出可用宽度时单独成行
                    addView(views[i]);
                    // Setting k=i and stepping i makes the next row start after the oversized
                    // view.
                    k = i;
                    i++;
                } else {
                    // A row with one view gets no spacer.
                    if (gaps > 0) {
                        //行内剩余宽度平均分配到view之间的空白view上
                        n = n / gaps;
                        // Integer division drops the remainder, so 61 pixels over 2 gaps gives
                        // spacers of 30 and leaves 1 pixel.
                        MarginLayoutParams params = new MarginLayoutParams(n, 0);
                        for (; j < i - 1; ++j) {
                            addView(views[j]);
                            addView(new BlankView(mContext), params);
                        }
                    }
                    addView(views[i - 1]);
                }

                lineWidth = 0;
                j = i;
                // Setting i back to k lets the loop increment revisit the view that overflowed,
                // now as the first of a new row.
                i = k;
            } else {
                lineWidth += inWidth[i];
            }
        }

        // Views of the last, unfilled row are added without spacers.
        for (i = j; i < views.length; i++) {
            addView(views[i]);
        }
    }
}
