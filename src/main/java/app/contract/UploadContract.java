/*
 * Pairs an upload presenter, which takes a map of string keys to files, with a view that receives
 * the resulting upload items as a list.
 */
package app.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.useCar.model.UploadItemBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface UploadContract {
    public interface UploadPresenter extends PresenterLifecycle {
        void uploadImages(Map<String, File> params);
    }

    public interface UploadView extends PagingView {
        void getSelectedUrl(List<UploadItemBean> beans);
    }
}
