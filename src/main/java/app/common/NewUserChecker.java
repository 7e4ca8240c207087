/*
 * Keeps a process-wide new-user flag and refreshes it with an asynchronous request. The request
 * runs on an IO thread and delivers on the main thread. A newUser of "1" sets the flag and reports
 * 1 to the listener; any other non-empty value clears it and reports 0.
 */
package app.common;

import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.NewUser;

import app.order.api.OrderApi2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewUserChecker {
    /**
     * 是否是新用户
     */
    public static boolean newUser = true;

    public static void requestNewUserStatus(OnCompleteListener listener) {
        OrderApi2.getInvoiceTitles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<NewUser>(new ApiCallback<NewUser>() {
                    @Override
                    public void onSuccess(NewUser o) {
                        // A null response or an empty field leaves the flag unchanged and skips
                        // the listener. Failures are also silent, so callers must not rely on the
                        // listener being called.
                        if (o != null && !TextUtils.isEmpty(o.newUser)){
                            if("1".equals(o.newUser)){
                                //新人
                                setNewUser(true);
                                if (null != listener) {
                                    listener.onComplete(1);
                                }
                            }else{
                                setNewUser(false);
                                //老用户
                                if (null != listener) {
                                    listener.onComplete(0);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    public static boolean isNewUser() {
        return newUser;
    }

    public static void setNewUser(boolean mNewUser) {
        newUser = mNewUser;
    }
}
