/*
 * Shows a promotion centre screen with two pages, earnings and team, and a footer linking to
 * orders and to a promotion web page. On every resume the presenter is asked for data, and it
 * answers through bindPromoteCenterInfo. The first answer builds both fragments and the pager;
 * later answers only refresh the earnings fragment and the header texts. The tab clicks keep
 * currentType, the highlighted title, the underline and the pager page in step, and the analytics
 * page name is read from currentType. The view fields are filled by ButterKnife, so they are
 * usable only once the binding has run.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.FragmentListAdapter;
import com.jaldelin.dalvivo.module.solteria.fragement.SolteRiaPromoteCenterFragment;
import com.jaldelin.dalvivo.module.solteria.model.PromoteCenterInfo;
import com.jaldelin.dalvivo.module.solteria.model.TeamPersonModel;
import com.jaldelin.dalvivo.module.solteria.model.UserProfitModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.AutoHeightViewPager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.PromoteCenterContract;

import app.presenter.PromoteCenterPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ThrottleGuard;

/**
 * Registers this screen with the activity router under the route name given here, so it can be
 * opened by route as well as by class.
 */
@Router("DistributionCenter")
public class SolteRiaPromoteCenterActivity extends BaseActivity<PromoteCenterPresenter> implements PromoteCenterContract.View2,
        ScreenAutoTracker {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;

    @BindView(R.id.rl_title_bar_1)
    public LinearLayout rlTitleBar1;

    @BindView(R.id.rl_title_bar_2)
    public LinearLayout rlTitleBar2;

    @BindView(R.id.viewpager)
    public AutoHeightViewPager viewpager;

    @BindView(R.id.rl_lookAtOrderLayout)
    public RelativeLayout rlLookAtOrderLayout;

    @BindView(R.id.rl_lookAtPromoteLayout)
    public RelativeLayout rlLookAtPromoteLayout;

    @BindView(R.id.tv_goPromoteDesc)
    public TypefaceTextView tv_goPromoteDesc;
    @BindView(R.id.tv_bar_title_1)
    public TypefaceTextView tvBarTitle1;

    @BindView(R.id.tv_bar_title_2)
    public TypefaceTextView tvBarTitle2;

    @BindView(R.id.v_bar_2)
    public View v_bar_2;

    @BindView(R.id.v_bar_1)
    public View v_bar_1;

    @BindView(R.id.tv_promoteLine)
    public TextView tv_promoteLine;

    @BindView(R.id.ll_bottomLayout)
    public LinearLayout ll_bottomLayout;

    /**
     * Holds the two pages in adapter order: index 0 is the earnings fragment and index 1 is the
     * team fragment; it is filled only once.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public SolteRiaPromoteCenterFragment earnFragment;
    public SolteRiaPromoteCenterFragment teamFragment;

    /**
     * Both default to the empty string so later string comparisons never meet null when the extra
     * is absent.
     */
    public String fromPage = "";
    public String login = "";

    //2：我的团队，1：我的收益,默认是我的收益
    public int currentType = 1;

    /**
     * Stays false until the first data callback builds the fragments; it stops later callbacks
     * from adding fragments or page listeners again.
     */
    public boolean fragmentsReady = false;
    /**
     * Keeps the last non-empty jump URL received; it stays empty if the response never carried
     * one.
     */
    public String jumpUrl = "";

    @Override
    public void initViews() {

        // An absent extra keeps the default rather than overwriting it with null.
        if (getIntent().getStringExtra("fromPage") != null) {
            fromPage = getIntent().getStringExtra("fromPage");
        }

        if (getIntent().getStringExtra("login") != null) {
            login = getIntent().getStringExtra("login");
        }
        // The presenter is created here because onResume calls it on every resume and needs it to
        // be set already.
        presenter = new PromoteCenterPresenter(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_promote_center;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        initView();
    }


    public final void initView() {
    }

    /**
     * The argument is a pager index, not the 1/2 type code: the earnings tab passes 0 and the team
     * tab passes 1.
     */
    public final void switchPage(int currentType) {
        viewpager.setCurrentItem(currentType);
    }


    /**
     * The adapter is given the shared fragments list, so the list must already hold both pages
     * when this runs; it starts on page 0, the earnings page.
     */
    public final void setupViewPager() {
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentListAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setScrollable(false);
    }

    @Override
    public void bindPromoteCenterInfo(PromoteCenterInfo promoteCenterInfo) {

        // A switch value of 0 hides both the promotion entry and its divider line; any other value
        // shows them.
        if (promoteCenterInfo.getDisUserSwitch() == 0) {
            // 不显示分销中心
            rlLookAtPromoteLayout.setVisibility(View.GONE);
            tv_promoteLine.setVisibility(View.GONE);
        } else {
            rlLookAtPromoteLayout.setVisibility(View.VISIBLE);
            tv_promoteLine.setVisibility(View.VISIBLE);
        }

        String desc = promoteCenterInfo.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            tv_goPromoteDesc.setText(desc);
            tv_goPromoteDesc.setVisibility(View.VISIBLE);
        } else {
            tv_goPromoteDesc.setVisibility(View.GONE);
        }

        // The team count goes into the second tab title through a format string; for example a
        // team size of 5 is passed as "5".
        int teamSize = promoteCenterInfo.getTeamSize();
        tvBarTitle2.setText(getString(R.string.promote_center_my_team, String.valueOf(teamSize)));

        // An empty URL in a later response leaves the previous jumpUrl unchanged.
        if (!TextUtils.isEmpty(promoteCenterInfo.getJumpUrl())) {
            jumpUrl = promoteCenterInfo.getJumpUrl();
        }

        UserProfitModel userProfitModel = promoteCenterInfo.getUserProfit();
        List<TeamPersonModel> teamPersonModelList = promoteCenterInfo.getTeamList();

        // Only the first response creates the fragments: the earnings page gets the profit model
        // and the team page gets the team list through their argument bundles.
        if (!fragmentsReady) {
            fragmentsReady = true;
            earnFragment = new SolteRiaPromoteCenterFragment();
            Bundle bundle0 = new Bundle();
            bundle0.putString("CurrentType", "0");
            bundle0.putSerializable("userProfitModel", userProfitModel);
            earnFragment.setArguments(bundle0);

            teamFragment = new SolteRiaPromoteCenterFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("CurrentType", "1");
            // The cast requires the model's team list to be an ArrayList, because Bundle stores
            // parcelable lists only as ArrayList.
            bundle1.putParcelableArrayList("teamList", (ArrayList<TeamPersonModel>) teamPersonModelList);
            teamFragment.setArguments(bundle1);

            // 添加Fragment
            this.fragments.add(earnFragment);
            this.fragments.add(teamFragment);
            setupViewPager();

            // Added only inside the first-time branch, so exactly one page listener exists however
            // many responses arrive.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The bottom footer shows only on the earnings page (index 0); the layout
                    // request makes the auto-height pager measure again for the selected page.
                    if (position == 0) {
                        ll_bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        ll_bottomLayout.setVisibility(View.GONE);
                    }
                    viewpager.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // Later responses push only the new profit model into the existing earnings fragment;
            // the team fragment keeps the list it was given at creation.
            if (null != earnFragment) {
                earnFragment.setNewEarnData(userProfitModel);
            }
        }

        // 布局完成后让下划线宽度跟随标题宽度
        tvBarTitle2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
                // deprecated method; in both cases the listener runs once per registration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvBarTitle2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    tvBarTitle2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int tvWidth = tvBarTitle2.getWidth();

                ViewGroup.LayoutParams layoutParams11 = v_bar_2.getLayoutParams();
                // Sets the underline to the title width minus 10 pixels; for example a title 120
                // px wide gives an underline 110 px wide.
                if (layoutParams11.width != tvWidth) {
                    layoutParams11.width = tvWidth -10;
                    v_bar_2.setLayoutParams(layoutParams11);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is requested again on each resume, so returning to this screen refreshes the header
        // and the earnings page.
        presenter.requestPromoteCenter();
    }

    /**
     * These five ids match the click listeners set up in the generated binding; each branch first
     * asks ThrottleGuard with its own id before acting.
     */
    @OnClick({R.id.rl_back, R.id.rl_title_bar_1, R.id.tv_bar_title_2, R.id.rl_lookAtOrderLayout, R.id.rl_lookAtPromoteLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_bar_1:
                //我的收益
                if (ThrottleGuard.shouldTrigger(R.id.rl_title_bar_1)) {
                    // Clicking the tab that is already active changes nothing; otherwise the
                    // colours, underlines, pager page and currentType are switched together.
                    if (currentType != 1) {
                        tvBarTitle1.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                        tvBarTitle2.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
                        v_bar_1.setVisibility(View.VISIBLE);
                        v_bar_2.setVisibility(View.GONE);
                        switchPage(0);
                        currentType = 1;
                    }
                }
                break;
            case R.id.tv_bar_title_2:
                //我的团队
                if (ThrottleGuard.shouldTrigger(R.id.tv_bar_title_2)) {
                    if (currentType != 2) {
                        tvBarTitle1.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
                        tvBarTitle2.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                        v_bar_1.setVisibility(View.GONE);
                        v_bar_2.setVisibility(View.VISIBLE);
                        switchPage(1);
                        currentType = 2;
                    }
                }
                break;
            case R.id.rl_back:
                if (ThrottleGuard.shouldTrigger(R.id.rl_back)) {
                    finish();
                }
                break;
            case R.id.rl_lookAtOrderLayout:
                if (ThrottleGuard.shouldTrigger(R.id.rl_lookAtOrderLayout)) {
                    startActivity(new Intent(this, WholeFXOrderActivity.class));
                }
                break;
            case R.id.rl_lookAtPromoteLayout:
                if (ThrottleGuard.shouldTrigger(R.id.rl_lookAtPromoteLayout)) {
                    // When the screen was opened from the distribution home page, it simply closes
                    // back to it; otherwise it opens the web page at jumpUrl and closes this
                    // screen.
                    if (TextUtils.equals(fromPage, "distributionHome")) {
                        finish();
                    } else {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", jumpUrl);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // currentType 1 gives the earnings page name; any other value, in practice 2, gives the
        // team page name.
        return PageNameApi.getPageName(currentType == 1 ? "zzfx_fxzx_wdsy" : "zzfx_fxzx_wdtd");
    }

    @Override
    public String getScreenUrl() {
        // Returns no screen URL for analytics.
        return null;
    }
}
