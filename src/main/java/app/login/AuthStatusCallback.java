/*
 * Handles the status of the one-key login authorization page. Codes 1000 and 1031 are left alone.
 * Any other code opens LoginActivity, using the controller and login intent held by the
 * PhoneInfoCallback that created this callback; startTime is stamped by that caller just before
 * openLoginAuth.
 */
package app.login;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.dalvivo.framework.android.util.LogUtil;

/**
 * 一键登录流程 · 第二步回调：授权页状态。
 * <p>
 * 依据闪验返回码：
 *  - 1000 / 1031：不处理
 *  - 其它：降级到传统 LoginActivity
 */
public class AuthStatusCallback implements OpenLoginAuthListener {

    public final PhoneInfoCallback phoneInfoCallback;
    public final long startTime;

    public AuthStatusCallback(PhoneInfoCallback phoneInfoCallback, long startTime) {
        this.phoneInfoCallback = phoneInfoCallback;
        this.startTime = startTime;
    }

    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        LogUtil.e("login:" + code + ":" + result);
        switch (code) {
            case 1031:
            case 1000:
                // 无需降级
                break;
            default:
                // Reuses the original login intent, so extras such as BUNDLE_DATA and forward
                // reach the fallback login page.
                phoneInfoCallback.controller.goToLoginActivity(phoneInfoCallback.loginIntent);
                break;

        }
    }
}
