/*
 * Collects overall and damage photos of a vehicle for a delivery order, shows each set in its own
 * two-column grid, uploads new photos and submits their URLs. initViews relies on initData2 having
 * already read orderId from the intent, then asks the presenter to load the existing pictures. The
 * presenter calls back into getData, which fills both lists, appends an "add" placeholder to each
 * and builds the grids. Tapping a placeholder opens the camera; the captured path comes back
 * through onNewIntent, is inserted before the placeholder and uploaded, and getImgUrl records the
 * returned URL in imgUrlList, which the confirm button sends. The seleteJubu flag, set by the last
 * grid click, decides which list every one of these steps targets.
 */
package com.jaldelin.dalvivo.module.homeDelivery.checkCar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;
import com.jaldelin.dalvivo.module.camera.CameraActivity;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.adapter.CheckCarImgAdapter;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.model.DeliveryCarPicBean;
import com.jaldelin.dalvivo.module.parking.activity.ParkingLookPictureActivity;
import com.jaldelin.dalvivo.util.CustomGridLayoutManager;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.common.ThrottleGuard;
import checkcar.contract.DeliveryCheckContract;
import com.afollestad.materialdialogs.DialogAction;
import com.yanzhenjie.permission.AndPermission;
import checkcar.presenter.CheckCarPresenter;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :上传车辆照片
 */
