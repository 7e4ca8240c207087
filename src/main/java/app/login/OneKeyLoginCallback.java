/*
 * Receives the SDK's final one-key login result and reads the "token" field from its JSON. On
 * success it exchanges the token with the server through loginByToken and a ValidateCallback. Code
 * 1011 is ignored; anything else falls back to LoginActivity. The controller and original intent
 * come from the PhoneInfoCallback that created it.
 */
package app.login;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.dalvivo.framework.android.util.LogUtil;

import app.common.RentalEventReporter;
import app.common.StringUtils;

import com.alibaba.fastjson.JSON;

/**
 * 一键登录流程 · 第三步回调：SDK 返回取号 token。
 * <p>
 * 依据闪验返回码：
 *  - 1000：token 获取成功 → 调用服务端 registerIspToken 换取用户信息
 *  - 1011：不处理
 *  - 其它：降级到传统 LoginActivity
 */
public class OneKeyLoginCallback implements OneKeyLoginListener {

    public final PhoneInfoCallback phoneInfoCallback;

    public OneKeyLoginCallback(PhoneInfoCallback phoneInfoCallback) {
        this.phoneInfoCallback = phoneInfoCallback;
    }

    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        LogUtil.e("login:" + code);
        String token;
        // Any exception while parsing, such as unparseable text or a non-string token, leaves
        // token empty, so even code 1000 then takes the fallback branch.
        try {
            token = (String) JSON.parseObject(result).get("token");
        } catch (Exception e) {
            e.printStackTrace();
            token = "";
        }
        // Success needs both code 1000 and a non-empty token.
        if (code == 1000 && !StringUtils.isEmptyString(token)) {
            // token 成功：调用服务端用 token 换取登录态
            RentalEventReporter.getInstance().reportOneClickLoginClick("登录");

            phoneInfoCallback.controller.loginByToken(token,new ValidateCallback(this));
        } else if (code == 1011) {
            // 不处理
        } else {
            // 其它返回码：降级到登录页
            phoneInfoCallback.controller.goToLoginActivity(phoneInfoCallback.loginIntent);

            // The fallback is reported as the "other phone number" choice after LoginActivity has
            // been started.
            RentalEventReporter.getInstance().reportOneClickLoginClick("其它手机号登录");
        }
    }
}
