/*
 * Shows a swipeable row of upgrade-package cards and, for the selected card, its description,
 * state button and list of usable car types. onCreate reads the TYPE and upgradeId extras and
 * calls loadUpgradeList, which requests the list through one of two endpoints chosen by TYPE. Each
 * response replaces cardItems, preselects the card whose id matches upgradeId once, clamps
 * selectPosition into range and refreshes the pager, recycler and detail views. selectPosition,
 * cardItems and useAbleCarTypes are shared between the request callbacks, the page listener and
 * the click handlers, and onRestart reloads the list so states changed in other screens show up.
 * Tapping the state button leads either to a deposit dialog or to an activation-condition dialog,
 * depending on the card type and the stored deposit state.
 */
package com.jaldelin.dalvivo.module.lanraFen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.util.Util;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.view.listener.RecycleItemClickListener;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.RequestApi;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.core.observer.ResponseObserver;
import com.jaldelin.dalvivo.entity.CardItem;
import com.jaldelin.dalvivo.entity.UpGradeList;
import com.jaldelin.dalvivo.entity.UseAbleCarTypeListBean;
import com.jaldelin.dalvivo.module.lanraFen.model.UpgradeActivateConditionRespBean;
import com.jaldelin.dalvivo.ui.activity.DepositPayActivity;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.adapter.CardPagerAdapter;
import com.jaldelin.dalvivo.ui.adapter.VehicleUpgradePackageAdapter;
import com.jaldelin.dalvivo.ui.view.ActivateConditionDialog;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.http.client.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The route's TYPE segment is read back in onCreate as the "TYPE" string extra, which decides how
 * the list is loaded.
 */