public class CheckCarImgActivity extends BasePhotoActivity<CheckCarPresenter>
        implements DeliveryCheckContract.CheckCarView,ScreenAutoTracker {

    /**
     * The six views below are assigned and released by CheckCarImgActivity_ViewBinding.
     */
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;

    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;

    /**
     * Grid that shows carPicList.
     */
    @BindView(R.id.qrck_recyclerview_zhengti)
    public NoScrollRecyclerview qrckRecyclerviewZhengti;

    /**
     * Grid that shows damageList.
     */
    @BindView(R.id.qrck_recyclerview_jubu)
    public NoScrollRecyclerview qrckRecyclerviewJubu;

    @BindView(R.id.qrck_tv_sure)
    public TypefaceTextView qrckTvSure;

    @BindView(R.id.dialog_layer)
    public View mDialogLayer;

    /**
     * Per-list photo limit from the loaded data; getImgUrl compares the count of uploads of each
     * type against it.
     */
    public int imgMaxCount;
    /**
     * Read from the intent, replaced by the value in the loaded data, and sent with the
     * confirmation.
     */
    public String orderId;

    /**
     * Backing list of the first grid; the placeholder sits last while carPicAddVisible is true.
     */
    public List<DeliveryCarPicBean.CarBasicPicturesBean> carPicList = new ArrayList<>();
    public List<DeliveryCarPicBean.CarBasicPicturesBean> damageList = new ArrayList<>();
    /**
     * One map per photo uploaded on this screen, holding imgUrl, type ("0" for the first grid, "1"
     * for damage) and currentTime in seconds; it is serialized on confirm.
     */
    public List<Map<String, String>> imgUrlList = new ArrayList<>();
    public CheckCarImgAdapter damageAdapter;
    public CheckCarImgAdapter carPicAdapter;
    /**
     * True when the last grid click came from the damage grid; onNewIntent and getImgUrl use it to
     * pick the list.
     */
    public boolean seleteJubu = false;
    /**
     * False only while the placeholder has been removed because the limit was reached.
     */
    public boolean carPicAddVisible = true;
    public boolean damageAddVisible = true;
    public MaterialDialog settingDialog;
    /**
     * Intent extra "scsm_enter", 0 when absent.
     */
    public int scsmEnter;
    public CustomGridLayoutManager carPicLayoutManager;
    public CustomGridLayoutManager damageLayoutManager;

    @Override
    public void initViews() {
        presenter = new CheckCarPresenter(this,this);
        // Without an order id nothing can be loaded, so the screen closes.
        if (TextUtils.isEmpty(orderId)) {
            showToast("数据异常请稍后再试");
            finish();
            return;
        }
        // The result arrives in getData.
        presenter.loadDeliveryCarPic(orderId);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        tvTitle.setText(ResourceUtils.getString(R.string.confirm_vehicle_condition));
        orderId = getIntent().getStringExtra("orderId");
        scsmEnter = getIntent().getIntExtra("scsm_enter",0);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_scsm_check_car;
    }


    /**
     * Runs from getData, after the lists have been assigned, so the adapters receive the list
     * objects that the later add and remove calls change before notifying them.
     */
    public final void setupRecyclerViews(){

        carPicLayoutManager = new CustomGridLayoutManager(getActivity(),2);
        carPicLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qrckRecyclerviewZhengti.setLayoutManager(carPicLayoutManager);
        // Row delete callbacks pass the adapter position straight into removeCarPic and
        // removeDamagePic.
        carPicAdapter = new CheckCarImgAdapter(this,carPicList,false,position -> removeCarPic(position));
        qrckRecyclerviewZhengti.setAdapter(carPicAdapter);


        damageLayoutManager = new CustomGridLayoutManager(getActivity(),2);
        damageLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qrckRecyclerviewJubu.setLayoutManager(damageLayoutManager);
        damageAdapter = new CheckCarImgAdapter(this,damageList,true,position -> removeDamagePic(position));
        qrckRecyclerviewJubu.setAdapter(damageAdapter);

        // The click handlers set seleteJubu before anything else, so the next camera result lands
        // in the grid that was tapped.
        carPicAdapter.setOnItemClickListener((carBasicPicturesBean, position) -> onCarPicClick(carBasicPicturesBean,position));

        damageAdapter.setOnItemClickListener((carBasicPicturesBean, position) -> onDamagePicClick(carBasicPicturesBean,position));

    }

    /**
     * A placeholder tap opens the camera; any other tap opens a full-screen preview of that grid's
     * photos.
     */
    private void onCarPicClick(DeliveryCarPicBean.CarBasicPicturesBean carBasicPicturesBean,int position){
        seleteJubu = false;
        if(carBasicPicturesBean == null){
            return;
        }

        if (carBasicPicturesBean.isAdd()) {
            toTakePhoto();
        }else {
            ArrayList<String> list = new ArrayList<>();
            // The preview list leaves out the last element only while the placeholder is present;
            // once it has been removed at max count, every element is a real photo.
            int previewCount = carPicAddVisible ? carPicList.size()-1 : carPicList.size();
            // Example: 3 photos plus the placeholder give a size of 4 and previewCount 3; with
            // imgMaxCount 4 reached and the placeholder removed, the size is 4 and previewCount is
            // also 4.
            if(previewCount>0){
                // the last item is the "add" placeholder while it is shown
                for (int i = 0 ;i<previewCount;i++){
                    list.add(carPicList.get(i).getCarPic());
                }
                Intent intent = new Intent(this, ParkingLookPictureActivity.class);
                // Photos come before the placeholder, so the adapter position is also the index
                // into the preview list.
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("listPath", list);
                startActivity(intent);
            }
        }
    }

    /**
     * Same as onCarPicClick, but for the damage grid and damageList.
     */
    private void onDamagePicClick(DeliveryCarPicBean.CarBasicPicturesBean carBasicPicturesBean,int position){
        seleteJubu = true;
        if(carBasicPicturesBean == null){
            return;
        }

        if (carBasicPicturesBean.isAdd()) {
            toTakePhoto();
        }else {
            ArrayList<String> list = new ArrayList<>();
            int previewCount = damageAddVisible ? damageList.size()-1 : damageList.size();
            if(previewCount>0){
                for (int i = 0 ;i<previewCount;i++){
                    list.add(damageList.get(i).getCarPic());
                }
                Intent intent = new Intent(this, ParkingLookPictureActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("listPath", list);
                startActivity(intent);
            }
        }
    }


    @Override
    public void getData(DeliveryCarPicBean mQuestionBean) {
        // A null result leaves both grids without adapters.
        if(mQuestionBean == null){
            return;
        }
        orderId = mQuestionBean.getOrderId();
        imgMaxCount = mQuestionBean.getImgMaxCount();
        // The loaded list becomes the backing list itself, so the placeholder is appended to it;
        // for example, 2 loaded pictures give a size of 3 with the placeholder at index 2. Loaded
        // pictures are not in imgUrlList and do not count toward imgMaxCount.
        if(mQuestionBean.getCarBasicPictures() != null){
            carPicList = mQuestionBean.getCarBasicPictures();
            DeliveryCarPicBean.CarBasicPicturesBean addCarPic = new DeliveryCarPicBean.CarBasicPicturesBean();
            addCarPic.setAdd(true);
            carPicList.add(addCarPic);
        }else {
            DeliveryCarPicBean.CarBasicPicturesBean addCarPic = new DeliveryCarPicBean.CarBasicPicturesBean();
            addCarPic.setAdd(true);
            carPicList.add(addCarPic);
        }
        // The damage list is filled the same way.
        if(mQuestionBean.getCarDamgePictures() != null){
            damageList = mQuestionBean.getCarDamgePictures();
            DeliveryCarPicBean.CarBasicPicturesBean addCarPic = new DeliveryCarPicBean.CarBasicPicturesBean();
            addCarPic.setAdd(true);
            damageList.add(addCarPic);
        }else {
            DeliveryCarPicBean.CarBasicPicturesBean addCarPic = new DeliveryCarPicBean.CarBasicPicturesBean();
            addCarPic.setAdd(true);
            damageList.add(addCarPic);
        }
        setupRecyclerViews();
    }

    /**
     * 拍摄照片成功
     */
    @Override
    public void takeSuccess(TResult resultPath) {

    }

    /**
     * 拍摄失败
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * 取消拍摄
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Capture time, in seconds, of the latest photo; getImgUrl stores it as currentTime so that a
     * removal can find the matching entry.
     */
    public long photoTime = 0L;

    /**
     * 获取上传下来的imgUrl
     */
    @Override
    public void getImgUrl(String imgUrl,int type) {
        // currentTime comes from photoTime, the capture time of the latest photo, not from a value
        // passed with this upload.
        Map<String, String> map = new HashMap<>();
        map.put("imgUrl", imgUrl);
        map.put("type", String.valueOf(type));
        map.put("currentTime", String.valueOf(photoTime));
        imgUrlList.add(map);
        // Every entry is recounted on each call: type "0" counts as an overall photo, any other
        // type as damage.
        int carPicCount = 0;
        int damageCount = 0;
        if(imgUrlList.size()>0){
            for (int i = 0;i<imgUrlList.size();i++){
                if(TextUtils.equals("0",String.valueOf(imgUrlList.get(i).get("type")))){
                    carPicCount +=1;
                }else {
                    damageCount +=1;
                }
            }
        }
        // Example: imgMaxCount 3 and the third type-0 upload while the first grid is active: the
        // last element, the placeholder, is removed and carPicAddVisible becomes false. The check
        // is exact equality.
        if(carPicCount == imgMaxCount && !seleteJubu){
            carPicList.remove(carPicList.size()-1);
            carPicAdapter.notifyDataSetChanged();
            carPicAddVisible = false;
        }else if(damageCount == imgMaxCount && seleteJubu){
            damageList.remove(damageList.size()-1);
            damageAdapter.notifyDataSetChanged();
            damageAddVisible = false;
        }else {
            // Below the limit, only the grid that matches the upload type is refreshed.
            if(type == 1){
                damageAdapter.notifyDataSetChanged();
            }else {
                carPicAdapter.notifyDataSetChanged();
            }
        }
    }


    public int getScsmEnter() {
        return scsmEnter;
    }

    /**
     * Page properties for the analytics screen tracker.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return  PageNameApi.getPageName("scsm_qryc");
    }

    @Override
    public String getScreenUrl() {
        return  null;
    }

    @Override
    public void gotoSettingDialog() {
        // Opens the permission library's default app-settings dialog with request code 400.
        AndPermission.defaultSettingDialog(this,400).show();
    }


    private void onPositiveClick(MaterialDialog dialog, DialogAction which) {
        gotoSettingDialog();
    }

    /**
     * Declining the settings prompt also closes the screen.
     */
    private void onNegativeClick(MaterialDialog dialog, DialogAction which) {
        dialog.cancel();
        finish();
    }

    /**
     * 删除该照片
     */
    private void removeCarPic(int position){
        // Only beans captured on this screen have a positive currentTime and a matching imgUrlList
        // entry; other beans skip the search.
        long currentTimer = carPicList.get(position).getCurrentTime();
        if(currentTimer>0){
            String currentTime = String.valueOf(currentTimer);
            if(imgUrlList.size()>0){
                // Removes the first entry whose currentTime string matches, and only that one.
                for(int i = 0; i< imgUrlList.size(); i++){
                    String cTime = String.valueOf(imgUrlList.get(i).get("currentTime"));
                   if(TextUtils.equals(currentTime,cTime)){
                       imgUrlList.remove(i);
                       LogUtil.e("imgUrlList",imgUrlList.toString());
                       break;
                   }
                }
            }
        }

        carPicList.remove(position);

        // If the limit had hidden the placeholder, it is appended again. Example: 3 photos at a
        // limit of 3, one removed, gives 2 photos plus the placeholder.
        if(!carPicAddVisible){
            DeliveryCarPicBean.CarBasicPicturesBean carPic = new DeliveryCarPicBean.CarBasicPicturesBean();
            carPic.setAdd(true);
            carPicList.add(carPic);
            carPicAddVisible = true;
        }
        carPicAdapter.notifyDataSetChanged();
    }
    private void removeDamagePic(int position){
        // Same steps as removeCarPic, but for damageList and damageAdapter.
        long currentTimer = damageList.get(position).getCurrentTime();
        if(currentTimer>0){
            String currentTime = String.valueOf(currentTimer);
            if(imgUrlList.size()>0){
                for(int i = 0; i< imgUrlList.size(); i++){
                    String cTime = String.valueOf(imgUrlList.get(i).get("currentTime"));
                    if(TextUtils.equals(currentTime,cTime)){
                        imgUrlList.remove(i);
                        break;
                    }
                }
            }
        }
        damageList.remove(position);

        if(!damageAddVisible){
            DeliveryCarPicBean.CarBasicPicturesBean damagePic = new DeliveryCarPicBean.CarBasicPicturesBean();
            damagePic.setAdd(true);
            damageList.add(damagePic);
            damageAddVisible = true;
        }
        damageAdapter.notifyDataSetChanged();
    }


    /**
     * The camera screen returns the captured file through extra "path"; a missing or empty path is
     * ignored.
     */
    @Override
    public void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        if (paramIntent != null) {
            String path = paramIntent.getStringExtra("path");
            if (TextUtils.isEmpty(path)){
                return;
            }
            DeliveryCarPicBean.CarBasicPicturesBean carPic = new DeliveryCarPicBean.CarBasicPicturesBean();
            photoTime = System.currentTimeMillis() / 1000;
            carPic.setUploadBy(2);
            carPic.setAdd(false);
            carPic.setDesc("");
            carPic.setCarPic(path);
            carPic.setCurrentTime(photoTime);
            if(seleteJubu){
                // Inserted at size-1, just before the placeholder, which stays last.
                damageList.add(damageList.size()-1,carPic);
            }else {
                carPicList.add(carPicList.size()-1,carPic);
            }
            // Upload type is 1 for damage and 0 otherwise; the presenter reports the URL back
            // through getImgUrl with that type.
            presenter.uploadImage(new File(path), seleteJubu == true?1:0);
            LogUtil.e("takeSuccess",path.toString());
        }
    }

    /**
     * Without the camera permission this only requests it (code 10) and does not open the camera,
     * so the user has to tap again.
     */
    public final void toTakePhoto(){
        //进入相机
        boolean isCameraPermiessionOk = ContextCompat.checkSelfPermission(
                CheckCarImgActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (!isCameraPermiessionOk) {// 请求相机权限
            ActivityCompat.requestPermissions(CheckCarImgActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_SETTINGS}, 10);
        } else {
            Intent intent = new Intent(CheckCarImgActivity.this, CameraActivity.class);
            intent.putExtra("TYPE", 0x224);
            startActivity(intent);
        }
    }



    @OnClick({R.id.rl_back, R.id.qrck_tv_sure})
    public void onViewClicked(View view) {
        // Each case is also rate-limited by ThrottleGuard, keyed by the view id.
        switch (view.getId()) {
            case R.id.rl_back:
                if (!ThrottleGuard.shouldTrigger(R.id.rl_back)) {
                    return;
                }
                finish();
                break;
            case R.id.qrck_tv_sure:
                if (!ThrottleGuard.shouldTrigger(R.id.qrck_tv_sure)) {
                    return;
                }
                LogUtil.e("toJSONString", JSON.toJSONString(imgUrlList));
                // An empty list is sent as the literal "[]".
                if(imgUrlList.size()>0){
                    presenter.confirmOrder(orderId,JSON.toJSONString(imgUrlList));
                }else {
                    presenter.confirmOrder(orderId,"[]");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void permissionDialog(String title, String message, boolean isOpen) {
        // Ignored once the view is no longer attached.
        if(!isAttached()){
            return;
        }
        if(isOpen){
            if(settingDialog == null){
                // The dialog is built once and shown by the builder's show(); later calls reuse it
                // and reshow it only when it is hidden.
                settingDialog = new MaterialDialog.Builder(this)
                        .title(title)
                        .content(message+getResources().getString(R.string.app_name))
                        .positiveColor(AndroidUtils.getColor(R.color.n0db95f))
                        .positiveText(R.string.ok)
                        .negativeColor(AndroidUtils.getColor(R.color.nb4b4b4))
                        .negativeText(R.string.cancel)
                        .onPositive(this::onPositiveClick)
                        .onNegative(this::onNegativeClick)
                        .show();
            }
            if(!settingDialog.isShowing()){
                settingDialog.show();
            }
        }else {
            // isOpen false only hides a dialog that is showing.
            if(settingDialog != null && settingDialog.isShowing()){
                settingDialog.dismiss();
            }
        }
    }

}
