package checkcar;

import com.jaldelin.dalvivo.module.checkcar.model.CheckCarData;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.File;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.alibaba.fastjson.JSONArray;

/**
 * The car check screen (AtmCheckCarActivity) and its presenter (CheckCarPresenterImpl).
 */
public interface CheckCarContract {

    interface CheckCarView extends PagingView {
        /** The check items of the order arrived. */
        void onDataResult(CheckCarData checkCarData);

        /** The check was saved. */
        void onSaveSuccess();

        /** A picture was uploaded. */
        void uploadImageSuccess(UploadImage uploadImage);
    }

    interface CheckCarPresenter extends PresenterLifecycle {
        void loadCheckCarData(String orderId, int requiredAction);

        void uploadImageFile(String operateType, File imagePath);

        void uploadCheckImage(String type, String orderId, int pos, JSONArray params, int state);
    }
}
