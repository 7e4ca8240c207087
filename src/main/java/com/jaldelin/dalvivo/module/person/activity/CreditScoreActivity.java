/*
 * Shows the user's credit score screen. It reads from the launching Intent whether credit is open,
 * then asks UserEquityScorePresenter for the score (only when open) and for the equity list. The
 * presenter answers through getUserScoreInfo and getUserEquity, which fill the bound views, the
 * weekly chart and the adapter, and store the web URLs that the click handlers later open in
 * WebActivity. A score change plays a Lottie animation, or waits when there is no change; either
 * way refreshRunnable is then posted and swaps the change row and level text for the
 * next-evaluation and expiring texts. onDestroy removes a still-pending refreshRunnable.
 */
package com.jaldelin.dalvivo.module.person.activity;

import account.contract.CreditScoreContract;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.certification2.ReportEvents;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.person.adapter.CreditScoreAdapter;
import com.jaldelin.dalvivo.module.person.model.CivilizedScoreBean;
import com.jaldelin.dalvivo.module.person.model.UserEquity;
import com.jaldelin.dalvivo.module.person.model.UserEquityBean;
import com.jaldelin.dalvivo.module.person.model.UserScore;
import com.jaldelin.dalvivo.module.person.model.WeekScoreHistorysBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.HorizontalLineView;
import com.jaldelin.dalvivo.view.MyScrollView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import person.presenter.UserEquityScorePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's CreditScoreView callback target and as an analytics ScreenAutoTracker
 * page. The view fields are public and non-final because CreditScoreActivity_ViewBinding assigns
 * and later clears them.
 */
