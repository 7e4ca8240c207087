/*
 * Drives a maintenance data screen. The presenter loads data by type, car, corporation and a
 * fastjson JSONArray of parameters, uploads a picture file with a path string and uploads a data
 * string, and the view hears each result.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaMaintainData;
import com.alibaba.fastjson.JSONArray;

import java.io.File;

public interface MaintainDataContract {
    interface MaintainDataView extends PagingView {
        void setSolteRiaMaintainData(SolteRiaMaintainData data);

        void upLoadPictureSuccess(String url,UploadImage uploadImage);

        void upLoadUrlSuccess();
    }

    interface MaintainDataPresenter extends PresenterLifecycle {

        void loadMaintainData(int type,String carId,String corporationId,JSONArray paramList);

        void uploadPicture(File file, String path);

        void uploadUrl(String data);
    }
}
