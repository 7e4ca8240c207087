/*
 * Wires a ViewPager2 into a frame. setAdapter attaches the pager, registers a data observer and
 * starts the loop; start posts loopTask, which advances one page and posts itself again. Pager
 * callbacks go to the added listeners and then to the indicator. The looping flag is the state
 * shared by the start, stop, lifecycle and window hooks: stop only cancels the pending step, while
 * onStop and destroy also clear the flag so that pager idle and reattach do not resume the loop.
 */
package com.jaldelin.dalvivo.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldelin.dalvivo.view.banner.adapter.BannerAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.jaldelin.dalvivo.view.banner.listener.OnPageChangeListener;
import com.jaldelin.dalvivo.view.banner.util.BannerLifecycleObserver;
import com.jaldelin.dalvivo.view.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged image banner: a horizontal pager over a BannerAdapter, an optional page indicator at the
 * bottom, and an auto loop that moves to the next page every loopTime ms and wraps after the last
 * one. The loop runs while the banner is attached and, with a lifecycle owner, while it is
 * started.
 */
public class BannerNew<T> extends FrameLayout implements BannerLifecycleObserver {

    public final ViewPager2 viewPager;
    public BannerAdapter adapter;
    public RoundCircleIndicator indicator;
    /**
     * Whether the loop may run at all; start copies it into looping.
     */
    public boolean autoLoop = true;
    /**
     * Delay in ms before each step; a step already posted keeps the delay it was posted with.
     */
    public long loopTime = 3000L;
    /**
     * True means the loop should be running; the drag-idle and reattach paths restart it only when
     * this is set.
     */
    public boolean looping;
    public final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    public final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (autoLoop && count > 1) {
                // Wraps by the real count: with 3 pages, item 2 goes to 0, and that jump back is
                // made without animation while other steps scroll smoothly.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                // Reposts itself for the next step; when autoLoop is off or there are fewer than
                // two pages, the chain ends here.
                postDelayed(this, loopTime);
            }
        }
    };

    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        // Only full change notifications are handled: the indicator gets the new count, and the
        // loop restarts if it should run and has pages to move through, otherwise it halts.
        @Override
        public void onChanged() {
            updateIndicator();
            if (getRealCount() > 1 && looping) {
                start();
            } else {
                stop();
            }
        }
    };

    public BannerNew(Context context) {
        this(context, null);
    }

    public BannerNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // One page on each side of the current one is kept created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Added listeners hear each event before the indicator does, in the order they
                // were added.
                for (OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageSelected(position);
                }
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag by hand holds the loop; it goes on once the pager settles.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && looping) {
                    // start also clears the step already posted, so after a drag the next step
                    // comes a full loopTime after the pager settles.
                    start();
                }
                for (OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager);
    }

    public BannerNew setAdapter(BannerAdapter adapter) {
        // The old adapter is unhooked first, so its data changes no longer reach this banner.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        viewPager.setAdapter(adapter);
        updateIndicator();
        // Always restarts the loop and sets looping from autoLoop, so the indicator and the timer
        // follow the new data.
        start();
        return this;
    }

    public BannerAdapter getAdapter() {
        return adapter;
    }

    /**
     * attachToBanner false keeps the indicator where it already is (for example in the page
     * layout) and only drives it; true places it on the banner as setIndicator(indicator) does.
     */
    public BannerNew setIndicator(RoundCircleIndicator indicator, boolean attachToBanner) {
        if (attachToBanner) {
            return setIndicator(indicator);
        }
        // A previous indicator is removed only if this banner holds its view; the new one is not
        // added here, only driven.
        if (this.indicator != null && this.indicator.getIndicatorView().getParent() == this) {
            removeView(this.indicator.getIndicatorView());
        }
        this.indicator = indicator;
        updateIndicator();
        return this;
    }

    public BannerNew setIndicator(RoundCircleIndicator indicator) {
        // Replacing an indicator takes its old view off the banner; passing null leaves none.
        if (this.indicator != null) {
            removeView(this.indicator.getIndicatorView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
            addView(indicator.getIndicatorView(), params);
            updateIndicator();
        }
        return this;
    }

    public BannerNew isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        // Turning it back on does not restart the loop; that needs start().
        if (!autoLoop) {
            stop();
        }
        return this;
    }

    public BannerNew setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    public BannerNew addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null) {
            pageChangeListeners.add(listener);
        }
        return this;
    }

    /**
     * Ties the loop to the owner: it runs while the owner is started and ends with it.
     */
    public BannerNew addBannerLifecycleObserver(LifecycleOwner owner) {
        if (owner != null) {
            // Each call adds another observer, so calling this twice drives start and stop twice.
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_START) {
                        BannerNew.this.onStart(source);
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        BannerNew.this.onStop(source);
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before destroy, so it gets no further
                        // events.
                        source.getLifecycle().removeObserver(this);
                        BannerNew.this.onDestroy(source);
                    }
                }
            });
        }
        return this;
    }

    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The loop and the indicator use this count of real pages, not getItemCount.
     */
    public int getRealCount() {
        return adapter == null ? 0 : adapter.getRealCount();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public BannerNew setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        return this;
    }

    public BannerNew start() {
        // Clearing first means at most one step is ever pending, and each call restarts the delay
        // from now.
        removeCallbacks(loopTask);
        looping = autoLoop;
        if (autoLoop && getRealCount() > 1) {
            postDelayed(loopTask, loopTime);
        }
        return this;
    }

    public BannerNew stop() {
        // Cancels the pending step but keeps looping, so a later idle or reattach resumes the
        // loop.
        removeCallbacks(loopTask);
        return this;
    }

    /**
     * Clears the flag, cancels the step, unhooks the adapter observer and drops all page
     * listeners; the adapter and the indicator stay set.
     */
    public void destroy() {
        looping = false;
        stop();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        pageChangeListeners.clear();
    }

    public final void updateIndicator() {
        if (indicator != null) {
            indicator.onPageChanged(getRealCount(), viewPager.getCurrentItem());
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        start();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Clearing looping keeps pager idle and reattach from restarting the loop until onStart
        // calls start.
        looping = false;
        stop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LogUtils.d("banner destroy");
        destroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if the loop was running when the banner left the window.
        if (looping) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only cancels the pending step; looping stays set, so reattaching resumes the loop.
        removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }
}
