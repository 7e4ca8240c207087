package checkcar;

import com.jaldelin.dalvivo.module.checkcar.model.CheckCarPicBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The car check pictures screen (CheckCarPicActivity) and its presenter (CheckCarPicPresenterImpl).
 */
public interface CheckCarPicContract {

    interface CheckCarPicView extends PagingView {
        /** The pictures of the order arrived. */
        void onDataResult(CheckCarPicBean checkCarPicBean);
    }

    interface CheckCarPicPresenter extends PresenterLifecycle {
        void loadCheckPic(String imageType, String orderId);
    }
}