@Router("deposit/:TYPE")
public class VehicleUpgradePackageActivity extends BaseRequestActivity implements RecycleItemClickListener {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.vup_recyclerview)
    RecyclerView vupRecyclerview;
    @BindView(R.id.vup_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.vup_viewPager_state)
    ImageView vupViewPagerState;
    @BindView(R.id.vup_tv_type)
    TextView vupTvType;
    @BindView(R.id.vup_tv_hint)
    TextView vupTvHint;
    @BindView(R.id.vup_state)
    TextView vupState;
    @BindView(R.id.vup_img_basic)
    ImageView vupImgBasic;
    @BindView(R.id.vup_lin)
    LinearLayout vupLin;
    @BindView(R.id.vup_lin_btn)
    LinearLayout vupLinBtn;
    @BindView(R.id.vup_img_bg)
    ImageView vupimgBg;
    private VehicleUpgradePackageAdapter vehicleAdapter;
    List<CardItem> cardItems = new ArrayList<>();
    private CardPagerAdapter cardPagerAdapter;
    List<UseAbleCarTypeListBean> useAbleCarTypes = new ArrayList<>();//可用车型数据
    /**
     * Index into cardItems of the card whose details are shown; the page listener and both load
     * callbacks write it, and the click handlers read it.
     */
    public int selectPosition = 0;
    /**
     * 0 means the card named by upgradeId has not been found yet, 1 means exactly one match still
     * waits for the pager to jump to it, and 2 or more means matching is finished. Example: a
     * single match at index 2 sets it to 1, the pager moves to page 2, and it becomes 2, so later
     * reloads neither rematch nor jump again.
     */
    private int matchCount = 0;//滑动到选中的车型
    private int upgradeId;//车型升级包ID
    /**
     * Set from the response only when TYPE is "1"; the state button checks it against the codes 1,
     * 4, 6, 7 and 10.
     */
    public int basicDepositState; // 车辆押金包状态
    private String type;
    private MaterialDialog warmPromptDialog; //温馨提示 dialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_upgrade_package);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, vupimgBg);
        // 0 is used when no upgradeId extra is given; matching then only succeeds if some card has
        // id 0.
        upgradeId = getIntent().getIntExtra("upgradeId", 0);
        type = getIntent().getStringExtra("TYPE");
        // With TYPE "2" the button row is hidden, so the state button handler is not reachable
        // from this screen.
        if (TextUtils.equals(type, "2")) {
            vupLinBtn.setVisibility(View.GONE);
        } else {
            vupLinBtn.setVisibility(View.VISIBLE);
        }
        // The adapter is created over the initial empty list; each load later passes the new list
        // to it through setCards.
        cardPagerAdapter = new CardPagerAdapter(this, cardItems);
        mViewPager.setAdapter(cardPagerAdapter);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        loadUpgradeList(type, upgradeId);
    }

    /**
     * 刷新数据
     *
     * @param position 位置
     */
    private void refreshItem(int position) {
        // An empty list hides the whole detail area; otherwise position must be a valid index into
        // cardItems.
        if (CheckLogicUtil.isEmpty(cardItems)) {
            vupLin.setVisibility(View.GONE);
        } else {
            vupLin.setVisibility(View.VISIBLE);
            vupTvType.setText(Html.fromHtml(cardItems.get(position).getDesc1()));
            vupTvHint.setText(Html.fromHtml(cardItems.get(position).getDesc2()));
            ImageLoader.with(this).load(cardItems.get(position).getIcon())
                    .placeholder(R.drawable.icon_carupdate_basic)
                    .error(R.drawable.icon_carupdate_basic)
                    .into(vupViewPagerState);
            // States 1 and 2 both grey out and disable the button; only state 1 also switches the
            // background to the enabled card image.
            if (cardItems.get(position).getState() == 1 || cardItems.get(position).getState() == 2) {
                vupState.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_cancel_reason_edit));
                vupState.setTextColor(getResources().getColor(R.color.ndcdcdc));
                vupState.setEnabled(false);
            } else {
                vupState.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_vehicle_upgrade));
                vupState.setTextColor(getResources().getColor(R.color.white));
                vupState.setEnabled(true);
            }
            vupState.setText(cardItems.get(position).getStateDesc()); //开通对应的字段
            if (cardItems.get(position).getState() == 1) {
                vupimgBg.setImageResource(R.drawable.bg_packagecard_enabled);
            } else {
                vupimgBg.setImageResource(R.drawable.bg_packagecard_notactive);
            }
            // The prompt is shown on every refresh while the stored flag is "yes"; confirming the
            // dialog stores "no", which stops it.
            if(SpUtil.getUpgradePromptFlag().equals("yes")){
                showWarmPrompt();
            }
        }
    }

    /**
     * 初始化数据
     *
     * @param state 升级包状态
     */
    private void initRecyclerView(int state) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vupRecyclerview.setLayoutManager(layoutManager);
        // A new adapter is built on each call, because both the list and the state given to the
        // adapter change with the selected card.
        vehicleAdapter = new VehicleUpgradePackageAdapter(this, useAbleCarTypes, state);
        vupRecyclerview.setAdapter(vehicleAdapter);
    }


    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 重新刷新数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with the same TYPE and upgradeId; since matchCount is already past 1 after a
        // successful match, the current selectPosition is kept, clamped if the list got shorter.
        loadUpgradeList(type, upgradeId);
    }


    @OnClick({R.id.back, R.id.vup_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.vup_state:
                // Does nothing unless CheckLogicUtil.isEmpty reports basicDepositState as not
                // empty.
                if (!CheckLogicUtil.isEmpty(basicDepositState)) {
                    // A card of type 1 opens the deposit dialog directly, whatever the deposit
                    // state is.
                    if (cardItems.get(selectPosition).getType() == 1) { //表示押金包
                        new VehicleUpgradePackageActivity.DepositDialog(this).show(); //引导支付押金
                    } else {
                        // Any other card type needs one of the deposit states 1, 4, 6, 7 or 10
                        // before the activation conditions are fetched; every other state only
                        // shows a toast.
                        if (basicDepositState == 1 || basicDepositState == 4 || basicDepositState == 6 || basicDepositState == 7 || basicDepositState == 10) { //已支付押金
                            showActivateDialog(cardItems.get(selectPosition).getUpgradeId()); //显示开通条件
                        } else {
                            DialogUtil.ToastMessage(getString(R.string.please_have_basis_car_model_package));
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // The toast depends on the card at selectPosition; the clicked position is not read.
        if (cardItems.get(selectPosition).getState() != 1) { //没开通不好点击
            DialogUtil.ToastMessage(getString(R.string.you_no_have_this_car_model));
        }
    }

    /**
     * 车型升级包 列表
     */
    private void loadUpgradeList(String type, int upgradeId) {

        // A progress dialog is shown only for the two supported types, which matches the two
        // requests below that dismiss it in onFinish; any other TYPE sends no request.
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2")) {
            getProgressDialog().show();
        }
        if (TextUtils.equals(type, "1")) {
            addDisposable(RequestApi.getUpgradeList(SpUtil.getUpgradeListParam()), new ResponseObserver<UpGradeList>(new ResponseCallback<UpGradeList>() {
                @Override
                public void onSuccess(UpGradeList o) {
                    if (TextUtils.equals(type, "1")) {  //升级包车型的
                        basicDepositState = o.getBasicDepositState();
                    }
                    if (!CheckLogicUtil.isEmpty(cardItems)) {
                        cardItems.clear();
                    }
                    // The field now refers to the list from the response, not the old one, and
                    // cardPagerAdapter is pointed at it through setCards below.
                    cardItems = o.getUpgradeList(); //列表返回
                    if (cardItems.size() > 0) {  //列表数量大于0
                        vupImgBasic.setVisibility(View.GONE);
                        // Every card whose id equals upgradeId is counted, so with two matches
                        // selectPosition ends on the later one and matchCount becomes 2, which
                        // skips the pager jump below.
                        if (matchCount == 0) { //只匹配一次
                            for (int i = 0; i < cardItems.size(); i++) { //遍历
                                if (cardItems.get(i).getUpgradeId() == upgradeId) { //如果列表中有对应的升级包
                                    selectPosition = i; //选中当前选中的位置
                                    matchCount = matchCount + 1;
                                }
                            }
                        }
                    }
                    // Keeps an old selection inside a shorter list. Example: selectPosition 4 with
                    // a three-card response becomes 2.
                    if (selectPosition >= cardItems.size() && cardItems.size() > 0) {
                        selectPosition = cardItems.size() - 1;
                    }
                    // Guards against an empty list; a shorter one has just moved selectPosition to
                    // its last card.
                    if (selectPosition < cardItems.size()) {
                        useAbleCarTypes = cardItems.get(selectPosition).getUseAbleCarTypeList(); //获取数据
                        initRecyclerView(cardItems.get(selectPosition).getState()); // 初始化数据，状态
                    }
                    cardPagerAdapter.setCards(cardItems); //设置数据
                    cardPagerAdapter.notifyDataSetChanged(); //刷新列表
                    // Only a single fresh match moves the pager; incrementing to 2 keeps later
                    // reloads from jumping again.
                    if (matchCount == 1) {
                        mViewPager.setCurrentItem(selectPosition); //显示ViewPager第几个位置
                        matchCount = matchCount + 1;
                    }
                    // With an empty list this only hides the detail area, because refreshItem does
                    // not index cardItems in that case.
                    refreshItem(selectPosition);
                }

                @Override
                public void onFailure(int code, String msg) {
                    showError(code, msg);
                }

                @Override
                public void onFailureWithData(int code, String msg, Object data) {
                    showError(code, msg);
                }

                @Override
                public void onFinish() {
                    getProgressDialog().dismiss();
                }

            }));
        } else if (TextUtils.equals(type, "2")) { //其他 根据id
            // Same handling as the TYPE "1" branch, except that the list is fetched by upgradeId.
            addDisposable(RequestApi.getUpgradeListById(upgradeId), new ResponseObserver<UpGradeList>(new ResponseCallback<UpGradeList>() {
                @Override
                public void onSuccess(UpGradeList o) {
                    // This check is false inside the TYPE "2" branch, so basicDepositState keeps
                    // its previous value here.
                    if (TextUtils.equals(type, "1")) {
                        basicDepositState = o.getBasicDepositState();
                    }
                    if (!CheckLogicUtil.isEmpty(cardItems)) {
                        cardItems.clear();
                    }
                    cardItems = o.getUpgradeList();
                    if (cardItems.size() > 0) {
                        vupImgBasic.setVisibility(View.GONE);
                        if (matchCount == 0) {
                            for (int i = 0; i < cardItems.size(); i++) {
                                if (cardItems.get(i).getUpgradeId() == upgradeId) {
                                    selectPosition = i;
                                    matchCount = matchCount + 1;
                                }
                            }
                        }
                    }
                    if (selectPosition >= cardItems.size() && cardItems.size() > 0) {
                        selectPosition = cardItems.size() - 1;
                    }
                    if (selectPosition < cardItems.size()) {
                        useAbleCarTypes = cardItems.get(selectPosition).getUseAbleCarTypeList();
                        initRecyclerView(cardItems.get(selectPosition).getState());
                    }
                    cardPagerAdapter.setCards(cardItems);
                    cardPagerAdapter.notifyDataSetChanged();
                    if (matchCount == 1) {
                        mViewPager.setCurrentItem(selectPosition);
                        matchCount = matchCount + 1;
                    }
                    refreshItem(selectPosition);

                }

                @Override
                public void onFailure(int code, String msg) {
                    showError(code, msg);
                }

                @Override
                public void onFailureWithData(int code, String msg, Object data) {
                    showError(code, msg);
                }

                @Override
                public void onFinish() {
                    getProgressDialog().dismiss();
                }

            }));
        }

    }


    /**
     * 显示升级条件 Dialog
     */
    private void showActivateDialog(int upgradeId) {
        addDisposable(RequestApi.getUpgradeActivateCondition(upgradeId), new ResponseObserver<UpgradeActivateConditionRespBean>(new ResponseCallback<UpgradeActivateConditionRespBean>() {
            @Override
            public void onSuccess(UpgradeActivateConditionRespBean o) {
                // A null body shows nothing, but onFinish still dismisses the progress dialog.
                if (o == null) {
                    return;
                }
                // The upgrade id is the one that was requested, even if the page changed meanwhile.
                ActivateConditionDialog activateDialog = new ActivateConditionDialog(VehicleUpgradePackageActivity.this, o, upgradeId);
                activateDialog.show();
            }

            @Override
            public void onFailure(int code, String msg) {
                showError(code, msg);
            }

            @Override
            public void onFailureWithData(int code, String msg, Object data) {
                showError(code, msg);
            }

            @Override
            public void onFinish() {
                getProgressDialog().dismiss();
            }

        }));
    }

    /**
     * Bottom sheet giving two ways to deal with the deposit, opening the sesame-credit screen or
     * the deposit payment screen, and a cancel option.
     */
    class DepositDialog extends Dialog {
        private TextView hintView;
        private TextView intentView;
        private TextView cancelView;

        public DepositDialog(Context context) {
            super(context, R.style.car_belong_city_dialog_style);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.deposit_list_dialog);
            setCanceledOnTouchOutside(true);
            // The window is configured after setContentView so that the width and gravity apply to
            // the inflated layout.
            configureWindow();
            initViews();
            bindListeners();
        }

        private void initViews() {
            hintView = (TextView) findViewById(R.id.deposit_dialog_hint);
            intentView = (TextView) findViewById(R.id.deposit_dialog_intent);
            cancelView = (TextView) findViewById(R.id.deposit_dialog_cancle);
            hintView.setText(getString(R.string.deposit_sesame_credit));
            intentView.setTextColor(getResources().getColor(R.color.n0db95f));
            intentView.setText(getString(R.string.deposit_pay));
        }

        private void bindListeners() {
            hintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each option starts its screen and then dismisses the sheet; when the user
                    // returns, onRestart reloads the list.
                    Intent intent = new Intent(VehicleUpgradePackageActivity.this, SesameCreditActivity.class);
                    startActivity(intent);
                    dismiss();
                }
            });

            intentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(VehicleUpgradePackageActivity.this, DepositPayActivity.class);
                    startActivity(intent);
                    dismiss();
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }

        private void configureWindow() {
            Window window = getWindow();
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Makes the sheet span the full display width and wrap its content's height, anchored
            // to the bottom by the gravity set below.
            layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps selectPosition in step with the visible page before the recycler and details
            // are rebuilt for that card.
            selectPosition = position;
            useAbleCarTypes = cardItems.get(position).getUseAbleCarTypeList();
            initRecyclerView(cardItems.get(position).getState());
            refreshItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void showWarmPrompt() {
        // The dialog is built once and reused, and the isShowing check keeps repeated refreshes
        // from stacking it.
        if (null == warmPromptDialog) {
            warmPromptDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title((CharSequence) getString(R.string.Warm_prompt))
                    .content(R.string.upgrade_dialog_tiele)
                    .positiveColor(AndroidUtils.getColor(R.color.n0db95f))
                    .positiveText(getString(R.string.know))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Stores "no" so that refreshItem stops showing the prompt on this and
                            // later visits.
                            SpUtil.setUpgradePromptFlag("no");
                        }
                    })
                    .build();
        }
        if (!warmPromptDialog.isShowing()) {
            warmPromptDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Image requests are paused only when this runs on the main thread and the activity is not
        // finishing.
        if (Util.isOnMainThread() && !isFinishing()) {
            ImageLoader.with(this).pauseRequests();
        }
    }
}
