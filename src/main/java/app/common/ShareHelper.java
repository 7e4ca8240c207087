/*
 * Shares web links and images to WeChat, QQ and Weibo through one shared instance. The constructor
 * creates and registers the WeChat API up front. QQ and Weibo clients are created on each share
 * call and kept in fields so that onActivityResult can pass results back to their SDKs. Each share
 * method takes a position code: 0 and 1 are WeChat scenes, 2 and 3 QQ targets, and 4 Weibo. It
 * checks that the target app is installed and otherwise shows a toast. The class is itself the
 * result listener for QQ and Weibo, and several alias methods forward to the webpage, image and
 * result methods.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import wechat.WeChatConfig;

public class ShareHelper implements WbShareCallback, IUiListener {

    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * Given to every AuthInfo together with the app key and scope when a Weibo share is set up.
     */
    public static final String WEIBO_SINA_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Comma-separated Weibo permission scopes passed to each AuthInfo built for a share.
     */
    public static final String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Created once in the constructor and reused for every WeChat share.
     */
    public IWXAPI weixinApi;
    /**
     * Replaced on each Weibo share; onActivityResult forwards results only once this is non-null.
     */
    public IWBAPI weiboApi;
    /**
     * Replaced on each QQ share; after the first QQ share it stays non-null, so onActivityResult
     * forwards to QQ from then on.
     */
    public Tencent tencentApi;

    /**
     * instance is created when this holder class is first initialised, which happens on the first
     * getInstance call, so the WeChat setup runs then rather than when ShareHelper loads.
     */
    public static class SingletonHolder {
        public static ShareHelper instance = new ShareHelper();

        public static ShareHelper getInstance() {
            return instance;
        }
    }

    public static ShareHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public ShareHelper() {

        // Bound to the application context, not an activity; the true flag asks the WeChat SDK to
        // check the app signature.
        weixinApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(DalviVoApp.getMyApplication()), true);
        // Registering the app id here means later sendReq calls need no further setup.
        weixinApi.registerApp(WeChatConfig.getAppId(DalviVoApp.getMyApplication()));
    }

    /**
     * Does nothing; all three API objects stay referenced after it returns.
     */
    public void release() {
    }

    /**
     * 分享URL
     *
     * @param position 0：微信好友1：微信朋友圈2：QQ好友3：qq空间4：微博
     */
    public void shareWebpage(String title, String desc, String webUrl, int position, Bitmap bitmap, Activity activity) {
        MediaObject mediaObject = null;
        switch (position) {
            case 0:
            case 1:
                // A null URL returns before the install check, so no toast appears in that case.
                if (weixinApi == null || webUrl == null) {
                    return;
                }

                if (AndroidUtils.isWeixinAvilible()) {
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = webUrl;
                    WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                    msg.title = title;
                    msg.description = desc;
                    // Without a bitmap the message is sent with no thumbnail; with one, a
                    // thumbnail made by BitmapUtil is stored as PNG bytes.
                    if (bitmap != null) {

                        Bitmap thumbBmp = BitmapUtil.createThumbnail(bitmap, false);

                        msg.thumbData = BitmapUtil.bitmapToPng(thumbBmp, false);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current millisecond time is the request id, so two shares in the same
                    // millisecond get equal ids.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // position is passed straight through as the WeChat scene: 0 sends to a chat
                    // and 1 to the timeline, which is why both cases share this branch.
                    req.scene = position;
                    weixinApi.sendReq(req);
                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_wechat));
                }
                break;
            case 2:
            case 3:
                if (AndroidUtils.isAppAvilible("com.tencent.mobileqq")) {
                    // A new Tencent client is made for each share and kept so onActivityResult can
                    // route QQ's result to this listener.
                    tencentApi = Tencent.createInstance(QQ_APP_ID, activity, "androidx.core.content.FileProvider");
                    // Only the image path, app name, type and flag go into this bundle; title,
                    // desc and webUrl are not sent to QQ.
                    final Bundle uBundle = new Bundle();

                    String state = Environment.getExternalStorageState();
                    String cachePath = null;
                    // Uses the external cache when external storage is mounted or not removable;
                    // otherwise uses the app's internal cache directory.
                    if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                        cachePath = DalviVoApp.getMyApplication().getExternalCacheDir()
                                .getPath();
                    } else {
                        cachePath = DalviVoApp.getMyApplication().getCacheDir()
                                .getPath();

                    }
                    // All QQ shares in this class write to the same upload/5.jpg, so each share
                    // overwrites the file from the one before.
                    File dir = new File(cachePath + File.separator + "upload" + File.separator);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file2 = new File(dir.getPath(), "5.jpg");
                    // The file must be written before shareToQQ runs, because QQ receives only its
                    // local path.
                    FileUtil.Bitmap2File(bitmap, file2);
                    int cflag = position == 3 ? 1 : 0;
                    uBundle.putString("imageLocalUrl", file2.getPath());// 本地图片地址
                    uBundle.putString("appName", "DemoApp");
                    uBundle.putInt("req_type", 5);// 分享图片值为5
                    uBundle.putInt("cflag", cflag);// 分享到QQ:0 / QQ空间:1

                    // The QQ call is posted to the UI thread, with this object as the result
                    // listener.
                    AsyncTaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tencentApi.shareToQQ(activity, uBundle, ShareHelper.this);
                        }
                    });
                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_qq));
                }
                break;

            case 4:
                if (AndroidUtils.isAppAvilible("com.sina.weibo")) {

                    AuthInfo authInfo = new AuthInfo(activity, WEIBO_APP_KEY,
                            WEIBO_SINA_REDIRECT_URL, WEIBO_SCOPE);
                    // A fresh Weibo API is created and registered with the app key, redirect URL
                    // and scope on every share.
                    weiboApi = WBAPIFactory.createWBAPI(activity);
                    weiboApi.registerApp(activity, authInfo);
                    weiboApi.setLoggerEnable(true);
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    mediaObject = new WebpageObject();
                    WebpageObject videoObject = (WebpageObject) mediaObject;
                    // Each share gets a new random UUID as its identify value.
                    videoObject.identify = UUID.randomUUID().toString();

                    videoObject.title = title;
                    videoObject.description = desc;

                    ByteArrayOutputStream bos = null;
                    try {
                        bos = new ByteArrayOutputStream();
                        // The full bitmap is JPEG-encoded at quality 85 as the thumbnail. A null
                        // bitmap throws here, the exception is caught, thumbData stays unset, and
                        // the share still goes out.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                        videoObject.thumbData = bos.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (null != bos) {
                                bos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The link travels in actionUrl, alongside the title and description set
                    // above.
                    videoObject.actionUrl = webUrl;
                    message.mediaObject = mediaObject;
                    weiboApi.shareMessage(activity, message, false);
                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_webo));
                }
                break;

            default:
                break;
        }
    }

    // Same as shareWebpage, but appends the suffix to the WeChat transaction id
    public void shareWebpageWithSuffix(String title, String desc, String webUrl, int position, Bitmap bitmap, Activity activity, String suffix) {
        MediaObject mediaObject = null;
        // Only the WeChat branch uses suffix; the QQ and Weibo branches match shareWebpage step
        // for step.
        switch (position) {
            case 0:
            case 1:
                if (weixinApi == null || webUrl == null) {
                    return;
                }
                if (AndroidUtils.isWeixinAvilible()) {
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = webUrl;
                    WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                    msg.title = title;
                    msg.description = desc;
                    if (bitmap != null) {

                        Bitmap thumbBmp = BitmapUtil.createThumbnail(bitmap, false);

                        msg.thumbData = BitmapUtil.bitmapToPng(thumbBmp, false);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // For a time of 123 and suffix "_r" the id is "123_r"; a null suffix appends
                    // the text "null".
                    req.transaction = String.valueOf(System.currentTimeMillis()) + suffix;
                    req.message = msg;
                    req.scene = position;
                    weixinApi.sendReq(req);
                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_wechat));
                }
                break;
            case 2:
            case 3:
                if (AndroidUtils.isAppAvilible("com.tencent.mobileqq")) {
                    tencentApi = Tencent.createInstance(QQ_APP_ID, activity, "androidx.core.content.FileProvider");
                    final Bundle uBundle = new Bundle();

                    String state = Environment.getExternalStorageState();
                    String cachePath = null;
                    if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                        cachePath = DalviVoApp.getMyApplication().getExternalCacheDir()
                                .getPath();
                    } else {
                        cachePath = DalviVoApp.getMyApplication().getCacheDir()
                                .getPath();

                    }
                    File dir = new File(cachePath + File.separator + "upload" + File.separator);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file2 = new File(dir.getPath(), "5.jpg");
                    FileUtil.Bitmap2File(bitmap, file2);
                    int cflag = position == 3 ? 1 : 0;
                    uBundle.putString("imageLocalUrl", file2.getPath());// 本地图片地址
                    uBundle.putString("appName", "DemoApp");
                    uBundle.putInt("req_type", 5);// 分享图片值为5
                    uBundle.putInt("cflag", cflag);// 分享到QQ:0 / QQ空间:1
                    AsyncTaskUtils.runOnUiThread(new Runnable() {


                        @Override
                        public void run() {
                            tencentApi.shareToQQ(activity, uBundle, ShareHelper.this);
                        }
                    });

                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_qq));
                }
                break;

            case 4:
                if (AndroidUtils.isAppAvilible("com.sina.weibo")) {

                    AuthInfo authInfo = new AuthInfo(activity, WEIBO_APP_KEY,
                            WEIBO_SINA_REDIRECT_URL, WEIBO_SCOPE);
                    weiboApi = WBAPIFactory.createWBAPI(activity);
                    weiboApi.registerApp(activity, authInfo);
                    weiboApi.setLoggerEnable(true);
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    mediaObject = new WebpageObject();
                    WebpageObject videoObject = (WebpageObject) mediaObject;
                    videoObject.identify = UUID.randomUUID().toString();

                    videoObject.title = title;
                    videoObject.description = desc;

                    ByteArrayOutputStream bos = null;
                    try {
                        bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                        videoObject.thumbData = bos.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (null != bos) {
                                bos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    videoObject.actionUrl = webUrl;
                    message.mediaObject = mediaObject;
                    weiboApi.shareMessage(activity, message, false);
                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_webo));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Share results reach the SDKs only through this method. It forwards to QQ once a QQ share has
     * created tencentApi and to Weibo once a Weibo share has created weiboApi, passing this object
     * as the callback so the toasts below fire.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencentApi != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        if (weiboApi != null) {
            weiboApi.doResultIntent(data, this);
        }
    }

    /** Same share as shareWebpage, under the name WebActivity calls. */
    public void shareLink(String title, String desc, String webUrl, int position, Bitmap bitmap, Activity activity) {
        shareWebpage(title, desc, webUrl, position, bitmap, activity);
    }

    /** Same share as shareWebpage, under the names the trip and LanlaVia screens call. */
    public void shareWebPage(String title, String desc, String webUrl, int position, Bitmap bitmap, Activity activity) {
        shareWebpage(title, desc, webUrl, position, bitmap, activity);
    }

    /**
     * Another alias that forwards its arguments unchanged to shareWebpage.
     */
    public void shareWeb(String title, String desc, String webUrl, int position, Bitmap bitmap, Activity activity) {
        shareWebpage(title, desc, webUrl, position, bitmap, activity);
    }

    /** Same share as shareWebpageWithSuffix, under the name RewardDialog calls. */
    public void share(String title, String desc, String webUrl, int position, Bitmap bitmap, Activity activity, String suffix) {
        shareWebpageWithSuffix(title, desc, webUrl, position, bitmap, activity, suffix);
    }

    /** Same share as shareImage, under the name WebActivity calls. */
    public void shareBitmap(Bitmap bitmap, int position, Activity activity) {
        shareImage(bitmap, position, activity);
    }

    /** Same as onActivityResult, under the name WebActivity calls. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片分享接口
     *
     * @param position 0：微信好友1：微信朋友圈2：QQ好友3：qq空间4：微博
     */
    public void shareImage(Bitmap bitmap, int position, Activity activity) {
        switch (position) {
            case 0:
            case 1:
                // Here the install check comes before the null checks, so a missing WeChat app
                // shows the toast even when bitmap is null.
                if (AndroidUtils.isWeixinAvilible()) {

                    if (weixinApi == null || bitmap == null) {
                        return;
                    }
                    // The image object holds the full bitmap. bitmap is then reassigned to a 90x90
                    // scaled copy, which becomes the thumbnail.
                    WXImageObject imageObj = new WXImageObject(bitmap);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.title = "";
                    msg.description = "";
                    msg.mediaObject = imageObj;
                    bitmap = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                    msg.thumbData = BitmapUtil.bitmapToPng(bitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = position;
                    weixinApi.sendReq(req);
                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_wechat));
                }
                break;
            case 2:
            case 3:

                if (AndroidUtils.isAppAvilible("com.tencent.mobileqq")) {
                    tencentApi = Tencent.createInstance(QQ_APP_ID, activity, "androidx.core.content.FileProvider");
                    final Bundle uBundle = new Bundle();

                    String state = Environment.getExternalStorageState();
                    String cachePath = null;
                    if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                        cachePath = DalviVoApp.getMyApplication().getExternalCacheDir()
                                .getPath();
                    } else {
                        cachePath = DalviVoApp.getMyApplication().getCacheDir()
                                .getPath();

                    }
                    File dir = new File(cachePath + File.separator + "upload" + File.separator);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file2 = new File(dir.getPath(), "5.jpg");
                    // Writes the full bitmap to the same upload/5.jpg path the webpage shares use.
                    FileUtil.Bitmap2File(bitmap, file2);
                    int cflag = position == 3 ? 1 : 0;
                    uBundle.putString("imageLocalUrl", file2.getPath());// 本地图片地址
                    uBundle.putString("appName", "DemoApp");
                    uBundle.putInt("req_type", 5);// 分享图片值为5
                    uBundle.putInt("cflag", cflag);// 分享到QQ:0 / QQ空间:1


                    AsyncTaskUtils.runOnUiThread(new Runnable() {


                        @Override
                        public void run() {
                            tencentApi.shareToQQ(activity, uBundle, ShareHelper.this);
                        }
                    });
                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_qq));
                }
                break;
            case 4:
                if (AndroidUtils.isAppAvilible("com.sina.weibo")) {

                    AuthInfo mAuthInfo = new AuthInfo(activity, WEIBO_APP_KEY, WEIBO_SINA_REDIRECT_URL, WEIBO_SCOPE);
                    weiboApi = WBAPIFactory.createWBAPI(activity);
                    weiboApi.registerApp(activity, mAuthInfo);
                    weiboApi.setLoggerEnable(true);
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    ImageObject imageObject = new ImageObject();
                    // The whole bitmap goes into the ImageObject; no text or link accompanies the
                    // image.
                    imageObject.setImageData(bitmap);
                    message.imageObject = imageObject;//设置图片对象
                    weiboApi.shareMessage(activity, message, false);


                } else {
                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.please_install_webo));
                }

                break;

            default:
                break;
        }
    }

    /**
     * Weibo success callback; it does nothing, so a completed Weibo share shows no toast.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Weibo error callback; it is also silent.
     */
    @Override
    public void onError(com.sina.weibo.sdk.common.UiError uiError) {

    }

    /**
     * onCancel serves both listener interfaces, so a cancel from QQ or Weibo shows the failure
     * toast.
     */
    @Override
    public void onCancel() {
        DialogUtil.ToastMessage("分享失败");
    }

    /**
     * QQ success callback; the response object is ignored.
     */
    @Override
    public void onComplete(Object o) {
        DialogUtil.ToastMessage("分享成功");
    }

    /**
     * QQ error callback; the details in uiError are dropped.
     */
    @Override
    public void onError(UiError uiError) {
        DialogUtil.ToastMessage("分享失败");

    }

}
