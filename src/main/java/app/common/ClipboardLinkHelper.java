/*
 * Sends copied share text to the server as the "password" parameter alongside the common
 * parameters. If the reply carries a url and the activity is not finishing, the url is opened
 * through the router. Running lookups are kept in one CompositeDisposable that cancel() clears,
 * and a disposed container is replaced before the next lookup. Failures and completion are
 * ignored, so text the server can't resolve does nothing.
 */
package app.common;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.home.model.CipherTextBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens the link behind a share code the user copied: the server resolves the code
 * (cipherText/adc) to a link, which is then opened through the app's router.
 */
public class ClipboardLinkHelper {

    private static final ClipboardLinkHelper INSTANCE = new ClipboardLinkHelper();

    private CompositeDisposable requests = new CompositeDisposable();

    public static ClipboardLinkHelper getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized void openDecryptedLink(String content, final Activity activity) {
        if (TextUtils.isEmpty(content) || activity == null) {
            return;
        }
        // Anything added to a disposed CompositeDisposable is disposed at once, so a fresh
        // container is needed for this lookup to run.
        if (requests.isDisposed()) {
            requests = new CompositeDisposable();
        }
        // A copy, so putting "password" leaves the shared common parameters unchanged.
        Map<String, String> params = new ConcurrentHashMap<>(CommonParams.getParams());
        params.put("password", content);
        requests.add(ApiServiceHolder.getService().getCipherText(CommonParams.getToken(), params)
                .map(new HttpResultParser<CipherTextBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<CipherTextBean>(new ApiCallback<CipherTextBean>() {
                    @Override
                    public void onSuccess(CipherTextBean result) {
                        // The activity is captured when the lookup starts, so it may be closing by
                        // the time the reply arrives; routing is skipped then.
                        if (result != null && !TextUtils.isEmpty(result.getUrl()) && !activity.isFinishing()) {
                            Routers.open(activity, Uri.parse(result.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
                        }
                    }

                    @Override
                    public void onFailure(int code, String des) {
                    }

                    @Override
                    public void onFailure(int code, String des, Object examine) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                })));
    }

    /** Drops a lookup still running. */
    public synchronized void cancel() {
        // clear() disposes running lookups but leaves the container open, so later calls reuse it.
        requests.clear();
    }
}
