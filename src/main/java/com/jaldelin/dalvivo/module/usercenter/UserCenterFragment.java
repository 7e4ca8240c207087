/*
 * Builds the user-center screen: a profile header, a score and energy-block strip, medals, the
 * balance with a recharge or activate button, and a server-driven list of activity entries. The
 * presenter answers through the View2 callbacks: setData fills the header and list,
 * showUserBalance fills the balance, and recommendBuildPointInfo picks a parking-recommendation
 * page. login and logout redraw the header through changeUI, and login also reloads data. Most
 * clicks first check for a stored token, then open a page and report analytics events. New
 * activity-list data goes from a background thread to the UI thread, where DiffUtil applies it to
 * the adapter.
 */
package com.jaldelin.dalvivo.module.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DiffUtil;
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
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CarOwner;
import com.jaldelin.dalvivo.entity.MedalInfo;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.entity.UserCenter;
import com.jaldelin.dalvivo.entity.UserCenterBean;
import com.jaldelin.dalvivo.entity.UserCenterDiffCallback;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.medal.MyMedalActivity;
import com.jaldelin.dalvivo.module.person.activity.CreditScoreActivity;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendParkingDetailsActivity;
import com.jaldelin.dalvivo.module.recommenbuild.activity.RecommendToBuildParkingActivity;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointBean;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.CustomLinearLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import account.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppNavigator;
import app.common.TypefaceHolder;
import app.common.NewUserChecker;
import app.common.AppPrefs;
import app.common.MaskTransformation;
import app.common.RentalEventReporter;

import app.login.OneKeyLoginController;

/**
 * Serves as the presenter's View2 and supplies the analytics page properties through
 * ScreenAutoTracker; the ButterKnife-bound views are only usable after binding.
 */
public class UserCenterFragment extends BaseMvpFragment<UserCenterPresenter> implements UserCenterContract.View2, ScreenAutoTracker {

