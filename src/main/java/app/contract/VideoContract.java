/*
 * Pairs a presenter that uploads one cached video file with a view that is given the video URL and
 * the bitmap URL on success.
 */
package app.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.io.File;

public interface VideoContract {
    public interface VideoPresenter extends PresenterLifecycle {
        void uploadVideo(File cacheVideoFile);
    }

    public interface VideoView extends PagingView {

        void onVideoSuccess(String vidoUrl, String bitmapUrl);

    }
}
