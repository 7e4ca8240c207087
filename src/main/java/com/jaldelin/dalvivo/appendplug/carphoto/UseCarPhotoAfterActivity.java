/*
 * Shows a two-column grid of five return-car photo slots, each starting as a placeholder image
 * with a caption. Tapping a slot stores its position in pendingPhotoIndex and opens camera
 * capture. When the capture succeeds, takeSuccess uploads the compressed image, and on a good
 * response the adapter receives the server and local paths for that slot. Confirm copies the paths
 * of captured slots into fixed request fields by position and submits them with the order id; skip
 * sends only the order id. Both close the non-cancelable submit dialog and finish unless the
 * response reports an error, and the pending index, order bundle and slot list are kept across
 * activity recreation.
 */
package com.jaldelin.dalvivo.appendplug.carphoto;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.toolbox.RequestFuture;
import com.dalvivo.framework.android.net.response.BaseFilePath;
import com.dalvivo.framework.android.net.response.NetBaseWrapper;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.NoScrollGridLayoutManager;
import com.dalvivo.framework.android.view.listener.RecycleItemClickListener;
import com.dalvivo.framework.android.view.recycleviewdivider.RecycleViewGridDivider;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.base.BaseUseCarActivity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBean;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBundleBean;
import com.jaldelin.dalvivo.model.carphoto.bean.UseCarAfterReqBean;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.PhotoFileUtil;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Description: 还车拍照
 */

public class UseCarPhotoAfterActivity extends BaseUseCarActivity implements RecycleItemClickListener {

    /**
     * Grid holding the five photo slots, set by UseCarPhotoAfterActivity_ViewBinding during
     * ButterKnife.bind.
     */
    @BindView(R.id.use_car_photos)
    RecyclerView useCarPhotos;
    /**
     * Skip control, shown only when the order bundle's isShowSkip is true.
     */
    @BindView(R.id.step_tv)
    TextView stepTv;


    /**
     * Order data from the intent extra; its order id goes into every upload, submit and skip
     * request.
     */
    private CarPhotoBundleBean photoBundle;
    /**
     * Holds the slot list, whose positions 0 to 4 are mapped to request fields in submitPhotos.
     */
    private CarPhotoAdapter photoAdapter;
    /**
     * Slot waiting for a camera result, set before capture so takeSuccess knows which slot to
     * update; it is saved with the instance state because the activity can be recreated while the
     * camera is open.
     */
    private int pendingPhotoIndex;

    private static final String KEY_PENDING_PHOTO_INDEX = "pending_photo_index";

