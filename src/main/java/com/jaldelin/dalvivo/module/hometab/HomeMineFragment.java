/*
 * Shows the signed-in user's account page: profile, balance, civility score, energy block, medals,
 * enterprise account and a server-driven list of entries. onBindData and onResume call
 * reFreshUserBalance, which asks the presenter for the balance (only with a token) and for the
 * user data; the presenter answers through showUserBalance and setData, which fill the views and
 * push the entry list through a background thread to setDataList for a diffed update. Login and
 * logout local broadcasts drop the cached session user and redraw through changeUI. Taps open
 * other screens, most behind checkLogin, and report analytics events.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalInfo;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.entity.UserCenter;
import com.jaldelin.dalvivo.entity.UserCenterBean;
import com.jaldelin.dalvivo.entity.UserCenterDiffCallback;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.medal.MyMedalActivity;
import com.jaldelin.dalvivo.module.person.activity.CompanyDetailsActivity;
import com.jaldelin.dalvivo.module.person.activity.CreditScoreActivity;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.person.model.CompanyDetails;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendParkingDetailsActivity;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendToBuildParkingActivity;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointBean;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;
import com.jaldelin.dalvivo.module.usercenter.UserCenterActivityNewAdapter;
import com.jaldelin.dalvivo.module.usercenter.UserCenterContract;
import com.jaldelin.dalvivo.module.usercenter.UserCenterPresenter;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.CustomLinearLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import account.UserSession;

import app.certification2.ReportEvents;

import app.common.AppNavigator;
import app.common.AppPrefs;
import app.common.DividerItemDecoration3;
import app.common.MaskTransformation;
import app.common.NewUserChecker;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.TypefaceHolder;

import app.login.OneKeyLoginController;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's View2 callbacks (balance, user data, recommend-build info) and
 * supplies page properties to the analytics auto-tracker through ScreenAutoTracker.
 */
