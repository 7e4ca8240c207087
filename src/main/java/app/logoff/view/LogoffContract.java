/*
 * Declares the callbacks a presenter uses to drive an account-cancellation screen: SMS code
 * results, SIM check results, the cancellation outcome with its entity, an assets prompt, and a
 * switch for the cancellation view. A second view interface builds on the presenter lifecycle and
 * adds toasts, loading, dialogs and tips.
 */
package app.logoff.view;

import com.jaldelin.dalvivo.entity.CheckLogOffEntity;
import com.jaldelin.dalvivo.entity.SmsBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface LogoffContract {
    public interface  LogoffView extends PagingView{
        void getSmsCode(SmsBean smsBean);
        void getSmsCodeFailure(int code, String msg);//获取短信验证码

        void checkBySimSuccess(String token);

        void checkBySimFailure(int code, String msg);

        void logoffSuccess(CheckLogOffEntity startRidingDialogData);
        void logoffFailure(int code, String msg, Object dataObj);//注销

        void showErr(CheckLogOffEntity startRidingDialogData);

        void showAssetsDiaog(CheckLogOffEntity startRidingDialogData);//是否有资产

        void showVancellationView(boolean b);

    }


    public interface CommonView extends PresenterLifecycle {

        void showToast(String content);

        void showLoading();

        void showDialog(String title,String content);

        void showTip(String content);
    }
}
