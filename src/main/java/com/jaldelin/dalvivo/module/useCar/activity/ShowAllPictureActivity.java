/*
 * Lets the user pick up to a set number of device images from a three-column grid, then either
 * preview them or compress and upload them. initData2 loads file paths with queryLocalImagePaths,
 * wraps each path in a bean whose select and white flags start at "0", reverses the list and
 * attaches a click listener. Each click flips one bean's select flag, and updateSelection then
 * recounts selectedCount and selectedUrls from the whole list and marks or restores the other
 * tiles at the limit. Upload compresses selectedUrls and waits until every image has succeeded,
 * then passes the files to the presenter as "file1", "file2" and so on. URLs arriving in
 * getSelectedUrl, or from the preview screen, go back to the caller with result code 102.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.useCar.adapter.AllPictureAdapter;
import com.jaldelin.dalvivo.module.useCar.model.AllPictureBean;
import com.jaldelin.dalvivo.module.useCar.model.UploadItemBean;
import com.jaldelin.dalvivo.util.MDGridRvDividerDecoration;

import app.contract.UploadContract;
import app.parkingmap.UploadPicturePresenter;

import compress.CompressListener;
import compress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowAllPictureActivity extends BaseActivity<UploadContract.UploadPresenter> implements UploadContract.UploadView {


    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.allPictureRecyclerView)
    public RecyclerView allPictureRecyclerView;
    @BindView(R.id.rl_upload)
    public RelativeLayout rlUpload;

    /**
     * Created in initViews with this activity as its view; uploadAllFiles sends the compressed
     * files through it.
     */
    public UploadPicturePresenter uploadPresenter;
    public AllPictureAdapter pictureAdapter;

    public int maxSelectCount = 3;//最多选中的个数，默认3个
    /**
     * Derived state that updateSelection rebuilds on every click; the click listener compares it
     * with maxSelectCount to block new selections.
     */
    public int selectedCount = 0;//已经选中的个数
    public List<String> selectedUrls = new ArrayList<>();//选中的图片的路径
    public List<AllPictureBean> pictureList;

    /**
     * Rebuilt by uploadAllFiles on each upload, keyed "file1", "file2", ... by position in
     * compressedFiles.
     */
    public Map<String, File> uploadFileMap = new HashMap<>();
    /**
     * Replaced with a new list at the start of each compressAndUpload run, and the compress
     * callback checks list identity against it.
     */
    public List<File> compressedFiles = new ArrayList<>();// 已经压缩好的图片

    @Override
    public void initViews() {
        uploadPresenter = new UploadPicturePresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Binding must come before allPictureRecyclerView is used below, or that field is still
        // null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The caller's limit replaces the default, and a missing "countSelect" extra keeps 3.
        maxSelectCount = intent.getIntExtra("countSelect", 3);

        List<String> paths = queryLocalImagePaths();

        pictureList = new ArrayList<>();

        // queryLocalImagePaths returns null rather than an empty list when the media query has no
        // rows, so an empty list is substituted and the grid shows no tiles.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        for (String s : paths) {
            AllPictureBean bean = new AllPictureBean();
            bean.setItemUrl(s);
            bean.setIsSelect("0");//都是没有被选中
            bean.setIsWhite("0");//都是白色边框
            pictureList.add(bean);
        }
        //倒序
        Collections.reverse(pictureList);

        pictureAdapter = new AllPictureAdapter(this, pictureList);
        // Three columns, scrolling vertically, in normal (not reversed) layout order.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        allPictureRecyclerView.setLayoutManager(layoutManager);
        allPictureRecyclerView.addItemDecoration(new MDGridRvDividerDecoration(this));

        allPictureRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<AllPictureBean>() {
            @Override
            public void onItemClick(AllPictureBean itemBean, int position) {
                // Starts empty, so a bean with a null select flag compares unequal to "0", takes
                // the deselect branch and ends as "0". If itemBean is null, "" goes on to
                // updateSelection, which takes its restore branch.
                String isSelect = "";
                if (itemBean != null) {
                    if (itemBean.getIsSelect() != null) {
                        isSelect = itemBean.getIsSelect();
                    }

                    // At the limit, only a click on an unselected tile ("0") is ignored, so a
                    // selected tile can still be deselected. Example with max 3: three selected,
                    // tap a fourth, and the method returns with nothing changed.
                    if (selectedCount == maxSelectCount) {
                        //此时已经选满了
                        if ("0".equals(isSelect)) {
                            //继续点击没有选中的图片 走人
                            return;
                        }
                    }
                    //点击的时候改变自身状态
                    if ("0".equals(isSelect)) {
                        //这次点击要选中
                        isSelect = "1";
                    } else {
                        //这次点击要取消选中
                        isSelect = "0";
                    }

                    //修改item的状态
                    itemBean.setIsSelect(isSelect);
                }

                // The bean is written back at its position and only that cell is redrawn, before
                // the recount decides whether other tiles need a full refresh.
                replaceBean(itemBean, position);
                notifyItemChanged(position);

                //判断需不需要改变其他item的状态
                updateSelection(isSelect);
            }
        });
    }


    /**
     * 从本地查询所有的图片路径
     */
    public final List<String> queryLocalImagePaths() {
        List<String> list = new ArrayList<>();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = getContentResolver();
        // Queries all columns of external images with no filter and no sort order, so the row
        // order is whatever the provider returns; the caller then reverses it.
        Cursor mCursor = resolver.query(mImageUri, null,
                null, null, null);
        // With a null cursor or zero rows, the method closes any cursor and returns null instead
        // of an empty list.
        if (mCursor != null && mCursor.getCount() > 0) {
            try {
                while (mCursor.moveToNext()) {
                    // DATA holds the file path, and getColumnIndexOrThrow throws if the provider
                    // has no such column.
                    String path = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    // Rows whose file no longer exists on disk are skipped, so the list can be
                    // shorter than the cursor count.
                    if (new File(path).exists()) {
                        list.add(path);
                    }
                }
            } finally {
                // The finally block closes the cursor even if reading a row throws.
                mCursor.close();
            }
        } else {
            if (mCursor != null) {
                mCursor.close();
            }
            return null;
        }
        return list;
    }

    /**
     * 点了item之后调用 判断需不需要修改其他item的状态
     *
     * @param isSelect 刚才点击之后的状态 是1时 选满之后其他没选中的item都变成不可选状态；
     *                 是0时 从选满退回一张之后 所有的item都恢复成可选状态
     */
    public final void updateSelection(String isSelect) {
        //先重置到0
        selectedCount = 0;
        //清空选中图片的地址列表
        selectedUrls.clear();
        // Both values are recomputed over the whole list, so they always match the bean flags. A
        // selected bean with an empty URL still counts toward the limit but adds no URL.
        for (AllPictureBean bean : pictureList) {
            String selectState = bean.getIsSelect();
            //判断选中的个数
            if (!TextUtils.isEmpty(selectState) && "1".equals(selectState)) {
                selectedCount++;
                String itemUrl = bean.getItemUrl();
                if (!TextUtils.isEmpty(itemUrl)) {
                    selectedUrls.add(itemUrl);
                }
            }
        }

        if ("1".equals(isSelect)) {
            //判断选中个数是否已经达到上限 达到就把没被选中的都变成不可选状态
            if (selectedCount >= maxSelectCount) {
                //这就说明 要把其他的item变成不可选状态
                for (int i = 0; i < pictureList.size(); i++) {
                    // Only reached right after a selection that brings the count to the limit.
                    // Unselected tiles get white flag "1", selected ones "0"; with max 3, the
                    // third selection flags every other tile.
                    String s = pictureList.get(i).getIsSelect();
                    if (!"1".equals(s)) {
                        pictureList.get(i).setIsWhite("1");
                    } else {
                        //就是选中的了 不能变
                        pictureList.get(i).setIsWhite("0");
                    }
                }

                //刷新全部数据
                refreshAdapter();
            }
        } else {
            //去恢复其他item为白色框的
            if (selectedCount == maxSelectCount - 1) {
                //其他的都变成白色框
                for (int i = 0; i < pictureList.size(); i++) {
                    // Only reached when a deselect drops the count to exactly one below the limit
                    // (max 3: from 3 to 2), which is the step that leaves the full state; every
                    // flag is reset. Dropping from 2 to 1 skips this because the flags are already
                    // "0".
                    pictureList.get(i).setIsWhite("0");
                }
                //刷新全部数据
                refreshAdapter();
            }
        }
    }

    public final void notifyItemChanged(int position) {
        pictureAdapter.notifyItemChanged(position);
    }

    public final void refreshAdapter() {
        // A full redraw is used because the flags of many tiles may have changed at once.
        pictureAdapter.notifyDataSetChanged();
    }

    public final void replaceBean(AllPictureBean bean, int position) {
        // Writes the bean back into the same list the adapter was built from.
        pictureList.set(position, bean);
    }

    @OnClick({R.id.ib_back, R.id.rl_upload, R.id.tv_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_preview:
                //预览
                if (selectedCount > 0) {
                    Intent intent = new Intent(ShowAllPictureActivity.this, PreviewSelectedPictureActivity.class);
                    // The cast works because selectedUrls is created as an ArrayList and is never
                    // reassigned. Request code 101 ties the preview to onActivityResult.
                    intent.putStringArrayListExtra("urlList", (ArrayList<String>) selectedUrls);
                    startActivityForResult(intent, 101);
                } else {
                    // With nothing selected, the preview screen is not opened and only a toast is
                    // shown.
                    DialogUtil.ToastMessage(R.string.please_choose_picture);
                }
                break;
            case R.id.rl_upload:
                //开始上传
                compressAndUpload();
                break;
        }
    }

    public final void compressAndUpload() {
        // A fresh list for each run, so the completion count for this run starts at zero and
        // results from an earlier run are ignored.
        compressedFiles = new ArrayList<>();
        // Holds this run's list so callbacks from an earlier run can be recognised and ignored.
        final List<File> runFiles = compressedFiles;
        // An empty selection shows a toast instead of starting compression.
        if (selectedUrls.size() > 0) {
            //压缩
            ImageCompressor.with(DalviVoApp.getMyApplication())
                    .load(selectedUrls)
                    .ignoreBy(100)
                    .setCompressListener(new CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            if (file != null && runFiles == compressedFiles) {
                                // Completion is detected by count alone: with 3 selected URLs, the
                                // upload starts on the third success. onError adds nothing, so the
                                // upload happens only if every image compresses.
                                compressedFiles.add(file);
                                if (compressedFiles.size() > 0) {
                                    if (selectedUrls.size() == compressedFiles.size()) {
                                        //全部完成
                                        //开始上传
                                        uploadAllFiles();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        } else {
            DialogUtil.ToastMessage(R.string.please_choose_picture);
        }
    }

    public final void uploadAllFiles() {
        // Cleared so keys from an earlier upload cannot linger.
        uploadFileMap.clear();
        for (int i = 0; i < compressedFiles.size(); i++) {
            File file = compressedFiles.get(i);
            if (file != null) {
                // Keys are 1-based positions in compressedFiles, which follows the order in which
                // onSuccess delivered the files.
                uploadFileMap.put("file" + (i + 1), file);
            }
        }
        // The progress dialog and the presenter call happen only when at least one file exists.
        if (uploadFileMap.size() > 0) {
            showProgressDialog();
            uploadPresenter.uploadImages(uploadFileMap);
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_show_all_pictrue;
    }

    @Override
    public void getSelectedUrl(List<UploadItemBean> uploadItemBeans) {
        // A null list returns without setting a result or finishing the screen.
        if (uploadItemBeans != null) {

        } else {
            return;
        }
        // Only non-null beans with a non-empty URL are collected, so the returned list can be
        // shorter than the input.
        ArrayList<String> photoList = new ArrayList<>();
        for (int i = 0; i < uploadItemBeans.size(); i++) {
            UploadItemBean bean = uploadItemBeans.get(i);
            if (bean != null) {
                String url = bean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    photoList.add(url);
                }
            }
        }


        Intent intent = new Intent();
        intent.putStringArrayListExtra("urlList", photoList);

        // Same result code and "urlList" key as the preview path in onActivityResult, so the
        // caller reads both the same way.
        setResult(102, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The preview signals its chosen list through result code 101, not the request code.
            // That list is forwarded unchanged under code 102 and this screen closes.
            if (resultCode == 101) {
                ArrayList<String> urlList = data.getStringArrayListExtra("urlList");

                Intent previewIntent = new Intent();
                previewIntent.putStringArrayListExtra("urlList", urlList);
                setResult(102, previewIntent);
                finish();
            }
        }
    }
}
