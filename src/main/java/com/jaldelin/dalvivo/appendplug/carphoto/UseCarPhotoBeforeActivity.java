/*
 * Screen where the user photographs a car's left front, right front and rear before use, then
 * submits those photos for an order along with a chosen car status. Depending on flags in the
 * passed bundle, the submit also opens the door. Each tap on a grid cell records its position in
 * currentPhotoIndex and starts a camera capture; takeSuccess uploads the compressed image and
 * writes the returned server path back into that cell. Confirm builds a request from the checked
 * radio button and the cells already photographed, and the response either calls openDoor or
 * closes the screen; openDoor's success moves on to UsingCarActivityNew.
 */
package com.jaldelin.dalvivo.appendplug.carphoto;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.toolbox.RequestFuture;
import com.dalvivo.framework.android.net.response.BaseFilePath;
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
import com.jaldelin.dalvivo.model.carphoto.bean.UseCarBeforeReqBean;
import com.jaldelin.dalvivo.ui.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class UseCarPhotoBeforeActivity extends BaseUseCarActivity implements RecycleItemClickListener {

    @BindView(R.id.use_car_photos)
    RecyclerView useCarPhotos;
    @BindView(R.id.use_car_status_radiogroup)
    RadioGroup useCarStatusRadiogroup;
    @BindView(R.id.step_tv)
    TextView stepTv;
    private CarPhotoAdapter photoAdapter;

    /**
     * Position of the grid cell whose capture is in progress; it is set before the camera starts
     * and read when the result arrives, so it is also saved across recreation.
     */
    private int currentPhotoIndex;
    private MaterialDialog warnDialog;
    /**
     * Flags and order id from the launching Intent; it stays null when the Intent lacks
     * IMG_BUNDLE.
     */
    private CarPhotoBundleBean carPhotoBundle;
    @BindView(R.id.use_car_warn)
    TextView useCarWarn;
    private MaterialDialog commitConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car_before_photo);
        ButterKnife.bind(this);
        // Without the bundle, only a message is shown and initViews is skipped, so photoAdapter
        // stays null; the null checks in onSaveInstanceState and onRestoreInstanceState cover that
        // case.
        boolean hasBundle = getIntent().hasExtra(IntentKeys.IMG_BUNDLE);
        if (!hasBundle) {
            DialogUtil2.showMessage(this, "传输数据错误");
            return;
        }
        carPhotoBundle = getIntent().getParcelableExtra(IntentKeys.IMG_BUNDLE);
        initViews();
    }

    private void initViews() {
        setupPhotoList();
        // The skip link appears only when the bundle allows skipping.
        stepTv.setVisibility(carPhotoBundle.isShowSkip() ? View.VISIBLE : View.GONE);
        // The highlight range is taken from the layout's own text, so that string must contain the
        // character searched for, or indexOf yields -1 as the span start.
        String text = useCarWarn.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // color the text from the first '4' up to the end
        style.setSpan(new ForegroundColorSpan(AndroidUtils.getColor(this, R.color.warn_highlight)),
                text.indexOf(52), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        useCarWarn.setText(style);
    }

    private void setupPhotoList() {
        // Two columns, so the three cells fill one full row and half of a second.
        NoScrollGridLayoutManager gridManager = new NoScrollGridLayoutManager(this, 2);
        useCarPhotos.setLayoutManager(gridManager);
        photoAdapter = new CarPhotoAdapter(this);
        photoAdapter.setList(createPhotoList());
        useCarPhotos.setAdapter(photoAdapter);
        useCarPhotos.addItemDecoration(new RecycleViewGridDivider(AndroidUtils.getDrawableNoTheme(this, R.drawable.gridview_divider)));
    }

    /**
     * Builds the three cells in a fixed order: index 0 is left front, 1 is right front, 2 is
     * behind. submitBeforeRequest reads them by these indices, so reordering here changes which
     * request field each photo goes to. Each cell starts with no camera photo and shows its
     * default drawable.
     */
    private List<CarPhotoBean> createPhotoList() {
        List<CarPhotoBean> photoList = new ArrayList<>();
        CarPhotoBean leftFront = new CarPhotoBean.Builder()
                .withCameraPhoto(false)
                .withShowText(getString(R.string.use_car_img_left_front))
                .withDefaultPicRes(R.drawable.car_img_left_front)
                .withCameraPhoto(false)
                .build();
        CarPhotoBean rightFront = new CarPhotoBean.Builder()
                .withCameraPhoto(false)
                .withShowText(getString(R.string.use_car_img_right_front))
                .withDefaultPicRes(R.drawable.car_img_right_front)
                .withCameraPhoto(false)
                .build();
        CarPhotoBean behind = new CarPhotoBean.Builder()
                .withCameraPhoto(false)
                .withShowText(getString(R.string.use_car_img_behind))
                .withDefaultPicRes(R.drawable.car_img_behind)
                .withCameraPhoto(false)
                .build();
        photoList.add(leftFront);
        photoList.add(rightFront);
        photoList.add(behind);
        return photoList;
    }

    /**
     * Handles the skip link, the warning text, back and confirm; the click listeners themselves
     * are attached by UseCarPhotoBeforeActivity_ViewBinding.
     */
    @OnClick({2131820616, 2131820766, 2131821131, 2131821133})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.step_tv:
                // With isSkipDialog set, skipping goes through a confirmation that opens the door;
                // otherwise the screen just closes.
                if (carPhotoBundle.isSkipDialog()) {
                    showWarnDialog();
                } else {
                    finish();
                }
                break;
            case R.id.use_car_warn:
                // Tapping the warning text starts a phone-call intent for the fixed number.
                startActivity(AndroidUtils.getTelIntent("4000000000"));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Confirm does nothing while the order id is empty. With isCommitDialog the user
                // must confirm first, and the same flag later makes a successful submit open the
                // door.
                if (!CheckLogicUtil.isEmpty(carPhotoBundle.getOrderID())) {
                    if (carPhotoBundle.isCommitDialog()) {
                        showCommitDialog();
                    } else {
                        submitBeforeRequest();
                    }
                }
                break;
        }
    }

    /**
     * Takes the car status from the checked radio button's tag, adds the stored path of each cell
     * whose isCameraPhoto is true, shows the non-cancelable progress dialog and sends the request.
     * Cells not yet photographed leave their field unset. The dialog is closed by
     * sendUseCarBefore's response handler or, on the door path, by submitCallback.
     */
    private void submitBeforeRequest() {
        final RadioButton checkedBt = (RadioButton) useCarStatusRadiogroup.findViewById(useCarStatusRadiogroup.getCheckedRadioButtonId());
        UseCarBeforeReqBean postBean = new UseCarBeforeReqBean();
        postBean.setCarStatus(checkedBt.getTag().toString());
        postBean.setOrderId(carPhotoBundle.getOrderID());
        List<CarPhotoBean> originList = photoAdapter.getOriginList();
        if (originList.get(0).isCameraPhoto()) {
            postBean.setpLeftFront(originList.get(0).getPath());
        }
        if (originList.get(1).isCameraPhoto()) {
            postBean.setpRightFront(originList.get(1).getPath());
        }
        if (originList.get(2).isCameraPhoto()) {
            postBean.setpBehind(originList.get(2).getPath());
        }
        getNoCancelSubmitDialog().show();
        sendUseCarBefore(postBean);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture index is saved because the camera result can arrive after this screen has
        // been recreated, and takeSuccess needs it to know which cell to update.
        outState.putInt("currentPhotoIndex", currentPhotoIndex);
        if (carPhotoBundle != null) {
            outState.putParcelable(IntentKeys.IMG_BUNDLE, carPhotoBundle);
        }
        if (photoAdapter != null) {
            final List<CarPhotoBean> originList = photoAdapter.getOriginList();
            if (!CheckLogicUtil.isEmpty(originList)) {
                // The beans are copied into an ArrayList of Parcelable for the Bundle; an empty or
                // absent list is not saved.
                outState.putParcelableArrayList(IntentKeys.BEAN_LIST, new ArrayList<Parcelable>(originList));
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current value if the key is absent.
        currentPhotoIndex = savedInstanceState.getInt("currentPhotoIndex", currentPhotoIndex);
        if (savedInstanceState.containsKey(IntentKeys.IMG_BUNDLE)) {
            CarPhotoBundleBean restoreBundle = savedInstanceState.getParcelable(IntentKeys.IMG_BUNDLE);
            if (restoreBundle != null) {
                carPhotoBundle = restoreBundle;
            }
        }
        if (savedInstanceState.containsKey(IntentKeys.BEAN_LIST)) {
            List<CarPhotoBean> photoBeans = savedInstanceState.getParcelableArrayList(IntentKeys.BEAN_LIST);
            // Restored beans replace the default list built in onCreate, but only when the adapter
            // exists, which requires that onCreate found the bundle.
            if ((!CheckLogicUtil.isEmpty(photoBeans)) && (photoAdapter != null)) {
                photoAdapter.setList(photoBeans);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Background variant of the submit. It uploads each local photo path in turn, swaps in the
     * server path, then posts the request, blocking on Volley futures off the main thread.
     * onPostExecute then applies the same outcome rules as sendUseCarBefore.
     */
    private class BeforeUploadTask extends AsyncTask<UseCarBeforeReqBean, Void, ResponseEntity> {
        @Override
        protected ResponseEntity doInBackground(UseCarBeforeReqBean... params) {
            return uploadPhotosAndSubmit(params);
        }

        @Override
        protected void onPostExecute(ResponseEntity responseEntity) {
            handleSubmitResult(responseEntity);
        }

        /**
         * Each upload replaces the local path with the returned library path, or with null if that
         * upload failed. The method returns null when the final submit fails or is interrupted,
         * and that null is passed on to handleSubmitResult.
         */
        protected ResponseEntity uploadPhotosAndSubmit(UseCarBeforeReqBean... params) {
            UseCarBeforeReqBean reqParam = params[0];
            if (!CheckLogicUtil.isEmpty(reqParam.getpLeftFrontPath())) {
                String libPath = uploadSinglePhoto(getApplicationContext(), reqParam.getOrderId(), reqParam.getpLeftFrontPath());
                reqParam.setpLeftFront(libPath);
            }
            if (!CheckLogicUtil.isEmpty(reqParam.getpRightFrontPath())) {
                String libPath = uploadSinglePhoto(getApplicationContext(), reqParam.getOrderId(), reqParam.getpRightFrontPath());
                reqParam.setpRightFront(libPath);
            }
            if (!CheckLogicUtil.isEmpty(reqParam.getpBehindPath())) {
                String libPath = uploadSinglePhoto(getApplicationContext(), reqParam.getOrderId(), reqParam.getpBehindPath());
                reqParam.setpBehind(libPath);
            }
            RequestFuture<ResponseEntity> future = RequestFuture.newFuture();
            ApiClient.submitUseCarBefore(getApplicationContext(), reqParam, future, future);
            ResponseEntity responseEntity = null;
            try {
                // get blocks this worker thread until Volley delivers a response or an error, so
                // it must not run on the main thread.
                responseEntity = future.get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
            return responseEntity;
        }

        protected void handleSubmitResult(ResponseEntity responseEntity) {
            super.onPostExecute(responseEntity);
            // On success with isCommitDialog, the flow continues to the door and the progress
            // dialog stays up until submitCallback dismisses it; in every other case the dialog is
            // closed here.
            if (!UseCarPhotoBeforeActivity.this.handleResponseError(responseEntity)) {
                if (carPhotoBundle.isCommitDialog()) {
                    openDoor();
                } else {
                    DialogUtil2.dismiss(getNoCancelSubmitDialog());
                    finish();
                }
            } else {
                DialogUtil2.dismiss(getNoCancelSubmitDialog());
            }
        }

        /**
         * Returns the server's filePath from modelData only when code equals
         * SERVER_NO_EXCEPTION_CODE. Any other code, or an interrupted or failed request, yields
         * null.
         */
        private String uploadSinglePhoto(Context context, String orderID, String path) {
            String libraryUrl = null;
            try {
                RequestFuture<ResponseEntity> future = RequestFuture.newFuture();
                ApiClient.uploadPhoto(context, orderID, new File(path), future, future);
                ResponseEntity responseEntity = future.get();
                if (responseEntity.code == ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
                    libraryUrl = responseEntity.modelData.get("filePath").toString();
                }
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
            return libraryUrl;
        }

    }

    /**
     * Final step after openDoor succeeds: it dismisses the progress dialog and, if no error was
     * reported, opens UsingCarActivityNew with the order id and closes this screen.
     */
    private Response.Listener<ResponseEntity> submitCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil2.dismiss(getNoCancelSubmitDialog());
            if (!handleResponseError(responseEntity)) {
                Intent intent = new Intent(UseCarPhotoBeforeActivity.this, UsingCarActivityNew.class);
                intent.putExtra("orderid", carPhotoBundle.getOrderID());
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Asynchronous submit. On success it either goes on to openDoor, keeping the progress dialog
     * up, or closes the screen. On an error response only the dialog is dismissed and the screen
     * stays open.
     */
    private void sendUseCarBefore(UseCarBeforeReqBean postBean) {
        ApiClient.submitUseCarBefore(getApplicationContext(), postBean, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity responseEntity) {
                if (!handleResponseError(responseEntity)) {
                    if (carPhotoBundle.isCommitDialog()) {
                        openDoor();
                    } else {
                        DialogUtil2.dismiss(getNoCancelSubmitDialog());
                        finish();
                    }
                } else {
                    DialogUtil2.dismiss(getNoCancelSubmitDialog());
                }
            }
        }, getErrorListener());
    }

    /**
     * Built once and then reused. Confirming opens the door without submitting any photos and
     * shows the progress dialog, which submitCallback later dismisses. The isShowing check
     * prevents a second show on a repeated tap.
     */
    private void showWarnDialog() {
        if (warnDialog == null) {
            warnDialog = new MaterialDialog.Builder(this)
                    .content(getString(R.string.before_use_car_warn))
                    .positiveText("确定")
                    .positiveColor(AndroidUtils.getColor(this, R.color.dialog_button))
                    .negativeText("取消")
                    .negativeColor(AndroidUtils.getColor(this, R.color.dialog_button))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            openDoor();
                            getNoCancelSubmitDialog().show();
                        }
                    })
                    .build();
        }
        if (!warnDialog.isShowing()) {
            warnDialog.show();
        }
    }

    /**
     * Same text and buttons as the warning dialog, but confirming runs submitBeforeRequest instead
     * of opening the door directly.
     */
    private void showCommitDialog() {
        if (commitConfirmDialog == null) {
            commitConfirmDialog = new MaterialDialog.Builder(this)
                    .content(getString(R.string.before_use_car_warn))
                    .positiveText("确定")
                    .positiveColor(AndroidUtils.getColor(this, R.color.dialog_button))
                    .negativeText("取消")
                    .negativeColor(AndroidUtils.getColor(this, R.color.dialog_button))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            submitBeforeRequest();
                        }
                    })
                    .build();
        }
        if (!commitConfirmDialog.isShowing()) {
            commitConfirmDialog.show();
        }
    }

    /**
     * Success goes to submitCallback and failure to getSubmitErrorListener; it is called both
     * after a submit and straight from the skip warning.
     */
    public void openDoor() {
        ApiClient.openDoor(this, carPhotoBundle.getOrderID(), submitCallback, getSubmitErrorListener());
    }

    /**
     * Records the tapped position before launching the camera into a temporary file, because the
     * result later reaches takeSuccess without a position.
     */
    private void launchCameraCapture(int index) {
        currentPhotoIndex = index;
        File out = getTempPhotoFile();
        getTakePhoto().onPickFromCapture(Uri.fromFile(out));
    }


    /**
     * Like launchCameraCapture, but starts the capture through startTakePhoto with a tip drawable.
     */
    private void showPhotoTip(int index) {
        currentPhotoIndex = index;
        File out = getTempPhotoFile();
        startTakePhoto(out.getPath(), R.drawable.using_car_tip);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed image for the cell recorded in currentPhotoIndex; the upload
        // response dismisses this progress dialog.
        getUploadImgProgressDialog().show();
        uploadFile(result.getImage().getCompressPath(), currentPhotoIndex);
    }

    /**
     * On a valid response, the cell at i receives both the server path and the local file path,
     * and only that cell is redrawn. i is final because the anonymous listener reads it after this
     * method returns.
     */
    public void uploadFile(String path, final int i) {
        final File uploadFile = new File(path);
        ApiClient.uploadCarPhoto(this, carPhotoBundle.getOrderID(), uploadFile, new Response.Listener<NetBeanWrapper<BaseFilePath>>() {
            @Override
            public void onResponse(NetBeanWrapper<BaseFilePath> uploadFileNetWrapper) {
                DialogUtil2.dismiss(getUploadImgProgressDialog());
                if (!handleResponseError(uploadFileNetWrapper)) {
                    if (uploadFileNetWrapper.isDataOK()) {
                        photoAdapter.updatePhoto(i, uploadFileNetWrapper.getModelData().getFilePath(), Uri.fromFile(uploadFile).getPath());
                        photoAdapter.notifyItemChanged(i);
                    }
                }
            }
        }, getErrorListener());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each tap retakes the photo for that position, and the new photo replaces the earlier one
        // once its upload succeeds.
        launchCameraCapture(position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning true consumes a long press without taking any action.
        return true;
    }
}