    /**
     * Used by the skip path only; it closes the submit dialog and finishes unless the response
     * reports an error.
     */
    private Response.Listener<ResponseEntity> finishCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            // The dialog is dismissed before the error check, so it closes whether or not the skip
            // succeeded.
            DialogUtil2.dismissDialog(getNoCancelSubmitDialog());
            if (handleResponseError(responseEntity)) {
                return;
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car_after_photo);
        ButterKnife.bind(this);
        // Without this extra a toast is shown and initViews is not reached, so the grid gets no
        // adapter.
        if (!getIntent().hasExtra(IntentKeys.CAR_PHOTO_BUNDLE)) {
            DialogUtil2.showToast(this, "传输数据错误");
            return;
        }
        photoBundle = getIntent().getParcelableExtra(IntentKeys.CAR_PHOTO_BUNDLE);
        initViews();
    }

    private void initViews() {
        setupPhotoList();
        stepTv.setVisibility(photoBundle.isShowSkip() ? View.VISIBLE : View.GONE);
    }

    private void setupPhotoList() {
        // Two columns lay out the five slots as rows of 2, 2 and 1.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 2);
        useCarPhotos.setLayoutManager(layoutManager);

        photoAdapter = new CarPhotoAdapter(this);
        photoAdapter.setList(buildDefaultPhotos());
        useCarPhotos.setAdapter(photoAdapter);
        useCarPhotos.addItemDecoration(new RecycleViewGridDivider(AndroidUtils.getDrawableNoTheme(this, R.drawable.gridview_divider)));
    }

    /**
     * Order matters: index 0 left front, 1 right front, 2 behind, 3 inner front, 4 inner behind,
     * which submitPhotos reads back by position. Each slot starts with cameraPhoto false and its
     * own placeholder drawable.
     */
    private List<CarPhotoBean> buildDefaultPhotos() {
        List<CarPhotoBean> list = new ArrayList<>();
        CarPhotoBean photoBean = new CarPhotoBean.Builder().withCameraPhoto(false).withShowText(getString(R.string.use_car_img_left_front)).withDefaultPicRes(R.drawable.car_img_left_front).build();
        CarPhotoBean photoBean2 = new CarPhotoBean.Builder().withCameraPhoto(false).withShowText(getString(R.string.use_car_img_right_front)).withDefaultPicRes(R.drawable.car_img_right_front).build();
        CarPhotoBean photoBean3 = new CarPhotoBean.Builder().withCameraPhoto(false).withShowText(getString(R.string.use_car_img_behind)).withDefaultPicRes(R.drawable.car_img_behind).build();
        CarPhotoBean photoBean4 = new CarPhotoBean.Builder().withCameraPhoto(false).withShowText(getString(R.string.use_car_img_inner_front)).withDefaultPicRes(R.drawable.car_img_inner_front).build();
        CarPhotoBean photoBean5 = new CarPhotoBean.Builder().withCameraPhoto(false).withShowText(getString(R.string.use_car_img_inner_behind)).withDefaultPicRes(R.drawable.car_img_inner_behind).build();
        list.add(photoBean);
        list.add(photoBean2);
        list.add(photoBean3);
        list.add(photoBean4);
        list.add(photoBean5);

        return list;
    }

    @OnClick({R.id.back, R.id.confirm, R.id.step_tv})
    public void onClick(View v) {
        // The binding class sends clicks from these three ids here.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.step_tv:
                skipPhotos();
                break;
            case R.id.confirm:
                submitPhotos();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A copy of the adapter list is stored as an ArrayList because putParcelableArrayList
        // needs that type; an empty list is not stored, so restoring keeps the defaults built in
        // onCreate.
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PENDING_PHOTO_INDEX, pendingPhotoIndex);
        if (null != photoBundle) {
            outState.putParcelable(IntentKeys.CAR_PHOTO_BUNDLE, photoBundle);
        }
        if (null != photoAdapter) {
            List<CarPhotoBean> beans = photoAdapter.getOriginList();
            if (!CheckLogicUtil.isEmpty(beans)) {
                outState.putParcelableArrayList(IntentKeys.CAR_PHOTO_LIST, new ArrayList<>(beans));
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so a restored list replaces the placeholders built there; the
        // restored index falls back to the current value when the key is absent.
        super.onRestoreInstanceState(savedInstanceState);
        pendingPhotoIndex = savedInstanceState.getInt(KEY_PENDING_PHOTO_INDEX, pendingPhotoIndex);
        if (savedInstanceState.containsKey(IntentKeys.CAR_PHOTO_BUNDLE)) {
            CarPhotoBundleBean photoBundleBean = savedInstanceState.getParcelable(IntentKeys.CAR_PHOTO_BUNDLE);
            // A null restored bundle leaves the one read from the intent in place.
            if (null != photoBundleBean) {
                photoBundle = photoBundleBean;
            }
        }
        if (savedInstanceState.containsKey(IntentKeys.CAR_PHOTO_LIST)) {
            ArrayList beans = savedInstanceState.getParcelableArrayList(IntentKeys.CAR_PHOTO_LIST);
            if (!CheckLogicUtil.isEmpty(beans) && null != photoAdapter) {
                photoAdapter.setList(beans);
                // Redraws every slot, since the whole list was swapped.
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void submitPhotos() {
        // Only slots whose bean reports isCameraPhoto fill their field; for example, with photos
        // at slots 0 and 3 the request carries the left front and front seats values and leaves
        // the other three unset.
        UseCarAfterReqBean reqBean = new UseCarAfterReqBean();
        reqBean.setOrderId(photoBundle.getOrderID());
        List<CarPhotoBean> photos = photoAdapter.getOriginList();
        // Fixed indexes 0 to 4 mirror buildDefaultPhotos, so the list needs at least five entries
        // or get throws.
        if (photos.get(0).isCameraPhoto()) {
            reqBean.setoLeftFront(photos.get(0).getPath());
        }
        if (photos.get(1).isCameraPhoto()) {
            reqBean.setoRightFront(photos.get(1).getPath());
        }
        if (photos.get(2).isCameraPhoto()) {
            reqBean.setoBehind(photos.get(2).getPath());
        }
        if (photos.get(3).isCameraPhoto()) {
            reqBean.setoFrontSeats(photos.get(3).getPath());
        }
        if (photos.get(4).isCameraPhoto()) {
            reqBean.setoBehindSeats(photos.get(4).getPath());
        }
        // The dialog stays up until the submit response arrives or onStop runs.
        getNoCancelSubmitDialog().show();
        submitAfterRequest(reqBean);//直接提交请求接口，带回文件路径
    }

    /**
     * Uploads one captured file under the order id. The response closes the upload dialog opened
     * in takeSuccess; on an error the slot keeps its previous content, otherwise the adapter gets
     * the server path and the local path and only that item is redrawn. The index is passed in
     * rather than read from pendingPhotoIndex, so the response updates the slot that was chosen
     * when the capture started.
     */
    public void uploadFile(String filePath, final int index) {
        final File file = new File(filePath);
        ApiClient.uploadCarPhoto(this, photoBundle.getOrderID(), file, new Response.Listener<NetBeanWrapper<BaseFilePath>>() {
            @Override
            public void onResponse(NetBeanWrapper<BaseFilePath> wrapper) {
                DialogUtil2.dismissDialog(getUploadImgProgressDialog());
                if (handleResponseError((NetBaseWrapper) wrapper)) {
                    return;
                }
                if (wrapper.isDataOK()) {
                    photoAdapter.updatePhoto(index, wrapper.getModelData().getFilePath(), Uri.fromFile(file).getPath());
                    photoAdapter.notifyItemChanged(index);
                }
            }
        }, getErrorListener());
    }

    private void submitAfterRequest(UseCarAfterReqBean reqBean) {
        // Handled like finishCallback, but failures go to getErrorListener instead of the submit
        // error listener used by skipPhotos.
        ApiClient.submitUseCarAfter(getApplicationContext(), reqBean, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity responseEntity) {
                DialogUtil2.dismissDialog(getNoCancelSubmitDialog());
                if (handleResponseError(responseEntity)) {
                    return;
                }
                finish();
            }
        }, getErrorListener());
    }

    private void skipPhotos() {
        // No photos are sent, only the order id.
        getNoCancelSubmitDialog().show();
        ApiClient.skipUseCarAfterPhoto(this, photoBundle.getOrderID(), finishCallback, getSubmitErrorListener());
    }

    @Override
    protected void onStop() {
        // Closes the submit dialog once the activity is no longer visible; the pending response's
        // own dismiss call is then repeated on an already closed dialog.
        super.onStop();
        DialogUtil2.dismissDialog(getNoCancelSubmitDialog());
    }

    private void takePhotoFromCamera(int index) {
        // The slot is recorded before the camera starts, and each capture gets a new file name
        // from PhotoFileUtil inside the photo directory.
        pendingPhotoIndex = index;
        File mCropFilePath = PhotoFileUtil.getPhotoDir(this);
        mCropFilePath = new File(mCropFilePath, PhotoFileUtil.newPhotoFileName());
        getTakePhoto().onPickFromCapture(Uri.fromFile(mCropFilePath));
    }

    private void showSamplePhoto(int index) {
        pendingPhotoIndex = index;
        startTakePhoto(getTempPhotoFile().getPath(), R.drawable.using_car_tip);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed image path from the capture result rather than the file given to
        // the camera.
        getUploadImgProgressDialog().show();
        uploadFile(result.getImage().getCompressPath(), pendingPhotoIndex);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any tap on a slot starts a new capture, even if the slot already has a photo, which is
        // then replaced.
        takePhotoFromCamera(position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning true consumes long presses without doing anything.
        return true;
    }

    private class UploadPhotosTask extends AsyncTask<UseCarAfterReqBean, Integer, ResponseEntity> {

        @Override
        protected ResponseEntity doInBackground(UseCarAfterReqBean... reqBeans) {
            return uploadPhotosAndSubmit(reqBeans);
        }

        @Override
        protected void onPostExecute(ResponseEntity responseEntity) {
            onSubmitResult(responseEntity);
        }


        protected ResponseEntity uploadPhotosAndSubmit(UseCarAfterReqBean... reqBeans) {
            UseCarAfterReqBean bean = reqBeans[0];
            if (!CheckLogicUtil.isEmpty(bean.getoLeftFrontPath())) {
                bean.setoLeftFront(uploadImage(getApplicationContext(), bean.getOrderId(), bean.getoLeftFrontPath()));
            }
            if (!CheckLogicUtil.isEmpty(bean.getoRightFrontPath())) {
                bean.setoRightFront(uploadImage(getApplicationContext(), bean.getOrderId(), bean.getoRightFrontPath()));
            }
            if (!CheckLogicUtil.isEmpty(bean.getoBehindPath())) {
                bean.setoBehind(uploadImage(getApplicationContext(), bean.getOrderId(), bean.getoBehindPath()));
            }
            if (!CheckLogicUtil.isEmpty(bean.getoFrontSeatsPath())) {
                bean.setoFrontSeats(uploadImage(getApplicationContext(), bean.getOrderId(), bean.getoFrontSeatsPath()));
            }
            if (!CheckLogicUtil.isEmpty(bean.getoBehindSeatsPath())) {
                bean.setoBehindSeats(uploadImage(getApplicationContext(), bean.getOrderId(), bean.getoBehindSeatsPath()));
            }

            RequestFuture<ResponseEntity> future = RequestFuture.newFuture();
            ApiClient.submitUseCarAfter(getApplicationContext(), bean, future, future);

            ResponseEntity result = null;
            try {
                result = future.get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }

            return result;
        }

        protected void onSubmitResult(ResponseEntity result) {
            super.onPostExecute(result);
            DialogUtil2.dismissDialog(getNoCancelSubmitDialog());
            if (handleResponseError(result)) {
                return;
            }

            finish();
        }


        /**
         * 图片上传
         */
        private String uploadImage(Context context, String orderId, String filePath) {
            try {
                RequestFuture<ResponseEntity> reply = RequestFuture.newFuture();
                ApiClient.uploadAfterCarPhoto(context, orderId, new File(filePath), reply, reply);
                ResponseEntity responseEntity = reply.get();
                if (responseEntity.code == ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
                    return responseEntity.modelData.get("filePath").toString();
                }
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
