/*
 * Shows the order-completion screen, loads the order's share details from the server and lets the
 * user share a link to WeChat friends or the WeChat timeline. initData reads the order id,
 * registers the WeChat API and starts the share-info request. Its success listener stores three
 * entities from one response and switches the red-packet views. The share button opens
 * ShareDialog, whose buttons call shareToWeixin with the stored entities. onNewIntent passes
 * returning intents to the WeChat API so send results and incoming messages show as short
 * messages.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.AppInvitationEntity;
import com.jaldelin.dalvivo.entity.AppShareEntity;
import com.jaldelin.dalvivo.entity.OrderDoneShareInfo;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.util.BitmapUtil;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.wxapi.WxAppConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the order id, three parsed response entities and the WeChat API handle for the lifetime of
 * the screen; the bound views below are filled by ButterKnife when setContentView runs.
 */
public class SettlementWaitingActivity extends BaseActivity implements View.OnClickListener {
    private String orderId;
    /**
     * Null until the share-info request succeeds; stays null if it fails, so the red-packet views
     * keep their layout defaults.
     */
    private OrderDoneShareInfo orderDoneShareInfo;
    private AppInvitationEntity invitationEntity;
    /**
     * Set from the response's "shareInfo" entry; shareToWeixin sends nothing while this is null.
     */
    private AppShareEntity appShareEntity;
    private IWXAPI wxApi;

