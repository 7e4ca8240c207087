/*
 * Shows the app's first-use guides as page sequences built with GuideSequence, through a
 * process-wide singleton. A running flag lets only one guide start at a time: each show method
 * returns early while it is set, sets it, then clears it in onGuideShow or when an exception is
 * thrown. The control and label guides store the returned GuideView in guideController, which
 * their click listeners, GuideClickListener and the step listener read back later. highlightScale
 * is shared by the control guide's animator and its highlight-rect listener, while showOnDoorGuide
 * only uses a stored count.
 */
package of;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.view.guide.core.GuideLayout;
import com.jaldelin.dalvivo.view.guide.core.GuideView;
import com.jaldelin.dalvivo.view.guide.model.GuideOptions;
import com.jaldelin.dalvivo.view.guide.model.GuidePage;
import com.jaldelin.dalvivo.view.guide.model.GuideShapes;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

import kf.GuideSequence;
import guidelistener.GuideListener;
import nf.GuideStepListener;
import nf.GuideViewBinder;
import app.common.DebouncedClickListener2;

public class GuideManager {
    /**
     * Double-checked locking: the volatile field means no thread sees a partly built instance once
     * the reference is non-null, and the lock runs only on first creation.
     */
    public static volatile GuideManager instance = null;

    /**
     * Set at the start of each show method and cleared when the guide reports onGuideShow or setup
     * throws, so it blocks only overlapping start calls, not the guide's whole time on screen.
     */
    public boolean running = false;

    public static GuideManager getInstance() {
        if (instance == null) {
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
            }
        }