public class CreditScoreActivity extends BaseActivity<UserEquityScorePresenter> implements CreditScoreContract.CreditScoreView, ScreenAutoTracker {
    //还未启用
    @BindView(R.id.cs_tv_not_active)
    public TextView csTvNotActive;
    //记录
    @BindView(R.id.cs_tv_record)
    public TypefaceTextView csTvRecord;
    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;
    //分数
    @BindView(R.id.cs_tv_fraction)
    public TypefaceTextView csTvFraction;
    @BindView(R.id.cs_lin_view)
    public LinearLayout csLinView;
    @BindView(R.id.cs_rela_title)
    public RelativeLayout csRelaTitle;
    //状态
    @BindView(R.id.cs_tv_state)
    public TypefaceTextView csTvState;
    @BindView(R.id.cs_lin_open_state)
    public LinearLayout csLinOpenState;
    //与上次比较
    @BindView(R.id.cs_tv_compare)
    public TextView csTvCompare;
    @BindView(R.id.lootieScoreUp)
    public LottieAnimationView lootieScoreUp;
    @BindView(R.id.tv_UpScoreCount)
    public TextView tv_UpScoreCount;
    @BindView(R.id.ll_UpScore)
    public LinearLayout ll_UpScore;
    @BindView(R.id.img_ScoreRotate)
    public ImageView img_ScoreRotate;
    @BindView(R.id.rl_ScoreRotate)
    public RelativeLayout rl_ScoreRotate;
    @BindView(R.id.cs_rela_nodate)
    public RelativeLayout cs_rela_nodate;
    @BindView(R.id.tv_UpScoreNextTime)
    public TextView tv_UpScoreNextTime;
    @BindView(R.id.cs_tv_level)
    public TextView csTvLevel;
    @BindView(R.id.cs_tv_soon_expire)
    public TypefaceTextView csTvSoonExpire;
    @BindView(R.id.cs_recylerView)
    public RecyclerView csRecylerView;
    @BindView(R.id.horizontalLineView)
    public HorizontalLineView horizontalLineView;
    @BindView(R.id.sl_scrollView)
    public MyScrollView slScrollView;
    /**
     * Every reader of these URLs checks TextUtils.isEmpty, which treats the empty default and a
     * null default alike, so an unset URL makes its click do nothing.
     */
    public String badBehaviorUrl = "";
    public String civilizedUrl;
    public String equityUrl;
    public String changeRecordUrl;
    /**
     * Read once in initData2; it decides whether the score is requested at all and which of the
     * two layouts onBindData shows.
     */
    public boolean creditStateOpen;
    public String creditBlockUrl;
    public String creditBlockTitle;
    /**
     * Parallel chart lists: entry i of weekDates labels entry i of weekScores, because
     * getUserScoreInfo appends to both in the same step.
     */
    public final ArrayList<String> weekDates = new ArrayList<>();
    public final ArrayList<Integer> weekScores = new ArrayList<>();
    /**
     * Created in onBindData; getUserEquity calls replace on it, so the equity response must arrive
     * after onBindData has run.
     */
    public CreditScoreAdapter creditAdapter;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.tv_select_online_score)
    public TypefaceTextView tvSelectOnlineScore;
    @BindView(R.id.cs_lin_state)
    public LinearLayout csLinState;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_credit_score;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Binding must come before any bound field is used; for an Activity, ButterKnife builds
        // CreditScoreActivity_ViewBinding against the window's decor view.
        ButterKnife.bind(this);
        // A missing extra counts as not open, because the default is false.
        creditStateOpen = getIntent().getBooleanExtra(Constants.USER_REDIT_STATE, false);
    }

    @Override
    public void initViews() {
        presenter = new UserEquityScorePresenter(this);
        // The score is requested only for open credit, so getUserScoreInfo never runs otherwise;
        // the equity list is requested in both states.
        if (creditStateOpen) {
            presenter.loadUserScore();
        }
        presenter.loadUserEquity();
        slScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int x, int y, int oldX, int oldY) {
                // Fades the title in over the first 60 units of scroll: y = 30 gives alpha 30 /
                // 60.0 = 0.5, and returning to y = 0 makes it fully transparent again.
                if (y > 0) {
                    tvTitle.setAlpha((float) (y / 60.0));
                }
                if (y == 0) {
                    tvTitle.setAlpha(0);
                }
                if (y == 60) {
                    tvTitle.setAlpha(1);
                }
            }
        });
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_wmycf");
    }

    /**
     * 获取用户分数相关信息
     */
    @Override
    public void getUserScoreInfo(UserScore data) {
        // Title and URL are read before the civilized-score null check, so the header link can
        // appear without score data. The link view is shown only when both are non-empty, and
        // onViewClicked uses that visibility as its guard.
        creditBlockUrl = data.getCreditBlockUrl();
        creditBlockTitle = data.getCreditBlockTitle();
        if (!TextUtils.isEmpty(creditBlockUrl) && !TextUtils.isEmpty(creditBlockTitle)) {
            tvSelectOnlineScore.setText(creditBlockTitle);
            tvSelectOnlineScore.setVisibility(View.VISIBLE);
        }
        // Without civilized score data, every score view keeps its layout default.
        if (data.getCivilizedScore() == null) {
            return;
        }
        CivilizedScoreBean civilizedScore = data.getCivilizedScore();
        // An empty record URL keeps any earlier value, so the record button stays inert until a
        // URL arrives.
        if (!TextUtils.isEmpty(civilizedScore.getChangeRecordUrl())) {
            changeRecordUrl = civilizedScore.getChangeRecordUrl();
        }
        csTvFraction.setText(String.valueOf(civilizedScore.getCurrentTotalScore()));
        if (!TextUtils.isEmpty(civilizedScore.getLevel())) {
            csTvState.setText(civilizedScore.getLevel());
        }
        // An empty change is normalised to "0" both locally and in the bean. The branch below
        // parses civilizedScore.getChangeScore() again with Double.valueOf, which would throw on
        // an empty string.
        String changeScore = civilizedScore.getChangeScore();
        if (TextUtils.isEmpty(changeScore)) {
            changeScore = "0";
            civilizedScore.setChangeScore(changeScore);
        }
        // The animation is chosen from the signed value, before the minus sign is stripped below.
        playScoreChangeAnimation(Double.valueOf(changeScore));

        // For display, keeps only what follows the last minus, so "-3" becomes "3" and the text
        // color set below conveys the direction; a lone "-" is left as is.
        if (changeScore.contains("-") && changeScore.length() > 1) {
            changeScore = changeScore.substring(changeScore.lastIndexOf("-") + 1);
        }
        // Branches on the unstripped bean value, so the sign still picks the case: "2" takes the
        // first branch, "0" the second and "-3" the third.
        if (Double.valueOf(civilizedScore.getChangeScore()) > 0) {
            csTvCompare.setTextColor(ResourceUtils.getColor(R.color.n3BFF59));
            tv_UpScoreCount.setTextColor(ResourceUtils.getColor(R.color.n3BFF59));
            tv_UpScoreCount.setText(String.format(ResourceUtils.getString(R.string.str_changed_scores), changeScore));
            tv_UpScoreCount.setText(changeScore);
        } else if (Double.valueOf(civilizedScore.getChangeScore()) == 0) {
            // No change hides both the Lottie view and the count, leaving only the unchanged text
            // in csTvCompare.
            csTvCompare.setText(ResourceUtils.getString(R.string.str_compare_unchanged));
            csTvCompare.setTextColor(ResourceUtils.getColor(R.color.n55616A));
            lootieScoreUp.setVisibility(View.GONE);
            tv_UpScoreCount.setVisibility(View.GONE);
        } else {
            csTvCompare.setTextColor(ResourceUtils.getColor(R.color.nFF3B3B));
            tv_UpScoreCount.setTextColor(ResourceUtils.getColor(R.color.nFF3B3B));
            tv_UpScoreCount.setText(changeScore);
        }

        // Both counts are numbers; they are turned into strings and inserted into formatted string
        // resources.
        csTvSoonExpire.setText(String.format(ResourceUtils.getString(R.string.str_be_overdue), String.valueOf(civilizedScore.getExpireItemNum())));
        tv_UpScoreNextTime.setText(String.format(ResourceUtils.getString(R.string.str_score_next_time), String.valueOf(civilizedScore.getRemainEvalDayNum())));
        csTvLevel.setText(civilizedScore.getNextLevelDesc());

        // Entries that are null or have an empty week date are skipped, so labels and values stay
        // aligned; each kept score must be an integer string for Integer.parseInt.
        List<WeekScoreHistorysBean> weekScoreHistorys = civilizedScore.getWeekScoreHistorys();
        if (weekScoreHistorys != null && weekScoreHistorys.size() > 0) {
            for (int i = 0; i < weekScoreHistorys.size(); i++) {
                WeekScoreHistorysBean weekScoreHistorysBean = weekScoreHistorys.get(i);
                if (weekScoreHistorysBean != null && !TextUtils.isEmpty(weekScoreHistorysBean.getWeekDate())) {
                    weekDates.add(weekScoreHistorysBean.getWeekDate());
                    weekScores.add(Integer.parseInt(weekScoreHistorysBean.getWeekScore()));
                }
            }
            // The chart is updated only when the server sent at least one history entry.
            horizontalLineView.setValues(weekScores).setLabels(weekDates);
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Open credit shows the record button, the open-state block and the rotating score view,
        // and reports state 1. Otherwise the not-active text replaces them, the level line shows
        // an activation prompt, and state 0 is reported; cs_rela_nodate is visible in both states.
        if (creditStateOpen) {
            csTvRecord.setVisibility(View.VISIBLE);
            csLinOpenState.setVisibility(View.VISIBLE);
            csTvNotActive.setVisibility(View.GONE);
            cs_rela_nodate.setVisibility(View.VISIBLE);
            csLinView.setBackgroundColor(ResourceUtils.getColor(R.color.n161E24));
            rl_ScoreRotate.setVisibility(View.VISIBLE);
            ReportEvents.reportState10801(1);
        } else {
            csTvRecord.setVisibility(View.GONE);
            csLinOpenState.setVisibility(View.GONE);
            csTvNotActive.setVisibility(View.VISIBLE);
            cs_rela_nodate.setVisibility(View.VISIBLE);
            csTvLevel.setText(ResourceUtils.getString(R.string.str_car_activation));
            csTvLevel.setTextColor(ResourceUtils.getColor(R.color.n737373));
            csLinView.setBackgroundColor(ResourceUtils.getColor(R.color.n2C2C2C));
            rl_ScoreRotate.setVisibility(View.GONE);
            ReportEvents.reportState10801(0);
        }
        // Equities scroll horizontally; the adapter starts with no data and is filled by
        // getUserEquity.
        csRecylerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        creditAdapter = new CreditScoreAdapter(this, null);
        csRecylerView.setAdapter(creditAdapter);
        creditAdapter.setItemClickListener(new CreditScoreAdapter.ItemClickListener() {
            @Override
            public void onItemClick(UserEquityBean data, int position) {
                // Opens equityUrl with the item's index appended as a query: index 3 gives
                // equityUrl followed by "?equityId=3". Nothing happens until getUserEquity has
                // supplied the URL.
                if (!TextUtils.isEmpty(equityUrl)) {
                    startActivity(new Intent(CreditScoreActivity.this, WebActivity.class)
                            .putExtra("url", equityUrl + "?equityId=" + data.getIndex()));
                    ReportEvents.reportEquityId10805(data.getIndex());
                }
            }
        });
    }

    /**
     * 获取用户权益列表
     */
    @Override
    public void getUserEquity(UserEquity data) {
        // Each URL is replaced only by a non-empty value, so a response lacking one keeps whatever
        // was stored before.
        if (!TextUtils.isEmpty(data.getBadBehavior())) {
            badBehaviorUrl = data.getBadBehavior();
        }
        if (!TextUtils.isEmpty(data.getCivilizedBehavior())) {
            civilizedUrl = data.getCivilizedBehavior();
        }
        if (!TextUtils.isEmpty(data.getEquityUrl())) {
            equityUrl = data.getEquityUrl();
        }
        // A null list leaves the adapter's current items unchanged.
        if (data.getUserEquityList() != null) {
            creditAdapter.replace(data.getUserEquityList());
        }
    }

    @OnClick({R.id.cs_iv_back, R.id.cs_rela_from_punishment, R.id.cs_rela_from, R.id.cs_tv_record, R.id.lin_score_title})
    public void onViewClicked(View view) {
        // Each web target is guarded by an emptiness check, except the title case, which uses the
        // link view's visibility; getUserScoreInfo sets that only when both title and URL are
        // non-empty.
        switch (view.getId()) {

            case R.id.cs_iv_back:
                finish();
                break;

            case R.id.cs_rela_from_punishment:
                if (!TextUtils.isEmpty(badBehaviorUrl)) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("url", badBehaviorUrl));
                }
                break;

            case R.id.cs_rela_from:
                if (!TextUtils.isEmpty(civilizedUrl)) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("url", civilizedUrl));
                }
                break;

            case R.id.cs_tv_record:
                if (!TextUtils.isEmpty(changeRecordUrl)) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("url", changeRecordUrl));
                    ReportEvents.reportPageView10802();
                }
                break;
            // 信用权益页  点击标题跳转网页
            case R.id.lin_score_title:
                if (tvSelectOnlineScore.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("url", creditBlockUrl));
                }
                break;
                default:
                    break;

        }

    }

    @Override
    public void setStatusBar() {
        // Leaves the status bar untouched when the RomUtils ROM check matches and the API level is
        // below Build.VERSION_CODES.M.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        StatusBarUtil.statusBarDarkMode(this);
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#161E24"));
    }

    /**
     * Swaps two pairs of views at once. The change row fades out and is set GONE when done, while
     * the next-evaluation text is made visible as it fades in. The expiring-count text is made
     * visible when the fade-out starts, and the level text is set GONE when the fade-in ends.
     */
    public final void startFadeAnimations() {
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_1000);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_1000);
        Animation alphaOut = AnimationUtils.loadAnimation(this, R.anim.credit_score_alpha_out_300);
        Animation alphaIn = AnimationUtils.loadAnimation(this, R.anim.credit_score_alpha_in_300);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                csTvSoonExpire.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_UpScore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_UpScoreNextTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                csTvLevel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // All four animations start together. The two alpha animations have no listeners, so their
        // views' visibility changes only through the fadeOut and fadeIn callbacks.
        ll_UpScore.startAnimation(fadeOut);
        tv_UpScoreNextTime.startAnimation(fadeIn);
        csTvLevel.startAnimation(alphaOut);
        csTvSoonExpire.startAnimation(alphaIn);
    }

    /**
     * A single Runnable instance is both posted by playScoreChangeAnimation and removed in
     * onDestroy; holding it in this field keeps the posted and removed object the same.
     */
    public Runnable refreshRunnable = this::runFadeAnimations;

    private void runFadeAnimations() {
        startFadeAnimations();
    }

    public final void playScoreChangeAnimation(double changeScore) {
        // A falling score loads the down animation and a rising one the up animation; zero plays
        // nothing and posts the fade swap directly after 3000 ms.
        if (changeScore < 0) {
            lootieScoreUp.setAnimation("motion_numdown.json");
            lootieScoreUp.y();
        } else if (changeScore > 0) {
            lootieScoreUp.setAnimation("motion_numup.json");
            lootieScoreUp.y();
        } else {
            AsyncTaskUtils.delayedRunOnMainThread(refreshRunnable, 3000L);
        }

        // The listener is registered in all three cases; its end callback posts the fade swap 1000
        // ms after the score animation finishes.
        lootieScoreUp.e(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AsyncTaskUtils.delayedRunOnMainThread(refreshRunnable, 1000L);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a fade swap that is still pending, so it does not run after the Activity is
        // destroyed.
        AsyncTaskUtils.removeMainThreadTask(refreshRunnable);
    }
}
