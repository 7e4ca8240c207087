/*
 * Handles the SDK pre-fetch result, the first step of one-key login. On 1022 it builds and
 * installs the authorization theme, then opens the authorization page with AuthStatusCallback and
 * OneKeyLoginCallback. It ignores 1031 and falls back to LoginActivity on any other code. Its
 * controller, protocols and loginIntent fields are read by those later callbacks through their
 * phoneInfoCallback field.
 */
package app.login;

import android.content.Intent;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import java.util.List;

import app.common.RentalEventReporter;

/**
 * 一键登录流程 · 第一步回调：预取号结果。
 * <p>
 * 依据闪验返回码分发：
 *  - 1022：预取号成功 → 配置授权页 UI 并调起 openLoginAuth
 *  - 1031：不处理
 *  - 其它：预取号失败 → 降级到传统 LoginActivity
 */
public class PhoneInfoCallback implements GetPhoneInfoListener {

    public final OneKeyLoginController controller;
    /**
     * Holds the ProtocolItem list from startLogin, which is empty when the protocol fetch failed.
     */
    public final List protocols;
    public final Intent loginIntent;

    public PhoneInfoCallback(OneKeyLoginController controller, List protocols, Intent loginIntent) {
        this.controller = controller;
        this.protocols = protocols;
        this.loginIntent = loginIntent;
    }

    @Override
    public void getPhoneInfoStatus(int code, String result) {
        LogUtil.e("login:" + code + ":" + result);
        // Hides the loading shown by startLogin for every result code, including ignored ones.
        ViewUtil.onProgressStateChange(false);
        switch (code) {
            case 1022:
                // 埋点：一键登录
                RentalEventReporter.getInstance().reportOneClickLoginShow();

                // 构建授权页主题（含协议列表、隐私条款、其它登录方式等）
                ShanYanUIConfig authTheme = LoginAuthUi.buildAuthTheme(
                        DalviVoApp.getMyApplication(), protocols, loginIntent);
                // The theme must be installed before openLoginAuth so the page opens with it.
                OneKeyLoginManager.getInstance().setAuthThemeConfig(authTheme);

                // Start time handed to AuthStatusCallback for the authorization page.
                long intervaTime = System.currentTimeMillis();
                OneKeyLoginManager.getInstance().openLoginAuth(true, new AuthStatusCallback(this, intervaTime), new OneKeyLoginCallback(this));
                break;
            case 1031:
                break;
            default:
                controller.goToLoginActivity(loginIntent);
                break;
        }
    }
}
