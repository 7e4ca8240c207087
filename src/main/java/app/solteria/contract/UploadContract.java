/*
 * Uploads images given as a map from string key to File, and the view receives the uploaded
 * selections as a list of UploadItemBean.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.useCar.model.UploadItemBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface UploadContract {
    interface UploadView extends PagingView {
        void getSelectedUrl(List<UploadItemBean> selectedPhotoList);
    }

    interface UploadPresenter extends PresenterLifecycle {
        void uploadImages(HashMap<String, File> fileHashMap);
    }


}
