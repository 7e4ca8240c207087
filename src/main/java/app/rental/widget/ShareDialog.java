/*
 * Full-screen share dialog showing a card with an optional background bitmap and a QR code
 * generated from the URL, and sharing a snapshot of that card to WeChat chat or Moments. The
 * constructor stores its arguments, builds the views in initViews and sets the window animation.
 * initViews turns on the card's drawing cache so that a click can copy it. The friends and circle
 * buttons pass that copy to shareBitmap, which builds a WeChat image message with a 90x90
 * thumbnail, sends it through the given IWXAPI and dismisses the dialog.
 */
package app.rental.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.common.BitmapUtil;
import app.common.DisplayUtils;

public class ShareDialog extends Dialog implements View.OnClickListener {

    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;
    public LinearLayout friendsButton;
    public RelativeLayout circleButton;
    public ImageView qrCodeView;
    //画布
    public ImageView backgroundView;
    public ImageView closeButton;
    public LinearLayout wxLayout;

    public Context context;
    public String url;
    public Bitmap bitmap;
    public IWXAPI wxApi;
    public CardView cardView;

    public ShareDialog(@NonNull Context context, String url, Bitmap bitmap, IWXAPI wxApi) {
        super(context, R.style.whole_rent_dialog);
        this.wxApi = wxApi;
        this.url = url;
        this.context = context;
        this.bitmap = bitmap;
        // initViews has to run after the fields are assigned, because it reads url, context and
        // bitmap.
        initViews();
        Window window = getWindow();
        if (window != null) window.setWindowAnimations(com.meishu.sdk.R.style.Animation_Dialog);
    }

    public final void initViews() {
        setContentView(R.layout.whole_rent_sell_share);
        LayoutInflater layoutInflater = LayoutInflater.from(DalviVoApp.getMyApplication());
        View view = layoutInflater.inflate(R.layout.whole_rent_sell_share, null);
        cardView = findViewById(R.id.cardView);
        // Without the drawing cache, getDrawingCache in copyCardBitmap would have no bitmap to
        // copy.
        cardView.setDrawingCacheEnabled(true);
        friendsButton = findViewById(R.id.lin_friends_click);
        circleButton = findViewById(R.id.rl_friend_cycle_click);
        contentLayout = findViewById(R.id.ll_content);
        rootLayout = findViewById(R.id.rl_root);
        qrCodeView = findViewById(R.id.img_qrcode);
        backgroundView = findViewById(R.id.img_bg);
        closeButton = findViewById(com.meishu.sdk.R.id.iv_close);
        closeButton.setOnClickListener(ShareDialog.this);
        friendsButton.setOnClickListener(ShareDialog.this);
        circleButton.setOnClickListener(ShareDialog.this);
        //画布全屏
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth();
        layoutParams.height = DisplayUtils.getScreenHeight();
        rootLayout.setLayoutParams(layoutParams);
        //二维码
        if (!TextUtils.isEmpty(url)) {
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.icon, null);
            Bitmap bitmap = CodeUtils.createImage(url,
                    (int) ResourceUtils.getDimension(R.dimen.dimen_158_dip),
                    (int) ResourceUtils.getDimension(R.dimen.dimen_158_dip),
                    logo);
            qrCodeView.setImageBitmap(bitmap);
        }
        // The QR bitmap above is a local that shadows the field, so this check uses the background
        // bitmap passed to the constructor.
        if (bitmap != null) backgroundView.setImageBitmap(bitmap);
    }

    public final void shareBitmap(Bitmap bitmap, boolean isWxFriends) {

        // With no API or no bitmap, nothing is sent and the dialog stays open.
        if (wxApi != null) {
            if (bitmap != null) {
                WXImageObject wxImageObject = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.title = "";
                msg.description = "";
                msg.mediaObject = wxImageObject;
                // The thumbnail is scaled to 90x90 with filtering and then converted to PNG bytes
                // for thumbData.
                Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                // Recycles the bitmap passed in (a copy of the card's drawing cache when shared
                // from this dialog); the full image object built above still refers to it.
                bitmap.recycle();
                msg.thumbData = BitmapUtil.bitmapToPng(thumbBitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
                req.message = msg;
                // true sends to a single chat (WXSceneSession); false posts to Moments
                // (WXSceneTimeline).
                req.scene = isWxFriends ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
                this.dismiss();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        switch (v.getId()) {
            case com.meishu.sdk.R.id.iv_close:
                dismiss();
                break;

            case R.id.lin_friends_click:
                shareBitmap(copyCardBitmap(), true);
                break;

            case R.id.rl_friend_cycle_click:
                shareBitmap(copyCardBitmap(), false);
                break;

            default:
                break;
        }
        // The tracking call runs after the switch, so every click is recorded, including close.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns a copy so that recycling in shareBitmap never touches the view's own cache. When no
     * cache is available it returns null, and shareBitmap then does nothing.
     */
    private Bitmap copyCardBitmap() {
        Bitmap cache = cardView.getDrawingCache();
        return cache != null ? cache.copy(Bitmap.Config.ARGB_8888, false) : null;
    }

}
