/*
 * Lets the user cancel an order. The user picks a preset reason, types a custom one, or both, and
 * may attach up to three photos. Tapping an empty photo slot saves its index in photoPosition and
 * opens the picker dialog. The chosen image triggers takeSuccess, which uploads it for this order;
 * the adapter then stores the server path in that slot. Confirm builds a CancelOrderReqBean from
 * the reason, the custom text and the stored server paths, then sends it. On success the home
 * screen is started with a refresh action.
 */
package com.jaldelin.dalvivo.appendplug.cancelorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.dalvivo.framework.android.net.response.BaseFilePath;
import com.dalvivo.framework.android.net.response.NetBaseWrapper;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.view.NoScrollGridLayoutManager;
import com.dalvivo.framework.android.view.listener.RecycleItemClickListener;
import com.dalvivo.framework.android.view.recycleviewdivider.GridSpacingDecoration;
import com.dalvivo.framework.android.view.recycleviewdivider.HorizontalLineSpacingDecoration;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.base.BasePhotoActivity;
import com.jaldelin.dalvivo.model.cancelorder.bean.CancelOrderReqBean;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBean;
import com.jaldelin.dalvivo.ui.activity.NormalHomeActivity;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.PhotoFileUtil;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.List;

/**
 * The upload adapter reaches onItemClick by casting its context to RecycleItemClickListener. The
 * picker dialog's camera and gallery choices arrive through PhotoActionListener.
 */
