/*
 * Message center screen with two tabs backed by a ViewPager of two fragments: index 0 holds the
 * notice fragment and index 1 the event fragment. A swipe (onPageSelected) or a tap
 * (onViewClicked) updates currentTab and calls selectTab1 or selectTab2, which recolour the labels
 * and slide an indicator line. A local broadcast with action "action.message.state" refreshes the
 * dot on the second tab from AppPrefs. The receiver is registered in initData2 and unregistered in
 * onDestroy, and currentTab also picks the page name reported to analytics.
 */
package com.jaldelin.dalvivo.module.message.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.message.adapter.MessageFragmentPagerAdapter;
import com.jaldelin.dalvivo.module.message.fragment.EventMessageFragment;
import com.jaldelin.dalvivo.module.message.fragment.NoticeMessageFragment;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;

public class MessageCenterActivity extends BaseActivity  implements ScreenAutoTracker {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.mc_tv_indicatorLine)
    public View mcTvIndicatorLine;
    @BindView(R.id.mc_tv_tab1)
    public TypefaceTextView mcTvTab1;
    @BindView(R.id.mc_iv_status1)
    public ImageView mcIvStatus1;
    @BindView(R.id.mc_rl_tab1)
    public RelativeLayout mcRlTab1;
    @BindView(R.id.mc_tv_tab2)
    public TypefaceTextView mcTvTab2;
    @BindView(R.id.mc_iv_status2)
    public ImageView mcIvStatus2;
    @BindView(R.id.mc_rl_tab2)
    public RelativeLayout mcRlTab2;
    @BindView(R.id.mc_vp)
    public ViewPager mcVp;
    /**
     * Kept in step with the pager by onPageSelected; onViewClicked reads it to ignore taps on the
     * tab already shown.
     */
    public int currentTab;//　当前 tab　索引位置

    /**
     * Order matters: position 0 must be the notice fragment and position 1 the event fragment, to
     * match the tab handlers and the tracking names.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MessageStateReceiver stateReceiver;


    @Override
    public void initViews() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        EventMessageFragment eventMessageFragment = new EventMessageFragment();
        NoticeMessageFragment noticeMessageFragment = new NoticeMessageFragment();

        // Cleared first so a repeated initData2 call does not append a second pair of fragments.
        fragments.clear();
        fragments.add(noticeMessageFragment);
        fragments.add(eventMessageFragment);

        registerStateReceiver();

        // Sets the second tab's dot from the stored push flag once at start; later changes arrive
        // through MessageStateReceiver.
        updateViewHD();

        // Hides the first tab's dot and stores state "1" in AppPrefs each time this screen opens.
        updateViewXT();

        // Set up last, because the adapter is built from the fragments list filled above.
        setupViewPager();
    }

    public final void registerStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.message.state");
        stateReceiver = new MessageStateReceiver();
        // LocalBroadcastManager delivers only broadcasts sent within this app process; onDestroy
        // must unregister this same instance.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(stateReceiver, filter);
    }

    public final void setupViewPager() {
        MessageFragmentPagerAdapter pagerAdapter = new MessageFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mcVp.setAdapter(pagerAdapter);
        mcVp.setCurrentItem(0);
        // setOnPageChangeListener replaces any earlier listener rather than adding one.
        mcVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                mcVp.setCurrentItem(position);
                // Any position other than 0 selects the second tab.
                if (currentTab == 0) {
                    selectTab1();
                } else {
                    selectTab2();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 左边按钮　选中样式修改
     */
    public final void selectTab1() {
        mcTvTab1.setTextColor(ResourceUtils.getColor(R.color.n272828));
        mcTvTab2.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));

        // A translation of 0 returns the indicator to its laid-out position under the first tab.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * 右边按钮　选中样式修改
     */
    public final void selectTab2() {
        mcTvTab1.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mcTvTab2.setTextColor(ResourceUtils.getColor(R.color.n272828));

        int[] location1 = new int[2];
        mcTvTab1.getLocationOnScreen(location1);
        int[] location2 = new int[2];
        mcTvTab2.getLocationOnScreen(location2);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", location2[0] - location1[0]);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_message_center;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Position 0 reports "xx_tz" and any other position reports "xx_hd".
        String currentTab2 = currentTab == 0 ? "xx_tz" : "xx_hd";
        return PageNameApi.getPageName(currentTab2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver instance created in registerStateReceiver.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(stateReceiver);
    }

    @OnClick({R.id.iv_back, R.id.mc_rl_tab1, R.id.mc_rl_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mc_rl_tab1:
                // A tap on the tab already selected does nothing. Otherwise the page is switched
                // and the tab style updated directly, and onPageSelected also fires for the page
                // change.
                if (currentTab != 0) {
                    mcVp.setCurrentItem(0);
                    selectTab1();
                }
                break;
            case R.id.mc_rl_tab2:
                if (currentTab != 1) {
                    mcVp.setCurrentItem(1);
                    selectTab2();
                }
                break;
        }
    }

    public class MessageStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the analytics SDK's push tracking helper before handling
            // it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            LogUtil.e("======action======" + action);
            // Only the message-state action triggers a refresh, and it refreshes just the second
            // tab's dot.
            if ("action.message.state".equals(action)) {
                updateViewHD();
            }
        }
    }

    public void updateViewHD() {
        // INVISIBLE rather than GONE keeps the dot's space, so the tab label does not shift when
        // the dot toggles.
        if (AppPrefs.isPushMessage()) {
            mcIvStatus2.setVisibility(View.VISIBLE);
        } else {
            mcIvStatus2.setVisibility(View.INVISIBLE);
        }
    }

    public void updateViewXT() {
        mcIvStatus1.setVisibility(View.INVISIBLE);
        AppPrefs.setPropGtPushMessageState("1");

    }
}
