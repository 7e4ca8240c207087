/*
 * Lifecycle callbacks for a presenter, plus registering RxJava subscriptions and disposing all of
 * them together.
 */
package app.base;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public interface PresenterLifecycle {

    void init();

    void create();

    void start();

    void pause();

    void resume();

    void stop();

    void destroy();

    void addDisposable(Observable<Object> observable, DisposableObserver observer);

    void unDisposable();

}
