/*
 * Runs the car photo check screen for picking up or returning a car, chosen by the type extra.
 * Four corner photos sit in a two-column grid as original/supplement pairs, extra detail photos
 * sit in a three-column grid capped at maxCount, and an optional video is kept with its first
 * frame. A capture flows takePhoto2 → takeSuccess → presenter upload → uploadImageSuccess, which
 * fills the slot and, when car image checking is on, sends the URL to OcrPhotoManager and writes
 * the verdict into ocrResBeanList. The confirm button either submits through submitCheck or opens
 * the manager's dialog, whose skip or retake choice decides the next step. lastPhotoType links
 * each capture request to its upload result.
 */
package com.jaldelin.dalvivo.module.checkcar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarData;
import com.jaldelin.dalvivo.module.checkcar.model.CheckCarImgBean;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.useCar.activity.TakeVideoActivity;
import com.jaldelin.dalvivo.module.solteria.activity.ShowPicActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;

import app.checkcar.presenter.CheckCarPresenterImpl;
import app.common.AppPrefs;
import app.common.DisplayUtils;
import app.common.OcrPhotoManager;
import app.common.OnIndexChangedListener;
import app.common.RentalEventReporter;
import app.listener.ResultCallback;
import checkcar.CheckCarContract;
import checkcar.ui.CheckCarDetailImgAdapter;
import checkcar.ui.CheckCarImgAdapter2;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

/**
 * Screen controller acting as the CheckCarView for CheckCarPresenterImpl: the presenter delivers
 * server data, upload results and save success back through the view callbacks below.
 */
