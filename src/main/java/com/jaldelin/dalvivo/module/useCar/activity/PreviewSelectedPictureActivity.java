/*
 * Shows the picture paths passed in the intent's "urlList" in a ViewPager, with a horizontal
 * thumbnail strip kept in step with it, compresses each picture in the background, and uploads the
 * compressed files. A page change marks the matching thumbnail, and a thumbnail tap moves the
 * pager. Compression success and error callbacks both increase compressDoneCount; an upload tap
 * that comes before every picture is done sets uploadPending, and markCompressDone starts the
 * upload when the count reaches the list size. The presenter reports back through getSelectedUrl,
 * which returns the non-empty URLs with result 101.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.useCar.adapter.ImagePagerAdapter;
import com.jaldelin.dalvivo.module.useCar.adapter.PreviewAdapter;
import com.jaldelin.dalvivo.module.useCar.model.PreviewBean;
import com.jaldelin.dalvivo.module.useCar.model.UploadItemBean;

import app.contract.UploadContract;
import app.parkingmap.UploadPicturePresenter;

import compress.ImageCompressor;
import compress.CompressListener;

import listener.BannerClickListener;

import loader.BannerImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * preview selected Picture
 */
public class PreviewSelectedPictureActivity extends BaseActivity<UploadContract.UploadPresenter> implements UploadContract.UploadView, BannerClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.banner)
    public ViewPager banner;
    @BindView(R.id.tv_preview)
    public TextView tvPreview;
    @BindView(R.id.rl_upload)
    public RelativeLayout rlUpload;
    @BindView(R.id.ll_previewPicture)
    public RecyclerView llPreviewPicture;
    /**
     * Drives the pager, the thumbnail strip and the number of compression callbacks that
     * uploadFiles waits for.
     */
    public List<String> urlList;
    public PreviewAdapter previewAdapter;
    public List<PreviewBean> previewBeans;
    public UploadPicturePresenter uploader;
    /**
     * Keys are "file1", "file2" and so on, numbered in fileList order.
     */
    public Map<String, File> fileMap = new HashMap<>();
    /**
     * Filled in the order the success callbacks arrive; a failed or null result is not added, so
     * it can be shorter than urlList.
     */
    public List<File> fileList = new ArrayList<>();
    private int compressDoneCount;
    private boolean uploadPending;

    @Override
    public void initViews() {
        uploader = new UploadPicturePresenter(this);

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The preview label stays hidden on this screen.
        tvPreview.setVisibility(View.INVISIBLE);
        if (getIntent().getStringArrayListExtra("urlList") != null) {
            urlList = getIntent().getStringArrayListExtra("urlList");
        }
        initBanner(urlList);
        initPreviewList();
        compressImages();
    }

    public static void selectPreviewAt(PreviewSelectedPictureActivity activity, int position) {
        activity.setSelectedPreview(position);

    }

    public final void setSelectedPreview(int position) {
        if (previewAdapter == null) {
            return;
        }
        // Exactly one item ends up selected; a position outside the list leaves every item
        // unselected.
        for (int i = 0; i < previewAdapter.getData().size(); i++) {

            if (i == position) {
                previewAdapter.getData().get(i).setSelected(true);
            } else {
                previewAdapter.getData().get(i).setSelected(false);
            }
        }
        previewAdapter.notifyDataSetChanged();
    }

    public final void initBanner(List<String> bannerList) {
        // The adapter is built from the urlList field rather than from the method argument.
        ImagePagerAdapter adapter = new ImagePagerAdapter(urlList);
        banner.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one loaded.
        banner.setOffscreenPageLimit(3);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPreviewAt(PreviewSelectedPictureActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public final void compressImages() {
        if (urlList.size() > 0) {

            ImageCompressor.with(DalviVoApp.getMyApplication())
                    .load(urlList)
                    .ignoreBy(100)
                    .setCompressListener(new CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            if (file != null) {
                                // A null file still counts as done below but gives nothing to
                                // upload.
                                fileList.add(file);
                            }
                            markCompressDone();
                        }

                        @Override
                        public void onError(Throwable e) {
                            markCompressDone();
                        }
                    }).launch();

        }

    }

    private void markCompressDone() {
        compressDoneCount++;
        // For example, with three pictures, two successes and one error bring the count to 3, and
        // a pending upload then sends the two files.
        if (uploadPending && compressDoneCount >= urlList.size()) {
            uploadPending = false;
            uploadFiles();
        }
    }

    public final void initPreviewList() {
        previewBeans = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            PreviewBean initBean = new PreviewBean();
            // The first thumbnail starts selected, matching the pager's first page.
            if (i == 0) {
                initBean.setSelected(true);
            }
            initBean.setUrl(urlList.get(i));
            previewBeans.add(initBean);
        }

        previewAdapter = new PreviewAdapter(previewBeans);
        llPreviewPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        llPreviewPicture.setAdapter(previewAdapter);
        previewAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<PreviewBean>() {
            @Override
            public void onItemClick(PreviewBean item, int position) {
                LogUtil.e("tag3", position + "");
                // Moving the pager fires onPageSelected, which updates the thumbnail selection.
                banner.setCurrentItem(position);
            }
        });
    }


    @OnClick({R.id.ib_back, R.id.rl_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_upload:
                uploadFiles();
                break;
            default:
                break;
        }
    }

    public final void uploadFiles() {

        // A tap before every image has finished compressing waits and uploads once they are done.
        if (compressDoneCount < urlList.size()) {
            uploadPending = true;
            return;
        }
        // For example, two compressed files become file1 and file2.
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            if (file != null) {
                fileMap.put("file" + (i + 1), file);
            }
        }
        // The progress dialog and the request are skipped when no file was compressed.
        if (fileMap.size() > 0) {
            showProgressDialog();
            uploader.uploadImages(fileMap);
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        // 状态栏设置浅色模式和背景色
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//oppo不处理
        } else {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_preview_select_picture;
    }

    @Override
    public void getSelectedUrl(List<UploadItemBean> selectedUrls) {
        // A null result leaves the screen open with no result set.
        if (selectedUrls == null) {
            return;
        }

        ArrayList<String> selectedUrl = new ArrayList<>();
        // Null items and empty URLs are dropped, so the returned list can be shorter than the
        // presenter's.
        for (int i = 0; i < selectedUrls.size(); i++) {
            UploadItemBean itemBean = selectedUrls.get(i);
            if (itemBean != null) {
                String url = itemBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    selectedUrl.add(url);
                }
            }

        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("urlList", selectedUrl);
        // The caller reads the filtered URLs from the "urlList" extra of result 101.
        setResult(101, intent);
        finish();
    }

    @Override
    public void OnBannerClick(int position, Object object) {

    }

    /**
     * Expects each path object to be a String and loads it into the view with Glide.
     */
    public class PreviewImageLoader extends BannerImageLoader {

        private PreviewImageLoader() {
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path)
                    .into(imageView);

        }
    }


}
