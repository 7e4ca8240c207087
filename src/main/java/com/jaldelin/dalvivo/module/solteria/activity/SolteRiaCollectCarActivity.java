/*
 * Loads the order's maintenance data when the screen binds and fills the car and
 * maintenance-period views from it. Photos go through a fixed path: takePhoto asks for the camera
 * permission and points the camera at a new cache file, the result is uploaded by the presenter,
 * and upLoadPictureSuccess puts the returned url into pictures, which the grid shows and
 * removePicture edits. The collect button sends every url with the maintenance ids, and a
 * successful submit returns RESULT_OK to the caller. pictures, maintain and photoFile are shared
 * by these steps.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.solteria.model.DynamicCarTypeInfo;
import com.jaldelin.dalvivo.module.solteria.model.MaintainInfoBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaMaintainData;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.ThrottleGuard;
import app.presenter.SolteRiaMaintainPresenter;
import app.solteria.contract.MaintainDataContract;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.alibaba.fastjson.JSONArray;

/**
 * 维保完成取车: shows the car and the maintenance period of a whole-rent order, lets the user
 * photograph the car, and submits the photos as the maintenance record of the collection.
 */
public class SolteRiaCollectCarActivity extends BaseActivity<SolteRiaMaintainPresenter> implements MaintainDataContract.MaintainDataView {

    /**
     * Request code of the camera intent; onActivityResult uploads only results carrying this code.
     */
    public static final int REQUEST_TAKE_PHOTO = 1202;
    /** At most this many photos; the add slot is hidden once they are all taken. */
    public static final int MAX_PICTURES = 6;
    /** The list entry that stands for the add slot. */
    public static final String ADD_ITEM = "";

    public RelativeLayout rlBack;
    public TypefaceTextView tvTitle;
    public ImageView imgCar;
    public TypefaceTextView tvCarTypeName;
    public TypefaceTextView tvCarTypeEnergyMileage;
    public TypefaceTextView tvCarNumberAndPart;
    public TypefaceTextView tv_carUpLoadPictureTitle;
    public TypefaceTextView tv_startTimeTile;
    public TypefaceTextView tv_endTimeTile;
    public TypefaceTextView tvMaintainStartTime;
    public TypefaceTextView tvMaintainEndTime;
    public RecyclerView rcCollectCarPictureList;
    public TypefaceTextView tvCollectCarBtn;
    public TypefaceTextView tv_operator;
    public CircleImageView iv_operator;
    public LinearLayout rl_operator;

