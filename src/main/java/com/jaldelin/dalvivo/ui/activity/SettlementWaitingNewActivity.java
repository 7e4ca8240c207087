/*
 * Shows a completion screen after an order ends and lets the user share an order link or an
 * invitation link to WeChat. On data setup it reads the order id from the launching intent,
 * creates and registers a WeChat API handle, and requests share details, which the response
 * listener stores in shareInfo and invitationInfo. Tapping either share row opens a bottom
 * ShareDialog tagged "share" or "invitation", whose friend or moments choice calls shareToWeixin
 * to build and send a webpage message. Replies that WeChat delivers back through onNewIntent
 * become toasts. Both the home link and the back key return to the home screen with a refresh
 * action.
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
import com.jaldelin.dalvivo.core.error.ApiError;
import com.jaldelin.dalvivo.core.error.ErrorListener;
import com.jaldelin.dalvivo.entity.AppInvitationEntity;
import com.jaldelin.dalvivo.entity.AppShareEntity;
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
 * The hooks setContentView, findViewById, initData and initListener override BaseActivity;
 * ButterKnife fills the annotated view fields and is invoked from both findViewById and onCreate.
 */
public class SettlementWaitingNewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.order_done_success_tv)
    TextView orderDoneSuccessTv;

    @BindView(R.id.share_layout)
    RelativeLayout share_layout;
    
    @BindView(R.id.invitation_layout)
    RelativeLayout invitation_layout;
    
    /**
     * The WeChat SDK handle is created and registered in initData; onNewIntent and shareToWeixin
     * both dereference it, so they depend on initData having run first.
     */
    private IWXAPI wxApi;

    private String orderId;
    /**
     * Set by shareInfoListener when the share request succeeds; while it is null (before the reply
     * arrives, or after an error) a "share" tap sends nothing.
     */
    private AppShareEntity shareInfo;
    /**
     * Plays the same role as shareInfo for the "invitation" dialog and is read from the inviteInfo
     * entry of the response.
     */
    private AppInvitationEntity invitationInfo;
    private TextView toHomeTv;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_settlement_waiting);
    }

    @Override
    public void findViewById() {
        ButterKnife.bind(this);
        toHomeTv = (TextView) findViewById(R.id.to_home_tv);
        // Builds two lines, "Your order is complete" and "Thank you for choosing" followed by the
        // app name string resource, joined by CR LF.
        orderDoneSuccessTv
                .setText("您的订单已完成" + "\r\n" + "感谢您选择" + getResources().getString(R.string.app_name));
    }

    @Override
    public void initData() {
        // This is null if the launcher omitted the "orderid" extra; it is passed unchanged to the
        // share-info request.
        orderId = getIntent().getStringExtra("orderid");
        // The handle is created and then registered with the same app id from WxAppConfig, before
        // the share-details request starts.
        wxApi = WXAPIFactory.createWXAPI(this, WxAppConfig.getAppId(this), true);
        wxApi.registerApp(WxAppConfig.getAppId(this));
        getShareInfo();
    }

    @Override
    public void initListener() {
        findViewById(R.id.to_home_tv).setOnClickListener(this);
        share_layout.setOnClickListener(this);
        invitation_layout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen: it opens NormalHomeActivity with the home
        // refresh action and closes this one, the same as tapping to_home_tv.
        Intent mIntent = new Intent(this, NormalHomeActivity.class);
        mIntent.setAction("com.jaldelin.dalvivo.home_refresh_action");
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before the WeChat SDK parses
        // it.
        setIntent(intent);
        // The SDK dispatches requests that WeChat launches into the app to onReq, and results of
        // earlier sendReq calls to onResp.
        wxApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                switch (baseReq.getType()) {
                    // Only show-message requests are handled; every other request type is dropped.
                    case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                        showMessage((ShowMessageFromWX.Req) baseReq);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onResp(BaseResp resp) {
                // Each outcome becomes a toast: auth denied shows "send refused", user cancel
                // shows "send cancelled", OK shows "send succeeded", and any other code shows a
                // generic "send returned".
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        DialogUtil2.showToast(SettlementWaitingNewActivity.this, "发送拒绝");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        DialogUtil2.showToast(SettlementWaitingNewActivity.this, "发送取消");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        DialogUtil2.showToast(SettlementWaitingNewActivity.this, "发送成功");
                        break;
                    default:
                        DialogUtil2.showToast(SettlementWaitingNewActivity.this, "发送返回");
                        break;
                }
            }

            private void showMessage(ShowMessageFromWX.Req req) {
                WXMediaMessage msg = req.message;
                // Casts the media object to an app-extend object, then shows its extInfo and
                // filePath together with the message description in one toast.
                WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
                StringBuffer msgBuffer = new StringBuffer();
                msgBuffer.append("description: ");
                msgBuffer.append(msg.description);
                msgBuffer.append("\n");
                msgBuffer.append("extInfo: ");
                msgBuffer.append(obj.extInfo);
                msgBuffer.append("\n");
                msgBuffer.append("filePath: ");
                msgBuffer.append(obj.filePath);
                DialogUtil2.showToast(SettlementWaitingNewActivity.this, msgBuffer.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_home_tv:
                Intent mIntent = new Intent(SettlementWaitingNewActivity.this, NormalHomeActivity.class);
                mIntent.setAction("com.jaldelin.dalvivo.home_refresh_action");
                startActivity(mIntent);
                finish();
                break;
            case R.id.share_layout:
                // The type string chooses which stored entity shareToWeixin reads; only "share"
                // and "invitation" are recognised there.
                new ShareDialog(SettlementWaitingNewActivity.this,"share").show();;
                break;
            case R.id.invitation_layout:
            	new ShareDialog(SettlementWaitingNewActivity.this,"invitation").show();;
            	break;
        }
    }

    /**
     * Prefixes the current millisecond count with the type, so type "webpage" at 12345 ms gives
     * "webpage12345"; a null type yields the bare number.
     */
    private String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    private Response.Listener<ResponseEntity> shareInfoListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity result) {
            // The progress dialog that getShareInfo shows is closed here on success and in
            // shareErrorListener on failure.
            DialogUtil2.dismissDialog(getProgressDialog());
            // Each modelData value is serialised back to JSON and parsed into its entity class;
            // the two keys are read independently, so one entity can be set while the other stays
            // null.
            shareInfo = JSON.parseObject(JSON.toJSONString(result.modelData.get("shareInfo")), AppShareEntity.class);
            invitationInfo = JSON.parseObject(JSON.toJSONString(result.modelData.get("inviteInfo")), AppInvitationEntity.class);
        }
    };

    private ErrorListener shareErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // After the dialog closes, error handling is passed on to the shared
            // commonErrorListener.
            commonErrorListener.onError(error);
        }
    };

    /**
     * Shows the progress dialog, then asks OrderApi for the share details of orderId; both
     * listeners close the dialog when the reply arrives.
     */
    public void getShareInfo() {
        getProgressDialog().show();
        OrderApi.getOrderShareInfo(this, orderId, shareInfoListener, shareErrorListener);
    }

    /**
     * A bottom-sheet chooser with WeChat friend, moments and cancel rows; shareType is fixed at
     * construction and forwarded to shareToWeixin.
     */
    class ShareDialog extends Dialog {
        private LinearLayout friend;
        private LinearLayout friendCircle;
        private FrameLayout cancleShare;
        private String shareType;

        public ShareDialog(Context context,String type) {
            super(context, R.style.car_belong_city_dialog_style);
            shareType = type;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.share_dialog);
            // findViews must run before setClickListeners, which dereferences the three fields
            // that findViews fills.
            initWindow();
            findViews();
            setClickListeners();
        }

        private void findViews() {
            friend = (LinearLayout) findViewById(R.id.friend);
            friendCircle = (LinearLayout) findViewById(R.id.friend_circle);
            cancleShare = (FrameLayout) findViewById(R.id.cancle_share);
        }

        private void setClickListeners() {
            // 微信好友
            friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the install check, so it closes even when
                    // WeChat is missing, and only the "please install WeChat" toast follows.
                    dismiss();
                    if (AndroidUtils.isWeixinAvilible(SettlementWaitingNewActivity.this)) {
                        shareToWeixin(shareType, "friend");
                    } else {
                        DialogUtil2.showToast(SettlementWaitingNewActivity.this, "请安装微信");
                    }
                }
            });
            // 微信朋友圈
            friendCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (AndroidUtils.isWeixinAvilible(SettlementWaitingNewActivity.this)) {
                        shareToWeixin(shareType, "friend_circle");
                    } else {
                        DialogUtil2.showToast(SettlementWaitingNewActivity.this, "请安装微信");
                    }
                }
            });

            // 取消分享
            cancleShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss();
                }
            });

        }

        private void initWindow() {
            Window dialogWindow = getWindow();
            dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width equals the display width in pixels and the height wraps its content; with
            // bottom gravity, the dialog spans the lower edge of the screen.
            lp.width = SettlementWaitingNewActivity.this.getWindowManager().getDefaultDisplay().getWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Both branches build the same webpage message from a different entity: a link, title and
     * description, a 150x150 thumbnail of icon_share, and a "webpage" transaction id. Nothing is
     * sent when the matching entity is still null or shareType is not recognised.
     */
    private void shareToWeixin(String shareType, String shareTo) {

        if (shareType.equals("share")) {
            if (shareInfo != null) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareInfo.link;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareInfo.title;
                msg.description = shareInfo.desc;

                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                // The full-size decode is recycled once the scaled copy exists; only the scaled
                // bitmap is encoded into thumbData.
                thumb.recycle();
                msg.thumbData = BitmapUtil.toByteArray(scaledBitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("webpage");
                req.message = msg;
                // "friend" selects a chat session and "friend_circle" selects the timeline; these
                // are the only two values the dialog passes.
                if (shareTo.equals("friend")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (shareTo.equals("friend_circle")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                wxApi.sendReq(req);
            }
        } else if (shareType.equals("invitation")) {
        	if (invitationInfo != null) {
                WXWebpageObject webpage = new WXWebpageObject();
                // The invitation entity names its fields differently from AppShareEntity:
                // shareLink, shareTitle and shareDesc.
                webpage.webpageUrl = invitationInfo.shareLink;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = invitationInfo.shareTitle;
                msg.description = invitationInfo.shareDesc;

                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                thumb.recycle();
                msg.thumbData = BitmapUtil.toByteArray(scaledBitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("webpage");
                req.message = msg;
                if (shareTo.equals("friend")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (shareTo.equals("friend_circle")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                wxApi.sendReq(req);
            }
		}
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind is also called from findViewById; each call looks up the @BindView
        // fields again from the current window.
        ButterKnife.bind(this);
    }
}
