// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993; not served):
// a row of titles (made by the adapter) in a horizontal scroll view, with the adapter's indicator
// drawn over them. It marks the selected title, blends the titles and moves the indicator as the
// pager scrolls, keeps the selected title in view and rebuilds when the adapter changes.
// In adjust mode the titles share the navigator's width equally instead of scrolling; the scroll
// pivot is where (as a fraction of the width) the selected title's centre is brought to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's CommonNavigator, this stub builds its views in code and has no follow-touch
 * scrolling, skim-over, smooth-scroll or reselect-on-layout switches; the scroll view moves only
 * when a page is selected.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private LinearLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private final List<PositionData> positions = new ArrayList<>();
    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean attached;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new LinearLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) {
            init();
        }
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void init() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        indicator = null;
        int count = count();
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        titleContainer.getLayoutParams().width = adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                indicatorContainer.addView((View) indicator,
                        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        markSelection();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View view = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mTop = view.getTop();
            data.mRight = view.getRight();
            data.mBottom = view.getBottom();
            // The library takes a title's text bounds from IMeasurablePagerTitleView; this stub
            // instead centres the measured text width in any TextView and gives every other view
            // its full bounds as content.
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                int textWidth = (int) text.getPaint().measureText(text.getText().toString());
                data.mContentLeft = data.mLeft + (data.width() - textWidth) / 2;
                data.mContentRight = data.mContentLeft + textWidth;
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
            }
            data.mContentTop = data.mTop;
            data.mContentBottom = data.mBottom;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                indicator.onPageScrolled(currentIndex, 0, 0);
            }
        }
    }

    /** Marks the current title as selected (fully entered) and the others as left. */
    private void markSelection() {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = titleContainer.getChildAt(i);
            if (!(view instanceof IPagerTitleView)) {
                continue;
            }
            IPagerTitleView title = (IPagerTitleView) view;
            if (i == currentIndex) {
                title.onEnter(i, count, 1f, false);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, false);
                title.onDeselected(i, count);
            }
        }
    }

    private void scrollToCurrent() {
        if (currentIndex < titleContainer.getChildCount()) {
            View view = titleContainer.getChildAt(currentIndex);
            int target = (int) (view.getLeft() + view.getWidth() / 2f - scrollView.getWidth() * scrollPivotX);
            scrollView.smoothScrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleContainer.getChildCount();
        if (scrollState == ViewPager.SCROLL_STATE_IDLE || position + 1 >= count || positionOffset == 0) {
            return;
        }
        View leaving = titleContainer.getChildAt(position);
        View entering = titleContainer.getChildAt(position + 1);
        // The direction is always passed as true here, whereas the library's navigator works out
        // whether the pager is moving left or right and passes that on.
        if (leaving instanceof IPagerTitleView) {
            ((IPagerTitleView) leaving).onLeave(position, count, positionOffset, true);
        }
        if (entering instanceof IPagerTitleView) {
            ((IPagerTitleView) entering).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        markSelection();
        scrollToCurrent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            markSelection();
        }
    }
}
