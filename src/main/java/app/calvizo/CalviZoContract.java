/*
 * Pairs a presenter, which has a PresenterLifecycle and shows a notice of a given type, with a
 * paging view that receives one CalviZoBean per data result.
 */
package app.calvizo;

import com.jaldelin.dalvivo.module.calvizo.model.CalviZoBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface CalviZoContract {

    interface CalviZoPresenter extends PresenterLifecycle {


        void showNotice(String notice, int type);
    }


    interface CalviZoView extends PagingView {

        void onDataResult(CalviZoBean calviZoBean);

    }
}
