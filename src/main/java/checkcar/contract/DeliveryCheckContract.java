package checkcar.contract;

import com.jaldelin.dalvivo.module.homeDelivery.checkCar.model.DeliveryCarPicBean;

import java.io.File;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The check of a delivered car (CheckCarImgActivity) and its presenter (CheckCarPresenter):
 * the delivery pictures, the user's own pictures, then the order's next step.
 */
public interface DeliveryCheckContract {

    interface CheckCarView extends PagingView {
        /** The pictures the deliverer took arrived. */
        void getData(DeliveryCarPicBean deliveryCarPic);

        /** A picture of the user's was uploaded to this url; type is its tile. */
        void getImgUrl(String imgUrl, int type);

        /** The camera permission was refused for good: offers the system settings. */
        void gotoSettingDialog();

        /** Explains why the camera permission is needed. */
        void permissionDialog(String title, String message, boolean isOpen);
    }

    interface Presenter extends PresenterLifecycle {
        void loadDeliveryCarPic(String orderId);

        void startUsingCar(String orderId);

        void confirmOrder(String orderId, String imageUrls);

        void loadOrderProgress(String orderId);

        void uploadImage(File file, int index);
    }
}
