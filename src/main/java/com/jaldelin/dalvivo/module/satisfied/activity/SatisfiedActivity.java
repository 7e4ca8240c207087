/*
 * Lets the user rate an order: rating rows loaded through the presenter are each given a score,
 * with an optional text and up to three uploaded photos, and on submit the scores are posted as a
 * JSON array. Rows arrive in onDataResult with their scores reset to 0, and the submit title stays
 * disabled until every row has a non-zero score. Photos pass from the photo dialog through
 * takeSuccess and the presenter upload to uploadImageSuccess, which appends the returned URL to
 * the image grid. The grid mixes type 1 entries, each holding an uploaded URL, with type 0
 * placeholders that open the photo dialog. success swaps the form for a completion card and sets
 * the flag that decides the result code on back.
 */
package com.jaldelin.dalvivo.module.satisfied.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.OnClick;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.MyConstants;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BasePhotoActivity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.parking.activity.ParkingLookPictureActivity;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.satisfied.adapter.SatisfiedAdapter;
import com.jaldelin.dalvivo.module.satisfied.adapter.SatisfiedAddImgAdapter;
import com.jaldelin.dalvivo.module.satisfied.model.ImgData;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean.ParentNodesEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;

import app.common.AppPrefs;
import app.common.OnIndexChangedListener;
import app.common.StatusBarUtil2;

import app.satisfied.contract.SatisfiedContract;
import satisfaction.SatisfiedPresenter;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

public class SatisfiedActivity extends BasePhotoActivity<SatisfiedPresenter> implements SatisfiedContract.SatisfiedView, BasePhotoActivity.PhotoActionListener {


    //订单id
    public String orderId;
    /**
     * Read from the "type" extra (default 0); a value of 1 makes back navigation open HomeActivity
     * instead of returning a result to the caller.
     */
    public int type;
    @MyConstants.OrderType
    public String orderType = "5";
    public TextView submitButton;
    public RecyclerView conditionList;
    public SatisfiedAdapter satisfiedAdapter;
    public EditText contentEdit;
    public BasePhotoActivity<SatisfiedPresenter>.HeadPictureDialog photoDialog;
    public RecyclerView imgList;
    public SatisfiedAddImgAdapter imgAdapter;
    /**
     * Set only by success(); onBackPressed turns it into RESULT_OK, otherwise RESULT_CANCELED.
     */
    public boolean submitted=false;

