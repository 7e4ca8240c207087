package app.common;

import com.dalvivo.base_library.network.request.SubscriberCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs API requests made outside a presenter (on the io threads, answered on the main thread) and
 * keeps them so that {@link #cancelAll()} can drop them; it also remembers the order and the
 * screen tag the requests are made for.
 */
public class HttpRequester {

    private static CompositeDisposable requests = new CompositeDisposable();
    private static volatile String currentOrderId;
    private static volatile String requestTag;

    public static synchronized <T> void request(Observable<T> observable, SubscriberCallBack<T> callBack) {
        if (requests.isDisposed()) {
            requests = new CompositeDisposable();
        }
        requests.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callBack));
    }

    /** Drops every request still running; their callbacks are not called any more. */
    public static synchronized void cancelAll() {
        requests.clear();
    }

    /** The order the requests that follow are made for. */
    public static void setCurrentOrderId(String orderId) {
        currentOrderId = orderId;
    }

    /** The screen the requests that follow are made from ("" for none). */
    public static void setRequestTag(String tag) {
        requestTag = tag;
    }

    public static void update(String tag) {
        setRequestTag(tag);
    }
}