public class HomeMineFragment extends BaseMvpFragment<UserCenterPresenter> implements UserCenterContract.View2, ScreenAutoTracker {
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_balance)
    public TextView mTvBalance;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_wmf_score)
    public TextView mTvWmfScore;
    @BindView(R.id.tv_nlfk_money)
    public TextView mTvNlfkMoney;
    @BindView(R.id.tv_medal_num)
    public TypefaceTextView mTvMedalNum;
    @BindView(R.id.tv_getRewards)
    public TypefaceTextView mTvGetRewards;
    @BindView((R.id.rv_activity))
    public RecyclerView mRvActivity;
    @BindView((R.id.status_bar_place_holder))
    public View placeHolder;
    @BindView((R.id.nest_scroll_view))
    public NestedScrollView mNestScrollView;

    @BindView((R.id.lin_content))
    public LinearLayout mLinContent;
    @BindView((R.id.lin_name))
    public LinearLayout mLinName;
    @BindView((R.id.lin_trip_click))
    public LinearLayout mLinTripClick;
    @BindView((R.id.v_center))
    public View mVCenter;
    @BindView((R.id.lin_nlfk_click))
    public RelativeLayout mLinNlfkClick;
    @BindView((R.id.lin_wmf_click))
    public LinearLayout mLinWmfClick;
    @BindView((R.id.lin_wallet_click))
    public LinearLayout mLinWalletClick;
    @BindView((R.id.tv_to_charge_click))
    public TextView mTvToChargeClick;
    @BindView((R.id.iv_head))
    public ImageView mIvHead;
    @BindView((R.id.iv_sex))
    public ImageView mIvSex;
    @BindView((R.id.iv_medal_icon))
    public ImageView mIvMedalIcon;
    @BindView((R.id.iv_nlfk_tips))
    public View nlfkIv;
    @BindView(R.id.lin_medal_click)
    public View mLinMedalClick;
    @BindView(R.id.rl_wmf_nlfk)
    public RelativeLayout mRlWmfNlfk;
    @BindView(R.id.rl_head_click)
    public RelativeLayout mRlHeadClick;

    /**
     * True when the last setData saw userCreditState 1; sent to CreditScoreActivity as an extra
     * and reported as 1 or 0 on the score tap.
     */
    private boolean isUserCreditState;
    /**
     * Session user cached by getCurrentUser; login and logout set it back to null so the next read
     * fetches the current session again.
     */
    private Validate currentUser;
    private UserCenterActivityNewAdapter adapter;
    /**
     * Kept so onDestroyView unregisters the same instance that initBroadcast registered.
     */
    private UpdateUIBroadcastReceiver localBroadcast;
    /**
     * Recharge page URL from the last setData run with a token; stays null until then and is only
     * used for users who are not new.
     */
    private String chargeUrl;
    /**
     * Set by setData from whether the medal list is non-empty; passed to the medal page-view
     * report.
     */
    private boolean haveMedal;
    /**
     * Energy page URL from setData; while it is empty a tap on the energy block opens nothing.
     */
    private String energyH5;
    /**
     * The entry list most recently handed to the adapter; setData swaps a missing or empty list
     * for an empty ArrayList so the diff always gets a non-null list.
     */
    public List<UserCenterBean> mAppCenter;

    /**
     * Created in onCreateImpl; loadImg does nothing while it is still null, and onDestroyView uses
     * it to cancel the head image load.
     */
    private RequestManager requestManager;
    /**
     * Set by showUserBalance from the lock state; decides whether the charge button opens the
     * wallet or the recharge web page.
     */
    public boolean isNewUser = false;
    /**
     * Lets setData scroll the page back to the top only once, on its first call with data.
     */
    private boolean firstLoad = true;

    /**
     * Acts as a guard: with no stored token it starts the one-key login flow and returns false, so
     * the caller skips the action; the tap is not replayed after login.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            OneKeyLoginController.getInstance().startLogin(ResourceUtils.getString(R.string.user_center), null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads the session only while the cache is empty; it can still return null when the session
     * holds no user, which is why changeUI checks it.
     */
    private Validate getCurrentUser() {
        if (currentUser == null) {
            currentUser = UserSession.getValidate();
        }
        return currentUser;
    }

    /**
     * The receiver acts on the login and logout actions; the other actions added here reach its
     * default branch.
     */
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.logout");
        filter.addAction("action.login");
        filter.addAction("action.refresh.info");
        filter.addAction("action.refresh.userinfo");
        filter.addAction("action.clear.info");
        filter.addAction("action.qkl.coupon.shop");
        filter.addAction("com.jaldelin.dalvivo.module.home.activity.PlaceOrderActivity");
        filter.addAction("action.start.cut.one.knife");
        filter.addAction("action.start.startup");
        localBroadcast = new UpdateUIBroadcastReceiver();
        // Registered on the application-level LocalBroadcastManager, so it must be unregistered in
        // onDestroyView or it would keep a reference to this fragment.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(
                localBroadcast, filter);
    }

    private void loadImg(String uri) {
        // Skips Glide when the activity is gone or finishing, and also when onCreateImpl has not
        // yet set requestManager.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || requestManager == null) {
            return;
        }
        requestManager = Glide.with(getActivity());
        // The mask transformation shapes the photo with the given drawable; the default head image
        // shows until the load finishes or when it fails.
        requestManager.load(uri).transform(new MaskTransformation(R.drawable.img_ucenter_musk_profilephoto)).placeholder(R.drawable.defult_head_image).into(mIvHead);
    }

    /**
     * Arguments are an empty bundle; the fragment reads no arguments.
     */
    public static HomeMineFragment newInstance() {
        HomeMineFragment fragment = new HomeMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setBalance(String balanceStr) {
        // An empty value leaves the balance view and charge button as they were.
        if (TextUtils.isEmpty(balanceStr)) {
            return;
        }
        // Removes every occurrence of that character so the rest can be parsed as a number.
        if (balanceStr.contains("\u5143")) {
            balanceStr = balanceStr.replace("\u5143", "");
        }
        // A value that is not a number throws NumberFormatException here. Example: "0.00" parses
        // to 0.0 and shows the charge button; "12.5" hides it.
        if (Double.parseDouble(balanceStr) == 0.0) {
            mTvToChargeClick.setVisibility(View.VISIBLE);
        } else {
            mTvToChargeClick.setVisibility(View.GONE);
        }
        mTvBalance.setText(getString(R.string.user_balance_amount, balanceStr));
        // Size 16 resets the size after the new-user branch of showUserBalance set it to 14.
        mTvBalance.setTextSize(16);
        mTvBalance.setVisibility(View.VISIBLE);
    }

    /**
     * This runs on a background thread from setData. The diff, with move detection on, is computed
     * on the UI thread against the adapter data at that moment, and the dispatch and the data swap
     * follow in the same step, so the adapter never sees one without the other.
     */
    private void setDataList(final List<UserCenterBean> newList) {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old list is read from the adapter when the task runs, so if two updates are
                // queued the second is diffed against the result of the first.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UserCenterDiffCallback(adapter.getData(), newList), true);
                diffResult.dispatchUpdatesTo(adapter);
                adapter.setData(newList);
            }
        });
    }

    /**
     * Shows the nickname when present, else the masked phone number, else empty text.
     */
    private void setName(String sim, String nickName) {
        // Mask the middle digits of the phone number
        String phoneNum = "";
        if (!TextUtils.isEmpty(sim)) {
            // Expects sim to have at least seven characters or substring throws; for "12345678901"
            // it keeps the first three and everything from index 7, giving "123****8901".
            phoneNum = sim.substring(0, 3) + "****" + sim.substring(7, sim.length());
        }
        mTvName.setText(TextUtils.isEmpty(nickName) ? (TextUtils.isEmpty(phoneNum) ? "" : phoneNum) : nickName);
    }


    @Override
    public void changeUI() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        if (UserSession.getInstance().isLoggedIn()) {
            // Uses the cached session user, so callers that need fresh data clear currentUser
            // first, as login does.
            if (getCurrentUser() != null && getCurrentUser().getUserInfo() != null) {
                UserInfo info = getCurrentUser().getUserInfo();
                loadImg(info.headImg);
                setName(info.sim, info.nickName);
            }
            mTvTips.setVisibility(View.GONE);
            viewHolder.setVisible(R.id.tv_company,true);
        } else {
            // INVISIBLE keeps the score and energy row's space in the layout; this branch does not
            // show it again, setData does once a token exists.
            mRlWmfNlfk.setVisibility(View.INVISIBLE);
            mIvHead.setImageDrawable(null);
            mIvSex.setImageResource(R.drawable.bg_profile_default);
            mTvName.setText(ResourceUtils.getString(R.string.login_please));
            mTvTips.setVisibility(View.VISIBLE);
            mLinMedalClick.setVisibility(View.GONE);
            mTvBalance.setVisibility(View.GONE);
            viewHolder.setVisible(R.id.tv_enterprise_balance,false);
            mTvToChargeClick.setVisibility(View.GONE);
            viewHolder.setVisible(R.id.tv_company,false);
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_sy");
    }

    @Override
    public void initPresenter() {
        presenter = new UserCenterPresenter(this);
    }

    public void  login(){
        // Clearing the cache before changeUI makes it read the newly logged-in session user; the
        // balance and user data are then reloaded.
        currentUser = null;
        changeUI();
        reFreshUserBalance();
    }

    public void logout(){
        // Only resets the views; no network reload is started after logout.
        currentUser = null;
        changeUI();
    }

    @Override
    public void onBindData() {
        changeUI();
        reFreshUserBalance();
    }

    @OnClick({R.id.lin_trip_click, R.id.lin_nlfk_click, R.id.lin_wmf_click, R.id.lin_wallet_click, R.id.lin_medal_click, R.id.rl_head_click, R.id.lin_setting, R.id.tv_to_charge_click, R.id.lin_wallet_enterprise_click})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_medal_click:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), MyMedalActivity.class));
                    ReportEvents.reportPageView10603(haveMedal);
                    RentalEventReporter.getInstance().reportColumnClickShow("\u52cb\u7ae0");
                }
                break;
            case R.id.lin_nlfk_click:
                // If not logged in, checkLogin starts login; if logged in but energyH5 is empty,
                // the tap does nothing.
                if (checkLogin() && !TextUtils.isEmpty(energyH5)) {
                    Intent nlfkIntent = new Intent(getActivity(), WebActivity.class);
                    nlfkIntent.putExtra("url", energyH5);
                    startActivity(nlfkIntent);
                    ReportEvents.reportPageView10611();
                    RentalEventReporter.getInstance().reportColumnClickShow("\u80fd\u91cf\u65b9\u5757");
                }
                break;
            case R.id.lin_setting:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), SetActivity.class));
                    ReportEvents.reportPageView10613();
                    RentalEventReporter.getInstance().reportColumnClickShow("\u8bbe\u7f6e");
                }
                break;
            case R.id.lin_trip_click:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), MyTripActivity.class));
                    ReportEvents.reportPageView10605();
                    RentalEventReporter.getInstance().reportColumnClickShow("\u884c\u7a0b");
                }
                break;
            case R.id.lin_wallet_click:
                AppNavigator.startActivityWithLoginCheck(getActivity(), UserWalletActivity_.class, 6,null);
                ReportEvents.reportPageView10604();
                RentalEventReporter.getInstance().reportColumnClickShow("\u94b1\u5305");
                break;
            case R.id.lin_wallet_enterprise_click: {
                if (checkLogin()) {
                    ViewUtil.startActivity(CompanyDetailsActivity.class);
                    RentalEventReporter.getInstance().reportColumnClickShow("\u4f01\u4e1a\u8d26\u6237");
                }
                break;
            }
            case R.id.lin_wmf_click:
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), CreditScoreActivity.class);
                    // The credit-state extra tells the score page whether the score is active,
                    // matching the 1 or 0 sent in the report.
                    intent.putExtra(Constants.USER_REDIT_STATE, isUserCreditState);
                    startActivity(intent);
                    ReportEvents.reportPageView10610(isUserCreditState ? 1 : 0);
                    RentalEventReporter.getInstance().reportColumnClickShow("\u6587\u660e\u5206");
                }
                break;
            case R.id.rl_head_click: {
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), UserInfoActivity_.class));
                    ReportEvents.reportPageView10602();
                }
                ReportEvents.reportUserCenterHeadClick(UserSession.getInstance().isLoggedIn() ? 1 : 0);
                RentalEventReporter.getInstance().reportColumnClickShow("\u4e2a\u4eba\u4e2d\u5fc3");
                break;
            }
            case R.id.tv_to_charge_click:
                if (checkLogin()) {
                    // isNewUser comes from the last showUserBalance: a locked new-user balance
                    // goes to the wallet to activate, anything else opens chargeUrl in a web page.
                    if (isNewUser) {
                        AppNavigator.startActivityWithLoginCheck(getActivity(), UserWalletActivity_.class, 6,null);
                        ReportEvents.reportPageView12101();
                        RentalEventReporter.getInstance().reportColumnClickShow("\u94b1\u5305");
                    } else {
                        Intent rechargeIntent = new Intent(getActivity(), WebActivity.class);
                        rechargeIntent.putExtra("url", chargeUrl);
                        startActivity(rechargeIntent);
                        RentalEventReporter.getInstance().reportColumnClickShow("\u53bb\u5145\u503c");
                    }
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        // Passes true to the gray filter helper for the whole root view.
        ViewUtil.setGray(getRootView(), true);
        // Size the placeholder to the status bar height
        placeHolder.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = placeHolder.getLayoutParams();
                layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
                placeHolder.setLayoutParams(layoutParams);
            }
        });

        initBroadcast();
        requestManager = Glide.with(getActivity());
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView
        // instead of on its own.
        mRvActivity.setNestedScrollingEnabled(false);
        mRvActivity.setFocusableInTouchMode(false);
        // Starts with no data; the first rows arrive from setData through setDataList.
        adapter = new UserCenterActivityNewAdapter(null);
        mRvActivity.addItemDecoration(new DividerItemDecoration3(DividerItemDecoration.VERTICAL, DividerItemDecoration3.DividerType.MIDDLE));
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(layoutManager);
        mRvActivity.setAdapter(adapter);
        ReportEvents.reportRecommendDetailsIntoShow();
        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<UserCenterBean>() {
            @Override
            public void onItemClick(UserCenterBean itemBean, int position) {
                if (itemBean != null) {
                    // Entries without a URL open nothing, but the customer-service report below
                    // still runs for them.
                    if (!CheckLogicUtil.isEmpty(itemBean.getUrl())) {
                        ReportEvents.reportPageView10606(itemBean.getName());
                        RentalEventReporter.getInstance().reportColumnClickShow(itemBean.getName());
                        // URLs with the "dalvivo" scheme go to the in-app router, which skips the
                        // per-item login flag. Any other URL opens in WebActivity.
                        Uri uri = Uri.parse(itemBean.getUrl());
                        if ("dalvivo".equals(uri.getScheme())) {
                            Routers.open(getActivity(), uri, DalviVoApp.getInstance().provideRouterCallback());
                        } else {
                            // A login state of "1" requires a token; without one login starts and
                            // the item opens nothing, and the customer-service report is skipped
                            // by the return.
                            if ("1".equals(itemBean.getLoginState())) {
                                if (!checkLogin()) {
                                    return;
                                }
                            }
                            // The customer-service entry is recognised by its name matching the
                            // kefu string resource, and its URL gets the itemUseScenes=customer
                            // query appended; other entries open their URL unchanged.
                            if (!TextUtils.isEmpty(itemBean.getName()) && itemBean.getName().equals(getString(R.string.kefu))) {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", itemBean.getUrl() + "?itemUseScenes=customer");
                                intent.putExtra("title", itemBean.getName());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", itemBean.getUrl());
                                intent.putExtra("title", itemBean.getName());
                                startActivity(intent);
                            }
                        }
                    }
                    // Reached after the router or web page is opened, or when the URL is empty;
                    // reports the customer-service tap with the login state as 1 or 0.
                    if (!TextUtils.isEmpty(itemBean.getName()) && itemBean.getName().equals(getString(R.string.kefu))) {
                        ReportEvents.reportUserCenterCustomer(UserSession.getInstance().isLoggedIn() ? 1 : 0);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (requestManager != null && mIvHead != null) {
            requestManager.clear(mIvHead);
        }
        if (localBroadcast != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center_new;
    }

    @Override
    public void setStatusBar() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads balance and user data every time the page comes back to the foreground.
        reFreshUserBalance();
    }

    public void reFreshUserBalance() {
        // The balance call needs a token, while refreshData runs for both states so the entry list
        // loads even when logged out.
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            presenter.loadUserBalance();

        }
        refreshData();
    }

    @Override
    public void recommendBuildPointInfo(RecommendBuildPointListBean bean) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        List<RecommendBuildPointBean> recommendBuildPointList = bean.getRecommendLists();
        if (recommendBuildPointList != null) {
            if (recommendBuildPointList.size() > 0) {
                Intent intent = new Intent(getActivity(), RecommendParkingDetailsActivity.class);
                String urlShare = bean.getShareH5Url();
                String urlRule = bean.getPointRuleH5Url();
                Bundle bundle = new Bundle();
                // The cast needs the runtime list to be Serializable, as ArrayList is; another
                // list type would throw ClassCastException.
                bundle.putSerializable("recommendList", (Serializable) recommendBuildPointList);
                if (!TextUtils.isEmpty(urlShare)) {
                    bundle.putString("urlShare", urlShare);
                }
                if (!TextUtils.isEmpty(urlRule)) {
                    bundle.putString("urlRule", urlRule);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                String urlRule = bean.getPointRuleH5Url();
                Intent intent = new Intent(getActivity(), RecommendToBuildParkingActivity.class);
                if (!TextUtils.isEmpty(urlRule)) {
                    intent.putExtra("urlRule", urlRule);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void showErrorNoSkip(int code, String msg) {
        // Delegates to the base class variant that shows the error without leaving the page.
        showErrorWithoutSkip(code, msg);
    }

    @Override
    public void showUserBalance(MyBalance myBalance) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        if ("1".equals(myBalance.getLockUserBalanceAmountState())) {
            isNewUser = true;
            String lockUserBalanceAmount = myBalance.getLockUserBalanceAmount();
            mTvToChargeClick.setVisibility(View.VISIBLE);
            mTvToChargeClick.setText(ResourceUtils.getString(R.string.go_to_activate));
            mTvBalance.setText(getString(R.string.new_user_balance, lockUserBalanceAmount));
            // Smaller text than setBalance's 16 to fit the new-user balance string.
            mTvBalance.setTextSize(14);
            mTvBalance.setVisibility(View.VISIBLE);
            NewUserChecker.setNewUser(true);
        } else {
            isNewUser = false;
            // The button text is set here, but setBalance decides its visibility from the amount.
            mTvToChargeClick.setText(ResourceUtils.getString(R.string.to_recharge));
            setBalance(myBalance.getUserBalanceAmount());
            NewUserChecker.setNewUser(false);
        }
    }

    /** The page was opened from the home screen's menu button: its user data is loaded again. */
    public void onDrawerOpened() {
        // presenter is created in initPresenter; before that this call does nothing, unlike
        // refreshData, which would throw.
        if (presenter != null) {
            refreshData();
        }
    }

    public void refreshData() {
        // Requires presenter to be set; the result comes back through setData.
        presenter.getUserData();
    }

    @Override
    public void setData(UserCenter userCenter) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        if (userCenter != null) {
            // Only order award state 2 shows the rewards label; any other value hides it.
            if (userCenter.getOrderAwardState() == 2) {
                mTvGetRewards.setVisibility(View.VISIBLE);
            } else {
                mTvGetRewards.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
                mRlWmfNlfk.setVisibility(View.VISIBLE);
                mLinMedalClick.setVisibility(View.VISIBLE);
                String sim = userCenter.getSIM();
                String nickName = userCenter.getNickName();
                setName(sim, nickName);
                chargeUrl = userCenter.getChargeUrl();
                userCenter.getCreditUrl();
                // State 1 shows the numeric score in the white italic style; other states show the
                // not-activated text in the smaller gray style.
                if (userCenter.getUserCreditState() == 1) {
                    mTvWmfScore.setText(TextUtils.isEmpty(userCenter.getTotalScore()) ? "" : userCenter.getTotalScore());
                    isUserCreditState = true;
                    mTvWmfScore.setTypeface(TypefaceHolder.markBlackItalic);
                    mTvWmfScore.setTextSize(16f);
                    mTvWmfScore.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    mTvWmfScore.setText(ResourceUtils.getString(R.string.not_activated));
                    isUserCreditState = false;
                    mTvWmfScore.setTypeface(TypefaceHolder.fzLtHjw);
                    mTvWmfScore.setTextSize(12f);
                    mTvWmfScore.setTextColor(ResourceUtils.getColor(R.color.nE4ECF2));
                }

                energyH5 = userCenter.getEnergyH5();
                String headImg = userCenter.getHeadImg();
                loadImg(headImg);
                String qklNum = userCenter.getQklNum();
                // An empty count shows "0"; otherwise the count gets a trailing space, so "12"
                // shows as "12 ".
                mTvNlfkMoney.setText(TextUtils.isEmpty(qklNum) ? "0" : qklNum + " ");
                // The tip icon appears while the pending diamond count is above zero.
                if (userCenter.getWaitDiamondNum() > 0) {
                    nlfkIv.setVisibility(View.VISIBLE);
                } else {
                    nlfkIv.setVisibility(View.GONE);
                }
                String isShowQklTip = userCenter.getIsShowQKL();
                // "0" hides the energy block and its divider, any other non-empty value shows
                // them, and an empty value leaves them as they were.
                if (!TextUtils.isEmpty(isShowQklTip)) {
                    if ("0".equals(isShowQklTip)) {
                        mLinNlfkClick.setVisibility(View.INVISIBLE);
                        mVCenter.setVisibility(View.INVISIBLE);
                    } else {
                        mLinNlfkClick.setVisibility(View.VISIBLE);
                        mVCenter.setVisibility(View.VISIBLE);
                    }
                }

                String idSex = userCenter.getIdSex();
                // Stored before the check, so an empty value is saved too.
                AppPrefs.setUserSexSp(idSex);
                if (!TextUtils.isEmpty(idSex)) {
                    // "0" shows the male badge; any other non-empty value shows the female one.
                    if ("0".equals(idSex)) {
                        mIvSex.setImageResource(R.drawable.bg_profile_male);
                    } else {
                        mIvSex.setImageResource(R.drawable.bg_profile_female);
                    }
                }

                List<MedalInfo> medalInfoList = userCenter.getMedalInfo();
                // The badge shows the list size, so three medals show "3" with the active icon.
                if (medalInfoList != null && medalInfoList.size() > 0) {
                    mTvMedalNum.setVisibility(View.VISIBLE);
                    mTvMedalNum.setText(String.valueOf(medalInfoList.size()));
                    mIvMedalIcon.setImageResource(R.drawable.icon_awards_active_user);
                    haveMedal = true;
                } else {
                    haveMedal = false;
                    mTvMedalNum.setVisibility(View.GONE);
                    mIvMedalIcon.setImageResource(R.drawable.icon_awards_default_user);
                }
            }

            List<UserCenterBean> dataList = userCenter.getAppCenter();
            mAppCenter = dataList;
            // Coupon infos are only updated when the list has entries; with an empty list the
            // adapter keeps its previous coupon infos.
            if (dataList != null && dataList.size() > 0) {
                if (userCenter.getCouponInfo() != null && userCenter.getCouponInfo().size() > 0) {
                    adapter.setCouponInfos(userCenter.getCouponInfo());
                } else {
                    adapter.setCouponInfos(null);
                }
            } else {
                // An empty list makes the diff remove all rows the adapter currently shows.
                mAppCenter = new ArrayList<>();
            }
            // Hand the list to setDataList from a background thread
            AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    // Passes whatever mAppCenter holds when the task runs, so a later setData call
                    // that runs first changes what this task sends.
                    setDataList(mAppCenter);
                }
            });

            if (firstLoad) {
                firstLoad = false;
                // Scroll back to the top on the first load
                mNestScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNestScrollView != null) {
                            mNestScrollView.smoothScrollTo(0, 0);
                        }
                    }
                });
            }
        }
        if (userCenter == null) {
            // The company section below needs a response; the sections above already ran for
            // non-null data.
            return;
        }
        CompanyDetails companyDetails = userCenter.getCompanyInfo();
        if (companyDetails == null) {
            // Without company details all three enterprise views are hidden.
            viewHolder.setVisible(R.id.tv_company, false);
            viewHolder.setVisible(R.id.lin_wallet_enterprise_click, false);
            viewHolder.setVisible(R.id.tv_enterprise_balance, false);
            return;
        }
        // Flag 1 marks an enterprise user; it gates both the company name and the enterprise
        // wallet entry.
        boolean isEntery =companyDetails.getFlag() == 1?true:false;
        viewHolder.setText(R.id.tv_company,companyDetails.getName());
        viewHolder.setVisible(R.id.tv_company, isEntery&& !StringUtils.isEmptyString(companyDetails.getName()));
        viewHolder.setVisible(R.id.lin_wallet_enterprise_click,isEntery);
        viewHolder.setText(R.id.tv_enterprise_name,
                StringUtils.isEmptyString(companyDetails.getTagName())?"\u4f01\u4e1a\u7528\u8f66":companyDetails.getTagName());
        // The balance text is filled first, then shown or hidden by the amount check below.
        viewHolder.setText(R.id.tv_enterprise_balance,getString(R.string.user_balance_amount,companyDetails.getAmount()));
        // Show the enterprise balance only when it is above zero
        if (companyDetails.getAmount()!=null&&companyDetails.getAmount().length()>0) {
            try {
                BigDecimal mAmount = new BigDecimal(companyDetails.getAmount());
                // Example: "0.00" hides it, "15.5" shows it, and a value that is not a number
                // throws and is hidden in the catch.
                viewHolder.setVisible(R.id.tv_enterprise_balance,mAmount.compareTo(BigDecimal.ZERO) <= 0 ? false : true);
            }catch (Exception e){
                viewHolder.setVisible(R.id.tv_enterprise_balance, false);
            }
        }else{
            viewHolder.setVisible(R.id.tv_enterprise_balance, false);
        }
    }


    @Override
    public String getScreenUrl() {
        // Returning null leaves the screen URL unset for the analytics SDK.
        return null;
    }

    /**
     * Non-static, so it calls the fragment's login and logout directly while registered.
     */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record the received broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            LogUtil.e("======action======" + action);
            // Only login and logout change anything; every other registered action falls to
            // default.
            switch (action) {
                case "action.login":
                    login();
                    break;
                case "action.logout":
                    logout();
                    break;

                default:
                    break;
            }
        }
    }
}