    @BindView(R.id.lin_trip_click)
    public LinearLayout mLinTripClick;
    @BindView(R.id.lin_wallet_click)
    public LinearLayout mLinWalletClick;

    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.rv_activity)
    public RecyclerView mRvActivity;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollView mNestScrollView;
    @BindView(R.id.iv_sex)
    public ImageView mIvSex;
    @BindView(R.id.tv_getRewards)
    public TypefaceTextView mTvGetRewards;
    @BindView(R.id.tv_balance)
    public TextView mTvBalance;
    @BindView(R.id.tv_to_charge_click)
    public TextView mTvToChargeClick;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center;
    }


    /**
     * Creates the presenter with this fragment as its view, so the presenter field is set before
     * refreshData or reFreshUserBalance can call it.
     */
    @Override
    public void initPresenter() {
        presenter = new UserCenterPresenter(this);
    }

    /**
     * Set in setData from the medal list and sent with the medal-click page-view event.
     */
    private boolean haveMedal;//是否有奖章
    @BindView(R.id.lin_medal_click)
    public LinearLayout mLinMedalClick;
    @BindView(R.id.tv_medal_num)
    public TypefaceTextView mTvMedalNum;
    @BindView(R.id.iv_medal_icon)
    public ImageView mIvMedalIcon;
    @BindView(R.id.tv_nlfk_money)
    public TextView mTvNlfkMoney;
    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;
    @BindView(R.id.tv_wmf_score)
    public TextView mTvWmfScore;

    @BindView(R.id.lin_wmf_click)
    public LinearLayout mLinWmfClick;
    @BindView(R.id.lin_nlfk_click)
    public RelativeLayout mLinNlfkClick;
    @BindView(R.id.rl_wmf_nlfk)
    public RelativeLayout mRlWmfNlfk;
    @BindView(R.id.v_center)
    public View mVCenter;
    @BindView(R.id.rl_head_click)
    public RelativeLayout mRlHeadClick;
    @BindView(R.id.iv_nlfk_tips)
    public View nlfkIv;
    @BindView(R.id.lin_name)
    public LinearLayout mLinName;

    /**
     * Filled in setData and opened by the recharge button for users who are not new.
     */
    private String chargeUrl;//去充值H5
    /**
     * Set by showUserBalance; it decides whether the recharge button opens the wallet (true) or
     * the chargeUrl page (false).
     */
    public boolean isNewUser = false; //是否是新用户
    /**
     * Cleared on the first setData, so the scroll-to-top happens only once per fragment instance.
     */
    private boolean firstLoad = true;//第一次刷新,滑动到顶部
    /**
     * Holds the last list given by setData; the background runnable reads this field when it runs,
     * not when it is posted.
     */
    public List<UserCenterBean> mAppCenter;
    /**
     * Set by setData from the server credit state and passed to CreditScoreActivity when the score
     * area is clicked.
     */
    private boolean isUserCreditState;
    /**
     * Energy-block page address from setData; while it is empty, clicks on that area do nothing.
     */
    private String energyH5; //能量方块H5
    /**
     * Created in onCreateImpl and used by setData and setDataList, so both need onCreateImpl to
     * have run with an activity.
     */
    private UserCenterActivityAdapter adapter;
    /**
     * Made in onCreateImpl; loadImg skips loading while it is null, and onDestroyView uses it to
     * cancel the avatar request.
     */
    private RequestManager requestManager;
    /**
     * Lazily filled from UserSession by getCurrentUser and then kept for this fragment's lifetime.
     */
    private Validate currentUser; //当前用户
    private List<CarOwner> carOwner;

    /**
     * One handler for all bound clicks; most cases go ahead only when checkLogin finds a token,
     * and otherwise checkLogin has already started the login flow.
     */
    @OnClick({R.id.lin_medal_click, R.id.lin_wmf_click, R.id.lin_trip_click, R.id.lin_wallet_click, R.id.lin_nlfk_click, R.id.lin_setting, R.id.rl_head_click, R.id.tv_to_charge_click})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_medal_click:
                if (checkLogin(false)) {
                    startActivity(new Intent(getActivity(), MyMedalActivity.class));
                    ReportEvents.reportPageView10603(haveMedal);
                    RentalEventReporter.getInstance().reportColumnClickShow("勋章");
                }
                break;
            case R.id.lin_wmf_click:
                if (checkLogin(false)) {
                    Intent intentWMF = new Intent(getActivity(), CreditScoreActivity.class);
                    intentWMF.putExtra(Constants.USER_REDIT_STATE, isUserCreditState);
                    startActivity(intentWMF);
                    ReportEvents.reportPageView10610(isUserCreditState ? 1 : 0);
                    RentalEventReporter.getInstance().reportColumnClickShow("文明分");
                }
                break;
            case R.id.lin_trip_click:
                if (checkLogin(false)) {
                    startActivity(new Intent(getActivity(), MyTripActivity.class));
                    ReportEvents.reportPageView10605();
                    RentalEventReporter.getInstance().reportColumnClickShow("行程");
                }
                break;
            case R.id.lin_nlfk_click:
                // Being logged in is not enough here: the energy page opens only after setData has
                // supplied a non-empty energyH5.
                if (checkLogin(false) && !TextUtils.isEmpty(energyH5)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", energyH5);
                    startActivity(intent);
                    ReportEvents.reportPageView10611();
                    RentalEventReporter.getInstance().reportColumnClickShow("能量方块");
                }
                break;
            case R.id.lin_wallet_click:
                // The wallet relies on AppNavigator's own login check, so its two analytics events
                // are sent whether or not the user is logged in.
                AppNavigator.startActivityWithLoginCheck(getActivity(), UserWalletActivity_.class, 6, null);
                ReportEvents.reportPageView10604();
                RentalEventReporter.getInstance().reportColumnClickShow("钱包");
                break;
            case R.id.lin_setting:
                if (checkLogin(false)) {
                    startActivity(new Intent(getActivity(), SetActivity.class));
                    ReportEvents.reportPageView10613();
                    RentalEventReporter.getInstance().reportColumnClickShow("设置");
                }
                break;
            case R.id.rl_head_click:
                if (checkLogin(false)) {
                    startActivity(new Intent(getActivity(), UserInfoActivity_.class));
                    ReportEvents.reportPageView10602();
                }
                // Sent on every head click, logged in or not, with 1 or 0 for the login state;
                // only the page view depends on checkLogin.
                ReportEvents.reportUserCenterHeadClick(UserSession.getInstance().isLoggedIn() ? 1 : 0);
                RentalEventReporter.getInstance().reportColumnClickShow("个人中心");
                break;
            case R.id.tv_to_charge_click:
                if (checkLogin(false)) {
                    // isNewUser comes from the last showUserBalance; before any balance arrives it
                    // is false, so the button takes the recharge-page branch.
                    if (isNewUser) {//新用户
                        AppNavigator.startActivityWithLoginCheck(getActivity(), UserWalletActivity_.class, 6, null);
                        ReportEvents.reportPageView12101();
                        RentalEventReporter.getInstance().reportColumnClickShow("钱包");
                    } else {//老用户 跳充值
                        Intent charge = new Intent(getActivity(), WebActivity.class);
                        charge.putExtra("url", chargeUrl);
                        startActivity(charge);
                        RentalEventReporter.getInstance().reportColumnClickShow("去充值");
                    }
                }
                break;
        }
        // Runs after every case, including clicks that were sent to login, so auto-tracking
        // records each click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Sets up the activity list once the view exists; with no host activity it returns early and
     * leaves adapter and requestManager null.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }

        // The Glide manager is tied to the host activity; loadImg loads nothing until this is set.
        requestManager = Glide.with(getActivity());

        // Nested scrolling is turned off so the list scrolls as part of the enclosing
        // NestedScrollView instead of on its own.
        mRvActivity.setNestedScrollingEnabled(false);
        mRvActivity.setFocusableInTouchMode(false);

        //活动运营
        adapter = new UserCenterActivityAdapter(null);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(layoutManager);
        mRvActivity.setAdapter(adapter);
        ReportEvents.reportRecommendDetailsIntoShow();
        // Item clicks: a non-blank URL goes either to the in-app router or to WebActivity; the
        // customer-service report below also runs for items without a URL.
        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<UserCenterBean>() {
            @Override
            public void onItemClick(UserCenterBean entity, int pos) {
                if (entity != null) {
                    if (!CheckLogicUtil.isEmpty(entity.getUrl())) {//去往H5
                        ReportEvents.reportPageView10606(entity.getName());
                        RentalEventReporter.getInstance().reportColumnClickShow(entity.getName());
                        // Links with the "dalvivo" scheme go through the in-app router and skip the
                        // loginState check below.
                        if ("dalvivo".equals(Uri.parse(entity.getUrl()).getScheme())) {
                            Routers.open(getActivity(), Uri.parse(entity.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
                        } else {
                            // Items marked with login state "1" need a token; returning here also
                            // skips the customer-service report further down.
                            if ("1".equals(entity.getLoginState())) {
                                if (!checkLogin(false)) {//未登录
                                    return;
                                }
                            }
                            // The customer-service item is recognised by comparing its display
                            // name with the kefu string resource.
                            if (!TextUtils.isEmpty(entity.getName()) && entity.getName().equals(getString(R.string.kefu))) {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", entity.getUrl() + "?itemUseScenes=customer");
                                intent.putExtra("title", entity.getName());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", entity.getUrl());
                                intent.putExtra("title", entity.getName());
                                startActivity(intent);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(entity.getName()) && entity.getName().equals(getString(R.string.kefu))) { //客服
                        ReportEvents.reportUserCenterCustomer(UserSession.getInstance().isLoggedIn() ? 1 : 0);
                    }
                }
            }
        });
    }

    /**
     * Cancels the avatar request before the superclass tears down the view, so a late image load
     * does not reach the released ImageView.
     */
    @Override
    public void onDestroyView() {//释放头像的图片请求
        if (requestManager != null && mIvHead != null) {
            requestManager.clear(mIvHead);
        }
        super.onDestroyView();
    }

    /**
     * Redraws the header for the current session state; the logged-out branch resets every header
     * widget, while the logged-in branch sets only avatar and name and leaves the rest to setData.
     */
    @Override
    public void changeUI() {
        // The same guard starts each callback, so views are touched only while the fragment is
        // added to a live activity.
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        if (UserSession.getInstance().isLoggedIn()) { // 已登录
            // Uses the cached Validate, so the avatar and name come from the first user read in
            // this fragment until setData overwrites them.
            if (getCurrentUser() != null && getCurrentUser().getUserInfo() != null) {
                UserInfo userInfo = getCurrentUser().getUserInfo();
                loadImg(userInfo.headImg);
                setName(userInfo.sim, userInfo.nickName);
            }
            mTvTips.setVisibility(View.GONE);
        } else { // 尚未登录
            // INVISIBLE rather than GONE keeps the strip's space in the layout, so the header does
            // not shift on logout.
            mRlWmfNlfk.setVisibility(View.INVISIBLE);
            mIvHead.setImageDrawable(null);
            mIvSex.setImageResource(R.drawable.bg_profile_default);
            mTvName.setText(ResourceUtils.getString(R.string.login_please));
            mTvTips.setVisibility(View.VISIBLE);
            mLinMedalClick.setVisibility(View.GONE);
            mTvBalance.setVisibility(View.GONE);
            mTvToChargeClick.setVisibility(View.GONE);
        }
    }

    private void loadImg(String headImg) {//加载图片
        // Loads only when onCreateImpl has set requestManager and the activity is still running;
        // the mask transformation shapes the avatar and the placeholder shows until the image
        // arrives.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()
                && requestManager != null) {
            requestManager = Glide.with(getActivity());
            requestManager
                    .load(headImg)
                    .transform(new MaskTransformation(R.drawable.img_ucenter_musk_profilephoto))
                    .placeholder(R.drawable.defult_head_image)
                    .into(mIvHead);
        }
    }

    /**
     * The nickname wins; if it is empty the masked phone is shown; if both are empty the name view
     * is cleared.
     */
    private void setName(String mobilePhone, String nickName) {//设置姓名
        String hidePhone = "";
        if (!TextUtils.isEmpty(mobilePhone)) {
            // Keeps the first three and the characters from index 7 on, e.g. "12345678901" gives
            // "123****8901".
            hidePhone = mobilePhone.substring(0, 3) + "****"
                    + mobilePhone.substring(7, mobilePhone.length());
        }

        mTvName.setText(TextUtils.isEmpty(nickName) ? (TextUtils.isEmpty(hidePhone) ? "" : hidePhone) : nickName);
    }

    /**
     * An empty amount changes nothing, so the balance and the recharge button keep their previous
     * state.
     */
    private void setBalance(String amount) {//设置余额
        if (!TextUtils.isEmpty(amount)) {
            // Strips the currency character so the text can be parsed, e.g. "12.50元" becomes
            // "12.50".
            if (amount.contains("元")) {
                amount = amount.replace("元", "");
            }
            // "12.50" parses to 12.5, so the recharge button is hidden; "0.00" parses to 0, so it
            // is shown.
            if (Double.parseDouble(amount) == 0) {//如果金额是0,提示充值
                mTvToChargeClick.setVisibility(View.VISIBLE);
            } else {
                mTvToChargeClick.setVisibility(View.GONE);
            }
            // The cleaned amount goes into the format string, so the currency shown comes from
            // that resource.
            mTvBalance.setText(getString(R.string.user_balance_amount, amount));
            mTvBalance.setTextSize(16);
            mTvBalance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * DiffUtil使用
     */
    private void setDataList(final List<UserCenterBean> newData) {
        // The diff, its dispatch and the setData swap run together on the UI thread, so each diff
        // is computed against the list the adapter holds then, also when an earlier setData's swap
        // came just before. The dispatch comes first so that the adapter still holds the old list
        // while the change events go out.
        AsyncTaskUtils.runOnUiThread(new Runnable() {//update
            @Override
            public void run() {
                DiffUtil.Callback callback = new UserCenterDiffCallback(adapter.getData(), newData);
                // Move detection is on, so reordered entries are dispatched as moves instead of
                // remove and insert pairs.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback, true);//计算差异
                diffResult.dispatchUpdatesTo(adapter);
                // The diff is dispatched before the swap, so the adapter still holds the old list
                // when it gets the change events; swapping first would make them describe the
                // wrong data.
                adapter.setData(newData);
            }
        });
    }


    /**
     * 前往登录界面
     */
    private boolean checkLogin(boolean isPager) {
        // Every call in this fragment passes false, so the drawer is closed only on the no-token
        // path below.
        if (isPager) {
            closeDrawer();
        }
        // Login is judged by the stored token alone, not by UserSession.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            closeDrawer();
            Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
            intentLogin.putExtra(Constants.BUNDLE_DATA, ResourceUtils.getString(R.string.user_center));
            // Starts login with the intent tagged with the user-center string, so the login page
            // knows which screen sent the user.
            OneKeyLoginController.getInstance().startLogin("", intentLogin);
            return false;
        }
        return true;
    }

    /**
     * 关闭抽屉
     */
    private void closeDrawer() {
        // Closes the drawer of the host activity for the listed types; HomeActivity and any other
        // host get no call.
        if (getActivity() instanceof HomeActivity) {
        } else if (getActivity() instanceof LanlaViaActivity) {
            ((LanlaViaActivity) getActivity()).closeDrawer();
        } else if (getActivity() instanceof UsingCarActivityNew) {
            ((UsingCarActivityNew) getActivity()).closeDrawer();
        } else if (getActivity() instanceof WebActivity) {
            ((WebActivity) getActivity()).closeDrawer(false);
        } else if (getActivity() instanceof DailyRentDeliveryActivity) {
            ((DailyRentDeliveryActivity) getActivity()).closeDrawer();
        } else if (getActivity() instanceof BillActivity) {
            ((BillActivity) getActivity()).closeDrawer(false);
        }
    }

    @Override
    public void onBindData() {
        changeUI();
    }

    /**
     * 刷新个人中心数据
     */
    public void refreshData() {
        // Asks the presenter for user-center data, which arrives later in setData.
        presenter.getUserData();
    }

    /**
     * 刷新余额
     */
    public void reFreshUserBalance() {
        // The balance is requested only with a token; user-center data is requested in both cases.
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            presenter.loadUserBalance();
            refreshData();//获取个人中心数据
        } else {
            refreshData();//获取个人中心数据
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Returns the page-name properties the analytics SDK attaches to this screen's view events.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_sy");
    }

    /**
     * Chooses the page from the recommendation list: with entries it opens the details page, with
     * an empty list the build page, and with a null list it opens nothing.
     */
    @Override
    public void recommendBuildPointInfo(RecommendBuildPointListBean recommendDetailsBean) {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        final List<RecommendBuildPointBean> recommendLists = recommendDetailsBean.getRecommendLists();
        if (recommendLists == null) {
            return;
        }
        if (recommendLists.size() > 0) {//有数据
            Intent intent = new Intent(getActivity(), RecommendParkingDetailsActivity.class);
            String urlShare = recommendDetailsBean.getShareH5Url();
            String urlRule = recommendDetailsBean.getPointRuleH5Url();
            Bundle bundle = new Bundle();
            // The list is passed as a Serializable bundle extra; the two URLs are added only when
            // they are non-empty.
            bundle.putSerializable("recommendList", (Serializable) recommendLists);
            if (!TextUtils.isEmpty(urlShare)) {
                bundle.putString("urlShare", urlShare);
            }
            if (!TextUtils.isEmpty(urlRule)) {
                bundle.putString("urlRule", urlRule);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            String urlRule = recommendDetailsBean.getPointRuleH5Url();
            Intent bulidIntent = new Intent(getActivity(), RecommendToBuildParkingActivity.class);
            if (!TextUtils.isEmpty(urlRule)) {
                bulidIntent.putExtra("urlRule", urlRule);
            }
            startActivity(bulidIntent);
        }
    }

    /**
     * Fills the header and the activity list from the server result; the logged-in block runs only
     * when a token is stored, while the rewards label and the list are updated in both cases.
     */
    @Override
    public void setData(UserCenter body) {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        if (body == null) {
            return;
        }

        // Only state 2 shows the rewards label; every other value hides it.
        if (body.getOrderAwardState() == 2) {
            mTvGetRewards.setVisibility(View.VISIBLE);
        } else {
            mTvGetRewards.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {

            // Shows the score strip again, which the logged-out branch of changeUI hid.
            mRlWmfNlfk.setVisibility(View.VISIBLE);//显示文明分
            mLinMedalClick.setVisibility(View.VISIBLE);

            setName(body.getSIM(), body.getNickName());
            chargeUrl = body.getChargeUrl();//充值H5

            body.getCreditUrl();

            //文明分
            if (body.getUserCreditState() == 1) {//已激活
                // Activated users see their total score in the italic font at 16sp; the other
                // branch shows the not-activated text at 12sp.
                mTvWmfScore.setText(TextUtils.isEmpty(body.getTotalScore()) ? "" : body.getTotalScore());
                isUserCreditState = true;
                mTvWmfScore.setTypeface(TypefaceHolder.markBlackItalic);
                mTvWmfScore.setTextSize(16);
                mTvWmfScore.setTextColor(ResourceUtils.getColor(R.color.white));
            } else {//未激活
                mTvWmfScore.setText(ResourceUtils.getString(R.string.not_activated));
                isUserCreditState = false;
                mTvWmfScore.setTypeface(TypefaceHolder.fzLtHjw);
                mTvWmfScore.setTextSize(12);
                mTvWmfScore.setTextColor(ResourceUtils.getColor(R.color.nE4ECF2));
            }
            //能量方块
            energyH5 = body.getEnergyH5();
            // Reloads the avatar from this result, replacing the one changeUI took from the cached
            // user.
            loadImg(body.getHeadImg());
            // An empty count shows "0"; otherwise a trailing space is added, e.g. "35" becomes "35
            // ".
            mTvNlfkMoney.setText(TextUtils.isEmpty(body.getQklNum()) ? "0" : (body.getQklNum() + " "));

            // Any positive pending count shows the red dot; zero or less hides it.
            if (body.getWaitDiamondNum() > 0) {
                nlfkIv.setVisibility(View.VISIBLE);//能量方块红点
            } else {
                nlfkIv.setVisibility(View.GONE);
            }

            // An empty flag leaves both views as they are; "0" hides the energy area and the
            // divider but keeps their space, and any other value shows them.
            String isShowQKL = body.getIsShowQKL();//是否显示能量方块
            if (!TextUtils.isEmpty(isShowQKL)) {
                if ("0".equals(isShowQKL)) {
                    mLinNlfkClick.setVisibility(View.INVISIBLE);
                    mVCenter.setVisibility(View.INVISIBLE);
                } else {
                    mLinNlfkClick.setVisibility(View.VISIBLE);
                    mVCenter.setVisibility(View.VISIBLE);
                }
            }

            String idSex = body.getIdSex();    //用户性别 0男 1女
            // The value is stored before the empty check, so an empty or null sex is saved too.
            AppPrefs.setUserSexSp(idSex);//记录用户性别
            if (!TextUtils.isEmpty(idSex)) {
                if ("0".equals(idSex)) {
                    mIvSex.setImageResource(R.drawable.bg_profile_male);
                } else {
                    mIvSex.setImageResource(R.drawable.bg_profile_female);
                }
            }

            // The badge shows the list size, e.g. three medals give "3"; an empty or null list
            // hides the badge and shows the default icon.
            List<MedalInfo> medalInfo = body.getMedalInfo();//勋章
            if (medalInfo != null && medalInfo.size() > 0) {
                mTvMedalNum.setVisibility(View.VISIBLE);
                mTvMedalNum.setText(String.valueOf(medalInfo.size()));
                mIvMedalIcon.setImageResource(R.drawable.icon_awards_active_user);
                haveMedal = true;
            } else {
                haveMedal = false;
                mTvMedalNum.setVisibility(View.GONE);
                mIvMedalIcon.setImageResource(R.drawable.icon_awards_default_user);
            }
        }

        mAppCenter = body.getAppCenter();

        // Coupon data goes to the adapter only when the list is non-empty; for an empty list the
        // adapter keeps its earlier coupon data.
        if (mAppCenter != null && mAppCenter.size() > 0) {
            if (body.getCouponInfo() != null && body.getCouponInfo().size() > 0) {
                adapter.setCouponInfos(body.getCouponInfo());//设置分享优惠券区域
            } else {
                adapter.setCouponInfos(null);
            }
        } else {
            // A null list becomes an empty one, so the diff removes all current rows.
            mAppCenter = new ArrayList<>();
        }

        //差异化更新数据
        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Calls setDataList, which moves the diff back onto the UI thread; here the
                // runnable only reads mAppCenter.
                setDataList(mAppCenter);
            }
        });

        // The first data load may leave the scroll view away from the top; the scroll is posted so
        // it runs after layout, and the null check covers a view released before then.
        if (firstLoad) {
            firstLoad = false;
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

    /**
     * Forwards to the base class's error display without navigating away.
     */
    @Override
    public void showErrorNoSkip(int errorCode, String errorMessage) {
        showErrorWithoutSkip(errorCode, errorMessage);
    }


    /**
     * Shows either the locked new-user amount or the normal balance, and records the new-user
     * state both here and in NewUserChecker.
     */
    @Override
    public void showUserBalance(MyBalance myBalance) {
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        // State "1" marks a new-user account: the locked amount is shown at 14sp and the button
        // reads "activate", which the click handler sends to the wallet.
        if ("1".equals(myBalance.getLockUserBalanceAmountState())) {//新人帐户
            isNewUser = true;
            String lockUserBalanceAmount = myBalance.getLockUserBalanceAmount();//冻结账户金额
            mTvToChargeClick.setVisibility(View.VISIBLE);
            mTvToChargeClick.setText(ResourceUtils.getString(R.string.go_to_activate));

            mTvBalance.setText(getString(R.string.new_user_balance, lockUserBalanceAmount));
            mTvBalance.setTextSize(14);
            mTvBalance.setVisibility(View.VISIBLE);
            NewUserChecker.setNewUser(true);
        } else {
            // For other users the button reads "recharge"; setBalance then shows it only for a
            // zero balance.
            isNewUser = false;
            mTvToChargeClick.setText(ResourceUtils.getString(R.string.to_recharge));
            setBalance(myBalance.getUserBalanceAmount());
            NewUserChecker.setNewUser(false);
        }
    }

    /**
     * Resets the header to the logged-out state and closes the host drawer.
     */
    public void logout() {
        changeUI();
        closeDrawer();
    }

    /**
     * 获取缓存的当前用户数据
     */
    private Validate getCurrentUser() {
        // Reads the session once; later calls return the same object even after the session
        // changes.
        if (currentUser == null) {
            currentUser = UserSession.getValidate();
        }
        return currentUser;
    }

    /**
     * Redraws the header, then requests the balance and the user-center data for the new token.
     */
    public void login() {
        changeUI();
        reFreshUserBalance();
    }
}