    @BindView(R.id.order_done_success_tv2)
    TextView orderDoneSuccessTv2;
    @BindView(R.id.to_home_tv)
    TextView toHomeTv;
    @BindView(R.id.ordersuccess_redpacket_tv)
    TextView ordersuccessRedpacketTv;
    @BindView(R.id.ordersuccess_redpacket_layout)
    RelativeLayout ordersuccessRedpacketLayout;
    @BindView(R.id.ordersuccess_normal_iv)
    ImageView ordersuccessNormalIv;
    @BindView(R.id.order_done_success_tv)
    TextView orderDoneSuccessTv;
    @BindView(R.id.order_done_tip_txt)
    TextView orderDoneTipTxt;
    @BindView(R.id.info)
    LinearLayout info;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_settlement_waiting_new);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout it inflates; every field below is null until this line has run.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewById() {
        // Joins the tip text, the app name and a full-width exclamation mark into one line, so
        // this needs the bound views from setContentView.
        orderDoneSuccessTv2.setText(getString(R.string.order_done_tip_2) + getResources().getString(R.string.app_name) + "！");
    }

    @Override
    public void initData() {
        // The caller passes the order id under the key "orderid"; getShareInfo sends it, so it
        // must be read before that call.
        orderId = getIntent().getStringExtra("orderid");
        // The third argument asks the WeChat SDK to check the app signature; the same app id is
        // then registered so that sendReq in shareToWeixin can reach WeChat.
        wxApi = WXAPIFactory.createWXAPI(SettlementWaitingActivity.this, WxAppConfig.getAppId(SettlementWaitingActivity.this),
                true);
        wxApi.registerApp(WxAppConfig.getAppId(SettlementWaitingActivity.this));
        getShareInfo();
    }

    @Override
    public void initListener() {
        toHomeTv.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    /**
     * 显示红包状态
     */
    private void showRedPacketState() {
        // A flag value of exactly 1 shows the red-packet layout, its tip and the refunded amount;
        // any other value shows the plain image and hides the tip.
        if (orderDoneShareInfo.getUseParkingFeeRefunded() == 1) { // 获得分享红包
            ordersuccessRedpacketLayout.setVisibility(View.VISIBLE);
            ordersuccessNormalIv.setVisibility(View.GONE);
            orderDoneTipTxt.setVisibility(View.VISIBLE);
            ordersuccessRedpacketTv.setText(orderDoneShareInfo.getParkingFeeRefunded());
        } else { // 未获得分享红包
            ordersuccessRedpacketLayout.setVisibility(View.GONE);
            ordersuccessNormalIv.setVisibility(View.VISIBLE);
            orderDoneTipTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() { // 按返回按钮处理
        // Back is handled the same way as the home button: start the home screen with the refresh
        // action and close this one, so back never returns to the previous screen.
        Intent intent = new Intent(SettlementWaitingActivity.this, NormalHomeActivity.class);
        intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_home_tv: // 返回首页
                Intent intent = new Intent(SettlementWaitingActivity.this, NormalHomeActivity.class);
                intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
                startActivity(intent);
                finish();
                break;
            case R.id.share_layout: // 分享
                // The dialog is only opened with type "share", so shareToWeixin uses the share
                // entity here, not the invitation entity.
                new ShareDialog(SettlementWaitingActivity.this, "share").show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent before the WeChat API reads it.
        setIntent(intent);
        // handleIntent hands the intent to the WeChat SDK, which calls onResp for the result of a
        // sent request or onReq for a request coming from WeChat.
        wxApi.handleIntent(intent, new IWXAPIEventHandler() {

            @Override
            public void onResp(BaseResp baseResp) {
                // Maps the send result to a short message: denied, success and cancel each have
                // their own text, and any other code shows a general "returned" text.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        DialogUtil2.showMessage(SettlementWaitingActivity.this, "发送拒绝");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        DialogUtil2.showMessage(SettlementWaitingActivity.this, "发送成功");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        DialogUtil2.showMessage(SettlementWaitingActivity.this, "发送取消");
                        break;
                    default:
                        DialogUtil2.showMessage(SettlementWaitingActivity.this, "发送返回");
                        break;
                }
            }

            @Override
            public void onReq(BaseReq baseReq) {
                // Only the show-message command is handled; every other request type is ignored.
                switch (baseReq.getType()) {
                    case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                        showWxMessage((ShowMessageFromWX.Req) baseReq);
                        break;
                    default:
                        break;
                }
            }

            private void showWxMessage(ShowMessageFromWX.Req req) {
                WXMediaMessage wxMsg = req.message;
                // Casts the media object to an app-extend object, so this path expects WeChat to
                // send that kind of message.
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
                StringBuffer msg = new StringBuffer();
                msg.append("description: " + wxMsg.description).append("\n");
                msg.append("extInfo: " + obj.extInfo).append("\n");
                msg.append("filePath: " + obj.filePath);
                DialogUtil2.showMessage(SettlementWaitingActivity.this, msg.toString());
            }

        });

    }

    private String buildTransaction(final String type) {
        // Builds a unique transaction id from the type and the current time in milliseconds: type
        // "webpage" at time 12345 gives "webpage12345", and a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 获取分享信息
     */
    public void getShareInfo() {
        // The progress dialog opened here is closed in both the success and the error listener.
        getProgressDialog().show();
        OrderApi.getOrderShareInfo(this, orderId, shareInfoListener, shareInfoErrorListener);
    }

    private Response.Listener<ResponseEntity> shareInfoListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // The response's modelData is written back to JSON and parsed as a whole into the
            // share-state entity, while its "shareInfo" and "inviteInfo" entries are parsed
            // separately into their own entities.
            orderDoneShareInfo = JSON.parseObject(JSON.toJSONString(response.modelData), OrderDoneShareInfo.class);
            // 分享信息、邀请信息都在订单成功分享接口获取了
            appShareEntity = JSON.parseObject(JSON.toJSONString(response.modelData.get("shareInfo")),
                    AppShareEntity.class);
            invitationEntity = JSON.parseObject(JSON.toJSONString(response.modelData.get("inviteInfo")),
                    AppInvitationEntity.class);
            // Called only here, so it always runs after orderDoneShareInfo has been set.
            showRedPacketState();
        }
    };

    private ErrorListener shareInfoErrorListener = new ErrorListener() {

        @Override
        public void onError(ApiError response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // After closing the progress dialog, error handling is passed to the shared listener
            // from BaseActivity.
            commonErrorListener.onError(response);
        }
    };

    /**
     * A bottom sheet with friend, timeline and cancel buttons; as an inner class it uses the
     * activity as context and calls the activity's shareToWeixin with the type it was built with.
     */
    class ShareDialog extends Dialog {

        private FrameLayout cancelLayout;
        private String shareType;
        private LinearLayout friendLayout, friendCircleLayout;

        public ShareDialog(Context context, String shareType) {
            super(context, R.style.car_belong_city_dialog_style);
            this.shareType = shareType;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.share_dialog);
            // The window is sized after setContentView, and views are looked up before listeners
            // are bound, because bindListeners uses the fields findViews sets.
            setupWindow();
            findViews();
            bindListeners();
        }

        private void findViews() {
            friendLayout = (LinearLayout) findViewById(R.id.friend);
            friendCircleLayout = (LinearLayout) findViewById(R.id.friend_circle);
            cancelLayout = (FrameLayout) findViewById(R.id.cancle_share);
        }

        private void bindListeners() {

            friendLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog closes before the share starts; if WeChat is not installed, a
                    // message is shown and nothing is sent.
                    dismiss();
                    if (AndroidUtils.isWeixinAvilible(SettlementWaitingActivity.this)) {
                        shareToWeixin(shareType, "friend");
                    } else {
                        DialogUtil2.showMessage(SettlementWaitingActivity.this, "请安装微信");
                    }
                }
            });

            friendCircleLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    if (AndroidUtils.isWeixinAvilible(SettlementWaitingActivity.this)) {
                        // Same as the friend button, but "friend_circle" sends to the WeChat
                        // timeline.
                        shareToWeixin(shareType, "friend_circle");
                    } else {
                        DialogUtil2.showMessage(SettlementWaitingActivity.this, "请安装微信");
                    }

                }
            });

            cancelLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        private void setupWindow() {
            Window window = getWindow();
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width, content height and bottom gravity make the dialog a full-width
            // sheet along the bottom edge.
            params.width = SettlementWaitingActivity.this.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void shareToWeixin(String shareType, String sharePath) {

        // Type "share" uses the share entity's link, title and description, and "invitation" uses
        // the invitation entity's fields; any other type, or a null entity, sends nothing.
        if (shareType.equals("share") && appShareEntity != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = appShareEntity.link;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = appShareEntity.title;
            msg.description = appShareEntity.desc;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
            // Scales the share icon to 150 by 150 pixels for the thumbnail; the full-size bitmap
            // is recycled once the scaled copy exists.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            thumb.recycle();
            msg.thumbData = BitmapUtil.bitmapToBytes(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // "friend" sends to a chat and "friend_circle" to the timeline; any other path leaves
            // the request's scene unchanged.
            if (sharePath.equals("friend")) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (sharePath.equals("friend_circle")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // 调用api接口发送数据到微信
            wxApi.sendReq(req);
        } else if (shareType.equals("invitation") && invitationEntity != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = invitationEntity.shareLink;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = invitationEntity.shareTitle;
            msg.description = invitationEntity.shareDesc;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            thumb.recycle();
            msg.thumbData = BitmapUtil.bitmapToBytes(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            if (sharePath.equals("friend")) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (sharePath.equals("friend_circle")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            wxApi.sendReq(req);

        }
    }
}