public class AtmCheckCarActivity
        extends BasePhotoActivity<CheckCarPresenterImpl>
        implements CheckCarContract.CheckCarView {
    public TextView common_right_title;
    public RecyclerView rv_around_pic;
    public CheckCarImgAdapter2 aroundImg_Adapter;
    public RecyclerView rv_detail_pic;
    public CheckCarDetailImgAdapter detailImgAdapter;
    /**
     * Upper bound on supplementary detail photos; a capture placeholder is appended only while
     * fewer than this many are tagged 补充照片.
     */
    public int maxCount = 9;
    public View include_add_video;
    public View include_video;

    /**
     * 备注，拍摄视频的路径
     */
    public String videoUrl;
    /**
     * 备注，视频拍摄的第一帧图片路径
     */
    public String videoImgUrl;

    /**
     * 当前检查模式
     */
    @CheckType
    public int checkType;
    public String orderid;
    public String carid;
    public ArrayList<OcrResBean> ocrResBeanList = new ArrayList();
    /**
     * Adapter index of the corner slot last filled by an upload; -1 until the first match in
     * uploadImageSuccess.
     */
    public int lastPostion = -1;
    /**
     * Photo type of the capture in progress (1-4 corners, 5 detail), set by takePhoto2 before the
     * camera opens and read when the upload returns, so only one capture can be pending at a time.
     */
    public int lastPhotoType;
    /**
     * Server-side original corner photos keyed by type 1-4, filled in onDataResult.
     */
    public Map<Integer, CheckCarImgBean> upLoadMap = new HashMap<>();
    /**
     * Photos the user already added, keyed by corner type 1-4, filled in onDataResult and paired
     * with the originals when the grid is built.
     */
    public Map<Integer, CheckCarImgBean> supplementMap = new HashMap<>();

    /**
     * Created lazily by getCheckManager; call sites that read the field directly rely on that
     * getter having already run.
     */
    public OcrPhotoManager checkManager;
    /**
     * Built once in startCheck and reused for every dialog shown afterwards.
     */
    public ResultCallback<Integer> retakeCallback;

    public final OcrPhotoManager getCheckManager() {
        if (checkManager == null) {
            checkManager = new OcrPhotoManager();
        }
        return checkManager;
    }

    /**
     * Returns the live entry for a photo type so callers can change it in place. If no entry
     * matches, a new bean built like the initial entries is returned; it is not added to the list,
     * so writes to it are lost. The result is therefore never null.
     */
    @Nullable
    public final OcrResBean findOcrResult(int type) {
        for (OcrResBean item : ocrResBeanList) {
            if (item.getType() == type) {
                return item;
            }
        }
        return new OcrResBean(2, "", type);
    }

    /**
     * Needs orderid and checkType, which initData2 reads from the intent; the data and OCR config
     * loads both key on the order id.
     */
    @Override
    public void initViews() {
        CheckCarPresenterImpl checkCarPresenter = new CheckCarPresenterImpl(this);
        presenter = checkCarPresenter;
        checkCarPresenter.loadCheckCarData(orderid, checkType);
        getCheckManager().loadOcrConfig(orderid, null);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Keys match those written by instance(); a missing type leaves checkType at 0, which is
        // neither PICK_CAR nor RETURN_CAR.
        orderid = getIntent().getStringExtra("orderid");
        checkType = getIntent().getIntExtra("type", 0);
        carid = getIntent().getStringExtra("carid");
        common_right_title = (TextView) viewHolder.getView(R.id.common_right_title);
        common_right_title.setText(ResourceUtils.getString(R.string.confirm_no_problem));
        common_right_title.setEnabled(false);
        if (checkType == CheckType.PICK_CAR) {
            viewHolder.setText(R.id.common_left_title, "去验车");
        } else {
            viewHolder.setText(R.id.common_left_title, "确认车辆照片");
        }
        rv_around_pic = (RecyclerView) viewHolder.getView(R.id.rv_around_pic);
        // One check entry per corner, in the same order as the grid rows (2 left front, 1 right
        // front, 4 left rear, 3 right rear), so that findOcrResult finds an entry for every corner
        // before any upload.
        ocrResBeanList.add(new OcrResBean(2, "", 2));
        ocrResBeanList.add(new OcrResBean(2, "", 1));
        ocrResBeanList.add(new OcrResBean(2, "", 4));
        ocrResBeanList.add(new OcrResBean(2, "", 3));
        // The anonymous subclass lets each corner cell read its check verdict straight from
        // ocrResBeanList.
        aroundImg_Adapter = new CheckCarImgAdapter2(this, checkType) {
            @Override
            public OcrResBean getOcrResult(int type) {
                return findOcrResult(type);
            }
        };
        rv_around_pic.setAdapter(aroundImg_Adapter);
        rv_around_pic.setLayoutManager(new GridLayoutManager(this, 2));
        rv_detail_pic = (RecyclerView) viewHolder.getView(R.id.rv_detail_pic);
        detailImgAdapter = new CheckCarDetailImgAdapter(this, checkType);
        rv_detail_pic.setAdapter(detailImgAdapter);
        rv_detail_pic.setLayoutManager(new GridLayoutManager(this, 3));
        include_add_video = viewHolder.getView(R.id.include_add_video);
        include_video = viewHolder.getView(R.id.include_video);

        //计算图片大小
        float w_fl2 = DisplayUtils.getScreenWidth() * 0.72f / 2;
        // Each corner cell gets 36% of the screen width with a 4:3 ratio; on a 1080 px screen that
        // is 388.8 × 291.6 px before the dimen_9_dip margin is added to both sides, and the int
        // casts then truncate.
        float h_fl2 = w_fl2 * 0.75f;


        float w2 = w_fl2 + ResourceUtils.getDimension(R.dimen.dimen_9_dip);
        float h2 = h_fl2 + ResourceUtils.getDimension(R.dimen.dimen_9_dip);

        // The two video containers get the same size as a corner cell so the video row lines up
        // with the photo grid.
        viewHolder.getView(R.id.activity_con_item).setLayoutParams(new LinearLayout.LayoutParams((int) w2, (int) h2));
        viewHolder.getView(R.id.activity_con_item_1).setLayoutParams(new LinearLayout.LayoutParams((int) w2, (int) h2));
        include_add_video.setVisibility(View.VISIBLE);
        include_video.setVisibility(View.GONE);


        aroundImg_Adapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CheckCarImgBean checkCarImgBean = aroundImg_Adapter.get(position);
                int type = checkCarImgBean.getType();
                // showType 2 marks an empty capture slot; a filled cell opens the camera again
                // only when isClicktoTakePhoto allows retaking, otherwise it shows the single
                // image.
                if (checkCarImgBean.getShowType() == 2) {
                    takePhoto2(type);
                } else {

                    //点击补拍照片或者空照片
                    if (checkCarImgBean.isClicktoTakePhoto()) {
                        takePhoto2(type);

                    } else {
                        //查看大图模式
                        if (!TextUtils.isEmpty(checkCarImgBean.getUrl())) {
                            ArrayList<String> urlList = new ArrayList<>();
                            urlList.add(checkCarImgBean.getUrl());
                            // The viewer gets a one-item list while the position is the adapter
                            // index.
                            ShowPicActivity.startCompat(AtmCheckCarActivity.this, urlList, position);
                        }
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        aroundImg_Adapter.setDeleteListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                // Deleting a corner photo turns the cell back into an empty capture slot and
                // clears its check verdict, so the return-mode confirm button is disabled again
                // until it is refilled.
                CheckCarImgBean checkCarImgBean = aroundImg_Adapter.get(index);
                checkCarImgBean.setShowType(2);
                checkCarImgBean.setUrl("");
                resetOcrState(checkCarImgBean.getType());
                aroundImg_Adapter.notifyItemChanged(index);
                updateConfirmEnabled();
            }
        });

        detailImgAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CheckCarImgBean checkCarImgBean = detailImgAdapter.get(position);
                if (checkCarImgBean.getShowType() == 2) {
                    takePhoto2(checkCarImgBean.getType());
                } else {
                    // Collects every non-empty URL in the grid so the viewer can page through all
                    // detail photos; position is the adapter index, which matches the URL list
                    // while no earlier item has an empty URL.
                    ArrayList<String> urlList = new ArrayList<>();
                    for (CheckCarImgBean item : detailImgAdapter.getDatas()) {
                        if (TextUtils.isEmpty(item.getUrl())) {
                            continue;
                        }
                        urlList.add(item.getUrl());
                    }
                    ShowPicActivity.startCompat(AtmCheckCarActivity.this, urlList, position);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        detailImgAdapter.setDeleteListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                // After a removal, a capture placeholder is put back only if the list is not
                // empty, the last item is a filled photo and fewer than maxCount supplementary
                // items remain; when the placeholder is already last, nothing is added, so it is
                // never duplicated.
                CheckCarImgBean checkCarImgBean = detailImgAdapter.get(index);
                detailImgAdapter.remove(checkCarImgBean);
                if (detailImgAdapter.getDatas().size() > 0) {
                    CheckCarImgBean checkCarImgBean2 = detailImgAdapter.get(detailImgAdapter.getDatas().size() - 1);
                    if (checkCarImgBean2 != null && checkCarImgBean2.getShowType() != 2) {
                        int count = 0;
                        for (CheckCarImgBean itemImg : detailImgAdapter.getDatas()) {
                            if (TextUtils.equals(itemImg.getTag(), "补充照片")) {
                                count++;
                            }
                        }
                        if (count < maxCount) {
                            detailImgAdapter.add(new CheckCarImgBean(5, 2, "补充照片", ""));
                        }
                    }
                }

            }
        });

    }

    /**
     * Sends the dialog choice (skip or retake) with the order, a pick/return label, the current
     * verdicts and the OCR config.
     */
    public final void reportCheckAction(String resultMode) {
        String reportType = (checkType == CheckType.PICK_CAR) ? "取车" : "还车";
        RentalEventReporter.getInstance().reportCarPhotoCheckClick(
                orderid,
                reportType,
                resultMode,
                ocrResBeanList,
                getCheckManager().getOcrConfig()
        );
    }

    /**
     * 自动化检测完成上报
     */
    public final void saveCheckResult() {
        // Reports completion only after markStartTime has set a start time (-1 means not started)
        // and no verdict is rejected; a negative elapsed time from a clock change is reported as
        // 0. Any exception is printed and ignored, so reporting never breaks the check flow.
        try {
            long startTime = getCheckManager().getStartTime();
            if (startTime == -1) return;
            if (!getCheckManager().hasNoRejected(ocrResBeanList, false)){
                return;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime < 0) {
                elapsedTime = 0L;
            }
            String reportType = (checkType == CheckType.PICK_CAR) ? "取车" : "还车";
            RentalEventReporter.getInstance().reportCarPhotoCheckDone(
                    orderid,
                    reportType,
                    elapsedTime,
                    ocrResBeanList,
                    getCheckManager().getOcrConfig()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.common_back_icon, R.id.common_right_title, R.id.activity_iv_delete, R.id.include_add_video, R.id.include_video})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_icon:
                finish();
                break;

            case R.id.common_right_title:
                LogUtil.e("OCR" + ocrResBeanList.toString());
                // The start time is set on every confirm tap, so saveCheckResult can report right
                // away and later from each OCR callback.
                getCheckManager().markStartTime();
                boolean ocr = getCheckManager().isCarImgCheckEnabled();
                if (ocr) {
                    saveCheckResult();
                }
                // checkManager is non-null here because getCheckManager ran just above; checkType
                // == 2 is RETURN_CAR. With checking off, or every verdict passed, the photos are
                // submitted directly with 0; otherwise the check dialog opens.
                if (!ocr || checkManager.checkAllPassed(ocrResBeanList, checkType == 2)) {
                    submitCheck(0);
                } else {
                    startCheck();
                }
                break;

            case R.id.activity_iv_delete:
                // Clearing both fields drops the video from the next submitCheck, which only sends
                // non-empty URLs.
                videoUrl = "";
                videoImgUrl = "";
                include_add_video.setVisibility(View.VISIBLE);
                include_video.setVisibility(View.GONE);
                break;
            case R.id.include_add_video:
                //拍摄视频
                startTakeVideo(10001);
                break;

            default:
                break;
        }
        // Runs for every branch, after finish() as well, so each tap on the bound views is
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 拍摄视频
     *
     * @param requestCode 回调code
     */
    public final void startTakeVideo(int requestCode) {
        // From Android M, storage, audio and camera must all be granted at runtime before the
        // recorder opens; if any is missing, all three are requested with the same request code
        // and the recorder does not start in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission_storage = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkSelfPermission_auido = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO);
            int checkSelfPermission_camera = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            if (checkSelfPermission_storage == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission_auido == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission_camera == PackageManager.PERMISSION_GRANTED
            ) {
                startActivityForResult(new Intent(this, TakeVideoActivity.class), requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, requestCode);
            }
        } else {
            startActivityForResult(new Intent(this, TakeVideoActivity.class), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 10001 result with a non-empty videoUrl extra counts; a cancelled or empty
        // recording leaves the add-video view showing.
        if (requestCode == 10001 && data != null && data.hasExtra("videoUrl") && !TextUtils.isEmpty(data.getStringExtra("videoUrl"))) {
            videoUrl = data.getStringExtra("videoUrl");
            videoImgUrl = data.getStringExtra("thumbnailUrl");
            include_add_video.setVisibility(View.GONE);
            include_video.setVisibility(View.VISIBLE);
            GlideUtils.with(this).load(videoImgUrl).transform(new GlideRoundTransform(4)).into((ImageView) viewHolder.getView(R.id.iv_img_bg));

        }
    }

    /**
     * showType 1:查看模式 ，2:拍摄模式
     *
     * @param checkCarData
     */
    @Override
    public void onDataResult(CheckCarData checkCarData) {
        // The video row is shown only when the server sets radioSwitch to 1.
        if (checkCarData != null) {
            viewHolder.setVisible(R.id.lin_video, checkCarData.getRadioSwitch() == 1);
        }

        // In pick mode confirm is enabled at once; in return mode it stays disabled until
        // updateConfirmEnabled sees all four corners filled.
        if (this.checkType == CheckType.PICK_CAR) {

            common_right_title.setEnabled(true);
        } else {
            common_right_title.setEnabled(false);

        }

        // Return mode ignores the server lists and starts from empty capture slots.
        if (this.checkType == CheckType.RETURN_CAR) {
            initDefaultImages();
            return;
        }
        List<CheckCarImgBean> resultList = new ArrayList<>();
        List<CheckCarImgBean> resultList2 = new ArrayList<>();
        if (checkCarData != null && checkCarData.getList() != null && checkCarData.getList().size() > 0) { //原照片
            for (CheckCarImgBean it : checkCarData.getList()) {
                if (it != null) {
                    // Types 1-4 are corners and go into upLoadMap as view-only originals; type 5
                    // originals go to the bottom of the detail list.
                    if (it.getType() == 1 || it.getType() == 2 || it.getType() == 3 || it.getType() == 4) {
                        it.setTag("原照片");
                        it.setShowType(1);
                        switch (it.getType()) {
                            case 1:
                                it.setLeftTips("右前角");
                                break;
                            case 2:
                                it.setLeftTips("左前角");
                                break;
                            case 3:
                                it.setLeftTips("右后角");
                                break;
                            case 4:
                                it.setLeftTips("左后角");
                                break;
                        }
                        upLoadMap.put(it.getType(), it);

                    } else if (it.getType() == 5) { //原照片添加到底部List
                        it.setTag("原照片");
                        it.setShowType(1);
                        resultList2.add(it);
                    }
                }
            }
        }
        int count = 0;
        if (checkCarData != null && checkCarData.getPicListByUser() != null && checkCarData.getPicListByUser().size() > 0) {
            for (CheckCarImgBean it : checkCarData.getPicListByUser()) {
                if (it != null) {
                    if (it.getType() == 1 || it.getType() == 2 || it.getType() == 3 || it.getType() == 4) {
                        it.setShowType(1);
                        it.setTag("补充照片");
                        // A corner photo the user already uploaded counts as passed (success 1,
                        // uploaded), so it does not block confirm or trigger the check dialog.
                        OcrResBean ocrResBean = findOcrResult(it.getType());
                        if (ocrResBean != null) {
                            ocrResBean.setSuccess(1);
                            ocrResBean.setUpdateSuccess(true);
                        }
                        switch (it.getType()) {
                            case 1:
                                it.setLeftTips("右前角");
                                break;
                            case 2:
                                it.setLeftTips("左前角");
                                break;
                            case 3:
                                it.setLeftTips("右后角");
                                break;
                            case 4:
                                it.setLeftTips("左后角");
                                break;
                        }
                        supplementMap.put(it.getType(), it);
                    } else if (it.getType() == 6) {  //视频
                        videoUrl = it.getUrl();
                    } else if (it.getType() == 7) {  //视频第1帧照片，
                        videoImgUrl = it.getUrl();
                        include_add_video.setVisibility(View.GONE);
                        include_video.setVisibility(View.VISIBLE);
                        GlideUtils.with(this).load(videoImgUrl).transform(new GlideRoundTransform(4)).into((ImageView) viewHolder.getView(R.id.iv_img_bg));
                    } else if (it.getType() == 5) { //补充到底部List
                        it.setTag("补充照片");
                        it.setShowType(1);
                        resultList2.add(it);
                        // Counts only the user's own detail photos, so the cap at 563 ignores
                        // server originals.
                        count++;
                    }
                }
            }
        }
        // Corner types in grid order; with two columns each corner takes one row.
        int leftTop = 2;
        int rightTop = 1;
        int leftBottom = 4;
        int rightBottom = 3;

        // Row layout: original | user supplement (or an untitled capture slot) when an original
        // exists; otherwise the user photo or a titled capture slot, followed by a type-0 bean
        // that fills the second column.
        if (upLoadMap.containsKey(leftTop)) {
            resultList.add(upLoadMap.get(leftTop));
            if (supplementMap.containsKey(leftTop)) {
                resultList.add(supplementMap.get(leftTop));
            } else {
                resultList.add(new CheckCarImgBean(leftTop, 2, "补充照片", ""));
            }
        } else {
            CheckCarImgBean it = supplementMap.get(leftTop);
            if (!supplementMap.containsKey(leftTop) || it == null) {
                resultList.add(new CheckCarImgBean(leftTop, 2, "补充照片", "左前角"));
            } else {
                it.setLeftTips("左前角");
                resultList.add(it);
            }
            resultList.add(new CheckCarImgBean(0));
        }

        if (upLoadMap.containsKey(rightTop)) {
            resultList.add(upLoadMap.get(rightTop));
            if (supplementMap.containsKey(rightTop)) {
                resultList.add(supplementMap.get(rightTop));
            } else {
                resultList.add(new CheckCarImgBean(rightTop, 2, "补充照片", ""));
            }
        } else {
            CheckCarImgBean it = supplementMap.get(rightTop);

            if (!supplementMap.containsKey(rightTop) || it == null) {
                resultList.add(new CheckCarImgBean(rightTop, 2, "补充照片", "右前角"));
            } else {
                it.setLeftTips("右前角");
                resultList.add(it);
            }

            resultList.add(new CheckCarImgBean(0));
        }

        if (upLoadMap.containsKey(leftBottom)) {
            resultList.add(upLoadMap.get(leftBottom));
            if (supplementMap.containsKey(leftBottom)) {
                resultList.add(supplementMap.get(leftBottom));
            } else {
                resultList.add(new CheckCarImgBean(leftBottom, 2, "补充照片", ""));
            }
        } else {
            CheckCarImgBean it = supplementMap.get(leftBottom);
            if (!supplementMap.containsKey(leftBottom) || it == null) {
                resultList.add(new CheckCarImgBean(leftBottom, 2, "补充照片", "左后角"));
            } else {
                it.setLeftTips("左后角");
                resultList.add(it);
            }
            resultList.add(new CheckCarImgBean(0));
        }
        if (upLoadMap.containsKey(rightBottom)) {
            resultList.add(upLoadMap.get(rightBottom));
            if (supplementMap.containsKey(rightBottom)) {
                resultList.add(supplementMap.get(rightBottom));
            } else {
                resultList.add(new CheckCarImgBean(rightBottom, 2, "补充照片", ""));
            }
        } else {
            CheckCarImgBean it = supplementMap.get(rightBottom);
            if (!supplementMap.containsKey(rightBottom) || it == null) {
                resultList.add(new CheckCarImgBean(rightBottom, 2, "补充照片", "右后角"));
            } else {
                it.setLeftTips("右后角");
                resultList.add(it);
            }
            resultList.add(new CheckCarImgBean(0));
        }
        aroundImg_Adapter.replaceAll(resultList);

        // Same cap as maxCount: with 8 user detail photos a capture placeholder is appended, with
        // 9 it is not.
        if (count < 9) {
            resultList2.add(new CheckCarImgBean(5, 2, "补充照片", ""));
        }
        detailImgAdapter.replaceAll(resultList2);
    }

    @Override
    public void onSaveSuccess() {
        // RESULT_OK goes back to the launcher callback passed to instance().
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file is preferred and the original path is the fallback; the slot's old
        // verdict is cleared before the new image uploads.
        if (result.getImage() != null) {
            resetOcrState(lastPhotoType);
            String path = result.getImage().getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = result.getImage().getOriginalPath();
            }
            if (!TextUtils.isEmpty(path)) {
                showProgressDialog();
                addUploadParams(path);
            }
        }
    }

    /**
     * Puts the verdict back to the same values as a fresh entry: not uploaded, no message, success
     * 2.
     */
    public final void resetOcrState(int lastPhotoType) {
        OcrResBean bean = findOcrResult(lastPhotoType);
        if (bean != null) {
            bean.setUpdateSuccess(false);
            bean.setMessage("");
            bean.setSuccess(2);
        }

    }

    /**
     * Four titled corner capture slots in grid order and one detail placeholder; no filler beans
     * are needed since every corner has only one cell.
     */
    public final void initDefaultImages() {
        List<CheckCarImgBean> resultList = new ArrayList<>();
        resultList.add(new CheckCarImgBean(2, 2, "补充照片", "左前角"));
        resultList.add(new CheckCarImgBean(1, 2, "补充照片", "右前角"));
        resultList.add(new CheckCarImgBean(4, 2, "补充照片", "左后角"));
        resultList.add(new CheckCarImgBean(3, 2, "补充照片", "右后角"));
        aroundImg_Adapter.replaceAll(resultList);
        //第一张补充照片占位
        List<CheckCarImgBean> resultList2 = new ArrayList<>();
        resultList2.add(new CheckCarImgBean(5, 2, "补充照片", ""));
        detailImgAdapter.replaceAll(resultList2);
    }

    /**
     * The dialog lists the current verdicts. Skip (0) reports and submits with 1; retake (1) only
     * reports and leaves the screen open for new captures. value is unboxed, so the callback
     * expects a non-null value.
     */
    public final void startCheck() {
        OcrPhotoManager manager = getCheckManager();

        if (retakeCallback == null) {
            retakeCallback = new ResultCallback<Integer>() {
                @Override
                public void onResult(boolean success, Integer value) {
                    // 0: 跳过, 1: 重拍
                    if (value == 0) {
                        reportCheckAction("跳过");
                        submitCheck(1);
                    } else if (value == 1) {
                        reportCheckAction("重拍");
                    }
                }
            };
        }
        manager.setActionCallback(retakeCallback);
        manager.showOcrDialog(ocrResBeanList);
    }

    @Override
    public void uploadImageSuccess(UploadImage uploadImage) {
        LogUtil.e("=====uploadImageSuccess======" + uploadImage.toString());
        if (!TextUtils.isEmpty(uploadImage.getFilePath())) {
            // Detail photo: the trailing placeholder is swapped for the new photo, then the
            // supplementary count, which now includes it, decides whether a new placeholder goes
            // at the end.
            if (lastPhotoType == 5) { //补充到底部List
                CheckCarImgBean bean = new CheckCarImgBean(5, 1, "补充照片", "");
                bean.setShowType(1);
                bean.setUrl(uploadImage.getUrl());
                CheckCarImgBean checkCarImgBean2 = detailImgAdapter.getDatas().get(detailImgAdapter.getDatas().size() - 1);
                if (checkCarImgBean2.getShowType() == 2) {
                    detailImgAdapter.remove(checkCarImgBean2);
                }
                detailImgAdapter.add(bean);
                int count = 0;
                for (CheckCarImgBean item : detailImgAdapter.getDatas()) {
                    if (TextUtils.equals(item.getTag(), "补充照片")) {
                        count++;
                    }
                }
                if (count < maxCount) {
                    detailImgAdapter.add(new CheckCarImgBean(5, 2, "补充照片", ""));
                }
            } else {
                // Finds the supplementary cell of the same corner type; if several match, the last
                // index wins.
                for (int index = 0; index < aroundImg_Adapter.getDatas().size(); index++) {
                    CheckCarImgBean it = aroundImg_Adapter.get(index);
                    if (TextUtils.equals(it.getTag(), "补充照片")) {
                        if (lastPhotoType == it.getType()) {
                            lastPostion = index;
                        }
                    }
                }
                if (lastPostion != -1) {
                    CheckCarImgBean it = aroundImg_Adapter.get(lastPostion);
                    // Each filled corner retake is reported to the manager, which keeps the retake
                    // count.
                    getCheckManager().decrementRetakes();
                    it.setShowType(1);
                    it.setUrl(uploadImage.getUrl());
                    aroundImg_Adapter.notifyItemChanged(lastPostion);
                }
                updateConfirmEnabled();
            }
        }

        // 上传图片地址到云端检测
        if (getCheckManager().isCarImgCheckEnabled()) {
            // Marking the entry as uploaded before the OCR request lets the dialog show it as
            // pending until the callback writes the verdict.
            for (int i = 0; i < ocrResBeanList.size(); i++) {
                if (ocrResBeanList.get(i).getType() == lastPhotoType) {
                    OcrResBean ocrResBean = ocrResBeanList.get(i);
                    if (ocrResBean != null) {
                        ocrResBean.setUpdateSuccess(true);
                    }
                }
            }
            // Mode 0 is sent for pick and 1 for return. The reply is matched by its own type
            // rather than lastPhotoType, so a late reply still updates the right corner even after
            // another capture has started.
            getCheckManager().uploadOcrImage(checkType == CheckType.PICK_CAR ? 0 : 1, orderid,uploadImage.getUrl(), lastPhotoType, new ResultCallback<OcrResBean>() {
                @Override
                public void onResult(boolean success, OcrResBean resBean) {
                    if (resBean != null) {
                        OcrResBean target = findOcrResult(resBean.getType());
                        if (target != null) {
                            target.setSuccess(resBean.getSuccess());
                            target.setMessage(resBean.getMessage());
                            target.setImgUrl(resBean.getImgUrl());
                        }
                        aroundImg_Adapter.notifyDataSetChanged();

                        getCheckManager().updateDialog(ocrResBeanList);
                        // Each verdict also refreshes the open dialog and may complete the timed
                        // report if nothing is rejected now.
                        saveCheckResult();
                    }
                }
            });
        }
    }

    /**
     * 更新确认按钮状态
     */
    public final void updateConfirmEnabled() {
        // Pick mode enables confirm in onDataResult, so only return mode is gated here.
        if (checkType == CheckType.PICK_CAR) return;
        List<CheckCarImgBean> list = aroundImg_Adapter.getDatas();
        boolean flag = true;
        // Confirm is enabled only when every corner-type item (1-4) has showType 1; filler beans
        // and detail photos are ignored.
        for (CheckCarImgBean it : list) {
            if (it.getType() == 1 || it.getType() == 2 || it.getType() == 3 || it.getType() == 4) {
                if (it.getShowType() == 1) {
                } else {
                    flag = false;
                }
            }
        }
        common_right_title.setEnabled(flag);

    }

    public final void addUploadParams(String compressPath) {
        if (compressPath != null) {
            // The upload is keyed by the stored user phone number; a null path sends nothing.
            String mobileNo = AppPrefs.getUserPhone();
            File file = new File(compressPath);
            presenter.uploadImageFile(mobileNo, file);
        }
    }

    /**
     * Sends only filled supplementary items from both grids as {type, url}; server originals are
     * left out, and the video (6) and frame (7) are added only when non-empty. The int argument, 0
     * from a direct confirm or 1 after skipping the dialog, is passed to the presenter as is.
     */
    public final void submitCheck(int lastPhotoType) {
        JSONArray addParams = new JSONArray();
        if (aroundImg_Adapter.getDatas() != null && aroundImg_Adapter.getDatas().size() > 0) {
            for (CheckCarImgBean it : aroundImg_Adapter.getDatas()) {
                if (it != null && it.getShowType() == 1 && TextUtils.equals(it.getTag(), "补充照片")) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", it.getType());
                    jsonObject.put("url", it.getUrl());
                    addParams.add(jsonObject);
                }
            }
        }
        if (detailImgAdapter.getDatas() != null && detailImgAdapter.getDatas().size() > 0) {
            for (CheckCarImgBean it : detailImgAdapter.getDatas()) {
                if (it != null && it.getShowType() == 1 && TextUtils.equals(it.getTag(), "补充照片")) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", it.getType());
                    jsonObject.put("url", it.getUrl());
                    addParams.add(jsonObject);
                }
            }
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 6);
            jsonObject.put("url", videoUrl);
            addParams.add(jsonObject);
        }
        if (!TextUtils.isEmpty(videoImgUrl)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 7);
            jsonObject.put("url", videoImgUrl);
            addParams.add(jsonObject);
        }
        presenter.uploadCheckImage(orderid, carid, checkType, addParams, lastPhotoType);
    }


    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_return_car_photo;
    }

    /**
     * The type is stored before the camera opens because takeSuccess and uploadImageSuccess
     * receive no type; the file is named by the current time in the app's external cache.
     */
    public final void takePhoto2(int type) {
        lastPhotoType = type;
        takePhoto(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
    }

    /**
     * Source-only annotation restricting checkType to these two values at compile time.
     */
    @IntDef({CheckType.PICK_CAR, CheckType.RETURN_CAR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckType {
        /**
         * 取车
         */
        int PICK_CAR = 1;
        /**
         * 还车
         */
        int RETURN_CAR = 2;
    }

    /**
     * Writes the extras initData2 reads; the callback receives RESULT_OK once the presenter
     * reports a successful save.
     */
    public static void instance(SuperBaseActivity context, String orderId, String carid, int checkType, ActivityResultCallback<ActivityResult> callback) {
        Intent intent = new Intent(context, AtmCheckCarActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type", checkType);
        intent.putExtra("carid", carid);
        context.launcher(intent, callback);
    }
}