        return instance;
    }

    /**
     * A type counts as first time when its stored count is zero or negative, which includes no
     * stored value because the default is 0; once showOnDoorGuide has stored 1, this returns
     * false.
     */
    public boolean isFirstTime(@NotNull String guideType) {
        int currentTime = GuideSpStore.getInt2(guideType, 0);
        return currentTime <= 0;
    }

    /**
     * True only when the foreground activity is HomeActivity with fragment index 0 selected; any
     * other activity, or none, gives false.
     */
    public final boolean isOnHomeFirstTab() {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (currentActivity instanceof HomeActivity) {
            return ((HomeActivity) currentActivity).getCurrentFragmentIndex() == 0;
        }
        return false;
    }

    /**
     * Synchronized on the instance so flag writes from guide callbacks and reads from callers see
     * each other.
     */
    public synchronized boolean getRunning() {
        return this.running;
    }

    public final synchronized void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Scale from 1.0 down to 0.3, written by the control guide's animator and read by the
     * highlight-rect listener installed at step 2.
     */
    public float highlightScale = 1.0f;
    /**
     * Assigned only by showControlGuide and showLabelGuide and null before either runs; every
     * listener that calls getGuideController() depends on that assignment.
     */
    public GuideView guideController = null;

    public GuideView getGuideController() {
        return guideController;
    }

    /**
     * Shows the three-page home guide. It returns at once while another guide is marked running,
     * and the flag is cleared again on onGuideShow or on an exception.
     */
    public void showHomeTotalGuide(FragmentActivity activity, GuideListener listener) {
        try {
            if (getRunning()) {
                return;
            }
            // Set before building pages so a second call that arrives before onGuideShow returns
            // early.
            setRunning(true);
            final FragmentActivity context = activity;

            // Three pages shown in order: the first two pages' buttons call finishGuide with codes
            // 1 and 2, and the third advances with nextPage.
            GuideSequence.from(context)
                    .tag("guideTypeHomeTotal")
                    .setPriority(1)
                    .setListener(new GuideListener() {

                        @Override
                        public void onGuideShow(GuideView view) {
                            // Clearing here means another guide may be started as soon as this one
                            // is on screen.
                            setRunning(false);
                            running = false;
                            if (listener != null) {
                                listener.onGuideShow(view);
                            }
                        }

                        @Override
                        public void onGuideDismiss(GuideView view) {
                            if (listener != null) {
                                listener.onGuideDismiss(view);
                            }
                        }
                    }).setStepListener(new GuideStepListener() {
                @Override
                public void onStepChanged(int nowAtStep) {
                }
            }).addPage(GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.first_guide_index_1)
                    .bindView(new GuideViewBinder() {
                        @Override
                        public void bind(ViewHolder holder, GuideView guideView) {
                            // Sizes the placeholder to the status bar height so the layout's
                            // content lines up below the status bar.
                            holder.getView(R.id.status_bar_place_holder).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(activity);
                            holder.setOnClickListener(R.id.content_item, new DebouncedClickListener2() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    guideView.finishGuide(1);
                                }
                            });
                        }
                    })
            ).addPage(GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.first_guide_index_2)
                    .bindView(new GuideViewBinder() {
                        @Override
                        public void bind(ViewHolder holder, GuideView guideView) {
                            holder.getView(R.id.status_bar_place_holder).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(activity);
                            holder.setOnClickListener(R.id.top_item, new DebouncedClickListener2() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    guideView.finishGuide(2);
                                }
                            });
                            holder.setOnClickListener(R.id.content_item, new DebouncedClickListener2() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    guideView.finishGuide(2);
                                }
                            });

                        }
                    })
            ).addPage(GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.first_guide_index_3)
                    .bindView(new GuideViewBinder() {
                        @Override
                        public void bind(ViewHolder holder, GuideView guideView) {
                            holder.getView(R.id.status_bar_place_holder).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(activity);
                            holder.setOnClickListener(R.id.bottom_item, new DebouncedClickListener2() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    guideView.nextPage();
                                }
                            });
                        }
                    })
            ).show();

        } catch (Exception e) {
            // Clears the flag on any failure while building or showing, so later guides are not
            // blocked.
            setRunning(false);
            e.printStackTrace();
        }
    }

    /**
     * Single page with no binder and no setCancelable call, otherwise the same flag handling as
     * the home guide.
     */
    public void showAtmGuide(FragmentActivity activity, GuideListener listener) {
        try {
            if (getRunning()) {
                return;
            }
            setRunning(true);
            final FragmentActivity context = activity;
            GuideSequence.from(context)
                    .tag("guideTypeAtmGetCarType")
                    .setPriority(1)
                    .setListener(new GuideListener() {

                        @Override
                        public void onGuideShow(GuideView view) {
                            setRunning(false);
                            running = false;
                            if (listener != null) {
                                listener.onGuideShow(view);
                            }
                        }

                        @Override
                        public void onGuideDismiss(GuideView view) {
                            if (listener != null) {
                                listener.onGuideDismiss(view);
                            }
                        }
                    }).setStepListener(new GuideStepListener() {
                @Override
                public void onStepChanged(int nowAtStep) {

                }
            }).addPage(GuidePage.create()
                    .setLayoutRes(R.layout.atm_guide_index)
            ).show();
        } catch (Exception e) {
            setRunning(false);
            e.printStackTrace();
        }
    }

    /**
     * Shows targetView only once: the first call raises the stored count from 0 to 1 and makes the
     * view visible, and every later call hides it. No guide page is built and the running flag is
     * not touched.
     */
    public void showOnDoorGuide(View targetView) {
        if (isFirstTime("guideTypeAtmOnDoor")) {
            int currentTime = GuideSpStore.getInt2("guideTypeAtmOnDoor", 0);
            GuideSpStore.put("guideTypeAtmOnDoor", currentTime + 1);
            ViewUtil.setVisibility(targetView, true);
        } else {
            ViewUtil.setVisibility(targetView, false);
        }

    }

    /**
     * Builds a four-page guide around distanceInfoView and lock, added in the order page2, page1,
     * page3, page4, so the variable names do not match the display order. It returns without
     * touching the flag while another guide runs or when the home first tab is not showing.
     */
    public void showControlGuide(
            final FragmentActivity activity,
            GuideListener listener,
            final View distanceInfoView,
            final View lock,
            final ResultCallback<View> callback
    ) {
        try {
            if (getRunning()) {
                return;
            }
            if (!isOnHomeFirstTab()) {
                return;
            }
            setRunning(true);
            // Target rects are measured relative to the content view so the layout margins below
            // match where the targets appear.
            View contentView = activity.findViewById(android.R.id.content);
            // Reset so each run starts with a full-size highlight.
            highlightScale = 1.0f;

            // Shrinks from 1.0 to 0.3 over 300 ms. GuideStartTask starts it after the distance
            // view is clicked, and each frame stores the value and invalidates the guide layout so
            // the rect listener redraws.
            final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.3f);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    highlightScale = (Float) valueAnimator.getAnimatedValue();
                    getGuideController().getGuideLayout().postInvalidate();
                }
            });

            GuidePage page2 = GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.control_guide_index2);
            page2.setHighlight(lock,
                    GuideShapes.ShapeType.ROUND_RECTANGLE,
                    ViewUtil.dp2px(8),
                    2,
                    null
            );

            page2.bindView(new GuideViewBinder() {
                @Override
                public void bind(ViewHolder holder, GuideView guideView) {
                    View topControl = holder.getView(R.id.top_control);
                    // Lock position inside the content view; a lock ending at 300 px gives the tip
                    // a 300 px top margin, placing it just below the lock.
                    Rect rect = ViewRectUtil.getRelativeRect(contentView, lock);
                    ConstraintLayout.LayoutParams targetParams =
                            (ConstraintLayout.LayoutParams) topControl.getLayoutParams();
                    targetParams.topMargin = rect.bottom;

                    holder.setOnClickListener(R.id.click, new DebouncedClickListener2() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            guideView.finishGuide(1);
                        }
                    });
                }
            });

            GuidePage page1 = GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.control_guide_index1);
            // A click on this highlight goes through GuideClickListener, which finishes the page
            // with code 2, then starts the animator and passes the clicked view to the callback.
            GuideOptions options2 = new GuideOptions.OptionsBuilder()
                    .setClickListener(new GuideClickListener(this, lock, callback, animator))
                    .build();

            page1.setHighlight(distanceInfoView,
                    GuideShapes.ShapeType.ROUND_RECTANGLE,
                    ViewUtil.dp2px(8),
                    ViewUtil.dp2px(5),
                    options2
            );
            page1.bindView(new GuideViewBinder() {
                @Override
                public void bind(ViewHolder holder, GuideView guideView) {
                    Rect rect = ViewRectUtil.getRelativeRect(contentView, distanceInfoView);
                    ConstraintLayout.LayoutParams top_control = (ConstraintLayout.LayoutParams) holder
                            .getView(R.id.top_control)
                            .getLayoutParams();
                    // Anchors the top tip to the target's top edge and its right side to the
                    // target's left edge: on a 1080 px wide screen with rect.left 700, rightMargin
                    // is 380.
                    top_control.topMargin = rect.top;
                    top_control.rightMargin = ScreenMetrics.getScreenWidth(activity) - rect.left;
                    ConstraintLayout.LayoutParams bottom_control = (ConstraintLayout.LayoutParams) holder
                            .getView(R.id.bottom_control).getLayoutParams();
                    // The bottom tip sits a further dp2px(5) to the right, the same value passed
                    // to setHighlight for this view.
                    bottom_control.rightMargin = ScreenMetrics.getScreenWidth(activity) - rect.left - ViewUtil.dp2px(5);
                }
            });

            // Third page highlights the lock again, with default options and no binder.
            GuidePage page3 = GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.control_guide_index3);
            GuideOptions options3 = new GuideOptions.OptionsBuilder()
                    .build();

            page3.setHighlight(lock,
                    GuideShapes.ShapeType.ROUND_RECTANGLE,
                    ViewUtil.dp2px(8),
                    2,
                    options3
            );


            GuidePage page4 = GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.control_guide_index4);

            page4.setHighlight(distanceInfoView,
                    GuideShapes.ShapeType.ROUND_RECTANGLE,
                    ViewUtil.dp2px(8),
                    ViewUtil.dp2px(5),
                    null
            );

            page4.bindView(new GuideViewBinder() {
                @Override
                public void bind(ViewHolder holder, GuideView guideView) {
                    View topControl = holder.getView(R.id.top_control);
                    Rect rect = ViewRectUtil.getRelativeRect(contentView, distanceInfoView);
                    ConstraintLayout.LayoutParams targetParams =
                            (ConstraintLayout.LayoutParams) topControl.getLayoutParams();
                    targetParams.topMargin = rect.bottom;

                    holder.setOnClickListener(R.id.click, new DebouncedClickListener2() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            // Last page moves on with nextPage rather than finishGuide.
                            guideView.nextPage();
                        }
                    });
                }
            });

            // Stored so GuideClickListener, the animator and the step listener can reach the
            // controller while the sequence runs.
            guideController = GuideSequence.from(activity)
                    .tag("guideTypeHomeControl")
                    .setPriority(1)
                    .setListener(new GuideListener() {

                        @Override
                        public void onGuideShow(GuideView view) {
                            setRunning(false);
                            running = false;
                            if (listener != null) {
                                listener.onGuideShow(view);
                            }
                        }

                        @Override
                        public void onGuideDismiss(GuideView view) {
                            if (listener != null) {
                                listener.onGuideDismiss(view);
                            }
                        }
                    }).setStepListener(new GuideStepListener() {
                @Override
                public void onStepChanged(int nowAtStep) {
                    // Without a layout there is nothing to attach the hook to, so the step is
                    // ignored.
                    GuideLayout guideLayout = getGuideController().getGuideLayout();
                    if (guideLayout == null) {
                        return;
                    }
                    // Only step 2 gets the scaling hook; every other step removes it so those
                    // pages draw their rects unchanged.
                    if (nowAtStep == 2) {
                        guideLayout.setGetHighLightRectFListener(new GuideLayout.HighlightRectListener() {
                            @Override
                            public RectF getHighLightRectF(RectF originRect) {
                                // Shrinks the highlight toward its top-right corner as the scale animates down
                                RectF rectF = new RectF(originRect);
                                float scale = highlightScale;
                                float dx = rectF.right - rectF.left;
                                float dy = rectF.bottom - rectF.top;
                                // With scale 0.3 and a 100 by 50 rect, left becomes right minus 30
                                // plus 7 and bottom becomes top plus 15 minus 14.7, giving a rect
                                // 23 px wide and 0.3 px tall; at scale 1.0 the rect is unchanged.
                                rectF.left = rectF.right - scale * dx + (1 - scale) * 10;
                                rectF.bottom = rectF.top + scale * dy - (1 - scale) * 21;
                                return rectF;
                            }
                        });
                    } else {
                        guideLayout.setGetHighLightRectFListener(null);
                    }
                }
            }).addPage(page2)
                    .addPage(page1)
                    .addPage(page3)
                    .addPage(page4)
                    .show();
        } catch (Exception e) {
            // The flag is cleared here too, since onGuideShow never fires when setup throws.
            setRunning(false);
            e.printStackTrace();
        }
    }

    /**
     * Builds one page that highlights the item_label_tx view of each visible RecyclerView child. A
     * click on any highlight advances the guide and reports that child's index among the visible
     * children.
     */
    public void showLabelGuide(FragmentActivity activity, GuideListener listener, RecyclerView labelView, final ResultCallback<Integer> callback) {
        try {
            if (getRunning()) {
                return;
            }
            if (!isOnHomeFirstTab()) {
                return;
            }
            setRunning(true);
            // minY starts at the screen height and ends as the smallest label top found; with no
            // children it stays at the screen height.
            int minY = ScreenMetrics.getScreenHeight(activity);
            GuidePage page = GuidePage.create()
                    .setCancelable(false)
                    .setLayoutRes(R.layout.label_guide_index);
            int count = labelView.getChildCount();
            View contentView = activity.findViewById(android.R.id.content);
            for (int i = 0; i < count; i++) {
                View child = labelView.getChildAt(i);
                View targetView = child.findViewById(R.id.item_label_tx);
                Rect rect = ViewRectUtil.getRelativeRect(contentView, targetView);
                // This call replaces the rect from getRelativeRect with window coordinates, which
                // include the status bar.
                targetView.getGlobalVisibleRect(rect);  //对象相对于整个窗口的位置（包括状态栏）
                // Subtracting the status bar height moves the top into content coordinates: a top
                // of 500 with a 60 px status bar gives 440.
                minY = Math.min(minY, rect.top - StatusBarUtil.getStatusBarHeight(activity));

                // Copied into a final local so each click listener reports its own child index.
                final int index = i;
                //设置高亮的样式:形状和圆角
                GuideOptions options2 = new GuideOptions.OptionsBuilder()
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // Advances first, then reports the index; with no callback only
                                // nextPage runs.
                                getGuideController().nextPage();
                                if (callback != null) {
                                    callback.onResult(index);
                                }
                                // Reports the click to the Sensors Data analytics tracker, as the
                                // @SensorsDataInstrumented annotation expects.
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        })
                        .build();

                page.setHighlight(targetView,
                        GuideShapes.ShapeType.ROUND_RECTANGLE,
                        targetView.getHeight() / 2,
                        2,
                        options2);
            }
            // Distance from the highest label to the screen bottom, used as the content item's
            // bottom margin so it sits above the labels: a 2000 px screen with minY 440 gives
            // 1560, and with no children it is 0.
            final int bottomMargin = ScreenMetrics.getScreenHeight(activity) - minY;
            page.bindView(new GuideViewBinder() {
                @Override
                public void bind(ViewHolder holder, GuideView guideView) {
                    View contentItem = holder.getView(R.id.content_item);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                            contentItem.getLayoutParams();
                    lp.bottomMargin = bottomMargin;
                    // The content item also advances the guide, as an alternative to tapping a
                    // label, and reports no index.
                    holder.setOnClickListener(R.id.content_item, new DebouncedClickListener2() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            guideView.nextPage();
                        }
                    });
                }
            });
            guideController = GuideSequence.from(activity)
                    .tag("guideTypeHomeLabel")
                    .setPriority(1)
                    .setListener(new GuideListener() {

                        @Override
                        public void onGuideShow(GuideView view) {
                            setRunning(false);
                            running = false;
                            if (listener != null) {
                                listener.onGuideShow(view);
                            }
                        }

                        @Override
                        public void onGuideDismiss(GuideView view) {
                            if (listener != null) {
                                listener.onGuideDismiss(view);
                            }
                        }
                    }).setStepListener(new GuideStepListener() {
                        @Override
                        public void onStepChanged(int nowAtStep) {
                        }
                    }).addPage(page).show();
        } catch (Exception e) {
            setRunning(false);
            e.printStackTrace();
        }
    }

    /**
     * One-method result callback: the control guide passes the clicked view and the label guide
     * passes the tapped child index.
     */
    public interface ResultCallback<T> {
        void onResult(T data);
    }
}
