/*
 * Loads a list of tab titles for a car and source and the picture info for a car; the view
 * receives the titles through setTabsData and the pictures through setPictureData.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaLanlaViaInfo;

import java.util.List;

public interface LanlaViaContract {
    interface LanlaViaView extends PagingView {

        void setTabsData(List<String> titles);

        void setPictureData(SolteRiaLanlaViaInfo info);
    }

    interface LanlaViaPresenter extends PresenterLifecycle {

        void loadTabsData(String carId,String source);

        void loadLanlaViaPictures(String carId);
    }
}
