/*
 * Shows a full-screen pager of car preview images passed in through the intent, with a centre
 * title and a current/total counter. initData2 hides the base title bar, wires the back button,
 * reads the image list and two text extras, then hands the list to setupPager. setupPager installs
 * the adapter and counter only when the list is non-empty. onCreate binds imgViewPager through
 * ButterKnife after the base onCreate.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.DebouncedClickListener2;
import app.common.StatusBarUtil2;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.home.adapter.CarImagePagerAdapter;
import com.jaldelin.dalvivo.module.home.model.CarImgEntity;

import java.util.ArrayList;

/**
 * 用车-车辆预览图集合页面
 *
 */
public class ImageListActivity extends BaseActivityWithBaseLayout {

    @BindView(R.id.car_img_view_pager)
    public ViewPager imgViewPager;

    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<CarImgEntity> carImgEntities = new ArrayList<>();
    public String centerText = "";
    public String extraText = "";
    /**
     * Zero-based index of the page on screen. It starts at 0 and is updated only by
     * onPageSelected.
     */
    public int currentPosition = 0;

    // 页面内容布局
    @Override
    public int getLayoutId2() {
        return R.layout.image_list_layout;
    }

    // 控件初始化
    @Override
    public void initViews() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // 关闭自定义的ToolBar
        baseUiHelper.setTitleBarVisible(false);

        // Back arrow in the page's own toolbar; the debounced listener stops a double tap from
        // calling finish twice.
        viewHolder.setOnClickListener(R.id.img_native_back_img, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        //处理参数
        if (getIntent().getParcelableArrayListExtra(Constants.BUNDLE_DATA) != null) {
            carImgEntities = getIntent().getParcelableArrayListExtra(Constants.BUNDLE_DATA);
        }
        if (getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT) != null) {
            centerText = getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT);
        }
        if (getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT1) != null) {
            extraText = getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT1);
        }

        // Passes the field itself, so the counter and adapter use the list just read from the
        // intent.
        setupPager(carImgEntities);

        // 状态栏字体暗色
        StatusBarUtil2.setStatusBarWhite(this, false);
        // ToolBar对应调整
        View toolBar = viewHolder.getView(R.id.img_tool_bar);
        // Top padding equal to the status bar height moves the toolbar's content below the status
        // bar.
        toolBar.setPadding(0, StatusBarUtil2.getStatusBarHeight(this), 0, 0);
    }

    /**
     * Left empty so the base class does not apply its own status bar handling; initData2 sets the
     * status bar for this page.
     */
    @Override
    public void setStatusBar() {
        // 不需要主项目处理沉浸式状态栏
    }

    public final void setupPager(final ArrayList<CarImgEntity> carImgEntities) {
        // The centre title is set only when text was supplied. Otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(centerText)) {
            viewHolder.setText(R.id.img_center_text, centerText);
        }
        // With a null or empty list, no adapter, counter or page listener is installed and the
        // pager stays empty.
        if (carImgEntities != null && carImgEntities.size() > 0) {
            // Counter starts on the first page; with 5 images it reads "1 / 5".
            viewHolder.setText(R.id.img_right_text, "1 / " + carImgEntities.size());
            PagerAdapter adapter = new CarImagePagerAdapter(carImgEntities, extraText, this);
            adapter.notifyDataSetChanged();
            imgViewPager.setAdapter(adapter);
            imgViewPager.setCurrentItem(0);

            imgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    // position is zero-based, so it is shifted by one for display. Selecting
                    // position 2 of 5 images shows "3 / 5".
                    viewHolder.setText(R.id.img_right_text, (position + 1) + " / " + carImgEntities.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, once the content view exists, so the pager id can be
        // found.
        ButterKnife.bind(this);
    }
}
