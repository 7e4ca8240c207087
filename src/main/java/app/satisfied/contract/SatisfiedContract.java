/*
 * Defines how a paging rating view and its presenter talk: the view receives a SatisfiedBean, a
 * bare success signal and an UploadImage, while the presenter takes a tip message, a simple
 * comment, a file upload with a scene and a fuller evaluation.
 */
package app.satisfied.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;

import java.io.File;

import com.alibaba.fastjson.JSONArray;

public interface SatisfiedContract {

    interface SatisfiedView extends PagingView {

        void onDataResult(SatisfiedBean data);

        void success();

        void uploadImageSuccess(UploadImage data);

    }

    interface SatisfiedPresenter extends PresenterLifecycle {

        void showTip(String message);

        // 提交评论
        void submitComment(String orderNo, int rate, String content);

        void uploadImage(String scene, File file);

        /**
         * labels is a single int, picture is a String, and extra parameters travel as a fastjson
         * JSONArray alongside the scene.
         */
        void submitEvaluation(String orderNo, int rate, int labels,
                              String content, String picture, JSONArray paramList,
                              String scene);

    }

}
