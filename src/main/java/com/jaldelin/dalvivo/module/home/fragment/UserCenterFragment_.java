/*
 * Drives the user-center panel that a host activity shows in a drawer: it paints a masked phone
 * number, avatar, balance, verification icon, credit score and a server-supplied list of entries,
 * and routes taps to other screens. setViews binds the views and builds the list adapter, then
 * initData fills the header from the locally stored session before fetching the full user-center
 * data from the network. The last response is cached in userCenter and chargeUrl, which later
 * balance refreshes and the recharge link read. Most taps first close the host's drawer and check
 * for a stored token, opening the login screen when it is missing.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.network.callback.RequestCallback;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.callback.ApiCallbackWrapper;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.entity.UserCenter;
import com.jaldelin.dalvivo.entity.UserCenterBean;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.adapter.UserCenterAdapter;
import account.UserSession;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.message.activity.MessageActivity;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivity;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.ActivityNavigator;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.ImageUtils;
import com.jaldelin.dalvivo.util.SpUtil;

import java.util.List;

public class UserCenterFragment_ extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_auth_icon)
    ImageView mIvAuthIcon;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_my_trip)
    RelativeLayout rlMyTrip;
    @BindView(R.id.tv_MyWallet)
    TextView tvMyWallet;
    @BindView(R.id.icon_wallet)
    ImageView iconWallet;
    @BindView(R.id.icon_trip)
    ImageView iconTrip;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Set in setViews; onDestroyView calls unbind on it, so setViews must have run before the view
     * is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_Message)
    RelativeLayout rlMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_Setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_UserHead)
    RelativeLayout rlUserHead;
    @BindView(R.id.rl_UserInfo)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_UserScore)
    TextView tv_UserScore;
    @BindView(R.id.rl_UserScore)
    RelativeLayout rl_UserScore;
    @BindView(R.id.tv_Banalce)
    TextView tv_Banalce;
    @BindView(R.id.tv_ToRechage)
    TextView tv_ToRechage;
    @BindView(R.id.ll_UserBalance)
    LinearLayout ll_UserBalance;
    @BindView(R.id.tv_UnLogin)
    TextView tvUnLogin;
    @BindView(R.id.message_list_TvState_dd)
    ImageView message_list_TvState_dd;
    @BindView(R.id.rl_Head)
    RelativeLayout rl_Head;
    @BindView(R.id.emptyline)
    View emptyline;


    /**
     * Captured in setViews and used by loadHeadImage for image loading and drawable conversion.
     */
    private Context context;

    private UserCenterAdapter adapter;
    /**
     * Last successful user-center response; null until the first load succeeds or after
     * resetAndRefresh, which makes loadBalance do a full reload instead.
     */
    private UserCenter userCenter;
    /**
     * Lazily built masked default avatar, cached so the two resources are decoded only once.
     */
    private Bitmap defaultHeadBitmap;
    private String headImgUrl;
    /**
     * Recharge page address from the last response; empty or null makes the recharge tap trigger a
     * reload instead of opening a page.
     */
    private String chargeUrl;

    /**
     * Inflated without a parent, so the layout's root params are not applied against a container.
     */
    @Override public View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_user_center_, null);
    }

    @Override public void setViews() {
        // Binding must come first, since every later line here touches a bound view.
        unbinder = ButterKnife.bind(this, getRootView());
        context = getContext();
        tv_ToRechage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Scrolling is left to the enclosing NestedScrollView so the list scrolls with the header
        // rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        // Starts empty; items arrive only through adapter.replace in showUserCenter.
        adapter = new UserCenterAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The unread dot reflects the stored flag; INVISIBLE keeps its space in the layout, unlike
        // GONE.
        if (SpUtil.hasNewMessage()) {
            message_list_TvState_dd.setVisibility(View.VISIBLE);
        } else {
            message_list_TvState_dd.setVisibility(View.INVISIBLE);
        }

        // Item taps: a null item is ignored, otherwise the drawer closes and the item's URL
        // decides the target, either the in-app router or a web page.
        adapter.setOnItemClickListener((MyBaseAdapterRecyclerView.OnItemClickListener<UserCenterBean>) (data, position) -> {
            if (data == null) return;
            closeDrawerIfNeeded();

            if (!CheckLogicUtil.isEmpty(data.getUrl())) {
                // URLs with the "dalvivo" scheme go to the router with the app's router callback;
                // those items skip the login check entirely.
                if ("dalvivo".equals(Uri.parse(data.getUrl()).getScheme())) {
                    Routers.open(getActivity(), Uri.parse(data.getUrl()), DalviVoApp.getMyApplication().provideRouterCallback());
                } else {
                    // Only a loginState of "1" demands a token; false is passed because the drawer
                    // was already closed above.
                    if ("1".equals(data.getLoginState())) {
                        if (!checkLoggedIn(false)) return;
                    }

                    // An item whose name equals the kefu string gets the query
                    // "?itemUseScenes=customer" appended to its URL; any other item opens its URL
                    // unchanged.
                    if (!TextUtils.isEmpty(data.getName()) && data.getName().equals(getString(R.string.kefu))) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", data.getUrl() + "?itemUseScenes=customer");
                        intent.putExtra("title", data.getName());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", data.getUrl());
                        intent.putExtra("title", data.getName());
                        startActivity(intent);
                    }
                }
            }

            // Fires for the kefu item even when its URL is empty, but not when the login check
            // above returned early.
            if (!TextUtils.isEmpty(data.getName()) && data.getName().equals(getString(R.string.kefu))) {
                EventTracker.onCustomerServiceClick(UserSession.getInstance().isLoggedIn() ? 1 : 0);
            }
        });
    }




    /**
     * Order matters: local session data first, then login-dependent visibility, then the network
     * load that may overwrite both.
     */
    @Override public void initData() {
        showUserInfo();
        updateLoginViews();
        loadUserCenter();
    }

    /**
     * Fills the header from the stored session without waiting for the network, and only when the
     * session reports a logged-in user.
     */
    private void showUserInfo() {
        Validate validate = UserSession.getValidate();
        if (validate != null) {
            UserInfo userInfo = validate.getUserInfo();
            if (userInfo != null && UserSession.getInstance().isLoggedIn()) {
                String sim = userInfo.sim;
                // Masks only 11-character numbers, keeping the first three and last four
                // characters, e.g. "12345678901" becomes "123****8901"; other lengths leave the
                // name text as it was.
                if (!TextUtils.isEmpty(sim) && sim.length() == 11) {
                    // Hide the middle four digits of the phone number
                    String desPhone = sim.substring(0, 3) + "****" + sim.substring(7, sim.length());
                    mTvName.setText("");
                    mTvName.setText(desPhone);
                }

                // The avatar is loaded even when the number was not shown.
                headImgUrl = userInfo.headImg;
                loadHeadImage(headImgUrl);
            }
        }

    }

    /**
     * Re-applies login visibility and refetches everything, unlike refreshUserCenter, which only
     * refetches.
     */
    public void refreshViews() {
        updateLoginViews();
        loadUserCenter();
    }

    /**
     * Dropping the cache forces loadBalance down its full-reload branch before the views are
     * re-toggled.
     */
    public void resetAndRefresh() {
        this.userCenter = null;
        loadBalance();
        updateLoginViews();
    }

    public void refreshUserCenter() {
        loadUserCenter();
    }

    /**
     * Without a cached response it falls back to a full user-center load, which also sets the
     * balance; otherwise it requests only the balance.
     */
    public void loadBalance() {
        if (userCenter == null) {
            loadUserCenter();
        } else {
            addDisposable(ApiClient.getBalance(0), new ApiCallbackWrapper<>(new RequestCallback<MyBalance>() {
                @Override
                public void onComplete() {
                }

                @Override public void onSuccess(MyBalance myBalance) {
                    if (myBalance != null) {
                        showBalance(myBalance);
                    }
                }

                @Override public void onFailure(int code, String msg) {
                    // Only failure code 1003 clears the stored "user_info" entry and re-toggles
                    // the login views; other failures are ignored here.
                    if (code == 1003) {
                        SpUtil.remove("user_info");
                        updateLoginViews();
                    }
                }

                @Override public void onFailureWithData(int code, String msg, Object data) {
                    onFailure(code, msg);
                }
            }));
        }
        // Runs on both branches, right after the request is queued, so it does not wait for the
        // result.
        EventTracker.onUserCenterShow("001", UserSession.getInstance().isLoggedIn() ? 1 : 0);
    }

    /**
     * An empty amount leaves the previous balance text in place.
     */
    private void showBalance(MyBalance myBalance) {
        String amountStr = myBalance.getUserBalanceAmount();
        if (!TextUtils.isEmpty(amountStr)) {
            // Removes every occurrence of the escaped character before the amount is put into the
            // formatted string resource.
            if (amountStr.contains("\u5143")) {
                amountStr = amountStr.replace("\u5143", "");
            }

            tv_Banalce.setText(getString(R.string.user_balance_amount, amountStr));
        }
    }

    /**
     * On success the response is cached and painted; failures are passed to showErrorWithoutSkip.
     */
    private void loadUserCenter() {

        addDisposable(ApiClient.getUserCenter(), new ApiCallbackWrapper<>(new RequestCallback<UserCenter>() {
            @Override
            public void onComplete() {
            }

            @Override public void onSuccess(UserCenter userCenter) {
                UserCenterFragment_.this.userCenter = userCenter;
                showUserCenter(userCenter);
            }

            @Override public void onFailure(int code, String msg) {
                showErrorWithoutSkip(code, msg);
            }

            @Override public void onFailureWithData(int code, String msg, Object data) {
                onFailure(code, msg);
            }
        }));
    }

    private void showUserCenter(UserCenter userCenter) {
        if (userCenter != null) {
            SpUtil.getToken();
            if (!TextUtils.isEmpty(userCenter.getAmount())) {
                String amountStr = userCenter.getAmount();

                if (amountStr.contains("\u5143")) {
                    amountStr = amountStr.replace("\u5143", "");
                }

                tv_Banalce.setText(getString(R.string.user_balance_amount, amountStr));
            }
            // This path masks without checking the length, always keeping three leading characters
            // and everything from index 7 on.
            if (!TextUtils.isEmpty(userCenter.getSIM())) {
                mTvName.setTypeface(DalviVoApp.getMyApplication().typeFace);
                mTvName.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

                String sim = userCenter.getSIM();
                if (!TextUtils.isEmpty(sim)) {
                    String desPhone = sim.substring(0, 3) + "****" + sim.substring(7, sim.length());
                    mTvName.setText(desPhone);
                }
            }


            // Overwritten on every response, so a missing charge URL clears a previously stored
            // one.
            chargeUrl = userCenter.getChargeUrl();

            // Values 0, 1 and 2 pick the none, personal and business icons; any other value leaves
            // the current icon.
            switch (userCenter.getYzState()) {
                case 0:
                    mIvAuthIcon.setImageResource(R.drawable.img_ucenter_auth_none);
                    break;
                case 1:
                    mIvAuthIcon.setImageResource(R.drawable.img_ucenter_auth_pers);
                    break;
                case 2:
                    mIvAuthIcon.setImageResource(R.drawable.img_ucenter_auth_biz);
                    break;
            }
            userCenter.getCreditUrl();

            // State 1 shows the formatted total score with selected false; any other state shows
            // the unknown text with selected true.
            int creditState = userCenter.getUserCreditState();
            if (creditState == 1) {
                tv_UserScore.setText(String.format(getResources().getString(R.string.user_center_credit_score), userCenter.getTotalScore()));
                tv_UserScore.setSelected(false);
            } else {
                tv_UserScore.setSelected(true);
                tv_UserScore.setText(getString(R.string.user_center_credit_unknown));
            }


            // Replaces any avatar set from local session data in showUserInfo.
            headImgUrl = userCenter.getHeadImg();
            loadHeadImage(headImgUrl);

            List<UserCenterBean> list = userCenter.getAppCenter();
            // A null or empty list keeps whatever items the adapter already holds.
            if (list != null && list.size() > 0) {
                adapter.replace(list);

                // Posted so the scroll runs after the new items are laid out; the null check
                // covers the view being unbound before the runnable runs, as unbind clears bound
                // fields.
                mNestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNestedScrollView != null) {
                            mNestedScrollView.smoothScrollTo(0, 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Releases the bound views after the base class tears down the view.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Header, message, settings, trip, wallet, recharge and login-prompt taps all pass through
     * this switch.
     */
    @OnClick({R.id.rl_UserHead, R.id.rl_UserInfo, R.id.rl_Head, R.id.rl_Message, R.id.rl_Setting, R.id.rl_my_trip, R.id.rl_wallet, R.id.tv_ToRechage, R.id.tv_UnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_Head:
            case R.id.rl_UserHead:
            case R.id.rl_UserInfo:
                // checkLoggedIn(true) closes the drawer itself, and the user-info event is tracked
                // whether or not login passed.
                if (checkLoggedIn(true))
                    startActivity(new Intent(getActivity(), UserInfoActivity_.class));

                EventTracker.onUserInfoClick(UserSession.getInstance().isLoggedIn() ? 1 : 0);
                closeDrawerIfNeeded();
                break;

            case R.id.rl_Message:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);

                // Messages open without a login check, with request code 6 and a bundle holding
                // type 1.
                ActivityNavigator.start(getActivity(), MessageActivity.class, 6, bundle);
                closeDrawerIfNeeded();
                // The local broadcast goes out only while attached to an activity; the dot and
                // stored flag are cleared either way.
                Intent intent = new Intent();
                intent.setAction("action.clear.info");
                if (getActivity() != null)
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                message_list_TvState_dd.setVisibility(View.INVISIBLE);
                SpUtil.setHasNewMessage(false);
                break;

            case R.id.rl_Setting:
                if (checkLoggedIn(true))
                    startActivity(new Intent(getActivity(), SetActivity.class));

                closeDrawerIfNeeded();
                break;

            // The wallet opens through the navigator with request code 6 and no login check here.
            case R.id.rl_wallet:
                ActivityNavigator.start(getActivity(), UserWalletActivity_.class, 6, null);
                closeDrawerIfNeeded();
                break;
            case R.id.rl_my_trip:
                if (checkLoggedIn(true))
                    startActivity(new Intent(getActivity(), MyTripActivity.class));

                closeDrawerIfNeeded();
                break;
            case R.id.tv_ToRechage:
                if (checkLoggedIn(true)) {
                    // With no charge URL yet, the tap only refetches; the user has to tap again
                    // once the response has set chargeUrl.
                    if (TextUtils.isEmpty(chargeUrl)) {
                        loadUserCenter();
                    } else {
                        Intent intent1 = new Intent(getActivity(), WebActivity.class);
                        intent1.putExtra("url", chargeUrl);
                        startActivity(intent1);
                    }
                }
                closeDrawerIfNeeded();
                break;
            case R.id.tv_UnLogin:
                if (checkLoggedIn(true))
                    startActivity(new Intent(getActivity(), UserInfoActivity_.class));

                closeDrawerIfNeeded();
                break;
        }
    }

    /**
     * Closes the drawer of whichever known host activity holds this fragment, checked in order;
     * BaseChangeActivity gets false, and any other host is left alone.
     */
    private void closeDrawerIfNeeded() {
        if (getActivity() instanceof HomeActivity) {

            ((HomeActivity) getActivity()).closeDrawer();
        } else if (getActivity() instanceof LanlaViaActivity) {
            ((LanlaViaActivity) getActivity()).closeDrawer();
        } else if (getActivity() instanceof UsingCarActivity) {
            ((UsingCarActivity) getActivity()).closeDrawer();
        } else if (getActivity() instanceof BaseChangeActivity) {
            ((BaseChangeActivity) getActivity()).closeDrawer(false);
        }
    }

    /**
     * Login here means a non-empty stored token, which is checked separately from
     * UserSession.isLoggedIn used elsewhere; on failure it opens LoginActivity and returns false.
     */
    private boolean checkLoggedIn(boolean needclose) {
        if (needclose) {
            closeDrawerIfNeeded();
        }

        String t = SpUtil.getToken();
        if (TextUtils.isEmpty(t)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }

        return true;
    }

    /**
     * The logged-in state shows name, score, balance and auth icon and hides the prompt and spacer
     * line; the logged-out state reverses this.
     */
    private void updateLoginViews() {
        boolean isLoged = UserSession.getInstance().isLoggedIn();
        if (isLoged) {
            tvUnLogin.setVisibility(View.GONE);
            rl_UserScore.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            ll_UserBalance.setVisibility(View.VISIBLE);
            mIvAuthIcon.setVisibility(View.VISIBLE);
            emptyline.setVisibility(View.GONE);
        } else {
            tvUnLogin.setVisibility(View.VISIBLE);
            rl_UserScore.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            ll_UserBalance.setVisibility(View.GONE);
            mIvAuthIcon.setVisibility(View.GONE);
            emptyline.setVisibility(View.VISIBLE);

            // Only the logged-out branch resets the avatar; the logged-in branch leaves it for
            // loadHeadImage.
            mIvHead.setImageBitmap(getDefaultHeadBitmap());
        }
    }

    /**
     * The masked default avatar serves as both placeholder and error image, so a null or failing
     * URL still shows it.
     */
    private void loadHeadImage(String headUrl) {
        Drawable drawable = ImageUtils.bitmapToDrawable(context, getDefaultHeadBitmap());
        ImageLoader.with(context)
                .asBitmap()
                .load(headUrl)
                .placeholder(drawable)
                .error(drawable)
                .into(new BitmapImageViewTarget(mIvHead) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loaded photo is cut with the default avatar as the mask; a null
                        // result leaves the placeholder showing.
                        Bitmap bitmap = ImageUtils.applyMask(resource, getDefaultHeadBitmap());
                        if (bitmap != null) {
                            mIvHead.setImageBitmap(bitmap);
                        }

                    }
                });
    }

    /**
     * Lets the host turn the unread dot on; only a message tap hides it again.
     */
    public void showMessageDot() {
        message_list_TvState_dd.setVisibility(View.VISIBLE);
    }

    // Default avatar, cut to the shape of the profile photo mask
    private Bitmap getDefaultHeadBitmap() {
        // The two resources are decoded on first use and combined with applyMask; every later call
        // returns the cached result.
        if (defaultHeadBitmap == null) {
            Bitmap headerbotm = BitmapFactory.decodeResource(getResources(), R.drawable.img_ucenter_musk_profilephoto);
            Bitmap headtop = BitmapFactory.decodeResource(getResources(), R.drawable.img_ucenter_profilephoto);
            defaultHeadBitmap = ImageUtils.applyMask(headtop, headerbotm);
        }
        return defaultHeadBitmap;
    }
}
