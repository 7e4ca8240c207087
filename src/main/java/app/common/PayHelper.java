/*
 * Helpers around the payment selection screen: a loading label, a type-range test, link opening
 * for mini programs or URLs, and tagging request maps with the current screen's pay channel. Both
 * launch methods start PaySelectDialogActivity through the activity's launcher with the given
 * callback. They differ in the extras they pass and in the type value, 21 or 20.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.collection.ArrayMap;

import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;

public class PayHelper {

    /**
     * Falls back to a built-in label if reading the string resource throws.
     */
    public static String getLoadingText(){
        String loadingText = "处理中";
        try {
            loadingText = DalviVoApp.getMyApplication().getString(R.string.pay_result_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadingText;
    }

    /**
     * True for any type below 4, negative values included.
     */
    public static boolean isShortType(int type){
        if (type<4){
            return true;
        }
        return false;
    }
    /**
     * 按链接类型打开小程序或网页
     */
    public static boolean openPayLink(int linkType, String linkTo){
        // Type 25 opens the mini program and reports false; type 26 reports whether the URL
        // opened; other types do nothing and report false.
        if(StringUtils.isEmptyString(linkTo)){
            return false;
        }
        boolean isJump = false;
        switch (linkType) {
            case 25:
                // Parameters are joined with & rather than ?, so linkTo must already carry a query
                // string. The test mini program type and the user token are appended.
                ViewUtil.openGFWXMiniProgram(Uri.parse(new StringBuffer(linkTo).append("&miniprogramType=").append(AppPrefs.getTestMiniProgramType()).append("&token=").append(AppPrefs.getUserToken()).toString()));
                isJump = false;
                break;
            case 26:
                isJump = ViewUtil.openUrl(linkTo);
                break;
            default:
                break;
        }
        return isJump;
    }

    public static void putForceChannel(ArrayMap map){
        try {
            Activity aty = AppManager.getAppManager().currentActivity();
            // forceChannel is added only when the foreground activity is the pay selection screen.
            // Any exception, such as a null pay model, is printed and leaves the map unchanged.
            if (null != map && null != aty && aty instanceof PaySelectDialogActivity) {
                PaySelectDialogActivity a = (PaySelectDialogActivity) (aty);
                map.put("forceChannel",a.getPayModel().getTypeText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 当前页面为支付选择页时，写入其支付渠道
     */
    public static void putForceChannel(MyHashMap map){
        // Same as the ArrayMap overload, for the framework's own map type.
        try {
            Activity aty = AppManager.getAppManager().currentActivity();
            if (null != map && null != aty && aty instanceof PaySelectDialogActivity) {
                PaySelectDialogActivity a = (PaySelectDialogActivity) (aty);
                map.put("forceChannel",a.getPayModel().getTypeText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchPaySelect(SuperBaseActivity context, String orderId,ActivityResultCallback<ActivityResult> callback) {
        // A null activity or an empty order id returns without launching, so the callback is never
        // invoked.
        if (context == null || StringUtils.isEmptyString(orderId)) {
            return;
        }
        Intent intent = new Intent(context, PaySelectDialogActivity.class);
        intent.putExtra("payid", orderId);
        intent.putExtra("type", 21);
        context.launcher(intent,callback);
    }

    /**
     * 订单支付页面
     */
    public static void launchPayWithParams(SuperBaseActivity context, String billId, String continueRentId, int orderType, int payType, String payScene, ActivityResultCallback<ActivityResult> callback) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PaySelectDialogActivity.class);
        // Empty ids and scene are left out rather than sent as empty extras. continue_rent_id is
        // sent as an int parsed from the string.
        if (!StringUtils.isEmptyString(billId)) {
            intent.putExtra("payid", billId);
        }
        if (!StringUtils.isEmptyString(continueRentId)) {
            intent.putExtra("continue_rent_id", StringUtils.parseIntSafe(continueRentId));
        }
        if (!StringUtils.isEmptyString(payScene)) {
            intent.putExtra("payScene", payScene);
        }
        intent.putExtra("order_type", orderType);
        intent.putExtra("payType", payType);
        intent.putExtra("type", 20);
        context.launcher(intent, callback);
    }

}
