/*
 * Base presenter: the constructor stores the view and its class name, runs create() (which calls
 * init()) and registers itself with ActivityStack. Requests go through addDisposable, and
 * destroy() disposes all of them at once.
 */
package app.base;

import app.base.view.PagingView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends PagingView> implements PresenterLifecycle {

    public V view;

    public CompositeDisposable disposables;

    public String viewName;

    public BasePresenter(V view) {
        this.view = view;
        this.viewName = view.getClass().getName();
        // Subclass overrides of init() run here, from the superclass constructor, before the
        // subclass constructor assigns its own fields.
        create();
        ActivityStack.getInstance().push(this);
    }

    /**
     * @param subscriber 由调用者传过来的观察者对象
     */
    @Override
    public void addDisposable(Observable observable, DisposableObserver subscriber) {
        // Created lazily, and again after unDisposable() nulls it, so requests can start again
        // after destroy().
        if (disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        // Subscribes on the IO scheduler and delivers results on the Android main thread.
        DisposableObserver s = (DisposableObserver)
                observable.subscribeOn(Schedulers.io())//请求在新的线程中执行
                        .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                        .subscribeWith(subscriber);
        this.disposables.add(s);

    }

    @Override
    public void create() {
        init();
    }

    @Override
    public void init() {
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Only disposes subscriptions; the presenter stays in ActivityStack until
        // ActivityStack.remove is called.
        unDisposable();
    }

    public V getView() {
        return view;
    }

    public String getViewName() {
        return viewName == null ? "" : viewName;
    }

    @Override
    public void unDisposable() {
        if (this.disposables != null) {
            disposables.dispose();
        }
        disposables = null;
    }
}
