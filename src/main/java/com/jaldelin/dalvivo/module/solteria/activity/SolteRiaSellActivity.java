/*
 * Runs the distribution promotion screen: the presenter loads a summary whose share fields and
 * totals are stored by bindSellInfo, and two record lists (success and uncompleted) sit in a
 * ViewPager that only tab taps can move. initData2 builds both list fragments before handing the
 * shared fragments list to the pager adapter. Page results and load-finished signals arrive with
 * the state they were requested for and are routed to the matching fragment. The invite and poster
 * buttons load images with Glide and then send a webpage to WeChat or open a poster dialog, using
 * the fields filled in by bindSellInfo.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.message.adapter.FragmentAdapter;
import com.jaldelin.dalvivo.module.solteria.fragement.SolteRiaSellListFragment;
import com.jaldelin.dalvivo.module.solteria.model.SellListPageInfo;
import com.jaldelin.dalvivo.module.solteria.model.SellPageListEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaSellInfo;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.AutoHeightViewPager;
import com.jaldelin.dalvivo.ui.view.BottomWxShareDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.solteria.contract.SolteRiaSellContract;

import app.presenter.SellInfoPresenter;

import app.rental.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.ThrottleGuard;
import app.common.BitmapUtil;
import common.PayManager;

import wechat.WeChatConfig;

//整车推广
@Router("distribution")
public class SolteRiaSellActivity extends BaseActivity<SellInfoPresenter> implements SolteRiaSellContract.SolteRiaSellView{

    /**
     * Background image; setStatusBar makes the status bar transparent over it.
     */
    @BindView(R.id.img_bg)
    public ImageView imgBg;//背景
    @BindView(R.id.tv_sell_title)
    public TypefaceTextView tvSellTitle;
    @BindView(R.id.rl_introdece)
    public RelativeLayout rlIntrodece;//顶部介绍
    @BindView(R.id.vp_sell_list)
    public AutoHeightViewPager vp_sell_list;//viewpager

    @BindView(R.id.ll_share_poster)
    public LinearLayout ll_SharePoster;//分享海报

    @BindView(R.id.ll_invite_fridends)
    public LinearLayout ll_InviteFridends;//微信好友

    @BindView(R.id.rl_return)
    public RelativeLayout rl_Return;//返回
    @BindView(R.id.ll_rules)
    public LinearLayout ll_Rules;//规则说明
    @BindView(R.id.tv_all_business)
    public TypefaceTextView tvAllBusiness;//累计分销
    @BindView(R.id.tv_all_orders)
    public TypefaceTextView tvAllOrders;//累计订单

    @BindView(R.id.tv_invite_success)
    public TypefaceTextView tv_InviteSuccess;//邀请成功
    @BindView(R.id.tv_invite_uncomplate)
    public TypefaceTextView tv_InviteUncomplate;//邀请未完成

    /**
     * Created and registered in registerWxApi; shareWebpage sends through it, and the poster
     * dialog receives it as well.
     */
    public IWXAPI wxApi;
    /**
     * Built lazily on the first showShareDialog call; its listener captures that call's title,
     * content, qrCode and imageUrl, and later calls only show the same dialog again.
     */
    public BottomWxShareDialog shareDialog;
    /**
     * Built on the first successful poster image load and then reused by every later
     * showSharePosterDialog call.
     */
    public ShareDialog posterDialog;

    /**
     * This field and the share fields below stay null until bindSellInfo runs, which is why both
     * share paths check qrCode first.
     */
    public String inviteRule;//邀请规则
    public String qrCode;//二维码
    /**
     * Always points at one of the two list fragments: set to the success list in initView, then
     * changed by switchTab.
     */
    public SolteRiaSellListFragment currentListFragment;
     public SolteRiaSellListFragment successListFragment;
    public SolteRiaSellListFragment uncompleteListFragment;
    public String shareContent;
    public String shareIconUrl;
    public String sharePostersUrl;
    public String shareTitle;

    /**
     * Index 0 is the success list and index 1 the uncompleted list, matching the pager pages and
     * the positions passed to switchTab.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * "0" while the success list is selected and "1" while the uncompleted list is; loaded pages
     * are routed by the state they were asked for, not by this.
     */
    public String currentType="0"; //当前的tab 成功还是未完成

    @Override
    public void initViews() {
        // The presenter receives this activity as its view, and loadSellInfo starts the request
        // for the summary.
        presenter = new SellInfoPresenter(this);
        presenter.loadSellInfo();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Order matters: initView fills fragments before initAdapter gives that list to the pager,
        // and wxApi exists before any share button can be tapped.
        registerWxApi();
        initView();
        initAdapter();
    }

    //点击邀请成功进去的分销员列表还是未完成进入的分销列表
    public final void switchTab(int position){
        // Position 0 selects the success list and any other value the uncompleted list; for
        // example, switchTab(1) sets currentType to "1", highlights the uncompleted tab and shows
        // page 1.
        if (position==0){
            currentType="0";
            tv_InviteSuccess.setSelected(true);
            tv_InviteUncomplate.setSelected(false);
            currentListFragment=successListFragment;
        }else{
            currentType="1";
            tv_InviteSuccess.setSelected(false);
            tv_InviteUncomplate.setSelected(true);
            currentListFragment=uncompleteListFragment;
        }
        vp_sell_list.setCurrentItem(position);
        // The chosen list refreshes on every tap, even when its tab was already selected.
        currentListFragment.refreshData();
    }


    //注册微信
    public final void registerWxApi() {
        // Uses the application context and the configured app id, then registers the same id with
        // WeChat.
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(this), true);
        wxApi.registerApp(WeChatConfig.getAppId(this));
    }

    //初始化适配器
    public final void initAdapter() {
        FragmentAdapter fragmentAdater = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp_sell_list.setAdapter(fragmentAdater);
        // Page 0 matches the success tab that initView selects, and turning off swiping means only
        // switchTab changes the page, so currentType and the tab highlight stay in step with it.
        vp_sell_list.setCurrentItem(0);
        vp_sell_list.setScrollable(false);


    }

    @Override
    public void bindSellInfo(SolteRiaSellInfo sellInfo) {
        // Every share field is overwritten on each call, so the latest summary is what the share
        // buttons use.
        String allEarnings = sellInfo.getAllEarnings();
        int orderNum = sellInfo.getOrderNum();
        inviteRule=sellInfo.getInviteRule();
        qrCode=sellInfo.getQrCode();
        shareContent=sellInfo.getShareContent();
        shareIconUrl=sellInfo.getShareIconUrl();
        sharePostersUrl=sellInfo.getSharePostersUrl();
        shareTitle=sellInfo.getShareTitle();
        // An empty earnings value leaves the text view as it was, while the order count is always
        // written; for example, orderNum 12 shows as "12 " with the appended space.
        if (!TextUtils.isEmpty(allEarnings)) {
            tvAllBusiness.setText(allEarnings + " ");
        }
        tvAllOrders.setText(String.valueOf(orderNum + " "));

        // Reports the screen view with the raw earnings string, which may be empty, and the order
        // count as a string.
        PayManager.getInstance().reportSolteRiaPromoteShow(allEarnings,String.valueOf(orderNum));

    }

    @Override
    public void bindSellRecordLIstInfo(SellListPageInfo pageListInfo, String state) {

        // The target fragment is chosen from the state the page was asked for, so results that
        // arrive after a tab switch still reach their own list.
        SellPageListEntity pageList = pageListInfo.getPageList();
        listOf(state).refreshData(pageList);
    }

    /** The list of the record state a page was asked for: "0" success, else uncompleted. */
    private SolteRiaSellListFragment listOf(String state) {
        // Only the exact string "0" selects the success list, so a null or any other state goes to
        // the uncompleted list.
        return TextUtils.equals("0", state) ? successListFragment : uncompleteListFragment;
    }

    /**
     * Creates the two list fragments with a "CurrentType" argument of "0" or "1", the same values
     * used by currentType and listOf.
     */
    public final void initView() {
        // The starting highlight matches the initial currentType of "0".
        tv_InviteSuccess.setSelected(true);
        successListFragment = new SolteRiaSellListFragment();
        Bundle successBundle=new Bundle();
        successBundle.putString("CurrentType","0");
        successListFragment.setArguments(successBundle);

        uncompleteListFragment=new SolteRiaSellListFragment();
        Bundle uncompleteBundle=new Bundle();
        uncompleteBundle.putString("CurrentType","1");
        uncompleteListFragment.setArguments(uncompleteBundle);

        fragments.add(successListFragment);
        fragments.add(uncompleteListFragment);

        currentListFragment=successListFragment;

        // On each page selection this only requests a new layout pass, so the pager is measured
        // again for the page now shown.
        vp_sell_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_sell_list.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void loadComplate(String state) {
        // Only the fragment of the state that asked is told that loading finished.
        listOf(state).loadComplate();
    }

    /**
     * Passes the rider id and paging values to the presenter unchanged.
     */
    public void loadData(String riderId, int pageNo, int pageSize) {
          presenter.loadSellRecords(riderId, pageNo, pageSize);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_sell;
    }

    @Override
    public void setStatusBar() {
        // The base status bar setup runs first, then dark mode, then transparency over imgBg.
        super.setStatusBar();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, imgBg);
    }


    /**
     * All eight clickable ids go through this one handler, which dispatches on the id of the view
     * that was clicked.
     */
    @OnClick({R.id.ll_share_poster, R.id.ll_invite_fridends, R.id.rl_return, R.id.ll_rules, R.id.tv_invite_success, R.id.tv_invite_uncomplate, R.id.ll_all_order, R.id.ll_all_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_poster://分享海报
                PayManager.getInstance().reportSolteRiaPosterShareClick();
                showSharePosterDialog();
                break;
            case R.id.ll_invite_fridends://分享微信好友
                // Uses the values from bindSellInfo, and qrCode becomes the URL of the shared
                // webpage.
                showShareDialog(shareTitle,shareContent,qrCode,shareIconUrl);
                break;
            case R.id.rl_return://返回
                finish();
                break;
            case R.id.ll_rules://规则
                PayManager.getInstance().reportSolteRiaRuleClick();
                Intent it = new Intent(this, WebActivity.class);
                // inviteRule is passed as the page URL and is null if bindSellInfo has not run
                // yet.
                it.putExtra("url", inviteRule);
                startActivity(it);
                break;
            case R.id.tv_invite_success://邀请成功
                switchTab(0);
                break;
            case R.id.tv_invite_uncomplate://邀请未完成
                switchTab(1);
                // The extra report is sent only for the uncompleted tab, after the switch.
                PayManager.getInstance().reportSolteRiaUsedCar();
                break;
            case R.id.ll_all_order://累计订单
               // The throttle is keyed by this button's id, so quick repeat taps do not open the
               // order screen twice.
               if (ThrottleGuard.shouldTrigger(R.id.ll_all_order)) {
                   startActivity(new Intent(this, WholeFXOrderActivity.class));
               }
                break;
            case R.id.ll_all_income://累计收入
                // This guard is keyed on the ll_all_income id, so its throttle state is separate
                // from the order total button.
                if (ThrottleGuard.shouldTrigger(R.id.ll_all_income)) {
                    startActivity(new Intent(this, WholeFXIncomeActivity.class));
                }
                break;

        }

    }


    /**
     * 显示好友、朋友圈分享弹窗
     **/
    public void showShareDialog(String title,String content,String qrCode,String imageUrl) {
        // An empty qrCode stops the flow with an error toast, since it would be the shared URL.
        if(TextUtils.isEmpty(qrCode)){
            showToast(ResourceUtils.getString(R.string.err_date_msg));
            return;
        }
        if (shareDialog == null) {
            shareDialog = new BottomWxShareDialog(SolteRiaSellActivity.this);
            shareDialog.setShareListener(new BottomWxShareDialog.ShareTypeListener() {
                @Override
                public void shareType(int type) {
                    // Type 1001 sends with scene 0 and any other type with scene 1, which in the
                    // WeChat SDK are the chat session and the timeline.
                    if (type == 1001) {
                        shareWebpage(0, title,content,qrCode,imageUrl);
                    } else {
                        shareWebpage(1,title,content,qrCode,imageUrl);
                    }
                }
            });
        }
        shareDialog.show();
    }

    /**
     * 分享网页到微信
     */
    public final void shareWebpage(final int scene, final String title, final String description, final String url, final String imageUrl) {
        // Loads imageUrl as a 150x150 bitmap for the thumbnail. Both callbacks build the same
        // webpage message, and the failure path uses the bundled icon instead.
        GlideUtils.with(this).asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>(150,150){

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = title;
                        msg.description = description;
                        msg.thumbData = BitmapUtil.bitmapToPng(BitmapUtil.createThumbnail(resource,false),false);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the request's transaction id.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = scene;
                        wxApi.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = title;
                        msg.description = description;
                        // The fallback thumbnail is the bundled share icon scaled to 150x150, so a
                        // failed image load still sends the share.
                        Bitmap sourceImg = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                        Bitmap thumb = Bitmap.createScaledBitmap(sourceImg, 150, 150, true);
                        msg.thumbData = BitmapUtil.bitmapToPng(thumb, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = scene;
                        wxApi.sendReq(req);
                    }
                });

    }

    /**
     * 显示分享图片弹窗
     */
    public void showSharePosterDialog() {
        // Uses the same qrCode guard as showShareDialog, because the poster dialog is built from
        // qrCode.
        if(TextUtils.isEmpty(qrCode)){
            showToast(ResourceUtils.getString(R.string.err_date_msg));
            return;
        }

        // The progress dialog is hidden in both the success and the failure callback.
        showProgressDialog();
        GlideUtils.with(SolteRiaSellActivity.this).asBitmap()
                .load(sharePostersUrl)
                .into(new SimpleTarget<Bitmap>((int)ResourceUtils.getDimension(R.dimen.dimen_302_dip),(int)ResourceUtils.getDimension(R.dimen.dimen_431_dip)){
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        hideProgressDialog();

                        // Only the first loaded bitmap is used, because later calls show the
                        // existing dialog and do not use the newly loaded image.
                        if (posterDialog == null) {
                            posterDialog = new ShareDialog(SolteRiaSellActivity.this, qrCode, resource, wxApi);
                        }
                        posterDialog.show();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideProgressDialog();
                        showToast(ResourceUtils.getString(R.string.err_date_msg));
                    }
                });

    }

}