public class CancelOrderActivity extends BasePhotoActivity implements RecycleItemClickListener,
        BasePhotoActivity.PhotoActionListener {

    @BindView(R.id.cancel_reason)
    RecyclerView cancelReason;
    @BindView(R.id.cancel_img)
    RecyclerView cancelImg;
    @BindView(R.id.uoload_img_txt)
    AppCompatTextView uoloadImgTxt;
    @BindView(R.id.input_reason_edit)
    AppCompatEditText inputReasonEdit;
    /**
     * Read once from the launching intent. The same id is passed to every photo upload and to the
     * cancel request.
     */
    private String orderId;
    /**
     * Index of the photo slot waiting for an image. It is written on a slot click and read when
     * the image result arrives, so only one pick may be pending at a time.
     */
    private int photoPosition;
    private CancelReasonAdapter reasonAdapter;
    private CancelUploadImgAdapter uploadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reason);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra(IntentKeys.ORDER_ID);
        initViews();
    }

    private void initViews() {
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        //reasons
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this,2);
        cancelReason.setLayoutManager(manager);
        reasonAdapter = new CancelReasonAdapter(this);
        cancelReason.setAdapter(reasonAdapter);
        cancelReason.addItemDecoration(new GridSpacingDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen_15_dip),
                getResources().getDimensionPixelOffset(R.dimen.dimen_12_dip), false));
        //uploadImgs
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Allows at most 3 photos. The adapter writes its "uploaded/3" count into uoloadImgTxt.
        uploadAdapter = new CancelUploadImgAdapter(this, 3, uoloadImgTxt);
        cancelImg.setLayoutManager(linearLayoutManager);
        cancelImg.setAdapter(uploadAdapter);
        cancelImg.addItemDecoration(new HorizontalLineSpacingDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen_17_dip)));
    }

    private void startCameraCapture(int photoPosition) {
        this.photoPosition = photoPosition;
        File dir = PhotoFileUtil.getPhotoDir(this);
        File file = new File(dir, PhotoFileUtil.createFileName());
        Uri imageUri = Uri.fromFile(file);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The progress dialog opened here is hidden at the start of the upload's onResponse.
        getUploadImgProgressDialog().show();
        uploadFile(result.getImage().getCompressPath(), photoPosition);
    }

    @Override
    public void onItemClick(View view, int position) {
        //图片添加方式选择
        new BasePhotoActivity.PhotoPickerDialog(this).show();
        // show() does not block. The index is therefore stored before the user chooses camera or
        // gallery, and later read by takeSuccess.
        this.photoPosition = position;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @OnClick({R.id.back_iv, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.confirm:
                submitCancelOrder();
                break;
        }
    }

    private void submitCancelOrder() {
        String orderReason = reasonAdapter.getSelectedReason();
        String customReason = inputReasonEdit.getText().toString();
        // Either a preset reason or custom text is enough, and both are sent when present.
        // orderReason may be null when only custom text is given.
        if (CheckLogicUtil.isEmpty(orderReason) && CheckLogicUtil.isEmpty(customReason)) {
            DialogUtil.ToastMessage(R.string.please_choose_cancel_reason);
            return;
        }
        List<CarPhotoBean> uploadPhotos = uploadAdapter.getCameraPhotos();
        CancelOrderReqBean reqBean = new CancelOrderReqBean();
        reqBean.setOrderid(orderId);
        reqBean.setCancelreasons(orderReason);
        reqBean.setCustomCancelReasons(customReason);
        // Only filled slots count, in list order, so the first three uploaded photos map to
        // img1..img3. getPath holds the server path saved by onUploadSuccess.
        if (uploadPhotos.size() > 0) reqBean.setImg1(uploadPhotos.get(0).getPath());
        if (uploadPhotos.size() > 1) reqBean.setImg2(uploadPhotos.get(1).getPath());
        if (uploadPhotos.size() > 2) reqBean.setImg3(uploadPhotos.get(2).getPath());
        sendCancelRequest(reqBean);
    }

    //拍照获取文件结果
    @Override
    public void onClickTakePhoto() {
        // The capture target sits in the external cache directory and is named by the current time
        // in milliseconds, e.g. 1700000000000.jpg.
        takePhotoPath(new File(getExternalCacheDir(),
                System.currentTimeMillis() + ".jpg"));
    }

    //从相册获取文件结果
    @Override
    public void selectPhotoFromGallery() {
        chosePhotoFromGallery();
    }

    //上传照片
    public void uploadFile(String filename, final int position) {
        ApiClient.uploadCancelImage(this, orderId, new File(filename),
                new Response.Listener<NetBeanWrapper<BaseFilePath>>() {
                    @Override
                    public void onResponse(NetBeanWrapper<BaseFilePath> response) {
                        DialogUtil.hideIndeterminateProgress(getUploadImgProgressDialog());
                        // If handleResponseError reports an error, nothing changes; the progress
                        // dialog was already hidden above.
                        if (CancelOrderActivity.this.handleResponseError((NetBaseWrapper) response)) {
                            return;
                        }
                        if (response.isDataOK()) {
                            // The slot gets the local file URI for its preview and the server path
                            // for the cancel request. The adapter does not refresh itself, hence
                            // the notify call that follows.
                            uploadAdapter.onUploadSuccess(position,
                                    Uri.fromFile(new File(filename)).toString(),
                                    response.getModelData().getFilePath());
                            uploadAdapter.notifyDataSetChanged();
                        } else {
                            DialogUtil.ToastMessage(R.string.server_data_error);
                        }
                    }
                }, getErrorListener());
    }

    //发送取消原因
    private void sendCancelRequest(CancelOrderReqBean reqBean) {
        ApiClient.cancelOrder(getApplicationContext(), reqBean, new Response.Listener<NetBaseWrapper>() {
            @Override
            public void onResponse(NetBaseWrapper response) {
                // On an error response only the base class's submit dialog is hidden. On success a
                // toast is shown and NormalHomeActivity is started with the refresh action; this
                // activity is not finished here.
                if (CancelOrderActivity.this.handleResponseError(response)) {
                    DialogUtil.hideIndeterminateProgress(getNoCancelSubmitDialog());
                } else {
                    DialogUtil.ToastMessage(R.string.order_cancel_ok);
                    Intent intent = new Intent(CancelOrderActivity.this,NormalHomeActivity.class);
                    intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
                    startActivity(intent);
                }
            }
        }, getErrorListener());
    }

}
