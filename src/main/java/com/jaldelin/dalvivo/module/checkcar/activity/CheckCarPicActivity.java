/*
 * Shows the vehicle check photos for an order as two pages, one for pick-up and one for return,
 * switched by a ViewPager and two tab headers. initData2 reads the order id and order type from
 * the intent. initViews then creates the presenter and asks it to load the photos. The presenter
 * reports back through onDataResult, and only a non-null result builds the pager. Tab clicks and
 * page swipes both move an underline indicator by animating its translationX. That distance is
 * measured at run time from the on-screen positions of the two tab labels.
 */
package com.jaldelin.dalvivo.module.checkcar.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.checkcar.fragment.CheckPicAfterFragment;
import com.jaldelin.dalvivo.module.checkcar.fragment.CheckPicBeforeFragment;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarPicBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import app.checkcar.presenter.CheckCarPicPresenterImpl;
import checkcar.CheckCarPicContract;
import ui.fragment.FragmentListPagerAdapter;

//检车 activity
public class CheckCarPicActivity extends BaseActivity<CheckCarPicPresenterImpl> implements CheckCarPicContract.CheckCarPicView {

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.mc_rl_tab1)
    public View idcardRl;
    @BindView(R.id.mc_tv_tab1)
    public TextView idcardTv;
    @BindView(R.id.mc_rl_tab2)
    public View dirvingcardRl;
    @BindView(R.id.mc_tv_tab2)
    public TextView dirvingcardTv;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    @BindView(R.id.mc_tv_indicatorLine)
    public View mcTvIndicatorLine;
    @BindView(R.id.mc_tv_indicatorLine2)
    public View mcTvIndicatorLine1;

    public CheckPicBeforeFragment beforeFragment;
    public CheckPicAfterFragment afterFragment;

    /**
     * Page that initViewPager opens first; 1 selects the return page and switches which indicator
     * line is shown.
     */
    public int initialTab = 0;
    /**
     * Updated on every page selection to the position of the page now shown.
     */
    public int currentTab = 0;

    public CheckCarPicBean carPicBean;
    /**
     * Set in initData2 from the intent; initViews passes it on, so it is still null if initViews
     * runs before initData2.
     */
    public String mOrderId;
    public String businessType;

    /**
     * Source-retention annotation that only holds constants; each one is handed to the matching
     * fragment in initViewPager.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckType {
        int PICK_CAR = 1;   // 取车
        int RETURN_CAR = 2; // 还车
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_check_car_pic;
    }

    @SensorsDataInstrumented
    @OnClick({R.id.ib_back,R.id.mc_rl_tab1, R.id.mc_rl_tab2})
    public void onClick(View view) {
        // For a tab, the page and indicator only change when that tab is not already current. The
        // click is tracked after the switch for every id, back included.
        switch (view.getId()) {
            case R.id.mc_rl_tab1:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                    slideIndicatorToIdCard();
                }
                break;
            case R.id.mc_rl_tab2:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                    slideIndicatorToDrivingCard();
                }
                break;
            case R.id.ib_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initViews() {
        CheckCarPicPresenterImpl presenter = new CheckCarPicPresenterImpl(this);
        this.presenter = presenter;
        // Loading is asynchronous from this method's view. The pager is built only later, when the
        // result arrives in onDataResult.
        presenter.loadCheckPic(mOrderId,businessType);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        mOrderId = getIntent().getStringExtra("orderid");
        businessType = getIntent().getStringExtra("order_type");
    }

    @Override
    public void onDataResult(CheckCarPicBean picBean) {
        // A null result is ignored and leaves the pager without an adapter. Each non-null call
        // builds new fragments and adds one more page listener.
        if (picBean != null) {
            carPicBean = picBean;
            initViewPager();
        }
    }

    /**
     * There are two indicator lines. When the second one is visible it rests under the second tab
     * at translationX 0, so reaching the first tab means moving left by the gap between the
     * labels. For example, labels at x=100 and x=400 give -300. Otherwise the first line returns
     * to 0 under the first tab.
     */
    public final void slideIndicatorToIdCard() {
        if (mcTvIndicatorLine1.getVisibility() == View.VISIBLE) {
            int[] locationA = new int[2];
            idcardTv.getLocationOnScreen(locationA);
            int[] locationB = new int[2];
            dirvingcardTv.getLocationOnScreen(locationB);

            ObjectAnimator translationXAnim1 = ObjectAnimator.ofFloat(mcTvIndicatorLine1, "translationX", -(locationB[0] - locationA[0]));
            AnimatorSet set = new AnimatorSet();
            set.play(translationXAnim1);
            set.setDuration(300);
            set.start();
        } else {
            ObjectAnimator translationXAnim1 = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", 0);
            AnimatorSet set = new AnimatorSet();
            set.play(translationXAnim1);
            set.setDuration(300);
            set.start();
        }
    }

    /**
     * Mirror of slideIndicatorToIdCard. The second line goes back to 0, or the first line moves
     * right by the label gap, for example +300 for labels at x=100 and x=400.
     */
    public final void slideIndicatorToDrivingCard() {
        if (mcTvIndicatorLine1.getVisibility() == View.VISIBLE) {
            ObjectAnimator translationXAnim1 = ObjectAnimator.ofFloat(mcTvIndicatorLine1, "translationX", 0);
            AnimatorSet set = new AnimatorSet();
            set.play(translationXAnim1);
            set.setDuration(300);
            set.start();
        } else {
            // Screen positions are read at animation time, so the distance follows the actual
            // laid-out widths of the tabs.
            int[] locationA = new int[2];
            idcardTv.getLocationOnScreen(locationA);
            int[] locationB = new int[2];
            dirvingcardTv.getLocationOnScreen(locationB);

            ObjectAnimator translationXAnim1 = ObjectAnimator.ofFloat(mcTvIndicatorLine, "translationX", (locationB[0] - locationA[0]));
            AnimatorSet set = new AnimatorSet();
            set.play(translationXAnim1);
            set.setDuration(300);
            set.start();
        }
    }

    public final void initViewPager() {
            beforeFragment = new CheckPicBeforeFragment(CheckType.PICK_CAR);
            afterFragment = new CheckPicAfterFragment(CheckType.RETURN_CAR);
            ArrayList<Fragment> list = new ArrayList<>();
            list.add(beforeFragment);
            list.add(afterFragment);
        // The list order fixes the page positions: the pick-up fragment is page 0 and the return
        // fragment is page 1, matching the tab ids handled in onClick.
        final FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        fragmentListPagerAdapter.setFragments(list);
        viewPager.setAdapter(fragmentListPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                switch (position) {
                    case 0:
                        idcardRl.setSelected(true);
                        dirvingcardRl.setSelected(false);
                        idcardTv.setTextColor(getResources().getColor(R.color.nFF141E25));
                        dirvingcardTv.setTextColor(getResources().getColor(R.color.nFFA8B0B7));
                        slideIndicatorToIdCard();
                        break;
                    case 1:
                        idcardRl.setSelected(false);
                        dirvingcardRl.setSelected(true);
                        idcardTv.setTextColor(getResources().getColor(R.color.nFFA8B0B7));
                        dirvingcardTv.setTextColor(getResources().getColor(R.color.nFF141E25));
                        slideIndicatorToDrivingCard();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With only two pages, a limit of 3 keeps both fragments alive instead of recreating them
        // on every switch.
        viewPager.setOffscreenPageLimit(3);
        try {
            viewPager.setCurrentItem(initialTab);
            // Starting on page 1 puts the second indicator line under the second tab, and the
            // slide methods branch on that visibility from then on.
            if (initialTab == 1) {
                mcTvIndicatorLine1.setVisibility(View.VISIBLE);
                mcTvIndicatorLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Initial tab styling uses a different pair of colors from the one onPageSelected applies
        // after the first page change.
        switch (initialTab) {
            case 0:
                idcardRl.setSelected(true);
                dirvingcardRl.setSelected(false);
                idcardTv.setTextColor(getResources().getColor(R.color.nFF272828));
                dirvingcardTv.setTextColor(getResources().getColor(R.color.n4b526a));
                break;
            case 1:
                idcardRl.setSelected(false);
                dirvingcardRl.setSelected(true);
                idcardTv.setTextColor(getResources().getColor(R.color.n4b526a));
                dirvingcardTv.setTextColor(getResources().getColor(R.color.nFF272828));
                break;
        }
    }
}
