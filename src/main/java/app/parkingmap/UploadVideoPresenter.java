/*
 * Uploads one video file and, on success, gives the view the video URL and the thumbnail URL from
 * the reply. A failure shows the server message as a toast. The progress dialog is shown before
 * the request and hidden in onCompleted.
 */
package app.parkingmap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.entity.UploadVideo;

import java.io.File;

import app.order.api.OrderApi2;
import app.base.BasePresenter;
import app.contract.VideoContract;

public class UploadVideoPresenter extends BasePresenter<VideoContract.VideoView> implements VideoContract.VideoPresenter {


    public UploadVideoPresenter(VideoContract.VideoView view) {
        super(view);
    }

    @Override
    public void uploadVideo(File file) {
        view.showProgressDialog();
        LogUtil.e("==========上传视频=======");
        addDisposable(OrderApi2.uploadVideo(file),new SubscriberCallBack<>(new ApiCallback<UploadVideo>() {
            @Override
            public void onSuccess(UploadVideo uploadVideo) {
                if (uploadVideo!=null){
                    // The two URLs are read from the reply and passed separately. A null reply
                    // skips the view call but still reaches the success log line below.
                    view.onVideoSuccess(uploadVideo.getVideoUrl(),uploadVideo.getThumbnailUrl());
                }
                LogUtil.e("==========上传视频成功=======");
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtil.e("==========上传视频失败======="+s);
                view.showToast(s);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // Forwards to the two-argument form, so both failure variants log and toast the
                // same message.
                onFailure(i, s);
            }
        }));
    }
}
