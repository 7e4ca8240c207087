package account.contract;

import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.person.model.UploadImage;

import java.io.File;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The profile screen: loading the profile, changing one of its values and uploading a head image.
 */
public interface UserInfoContract {

    interface UserInfoView extends PagingView {

        void setInfo(UserInfo info);

        void commitSuccess();

        void uploadImageSuccess(UploadImage image);
    }

    interface UserInfoPresenter extends PresenterLifecycle {

        void commitUserInfo(String key, String value);

        void loadUserInfo();

        void uploadHeadImage(String url, File file);
    }
}