    /**
     * Taken from the intent unchanged; it is null when the extra is missing, and it is passed as
     * it is to both presenter calls.
     */
    public String orderId;
    /**
     * Null until setSolteRiaMaintainData runs with maintenance data; while it is null,
     * submitCollectCar sends nothing.
     */
    public MaintainInfoBean maintain;
    /** Uploaded photo urls, followed by ADD_ITEM while more may be taken. */
    public final List<String> pictures = new ArrayList<>();
    public RecycleViewCommonAdapter<String> pictureAdapter;
    /**
     * The file of the latest camera request; every takePhoto replaces it, so only the last capture
     * can be uploaded.
     */
    public File photoFile;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_solte_ria_collect_car;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initViews() {
        presenter = new SolteRiaMaintainPresenter(this);
        // No operator is delivered with the maintenance data.
        rl_operator.setVisibility(View.GONE);
        // The list starts with the add slot alone, so the grid first shows a single camera cell.
        pictures.add(ADD_ITEM);
        rcCollectCarPictureList.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter = new RecycleViewCommonAdapter<String>(this, R.layout.collect_car_picture_item, pictures) {
            @Override
            public void convert(ViewHolder holder, final String url, final int position) {
                // An empty string marks the add slot; upLoadPictureSuccess never inserts an empty
                // url, so no photo is mistaken for it.
                boolean isAdd = TextUtils.isEmpty(url);
                holder.setVisible(R.id.img_cameraPictureAdd, isAdd);
                holder.setVisible(R.id.tv_cameraPictureDesc, isAdd);
                holder.setVisible(R.id.img_cameraPicture, !isAdd);
                holder.setVisible(R.id.img_deletePicture, !isAdd);
                // The car image and the no-picture layout of the shared item layout are always
                // hidden on this screen.
                holder.setVisible(R.id.img_Car, false);
                holder.setVisible(R.id.rl_noPictureShowLayout, false);
                if (isAdd) {
                    holder.setOnClickListener(R.id.img_cameraPictureAdd, new DebouncedClickListener2() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            takePhoto();
                        }
                    });
                } else {
                    Glide.with(SolteRiaCollectCarActivity.this).load(url).into((ImageView) holder.getView(R.id.img_cameraPicture));
                    holder.setOnClickListener(R.id.img_deletePicture, new DebouncedClickListener2() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Removes by value, so if the same url was added twice, only its first
                            // copy goes.
                            removePicture(url);
                        }
                    });
                }
            }
        };
        rcCollectCarPictureList.setAdapter(pictureAdapter);
    }

    @Override
    protected void onBindData() {
        // Despite its name, uploadUrl loads the maintenance page of the order.
        showProgressDialog();
        // Shown before the request, so the user waits while the car and the maintenance period
        // load.
        presenter.uploadUrl(orderId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_collectCarBtn:
                // Submits only when ThrottleGuard.shouldTrigger allows it for this button's id.
                if (ThrottleGuard.shouldTrigger(R.id.tv_collectCarBtn)) {
                    submitCollectCar();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setSolteRiaMaintainData(SolteRiaMaintainData data) {
        // When the data carries no maintenance record, the period stays empty and the collect
        // button sends nothing.
        maintain = data.getMaintain();
        DynamicCarTypeInfo carType = data.getCartype();
        if (carType != null) {
            if (!TextUtils.isEmpty(carType.getImageUrlSlope())) {
                Glide.with(this).load(carType.getImageUrlSlope()).into(imgCar);
            }
            tvCarTypeName.setText(carType.getCarTypeName());
            tvCarTypeEnergyMileage.setText(carType.getEndurance());
            tvCarNumberAndPart.setText(carType.getCarPlateNum());
        }
        if (maintain != null) {
            tvMaintainStartTime.setText(maintain.getStartTimeDesc());
            tvMaintainEndTime.setText(maintain.getEndTimeDesc());
        }
    }

    public final void takePhoto() {
        AndPermission.with(this).permission("android.permission.CAMERA").callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // A name with the current time in milliseconds gives each capture its own file in
                // the app's cache directory.
                photoFile = new File(getCacheDir(), "collect_car_" + System.currentTimeMillis() + ".jpg");
                // The authority must match the FileProvider declared for the app; the grant flag
                // below lets the camera app write into that uri.
                Uri uri = FileProvider.getUriForFile(SolteRiaCollectCarActivity.this, "com.jaldelin.dalvivo.fileprovider", photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // When no app can take the photo, nothing starts and no message is shown.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                DialogUtil.ToastMessage(getString(R.string.need_camera_premission));
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file must exist as well as the result being OK, so a capture that wrote nothing is
        // not uploaded.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && photoFile != null && photoFile.exists()) {
            presenter.uploadPicture(photoFile, photoFile.getPath());
        }
    }

    @Override
    public void upLoadPictureSuccess(String path, UploadImage uploadImage) {
        if (TextUtils.isEmpty(uploadImage.getUrl())) {
            return;
        }
        // The new photo goes before the add slot; the slot goes once the list is full.
        pictures.add(pictures.size() - 1, uploadImage.getUrl());
        if (pictures.size() > MAX_PICTURES) {
            // remove(Object) takes out the first empty string, which is the add slot.
            pictures.remove(ADD_ITEM);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    public final void removePicture(String url) {
        // Example: from six photos with no slot, removing one leaves five, and the slot is
        // appended at the end, so the camera cell shows again.
        pictures.remove(url);
        if (!pictures.contains(ADD_ITEM)) {
            pictures.add(ADD_ITEM);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    public final void submitCollectCar() {
        JSONArray urls = new JSONArray();
        // Skips the empty add slot, so only uploaded urls are sent.
        for (String url : pictures) {
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        if (urls.isEmpty()) {
            // With no photo, the upload section's own title text is shown as the toast.
            DialogUtil.ToastMessage(tv_carUpLoadPictureTitle.getText().toString());
            return;
        }
        if (maintain == null) {
            return;
        }
        // Sent as businessType, maintainId, orderId and the photo urls (createMaintain).
        presenter.loadMaintainData(maintain.getBusinessType(), maintain.getMaintainId(), orderId, urls);
    }

    @Override
    public void upLoadUrlSuccess() {
        // RESULT_OK tells the opening screen that the collection was submitted before this one
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