    /**
     * Puts the extras under the same keys initData2 reads back and launches for a result, so the
     * callback sees RESULT_OK only after a successful submit and only when type is not 1.
     */
    public static void instance(SuperBaseActivity view, String orderId, int type,String orderType, ActivityResultCallback<ActivityResult> resultLauncher) {
        Intent intent = new Intent(view, SatisfiedActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type", type);
        intent.putExtra("order_type", orderType);
        view.launcher(intent, resultLauncher);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_satisfied;
    }

    @Override
    public void initViews() {
        presenter = new SatisfiedPresenter(this);
        // Uses the fields filled from the intent in initData2, so these must already be read when
        // this runs or the request carries null or default values; the answer comes back through
        // onDataResult.
        presenter.submitComment(orderId, type,orderType);
    }

    @Override
    public void setStatusBar() {

    }



    @OnClick({R.id.common_back_icon,R.id.common_right_title, R.id.lin_add_img, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_icon:
                onBackPressed();
                break;
            case R.id.common_right_title:
                LogUtil.e("=====common_right_title=======");
                String content = contentEdit.getText().toString();
                // Stays null when no photo was uploaded; otherwise it becomes a comma-joined list,
                // e.g. two uploads "a" and "b" give "a,b".
                String imgUrls=null;

                if(imgAdapter.getDatas()!=null&&imgAdapter.getDatas().size()>0){
                    for (ImgData imgData:imgAdapter.getDatas()){
                        // Only type 1 entries hold an uploaded URL; type 0 entries are add
                        // placeholders and are skipped.
                        if(imgData.getType()==1){
                            if(TextUtils.isEmpty(imgUrls)){
                                imgUrls=imgData.getImgUrl();
                            }else{
                                imgUrls=imgUrls+","+imgData.getImgUrl();
                            }

                        }
                    }
                }

                // Every row is sent, not just a selection; the submit title is only enabled once
                // all of them have a non-zero score.
                List<ParentNodesEntity> selectedList = satisfiedAdapter.getDatas();
                JSONArray paramList=new JSONArray();
                for (ParentNodesEntity entity:selectedList){
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("score",entity.getScore());
                    jsonObject.put("ruleId",entity.getId());
                    // Rows scored 1 or 2 also carry their tags; any other score sends only score
                    // and ruleId.
                    if(entity.getScore()==1||entity.getScore()==2){
                        jsonObject.put("tags",entity.getTags());
                    }
                    paramList.add(jsonObject);
                }
                presenter.submitEvaluation(orderId, type, -1, content, imgUrls,paramList,orderType);
                break;
            case R.id.tv_ok:
                onBackPressed();
                break;
            case  R.id.lin_add_img:
                showPhotoDialog();
            break;
        }
    }

    public final void showPhotoDialog() {
        // The dialog is built once and reused, with this activity receiving its take-photo and
        // gallery actions.
        if (photoDialog == null) {
            photoDialog = new HeadPictureDialog(this,null,new BasePhotoActivity.OnDismissListener(){

                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            photoDialog.setActionListener(this);

        }
        // Without camera permission this call only asks for it with request code 10 and does not
        // show the dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 若用户未开启相机权限，则向用户申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    10);
        } else {
            photoDialog.show();
        }



    }

    @Override
    public void onBindData() {
        super.onBindData();
    }

    @Override
    public void onBackPressed() {
        // Type 1 opens HomeActivity and sets no result; both branches then finish this screen.
        if (type == 1) {
            ViewUtil.startActivity(HomeActivity.class);
        } else {
            setResult(submitted?RESULT_OK:RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void initData2(Bundle saved) {
        orderId = getIntent().getStringExtra("orderid");
        type = getIntent().getIntExtra("type", 0);
        orderType = getIntent().getStringExtra("order_type");
        viewHolder.setText(R.id.common_left_title, getString(R.string.service_satisfied));
        viewHolder.setText(R.id.common_right_title, getString(R.string.submit));
        submitButton = viewHolder.getView(R.id.common_right_title);
        // Disabled until onScoreChanged finds every row scored.
        submitButton.setEnabled(false);
        conditionList = viewHolder.getView(R.id.rv_condition);
        contentEdit = viewHolder.getView(R.id.et_input_des);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the character counter and hides the hint icon while there is text;
                // clearing the text restores the lighter counter color and the icon.
                viewHolder.setText(R.id.tv_count, "" + s.length());
                if (s.length() > 0) {
                    viewHolder.setTextColorRes(R.id.tv_count, R.color.n999999);
                    viewHolder.setVisible(R.id.iv_input_left, false);
                } else {
                    viewHolder.setTextColorRes(R.id.tv_count, R.color.ncccccc);
                    viewHolder.setVisible(R.id.iv_input_left, true);
                }
            }
        });
        satisfiedAdapter = new SatisfiedAdapter(this);
        conditionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        conditionList.setAdapter(satisfiedAdapter);
        satisfiedAdapter.setListener(new SatisfiedAdapter.ScoreChangeListener() {
            @Override
            public void onScoreChanged() {
                // Counts rows with a non-zero score; the button is enabled only when that count
                // equals the row count, so an empty list also counts as complete.
                int completeCount=0;
                for (ParentNodesEntity parentNodesEntity : satisfiedAdapter.getDatas()) {
                   if(parentNodesEntity.getScore()!=0){
                       completeCount++;
                   }
                }
                if(completeCount==satisfiedAdapter.getDatas().size()){
                    submitButton.setEnabled(true);
                }else{
                    submitButton.setEnabled(false);
                }
            }
        });

        imgList=viewHolder.getView(R.id.rv_add_img);
        imgAdapter = new SatisfiedAddImgAdapter(SatisfiedActivity.this);
        imgList.setAdapter(imgAdapter);
        // Three columns, matching the three-entry cap kept by uploadImageSuccess.
        imgList.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));

        imgAdapter.setListener(new OnIndexChangedListener() {

            @Override
            public void onIndexChanged(int index) {
                //图集删除模式
                ImgData selectData = imgAdapter.getDatas().get(index);
                // Removes the tapped entry, then repairs the placeholder: [img,img,img] minus one
                // becomes [img,img], which has no placeholder, so one is appended to give
                // [img,img,add].
                imgAdapter.remove(selectData);
                if (imgAdapter.getDatas() != null && imgAdapter.getDatas().size() == 2) {

                    boolean isMore = false;
                    for (ImgData imgData : imgAdapter.getDatas()) {
                        if (imgData.getType() == 0) {
                            isMore = true;
                        }
                    }
                    if (!isMore) {
                        ImgData imgData = new ImgData();
                        imgData.setType(0);
                        imgAdapter.add(imgData);
                    }

                } else if (imgAdapter.getDatas() != null && imgAdapter.getDatas().size() == 1) {

                    // If the only thing left is a placeholder, e.g. [img,add] after removing the
                    // image, the grid is emptied and the standalone add view is shown again.
                    ImgData imgData = imgAdapter.getDatas().get(0);
                    if (imgData != null && (imgData.getType() == 0)) {
                        imgAdapter.clear();
                        viewHolder.setVisible(R.id.lin_add_img, true);
                    }

                }

            }
        });
        imgAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                LogUtil.e("=========onItemClick=========="+position);
                ImgData imgData = imgAdapter.getDatas().get(position);
                // A placeholder opens the photo dialog; an image opens the viewer over all
                // uploaded URLs.
                if (imgData != null && imgData.getType() == 0) {
                    showPhotoDialog();


                } else {
                    ArrayList<String>  photoList=new ArrayList<>();
                    for (ImgData imgData2 : imgAdapter.getDatas()) {
                        if(imgData2.getType()==1){
                            photoList.add(imgData2.getImgUrl());
                        }
                    }
                    Intent lookPictureIntent = new Intent(SatisfiedActivity.this, ParkingLookPictureActivity.class);
                    // Placeholders are only ever appended after the images, so the adapter
                    // position also indexes photoList.
                    lookPictureIntent.putExtra("position", position);
                    lookPictureIntent.putStringArrayListExtra("listPath", photoList);
                    startActivity(lookPictureIntent);
                }


            }

            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        StatusBarUtil2.setStatusBarColorDefault(this,R.color.nF5F5F5,true);


    }

    @Override
    public void onDataResult(SatisfiedBean value) {
        if (value != null && value.getParentNodes() != null && value.getParentNodes().size() > 0) {
            // maxNum ends as the length of the longest node name; names of lengths 2 and 4 give 4.
            int maxNum = 0;
            for (ParentNodesEntity entity : value.getParentNodes()) {
                entity.setScore(0);
                if (entity.getNodeName().length() > maxNum) {
                    maxNum = entity.getNodeName().length();
                }
            }
            // Builds one repeated-character string of maxNum length and gives it to every row as
            // its hold text, so all rows share the same width.
            StringBuilder placeString = new StringBuilder();
            for (int i = 0; i < maxNum; i++) {
                placeString.append("熊");
            }
            // Null or empty data leaves the list as it was and the submit title disabled.
            for (ParentNodesEntity entity : value.getParentNodes()) {
                entity.setNodeNameHold(placeString.toString());
            }
            satisfiedAdapter.replaceAll(value.getParentNodes());
        }
    }


    @Override
    public void success() {
        // The flag makes a later back press return RESULT_OK; the submit title and form are hidden
        // so the order cannot be submitted again from this screen.
        submitted=true;
        viewHolder.setVisible(R.id.common_right_title, false);
        viewHolder.setVisible(R.id.card_content, false);
        viewHolder.setVisible(R.id.card_complete, true);
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtil.e("====takeSuccess======="+result.toString());
        if(result.getImage()!=null){
            // Prefers the compressed file and falls back to the original; if both paths are empty
            // nothing is uploaded and no progress dialog is shown.
            String filePath=result.getImage().getCompressPath();
            if(TextUtils.isEmpty(filePath)){
                filePath=result.getImage().getOriginalPath();
            }
            if(!TextUtils.isEmpty(filePath)){
                showProgressDialog();
                addUploadParams(filePath);
            }
        }
    }

    public final void addUploadParams(String filePath) {
        if(filePath==null){
            return;
        }
        // The stored user phone is sent as the user code with the upload; the result arrives in
        // uploadImageSuccess.
        String userCode = AppPrefs.getUserPhone();
        presenter.uploadImage(userCode,new File(filePath));
    }


    @Override
    public void takeFail(TResult result, String msg) {
        // Empty messages and messages beginning with "/storage" are not shown to the user.
        if(!CheckLogicUtil.isEmpty(msg)&&!msg.startsWith("/storage")){
            showToast(msg);
        }

    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onClickTakePhoto() {
        // Each shot gets its own file in the external cache dir, named by the current time in
        // milliseconds.
        File tempFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        takePhoto(tempFile);
    }

    @Override
    public void selectPhotoFromGallery() {
        chosePhotoFromGallery();
    }

    @Override
    public void uploadImageSuccess(UploadImage uploadImage) {
        // A missing response or empty URL leaves the grid unchanged.
        if (uploadImage == null || CheckLogicUtil.isEmpty(uploadImage.getUrl())) {
            return;
        }
        String coverUrl = uploadImage.getUrl();
        // Placeholders are taken out first so the new image sits before any placeholder added
        // below.
        for (int i=0;i<imgAdapter.getDatas().size();i++){
            ImgData imgData =  imgAdapter.get(i);
            if (imgData.getType() == 0) {
                imgAdapter.remove(imgData);
            }

        }
        ImgData imgData=new ImgData();
        imgData.setImgUrl(coverUrl);
        imgData.setType(1);
        imgAdapter.add(imgData);

        // A new placeholder is added only below three entries, so after the third image no add
        // slot remains: [img,img,add] becomes [img,img,img].
        if (imgAdapter.getDatas().size() < 3 ) {
            ImgData nextAddImgData = new ImgData();
            nextAddImgData.setType(0);
            imgAdapter.add(nextAddImgData);

        }

        // Once the grid holds more than one entry it takes over from the standalone add view,
        // which is hidden.
        if (imgAdapter.getDatas().size() > 1) {
            viewHolder.setVisible(R.id.lin_add_img,false);

        } else {
            viewHolder.setVisible(R.id.lin_add_img,true);
        }

    }
}
