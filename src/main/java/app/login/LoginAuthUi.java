/*
 * Builds the ShanYanUIConfig for the one-key authorization dialog and can reveal a custom "other
 * login" view. buildAuthTheme loads drawables, adds a text view whose click falls back to
 * LoginActivity with the given intent, sizes the dialog from the screen width and fills up to
 * three agreement links from the protocol list. PhoneInfoCallback calls it after pre-fetch
 * succeeds and installs the result before openLoginAuth. showOtherLoginView does nothing while the
 * static otherLoginView is null.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ProtocolItem;

import java.util.List;

import app.common.DisplayUtils;
import app.common.StringUtils;

/**
 * 一键登录授权页UI构建器。
 * <p>
 * 职责：
 *  - 根据后端下发的协议列表动态构建 ShanYanUIConfig
 *  - 构造自定义按钮（其他登录方式）
 *  - 切换按钮显隐
 */
public class LoginAuthUi {

    /** 授权页「其它登录方式」自定义按钮 */
    public static RelativeLayout otherLoginView = null;

    /**
     * The context supplies all resources; contractBeans may be null or empty, and then only the
     * lead-in privacy text is set; data is captured by the custom view's click handler and later
     * handed to goToLoginActivity.
     */
    public static ShanYanUIConfig buildAuthTheme(Context context, List<ProtocolItem> contractBeans, Intent data) {
        Resources resources=context.getResources();
        Drawable clsBtn=resources.getDrawable(R.drawable.confirm_new_close);
        Drawable loginBtn=resources.getDrawable(R.drawable.login_demo_auth_bt_cus_e);
        Drawable bg=resources.getDrawable(R.drawable.login_demo_dialog_bg_one);
        Drawable select=resources.getDrawable(R.drawable.confirm_new_select);
        Drawable select_no=resources.getDrawable(R.drawable.confirm_new_select_no);

        // The "other login" label is centered horizontally, 139dp from the top of its parent, and
        // is attached to the dialog through addCustomView below.
        TextView tvOtherLogin = new TextView(context);
        tvOtherLogin.setText("其他方式登录");
        tvOtherLogin.setTextColor(resources.getColor(R.color.n999999));
        tvOtherLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ViewUtil.dp2px(139),  0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvOtherLogin.setLayoutParams(params);


        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        // Dialog width is the px2dip value of the screen width minus 60, and the login button uses
        // the same value minus 120; if px2dip gives 360, the dialog is 300 wide and the button
        // 240, leaving 30 on each side.
        builder.setDialogTheme(true, ViewUtil.px2dip(DisplayUtils.getScreenWidth())-60, 280, 0, 0, false)
                //闪验页背景图
                .setAuthBGImgPath(bg)
                // 导航栏标题文字
                .setNavText("本机号码登录")
                // 导航栏标题文字颜色
                .setNavTextColor(resources.getColor(R.color.c333333))
                //导航栏返回键图片
                .setNavReturnImgPath(clsBtn)
                // 导航栏返回键相对导航栏右边偏移 单位dp
                .setNavReturnBtnOffsetRightX(12).setNavReturnBtnWidth(15).setNavReturnBtnHeight(15)
                .setNavColor(Color.RED)
                //闪验页面logo是否隐藏
                .setLogoHidden(true)
                //设置手机号码相对于导航栏底部Y偏移量
                .setNumFieldOffsetY(9)
                .setNumberBold(true)
                .setNumberSize(20)
                //认证服务标语
                .setSloganOffsetY(41)
                .setSloganTextSize(13)
                .setLogBtnOffsetY(79)
                .setLogBtnWidth(ViewUtil.px2dip(DisplayUtils.getScreenWidth())-120)
                .setLogBtnHeight(44)
                .setLogBtnText("一键登录")
                .setLogBtnTextSize(16)
                .setLogBtnTextBold(true)
                .setLogBtnImgPath(loginBtn)
                .addCustomView(tvOtherLogin,false,false, new ShanYanCustomInterface() {
                    // The click goes through the controller singleton rather than a passed-in
                    // instance, and sends the user to LoginActivity with the intent given to
                    // buildAuthTheme.
                    @Override
                    public void onClick(Context context, View view) {
                        OneKeyLoginController.getInstance().goToLoginActivity(data);
                    }
                })
                //是否勾选复选框
                .setPrivacyState(false)
                //设置复选框选中图片
                .setCheckedImgPath(select)
                //设置复选框未选中图片
                .setUncheckedImgPath(select_no)
                //设置复选框宽高（单位dp）
                .setCheckBoxWH(16, 16)
                //隐私条款相对于屏幕右边的偏移量，默认单位dp
                .setPrivacyOffsetX(12)
                .setcheckBoxOffsetXY(0, 5)
                .setCheckBoxMargin(3,0,0,0)
                //隐私条款相对于屏幕下方的偏移量
                .setPrivacyOffsetBottomY(12)
                //隐私条款靠左对齐
                .setPrivacyOffsetGravityLeft(true)
                //隐私条款文字默认字号
                .setPrivacyTextSize(10)
                .setOperatorPrivacyAtLast(false)
                .setPrivacySmhHidden(true)
                // 隐私条款文字颜色及协议名称颜色
                .setAppPrivacyColor(resources.getColor(R.color.n999999),resources.getColor(R.color.n6417FF_70))
                //隐私条款文字行间距
                .setPrivacyTextLineSpacing(0f, 1.2f);
        String prefix="我确认已完全理解并同意 ",connect="和";
        // Passes the lead-in sentence and the connector 和; the remaining three pieces are single
        // spaces.
        builder.setPrivacyText(prefix, connect, " ", " ", " ");
        //填充协议列表
        if(!StringUtils.isEmptyList(contractBeans)){

            // Only indices 0 to 2 map to builder slots, so a list of five agreements fills the
            // first three and the rest are skipped.
            for (int i = 0; i <contractBeans.size() ; i++) {
            ProtocolItem bean=contractBeans.get(i);
            String title=bean.getName();
            switch (i){
                case 0:
                    builder.setAppPrivacyOne(title,bean.getFileUrl());
                    break;
                case 1:
                    builder.setAppPrivacyTwo(title,bean.getFileUrl());
                    break;
                case 2:
                    builder.setAppPrivacyThree(title,bean.getFileUrl());
                    break;
            }
            }

        }

        return builder.build();
    }

    /**
     * Does nothing while otherLoginView is null.
     */
    public static void showOtherLoginView() {
        if (otherLoginView != null) {
            otherLoginView.setVisibility(View.VISIBLE);
        }
    }
}
