/*
 * Base adapter for a pager. Subclasses supply the page count, a page-change listener and a view
 * for each page index. Observers registered here are told when the data changes or is invalidated.
 */
package pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PageAdapter {

    public final DataSetObservable observable;

    public PageAdapter() {
        observable = new DataSetObservable();
    }

    public abstract int getCount();

    /**
     * Returns 1 for every position; subclasses may override it to vary the value per page.
     */
    public float getPageWidth(Context context, int position) {
        return 1.f;
    }

    /**
     * Calls onChanged on each registered observer, while notifyDataInvalidated calls onInvalidated
     * instead.
     */
    public final void notifyDataChanged() {
        observable.notifyChanged();
    }

    public final void notifyDataInvalidated() {
        observable.notifyInvalidated();
    }

    /**
     * DataSetObservable rejects duplicates, so registering the same observer twice throws.
     */
    public final void registerDataObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public abstract PageChangeListener createPageListener(Context context);

    public abstract ScrollListener createPageView(Context context, int pageIndex);
}
