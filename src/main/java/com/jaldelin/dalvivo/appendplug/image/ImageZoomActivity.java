/*
 * Shows full-screen images passed in the launching intent and closes when any image is tapped.
 * onCreate reads the ImageZoomBean list under BUNDLE_DATA and an optional BaiduArNavBean under
 * BUNDLE_DATA_EXT, then initViews wires the pager, the sliding page indicator and the close-on-tap
 * adapter. A navigation button appears only when the nav bean is present and starts walking AR
 * navigation in the Baidu Map app, showing a dialog when that app cannot handle it.
 */
package com.jaldelin.dalvivo.appendplug.image;

import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseStatisticsActivity;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.List;


public class ImageZoomActivity extends BaseStatisticsActivity {
    /**
     * These fields stay package-visible because ImageZoomActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.image_zoom_viewpage)
    ViewPager imageZoomViewpage;
    @BindView(R.id.page_indicator_view)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.baidu_ar_nav)
    TextView baiduArNav;


    private List<ImageZoomBean> imageBeans;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Null when the extra is absent, which also hides the navigation button.
     */
    private BaiduArNavBean navBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // The launching intent must carry extras, or the reads below throw.
        Bundle bundle = getIntent().getExtras();
        imageBeans = bundle.getParcelableArrayList(
                Constants.BUNDLE_DATA);
        if (bundle.containsKey(Constants.BUNDLE_DATA_EXT))
            navBean = bundle.getParcelable(
                    Constants.BUNDLE_DATA_EXT);
        initViews();
    }

    private void initViews() {
        if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.LOLLIPOP)) {
            // Disabling overlap makes enter and return transitions run one after the other rather
            // than at the same time.
            getWindow().setAllowEnterTransitionOverlap(false);
            getWindow().setAllowReturnTransitionOverlap(false);
        }
        // Tapping any image closes the screen, using the shared-element return animation when the
        // version check passes.
        pagerAdapter = new ImagePagerAdapter(this, imageBeans) {
            @Override
            public void onImageClick(ImageZoomBean image) {
                if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        };
        imageZoomViewpage.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive; on page 0, pages 1 to 3
        // stay loaded.
        imageZoomViewpage.setOffscreenPageLimit(3);
        pageIndicatorView.setViewPager(imageZoomViewpage);
        pageIndicatorView.setAnimationType(AnimationType.SLIDE);
        baiduArNav.setVisibility(navBean == null ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.baidu_ar_nav})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baidu_ar_nav:
                // navBean is non-null here, because the button is only visible when it was
                // supplied.
                startWalkingNaviAR(navBean);
                break;

            default:
                break;
        }
    }


    /***
     * 步行AR导航功能
     */
    public void startWalkingNaviAR(BaiduArNavBean baiduArNavBean) {
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption().startPoint(baiduArNavBean.getStartLocation()).endPoint(baiduArNavBean.getEndLocation())
                .startName(baiduArNavBean.getStartName()).endName(baiduArNavBean.getEndName());
        try {
            // Throws when the map app is missing or too old; the dialog below then tells the user
            // so.
            BaiduMapNavigation.openBaiduMapWalkNaviAR(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            DialogUtil.creatBaseDialog(this, null, "您尚未安装百度地图app或app版本过低").show();
        }
    }

}
