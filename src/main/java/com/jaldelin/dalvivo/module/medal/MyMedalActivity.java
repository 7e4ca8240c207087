/*
 * Shows the user's medal page: a presenter is asked for MedalData, setData fills two staggered
 * grids of two columns each (daily and monthly), and tapping a medal either asks the presenter for
 * detail or opens a MedalDialog. A collapsing header follows the scroll view. Global-layout
 * listeners record the title's resting and bar positions once, and onScrollChange moves the title,
 * the background margin and the top block between them. When the finger lifts, settleScroll snaps
 * to fully expanded or fully collapsed according to scrollState. A WeChat API handle is registered
 * in initData2, handed to each MedalDialog, and released in onDestroy.
 */
package com.jaldelin.dalvivo.module.medal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.entity.MedalData;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.certification2.ReportEvents;
import app.common.ImageBlur;
import app.common.ThrottleGuard;
import wechat.WeChatConfig;

/**
 * 我的勋章
 */
public class MyMedalActivity extends BaseActivity<MedalPresenterImpl> implements MedalContract.MedalView, ScreenAutoTracker {

    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollView mNestScrollView;
    @BindView(R.id.rv_daily)
    public RecyclerView mRvDaily;
    @BindView(R.id.sh_1)
    public View mSh1;

    @BindView(R.id.rv_monthly)
    public RecyclerView mRvMonthly;
    @BindView(R.id.sh_2)
    public View mSh2;
    @BindView(R.id.tv_total_count)
    public TypefaceTextView mTvTotalCount;
    @BindView(R.id.tv_bar_title)
    public TypefaceTextView mTvBarTitle;
    @BindView(R.id.tv_title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.medal_bg_view)
    public MedalBgView mMedalBgView;
    @BindView(R.id.lin_head)
    public LinearLayout mLinHead;
    @BindView(R.id.tv_icon)
    public ImageView mTvIcon;
    @BindView(R.id.lin_count)
    public LinearLayout mLinCount;
    @BindView(R.id.rl_root)
    public RelativeLayout mRoot;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.rl_top)
    public RelativeLayout mRlTop;
    /**
     * Snap target chosen during the last scroll: 0 leaves the position alone, 1 scrolls to the
     * collapsed offset titleTopY - barTitleY, and 2 scrolls back to 0. It is reset to 0 on each
     * ACTION_DOWN.
     */
    public int scrollState = 0;
    /**
     * Layout baselines recorded once after the first layout. They stay 0 until those listeners
     * fire, and every scroll interpolation depends on them.
     */
    public float titleTopY, titleStartX, barTitleX, barTitleY, barTitleHeight;
    // 背景顶部距离
    public int bgTopMargin;
    /**
     * Recycled when the dialog opened by showMedal is dismissed.
     */
    public Bitmap rootSnapshot; // root view 的快照图

    public MedalAdapter dailyAdapter;

    public MedalAdapter monthlyAdapter;

    /**
     * Last lists received in setData, kept so the share button can filter them; both are null
     * until data arrives.
     */
    public List<MedalBean> dailyMedals;

    public List<MedalBean> monthlyMedals;

    /**
     * Created in registerWxApi, passed to each MedalDialog, and nulled by unregisterWxApi.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_my_medal;
    }

    @Override
    public void initViews() {
        // Creates the presenter bound to this view and requests the medal data.
        presenter = new MedalPresenterImpl(this);
        presenter.getData();
    }

    @Override
    public void onBindData() {

    }

    /**
     * Registers WeChat first so wxApi exists before any dialog can open, then wires the layout
     * listeners, the scroll handling and both grids, and finally reports the page view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData2(Bundle savedInstanceState) {
        registerWxApi();

        mTvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleTopY = mTvTitle.getY();
                titleStartX = mTvTitle.getX();
                // The listener is removed after one pass to keep the baseline fixed: scrolling
                // later moves mTvTitle with setY and setX, so another layout pass would record the
                // shifted position.
                mTvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mTvBarTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                barTitleY = mTvBarTitle.getY();
                barTitleX = mTvBarTitle.getX();
                mTvBarTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        mIvBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /*   背景 top 距离       */
                barTitleHeight = mTvBarTitle.getHeight();
                // Reads the margin as laid out, so it can be restored after setTitleProgress
                // writes negative margins.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                bgTopMargin = layoutParams.topMargin;
                mIvBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mNestScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.e("========event=======" + event.toString());
                // The listener returns false so the scroll view still receives every event. It
                // only resets scrollState on press and settles the scroll on release or cancel.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollState = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        settleScroll();
                        break;
                }
                return false;
            }
        });

        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float scroll = scrollY;
                // scrollProgress is where the title would sit if it scrolled with the content. For
                // example, with titleTopY 300 and scrollY 120 it is 180.
                float scrollProgress = titleTopY - scroll;
                LogUtil.e("====scrollX====" + scrollX + "==scrollY==" + scrollY + "==oldScrollX==" + oldScrollX
                        + "==oldScrollY==" + oldScrollY + "==v==" + scrollProgress);
                // While the title is between the two baselines it is interpolated.
                if (barTitleY < scrollProgress && scrollProgress < titleTopY) {
                    setTitleProgress(scrollProgress);
                    // mRlTop fades out over the first 50 px of scroll, shrinking from 1 to 0.8.
                    // For example, at scrollY 25 the alpha is 0.5 and the scale is 0.9. Past 50 px
                    // they hold at 0 and 0.8 until the 200 px cutoff.
                    if (scrollY < 200) {
                        float scrol = Math.min(scroll / 50, 1f);
                        mRlTop.setAlpha(1f - scrol);
                        mRlTop.setScaleX((1f - scrol) * 0.2f + 0.8f);
                        mRlTop.setScaleY((1f - scrol) * 0.2f + 0.8f);
                    }
                } else if (scrollProgress >= titleTopY) {
                    mTvTitle.setY(titleTopY);
                    mTvTitle.setX(titleStartX);
                    mMedalBgView.setPercent(1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
                    layoutParams.topMargin = bgTopMargin;
                    mIvBg.setLayoutParams(layoutParams);
                    mRlTop.setAlpha(1f);
                    mRlTop.setScaleX(1f);
                    mRlTop.setScaleY(1f);
                } else if (barTitleY >= scrollProgress) {
                    mRlTop.setAlpha(0f);
                    mRlTop.setScaleX(0.8f);
                    mRlTop.setScaleY(0.8f);
                    mTvTitle.setY(barTitleY);
                    mTvTitle.setX(barTitleX);
                    mLinHead.setBackgroundColor(Color.argb(255, 60, 70, 76));
                    mMedalBgView.setPercent(0);
                }

                // Chooses where settleScroll will snap. With titleTopY 300 and barTitleY 100 the
                // threshold is 200. Scrolling down at 150 sets 1 (finish collapsing), and
                // scrolling up at 150 sets 2 (return to top). Any offset past the threshold sets
                // 0, as does exactly 200 while scrolling up.
                if (scrollY > oldScrollY) {
                    if (scroll > titleTopY - barTitleY) {
                        scrollState = 0;
                    } else {
                        scrollState = 1;
                    }
                } else {
                    if (scroll < titleTopY - barTitleY) {
                        scrollState = 2;
                    } else {
                        scrollState = 0;
                    }
                }
            }
        });


        // Both adapters start with null data and are filled by setData.
        dailyAdapter = new MedalAdapter(null);
        StaggeredGridLayoutManager dailyGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvDaily.setAdapter(dailyAdapter);
        mRvDaily.setLayoutManager(dailyGridLayoutManager);


        monthlyAdapter = new MedalAdapter(null);
        StaggeredGridLayoutManager monthlyGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvMonthly.setAdapter(monthlyAdapter);
        mRvMonthly.setLayoutManager(monthlyGridLayoutManager);

        // Both grids share one click handler, so its throttle applies across the two lists.
        dailyAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<MedalBean>() {
            @Override
            public void onItemClick(MedalBean data, int position) {
                handleMedalClick(data);
            }
        });

        monthlyAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<MedalBean>() {
            @Override
            public void onItemClick(MedalBean data, int position) {
                handleMedalClick(data);
            }
        });

        ReportEvents.reportPageView10703();
    }

    @Override
    public void setStatusBar() {
        // Lets the status bar sit over the header background image.
        StatusBarUtil.setTranslucentForImageView(this, mIvBg);
    }

    @Override
    public void setData(MedalData data) {
        // Sets the count text and stores both lists. A null or empty list is not pushed to its
        // adapter, so that grid keeps whatever it showed before.
        mTvTotalCount.setText(getString(R.string.already_get_medal, data.getHasTotalNum()));
        dailyMedals = data.getDayMedalList();
        monthlyMedals = data.getMonthMedalList();
        if (dailyMedals != null && dailyMedals.size() > 0) {
            dailyAdapter.replace(dailyMedals);
        }
        if (monthlyMedals != null && monthlyMedals.size() > 0) {
            monthlyAdapter.replace(monthlyMedals);
        }
    }

    /**
     * Ignores null items, and taps blocked by a throttle keyed on R.id.rv_daily for both grids.
     * State 0 asks the presenter for detail by medal code. Any other state copies the URL into the
     * icon URL and shows a MedalDialog for that single medal over mDialogLayer.
     */
    public final void handleMedalClick(MedalBean data) {
        if (!ThrottleGuard.shouldTrigger(R.id.rv_daily)) {
            return;
        }
        if (data == null) {
            return;
        }

        ReportEvents.reportMedalState(data.getMedalState());

        if (data.getMedalState() == 0) {
            presenter.loadMedalDetail(data.getMedalCode());
        } else {
            data.setIconUrl(data.getUrl());
            MedalDialog.Builder builder1 = new MedalDialog.Builder(this)
                    .addMedal(data)
                    .setHeaderView(mDialogLayer)
                    .setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .setWxApi(wxApi);
            MedalDialog dialog1 = builder1.build();
            dialog1.show();
        }
    }


    public final void registerWxApi() {
        // Uses the application context rather than the activity, and registers the same app ID
        // right after creation.
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(this), true);
        wxApi.registerApp(WeChatConfig.getAppId(this));
    }


    /**
     * 设置 title 的进度，根据进度动态设置颜色等
     *
     * @param progress 进度 up->bottom
     */
    public final void setTitleProgress(float progress) {
        // percent runs from 0 at the bar position to 1 at the resting position. With barTitleY
        // 100, titleTopY 300 and progress 200, percent is 0.5: X sits halfway between the two X
        // baselines, and the background is lifted by half the bar title height through a negative
        // top margin. Callers pass only values strictly between the baselines, so the divisor is
        // positive.
        mTvTitle.setY(progress);
        float percent = (progress - barTitleY) / (titleTopY - barTitleY);
        mTvTitle.setX(barTitleX + (titleStartX - barTitleX) * percent);
        mMedalBgView.setPercent(percent);
        float diff = barTitleHeight * (1 - percent);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBg.getLayoutParams();
        layoutParams.topMargin = (int) -diff;
        mIvBg.setLayoutParams(layoutParams);
        // Clears the opaque header color set in the collapsed state.
        mLinHead.setBackground(new ColorDrawable(Color.argb(0, 0, 0, 0)));
    }

    /**
     * 松手后自动恢复位置
     */
    public final void settleScroll() {
        // Posting defers the smooth scroll to a later pass of the UI thread's message queue, after
        // the current touch event has been dispatched.
        if (scrollState == 0) return;
        if (scrollState == 1) {
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0, (int) (titleTopY - barTitleY));
                }
            });
        } else {
            mNestScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestScrollView.smoothScrollTo(0, 0);
                }
            });
        }
    }

    /**
     * Back closes the page. The right button collects medals with state 1, daily first and then
     * monthly, and opens a MedalDialog in mode 1 for all of them that closes after sharing. If
     * there are none, it shows a toast instead. rl_top reaches the default branch, so it only
     * records the click.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_top})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                List<MedalBean> list = new ArrayList<>();
                if (dailyMedals != null && dailyMedals.size() > 0) {
                    for (MedalBean dailyMedal : dailyMedals) {
                        if (dailyMedal.getMedalState() == 1) {
                            list.add(dailyMedal);
                        }
                    }
                }

                if (monthlyMedals != null && monthlyMedals.size() > 0) {
                    for (MedalBean monthlyMedal : monthlyMedals) {
                        if (monthlyMedal.getMedalState() == 1) {
                            list.add(monthlyMedal);
                        }
                    }
                }

                // The early return skips the tracking call at the end, so the click is tracked
                // here as well.
                if (list.size() == 0) {
                    showToast(ResourceUtils.getString(R.string.no_medal_not_share));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                MedalDialog.Builder builder = new MedalDialog.Builder(MyMedalActivity.this)
                        .setMedals(list)
                        .setHeaderView(mDialogLayer)
                        .setDismissOnShare(true)
                        .setMode(1)
                        .setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        })
                        .setWxApi(wxApi);
                MedalDialog dialog = builder.build();
                dialog.show();
                ReportEvents.reportPageView10704();
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void unregisterWxApi() {
        // Nulling the field turns a second call into a no-op.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WeChat handle before the base class teardown.
        unregisterWxApi();
        super.onDestroy();
    }


    /**
     * Shows MedalNoGetDialog over a blurred snapshot of the root layout. The drawing cache is
     * rebuilt so the snapshot matches the current scroll state, and it is recycled on dismiss. An
     * exception while capturing or blurring is caught, so the dialog still shows, just without the
     * blurred background.
     */
    @Override
    public void showMedal(MedalBean medalBean) {
        // 没有获得该勋章的弹框

        MedalNoGetDialog.Builder builder = new MedalNoGetDialog.Builder(this)
                .setMedalBean(medalBean).setOnDismissListener5(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        LogUtil.e("======onDismiss=======");
                        if (rootSnapshot != null && !rootSnapshot.isRecycled()) {
                            rootSnapshot.recycle();
                        }

                    }
                });
        MedalNoGetDialog alertDialog = null;
        alertDialog = builder.create();


        try {
            Window window = alertDialog.getWindow();
            if (window != null) {
                mRoot.setDrawingCacheEnabled(true);
                mRoot.destroyDrawingCache();
                mRoot.buildDrawingCache();
                rootSnapshot = mRoot.getDrawingCache();
                if (rootSnapshot != null) {
                    LogUtil.e("=============bitmap!=null===========");
                    Bitmap rsBlurBitmap = ImageBlur.blurBitmap(this, rootSnapshot);
                    if (rsBlurBitmap != null) {
                        window.setBackgroundDrawable(new BitmapDrawable(getResources(), rsBlurBitmap));
                    }
                }
            }
        } catch (Exception e) {
        }
        alertDialog.show();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_xz");
    }

    @Override
    public String getScreenUrl() {
        return null;
    }
    // 图片缓存目录：<缓存目录>/Dalvivo/picture_img/
    public static String getPictureCachePath() {
        String imagePath;
        // 外部存储已挂载或不可移除时使用外部缓存目录，否则使用内部缓存目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            imagePath = DalviVoApp.getMyApplication().getExternalCacheDir().getPath();
        } else {
            imagePath = DalviVoApp.getMyApplication().getCacheDir().getPath();
        }
        // Only builds the path string. The result ends with a separator, and no directory is
        // created here.
        return imagePath + File.separator + "Dalvivo" + File.separator + "picture_img" + File.separator;
    }
}
