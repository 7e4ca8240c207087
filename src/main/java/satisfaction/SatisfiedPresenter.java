/*
 * Backs a satisfaction screen. showTip fills the view from a fixed embedded JSON sample.
 * uploadImage sends a photo through uploadPhotoWithWatermark and deletes the local file
 * afterwards. The two submit calls post either a comment or a full evaluation. Each network call
 * goes through the base presenter's addDisposable with a SubscriberCallBack, passes its result to
 * the view, and routes the three-argument failure form to the two-argument one.
 */
package satisfaction;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;

import java.io.File;

import app.order.api.OrderApi;
import app.base.BasePresenter;
import app.satisfied.contract.SatisfiedContract;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class SatisfiedPresenter extends BasePresenter<SatisfiedContract.SatisfiedView>
        implements SatisfiedContract.SatisfiedPresenter {


    public SatisfiedPresenter(SatisfiedContract.SatisfiedView view) {
        super(view);
    }

    @Override
    public void showTip(String bussinessType) {
        // 满意测试数据
        String testData = "{\"data\":{\"id\":null,\"companyId\":\"2312312321\",\"companyName\":\"" +
                "示例公司\",\"cityCode\":\"010\",\"userId\":\"010\",\"triggerNode\":1,\"state\":1,\"parent" +
                "Nodes\":[{\"id\":13,\"nodeName\":\"车况1\",\"triggerNode\":1,\"childNodes\":[{\"id\":14,\"nodeN" +
                "ame\":\"刹车片\",\"isSelect\":false},{\"id\":15,\"nodeName\":\"灯不亮\",\"isSelect\":true}]}," +
                "{\"id\":16,\"nodeName\":\"卫生1\",\"triggerNode\":1,\"childNodes\":[{\"id\":17,\"nodeName\":\"埋汰" +
                "\",\"isSelect\":true},{\"id\":18,\"nodeName\":\"有水渍\",\"isSelect\":false}]}]}" +
                "}";
        // fastjson maps the sample into a SatisfiedBean on the calling thread, so the view has its
        // data before showTip returns, with no network call and no progress dialog.
        SatisfiedBean tipBean = JSON.parseObject(testData, SatisfiedBean.class);
        view.onDataResult(tipBean);

    }

    @Override
    public void uploadImage(String index, File file) {
        // The third argument is always the string "0" from this presenter.
        addDisposable(OrderApi.uploadPhotoWithWatermark(index, file, "0"), new SubscriberCallBack<>(new ApiCallback<UploadImage>() {
            @Override
            public void onSuccess(UploadImage imageUrl) {
                view.hideProgressDialog();
                // The local file is deleted after a successful upload and also after a failed one,
                // so each attempt uses up its file and a retry needs a new one.
                if(file!=null){
                    FileUtil.deleteFile(file);
                }
                // The reply goes to uploadImageSuccess without a null check, so a null body
                // reaches the view as null.
                view.uploadImageSuccess(imageUrl);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                if(file!=null){
                    FileUtil.deleteFile(file);
                }
                // The server's message is dropped here, and the user sees only the generic
                // upload_failed string resource.
                view.showToast(ResourceUtils.getString(R.string.upload_failed));
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }

    @Override
    public void submitComment(String index, int carQuality, String comment) {
        view.showProgressDialog();
        // The SatisfiedBean reply goes to onDataResult, the same view entry point that showTip
        // fills, so the view handles the server reply as it does the sample data.
        addDisposable(OrderApi.reportOrderTrigger(index, carQuality, comment), new SubscriberCallBack<>(new ApiCallback<SatisfiedBean>() {
            @Override
            public void onFailure(int i, String s) {
                view.showToast(s);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(SatisfiedBean satisfiedBean) {
                view.onDataResult(satisfiedBean);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }

    @Override
    public void submitEvaluation(String index, int carQuality, int orderStar, String orderComment, String trigger, JSONArray paramList,String carId) {
        view.showProgressDialog();
        // paramList, a fastjson JSONArray, is passed on unchanged with the other six values.
        addDisposable(OrderApi.submitOrderEvaluation(index, carQuality, orderStar, orderComment, trigger, paramList,carId),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int i, String s) {
                        view.showToast(s);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The reply body is ignored, and only success() tells the view that the
                        // evaluation went through.
                        view.success();
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }
                }));
    }
}
