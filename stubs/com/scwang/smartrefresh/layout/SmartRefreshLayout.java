// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh.layout),
// written from the project's callers. A FrameLayout around one content view (its child from the
// layout file, usually a RecyclerView): pulling down past the header's height when the content is
// at its top starts a refresh, pulling up when the content is at its end starts a load-more; the
// content moves with the finger and the header or footer shows in the gap. Refresh and load-more
// call the listeners and stay in progress until finishRefresh / finishLoadMore. autoRefresh starts a
// refresh from code. Header and footer come from children that implement RefreshHeader /
// RefreshFooter, else from the default creators set at app start. No XML attributes are read.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    private final int touchSlop;
    private final int defaultSpinner;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultSpinner = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    /** Sorts the children into header, footer and content, and adds the default header and footer. */
    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null && child != viewOf(header) && child != viewOf(footer)) {
                content = child;
            }
        }
        // With no creator set, this stub adds no header or footer, and the pull shows only an
        // empty gap; the library falls back to built-in ones.
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addEdgeView(viewOf(header), Gravity.TOP);
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addEdgeView(viewOf(footer), Gravity.BOTTOM);
        }
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        moveSpinner(offset);
    }

    private void addEdgeView(View view, int gravity) {
        if (view == null || view.getParent() == this) {
            return;
        }
        // behind the content, so it only shows in the gap the moved content leaves
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private static View viewOf(Object edge) {
        if (edge instanceof RefreshHeader) {
            return ((RefreshHeader) edge).getView();
        }
        if (edge instanceof RefreshFooter) {
            return ((RefreshFooter) edge).getView();
        }
        return null;
    }

    private float headerSpinner() {
        View view = viewOf(header);
        return view != null && view.getHeight() > 0 ? view.getHeight() : defaultSpinner;
    }

    private float footerSpinner() {
        View view = viewOf(footer);
        return view != null && view.getHeight() > 0 ? view.getHeight() : defaultSpinner;
    }

    /** Moves the content by offset (down when positive) and shows the header or footer in the gap. */
    private void moveSpinner(float offset) {
        // Header and footer are told only of state changes; the library also reports each move to
        // them, which drives their pull animations.
        this.offset = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        View headerView = viewOf(header);
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(offset - headerView.getHeight());
        }
        View footerView = viewOf(footer);
        if (footerView != null) {
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footerView.setTranslationY(offset + footerView.getHeight());
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private boolean canPullDown() {
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    /**
     * Load-more starts here only from a pull-up at the list's end; by default the library also
     * starts it as soon as the list is scrolled to its end.
     */
    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && content != null && !content.canScrollVertically(1);
    }

    /**
     * Pulls are found only by intercepting touches here; the library also acts as a
     * nested-scrolling parent for the content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == RefreshState.None) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && canPullDown()) {
                        dragging = true;
                        pullingDown = true;
                    } else if (dy < -touchSlop && canPullUp()) {
                        dragging = true;
                        pullingDown = false;
                    }
                    if (dragging) {
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                drag((ev.getY() - downY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void drag(float distance) {
        if (pullingDown) {
            float spinner = headerSpinner();
            // The content moves by half the finger's travel, in a straight line, and stops at
            // twice the spinner: a 300px drag with a 180px header gives 150px, which is
            // PullDownToRefresh; the library damps the pull along a curve.
            float moved = Math.max(0, Math.min(distance, spinner * 2));
            moveSpinner(moved);
            setState(moved >= spinner ? RefreshState.ReleaseToRefresh
                    : moved > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
        } else {
            float spinner = footerSpinner();
            float moved = Math.min(0, Math.max(distance, -spinner * 2));
            moveSpinner(moved);
            setState(moved <= -spinner ? RefreshState.ReleaseToLoad
                    : moved < 0 ? RefreshState.PullUpToLoad : RefreshState.None);
        }
    }

    private void release(boolean up) {
        if (up && state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (up && state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            // The content jumps back at once; the library animates the rebound.
            moveSpinner(0);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        // a refresh reloads the list from its start, so there may be more to load again
        setNoMoreData(false);
        // The content jumps straight to the header's height; the library animates it there.
        moveSpinner(headerSpinner());
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        moveSpinner(-footerSpinner());
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        // as in the library, the refresh (and its listener) starts after this call returns
        post(() -> {
            if (state == RefreshState.None && enableRefresh) {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // RefreshFinish is left at once here; the library keeps it for the delay the header
            // asks for, so the header can show its finished look.
            setState(RefreshState.RefreshFinish);
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
