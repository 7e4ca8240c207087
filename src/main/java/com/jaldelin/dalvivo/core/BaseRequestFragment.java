/*
 * Base fragment that supplies network error handling. It offers three Volley error listeners with
 * different side effects and check methods that judge a parsed response and show the matching
 * message. A failed check returns true and has already told the user, and a token failure instead
 * triggers onLoginExpired, which clears user data and opens the home screen. The submit and upload
 * dialogs are created on first request and then reused, so all callers share one instance of each.
 */
package com.jaldelin.dalvivo.core;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvivo.framework.android.net.response.NetBaseWrapper;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.activity.NormalHomeActivity;
import com.jaldelin.dalvivo.ui.view.MyDialog;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.PrefUtil;

public abstract class BaseRequestFragment extends BaseButterKnifeFragment {

    private MyDialog noCancelSubmitDialog;
    private MyDialog uploadImgProgressDialog;

    /**
     * Made once and reused, as the progress dialogs of the base fragment are.
     */
    public MyDialog getNoCancelSubmitDialog() {
        if (noCancelSubmitDialog == null) {
            // getContext() is read only on this first call, so the first call must happen while
            // the fragment is attached.
            noCancelSubmitDialog = DialogUtil.createNoCancelSubmit(getContext());
        }
        return noCancelSubmitDialog;
    }

    public MyDialog getUploadImgProgressDialog() {
        if (uploadImgProgressDialog == null) {
            uploadImgProgressDialog = DialogUtil.createNoCancelUploadImgDialog(getContext());
        }
        return uploadImgProgressDialog;
    }

    protected void hidenMaterialDialog(MyDialog dialog) {
        DialogUtil.hideIndeterminateProgress(dialog);
    }

    /**
     * 网络请求失败错误监听,若子类不重写，则默认
     */
    private Response.ErrorListener defaultErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            DialogUtil2.showMessage(getContext(),getResources().getString(R.string.network_error));
        }
    };
    /**
     * 网络请求失败错误监听,若子类不重写，则使用下拉刷新失败时的动画
     */
    private Response.ErrorListener swipeErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Only a host that is a SwipLoadMoreActivity gets its refresh animation stopped. Any
            // other host still gets the network error message.
            if (getContext() != null && getContext() instanceof SwipLoadMoreActivity){
                ((SwipLoadMoreActivity)getContext()).closeSwipRefreshAnim();
            }
            DialogUtil2.showMessage(getContext(),getResources().getString(R.string.network_error));
        }
    };
    /**
     * 网络请求失败错误监听,隐藏所有的ProgressDialog
     */
    private Response.ErrorListener dialogErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Hides all four dialogs whether or not they are showing. The two getters defined here
            // create their dialog if none exists yet.
            hidenMaterialDialog(getProgressDialog());
            hidenMaterialDialog(getNoCancelProgressDialog());
            hidenMaterialDialog(getNoCancelSubmitDialog());
            hidenMaterialDialog(getUploadImgProgressDialog());
            DialogUtil2.showMessage(getContext(),getResources().getString(R.string.network_error));
        }
    };

    /**
     * 登录信息过期
     */
    protected void onLoginExpired() {
        // Clears the "user_info" preferences and shows the expiry message. It then opens the home
        // screen with that message in the "content" extra.
        PrefUtil.clear(getContext(), "user_info");
        Intent home = new Intent(getContext(), NormalHomeActivity.class);
        home.putExtra("content", "您的登陆信息已经失效，请重新登陆");
        DialogUtil2.showMessage(getContext(),"您的登陆信息已经失效，请重新登陆");
        startActivity(home);
    }

    protected Response.ErrorListener getSwipeErrorListener() {
        return swipeErrorListener;
    }

    protected Response.ErrorListener getDialogErrorListener() {
        return dialogErrorListener;
    }

    protected Response.ErrorListener getDefaultErrorListener() {
        return defaultErrorListener;
    }

    /**
     * 检测请求是否正确，若有问题则提示
     *
     * @return true 有问题，false 无问题
     */
    protected boolean checkResponseError(ResponseEntity responseEntity) {
        // A null response shows the server error text and returns true. A non-success code either
        // logs out (TOKEN_FAIL) or shows the server's desc, and then falls through to return true.
        // Only the success code returns false.
        if (responseEntity == null) {
            DialogUtil2.showMessageResId(this.getContext(), R.string.server_error);
            return true;
        } else if (responseEntity.code != ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
            /*1003 认证失败*/
            if (responseEntity.code==ResponseEntity.TOKEN_FAIL){
                onLoginExpired();
            }else{
                DialogUtil2.showMessage(this.getContext(), responseEntity.desc);
            }
        } else {
            return false;
        }
        return true;
    }

    protected boolean isResponseSuccess(ResponseEntity responseEntity) {
        // A silent check: it shows no message and never logs out, and a null response counts as
        // failure.
        return responseEntity != null && responseEntity.code == ResponseEntity.SERVER_NO_EXCEPTION_CODE;
    }
    /**
     * 检测请求是否正确，若有问题则提示
     *
     * @return true 有问题，false 无问题
     */
    protected boolean checkWrapperError(NetBaseWrapper netBaseWrapper) {
        if (netBaseWrapper == null) {
            DialogUtil2.showMessageResId(this.getContext(), R.string.server_error);
            return true;
        } else if (!netBaseWrapper.isAllSuccess()) {
            if (netBaseWrapper.isAuthcodeError()) {
                onLoginExpired();
            } else {
                DialogUtil2.showMessage(this.getContext(), netBaseWrapper.getDesc());
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 检测请求是否正确，若有问题则提示
     *
     * @return true 有问题，false 无问题
     */
    protected boolean checkBeanWrapperError(NetBeanWrapper netBeanWrapper) {
        // The null wrapper and non-success cases are handled and reported by checkWrapperError. A
        // successful wrapper with no model data still fails, with the bean error text.
        if (!checkWrapperError(netBeanWrapper)) {
            if (netBeanWrapper.getModelData() != null) {
                return false;
            } else {
                DialogUtil2.showMessageResId(this.getContext(), R.string.server_bean_error);
                return true;
            }
        } else {
            return true;
        }
    }

}
