/*
 * Shows the pickup photos of one order in two two-column grids and, when a thumbnail is tapped,
 * opens a full-screen swipeable viewer over that thumbnail's group. initViews reads the order id
 * and plate number from the intent and starts the presenter's picture request. setPictureData
 * fills the grid adapters created in initData2 and, in the same order, builds a list of viewer
 * models for each group. A tap goes through showPictureSet, which finds the tapped URL in its
 * group, rebuilds the ViewPager with one fragment per picture and shows the overlay.
 * selectedPicUrl and currentPicIndex are shared by the tap handler, the page listener and the save
 * button.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.PictureFragmentAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaLanlaViaAdapter;
import com.jaldelin.dalvivo.module.solteria.fragement.LookAtPictureFragment;
import com.jaldelin.dalvivo.module.solteria.model.LookPictureModel;
import com.jaldelin.dalvivo.module.solteria.model.TakeCarPicsBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaLanlaViaInfo;
import com.jaldelin.dalvivo.util.CustomGridLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.LanlaViaContract2;

import app.presenter.LanlaViaInfoPresenter;

import app.rental.widget.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ThrottleGuard;

/**
 * @Desc : 提车照片列表【带左右滑动】
 */
public class SolteRiaLanlaViaPictureActivity extends BaseActivity<LanlaViaInfoPresenter>
        implements LanlaViaContract2.View2, ScreenAutoTracker {

    @BindView(R.id.img_closeRenting)
    public ImageView imgCloseRenting;//关闭
    @BindView(R.id.rc_CarPickList)
    public RecyclerView rcCarPickList;//提车图片
    @BindView(R.id.rc_CarPickDetailList)
    public RecyclerView rcCarPickDetailList;//提车详情图片
    @BindView(R.id.tv_carPlateStatus)
    public TypefaceTextView tvCarPlateStatus;//车牌状态
    @BindView(R.id.ll_lanlaViaDetailLayout)
    public LinearLayout ll_lanlaViaDetailLayout;//提车详情
    @BindView(R.id.ty_lanlaViaDetailTitle)
    public TypefaceTextView tyLanlaViaDetailTitle;
    @BindView(R.id.ty_lanlaViaDetailTitleTips)
    public TypefaceTextView tyLanlaViaDetailTitleTips;
    @BindView(R.id.ty_lanlaViaTitle)
    public TypefaceTextView tyLanlaViaTitle;//提车title
    @BindView(R.id.rl_bgImg)
    public RelativeLayout rl_bgImg;//背景容器
    @BindView(R.id.lin_head)
    public RelativeLayout linHead;


    @BindView(R.id.rl_showPicture)
    public RelativeLayout rlShowPicture;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    @BindView(R.id.ty_carTitle)
    public TypefaceTextView ty_carTitle;//标题
    @BindView(R.id.ty_carPictureCount)
    public TypefaceTextView ty_carPictureCount;//当前滑动到哪张
    @BindView(R.id.ty_carTitleDesc)
    public TypefaceTextView ty_carTitleDesc;//滑动到的图片说明
    @BindView(R.id.banner)
    public ViewPager banner;

    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    /**
     * Set from intent extras in initViews; getStringExtra returns null when an extra is absent, so
     * the empty-string defaults can be replaced by null.
     */
    public String orderId = "";
    public String plateNum = "";

    /**
     * URL of the picture currently shown in the viewer; this is what the save button stores.
     */
    public String selectedPicUrl = "";//点击图片以此获取url
    /**
     * Zero-based position of the tapped picture within its group. showPictureSet writes it and
     * setupBanner reads it to pick the first page.
     */
    public int currentPicIndex = 0;//默认展示哪张

    /**
     * Both adapters start with no data in initData2. setPictureData fills them, so it relies on
     * initData2 having run.
     */
    public SolteRiaLanlaViaAdapter cornerAdapter;
    public SolteRiaLanlaViaAdapter detailAdapter;
    /**
     * One field serves both grids; after initData2 it refers to the detail grid's manager.
     */
    public CustomGridLayoutManager gridLayoutManager;

    public Context context;
    /**
     * Viewer models built from the same lists given to the grid adapters and in the same order, so
     * a tapped item's URL can be found here.
     */
    public List<LookPictureModel> cornerPictures = new ArrayList<>();
    public List<LookPictureModel> detailPictures = new ArrayList<>();
    /**
     * Backing pages for the ViewPager; setupBanner clears and rebuilds this list each time the
     * viewer opens.
     */
    public List<LookAtPictureFragment> pictureFragments = new ArrayList<>();//图片list

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        plateNum = getIntent().getStringExtra("PLAT_NUM");
        presenter = new LanlaViaInfoPresenter(this);
        // Starts the picture request for this order and plate.
        presenter.requestLanlaViaPicture(orderId,plateNum);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_pick_car_picture;

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        context = this;
        //常规【场景】
        gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcCarPickList.setLayoutManager(gridLayoutManager);

        //详细【场景】
        gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcCarPickDetailList.setLayoutManager(gridLayoutManager);
        //设置适配器
        cornerAdapter = new SolteRiaLanlaViaAdapter(getActivity(), null, true);
        rcCarPickList.setAdapter(cornerAdapter);

        detailAdapter = new SolteRiaLanlaViaAdapter(getActivity(), null, false);
        rcCarPickDetailList.setAdapter(detailAdapter);
        //打开图片
        cornerAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<TakeCarPicsBean>() {

            @Override
            public void onItemClick(TakeCarPicsBean data, int position) {
                // The tap position is ignored; showPictureSet locates the picture in the group by
                // its URL.
                showPictureSet(data, cornerPictures, ResourceUtils.getString(R.string.whole_rent_car_four_picture),
                        ResourceUtils.getString(R.string.str_pick_car));
            }

        });

        detailAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<TakeCarPicsBean>() {

            @Override
            public void onItemClick(TakeCarPicsBean data, int position) {
                showPictureSet(data, detailPictures, ResourceUtils.getString(R.string.whole_rent_car_detail_picture),
                        ResourceUtils.getString(R.string.str_pick_car));

            }
        });
    }


    @Override
    public void setStatusBar() {
        // Makes the status bar translucent over the background container rl_bgImg.
        StatusBarUtil.setTranslucentForImageView(this, rl_bgImg);
    }

    /**
     * 清除数据
     */
    public final void clearPictureLists() {
        // Only the viewer model lists are emptied; the grid adapters keep their data.
        cornerPictures.clear();//常规【场景】
        detailPictures.clear();//详细【场景】
    }

    /**
     * 添加图片
     */
    public final void addPictureModels(List<LookPictureModel> cornerPictures, List<TakeCarPicsBean> takeCarPics,
                                  String mainTitle,String subTitle) {
        // The list parameter shadows the field of the same name and is just the target: it is also
        // called with detailPictures. Each bean is appended as one model with its URL and the two
        // shared titles, so indexes line up with the adapter's list.
        for (TakeCarPicsBean data : takeCarPics) {
            LookPictureModel model = new LookPictureModel();
            String url = data.getCarPics();
            model.setUrl(url);
            model.setMainTitle(mainTitle);
            model.setSubTitle(subTitle);
            cornerPictures.add(model);
        }
    }

    /**
     * 点击图片在viewPager【查看详情】
     */
    public final void showPictureSet(TakeCarPicsBean pictureDetail, List<LookPictureModel> netPictures, String mainTitle,String subTitle) {
        // A null or empty group leaves the viewer untouched.
        if (netPictures != null && netPictures.size() != 0) {
            // Titles are only overwritten when non-empty, so an empty one keeps the text already
            // shown.
            if (TextUtils.isEmpty(mainTitle) == false) {
                ty_carTitle.setText(mainTitle);
            }
            if (TextUtils.isEmpty(subTitle) == false) {
                ty_carTitleDesc.setText(subTitle);
            }
            if (pictureDetail != null) {
                // 设置弹出框展示哪一张图片
                String url = pictureDetail.getCarPics();
                // A blank URL or a detached activity leaves the overlay hidden and selectedPicUrl
                // unchanged.
                if (!TextUtils.isEmpty(url) && isAttached()) {
                    int length = netPictures.size();
                    this.selectedPicUrl = url;
                    // Linear search for the first model with an equal URL. For example, tapping
                    // the third picture of [a, b, c] stops at i = 2.
                    for (int i = 0; i < length; i++) {
                        LookPictureModel data = netPictures.get(i);
                        if (data != null){
                            String imgUrl = data.getUrl();
                            if (TextUtils.equals(imgUrl ,selectedPicUrl)){
                                this.currentPicIndex = i;
                                break;
                            }
                        }
                    }
                    // 图片数据
                    setupBanner(netPictures);
                    rlShowPicture.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 查看图片详情
     * banner支持左右滑动【一组图片】
     */
    public final void setupBanner(List<LookPictureModel> netPictures) {
        // One fragment per model, in list order, so pager positions equal model indexes.
        pictureFragments.clear();//清除
        for (LookPictureModel model : netPictures) {
            LookAtPictureFragment fragment = LookAtPictureFragment.newInstance(model.getUrl());
            pictureFragments.add(fragment);
        }
        PictureFragmentAdapter adapter = new PictureFragmentAdapter(getSupportFragmentManager(), pictureFragments);
        adapter.notifyDataSetChanged();//刷新
        banner.setAdapter(adapter);
        // The listener keeps the counter, selectedPicUrl and titles in step with swipes. For
        // example, selecting position 1 of 4 shows "2/4".
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Bounds check against the model list the pager was built from.
                if (netPictures != null && position < netPictures.size()) {
                    ty_carPictureCount.setText((position + 1) + "/" + netPictures.size());
                    LookPictureModel data = netPictures.get(position);
                    selectedPicUrl = data.getUrl();
                    String mainTitle = data.getMainTitle();
                    String subTitle = data.getSubTitle();
                    if (TextUtils.isEmpty(mainTitle) == false) {
                        ty_carTitle.setText(mainTitle);
                    }
                    if (TextUtils.isEmpty(subTitle) == false) {
                        ty_carTitleDesc.setText(subTitle);
                    }
                }
            }
        });
        // Default counter for the first page.
        ty_carPictureCount.setText("1" + "/" + pictureFragments.size());

        // Index 0 needs no jump because a freshly set adapter starts at the first page; an index
        // outside the list is ignored. The index is then turned into a one-based count, so index 2
        // of 5 pictures shows "3/5".
        if (currentPicIndex > 0 && currentPicIndex < pictureFragments.size()) {
            banner.setCurrentItem(currentPicIndex);
            currentPicIndex += 1;
            ty_carPictureCount.setText((currentPicIndex) + "/" + pictureFragments.size());
        }
    }

    /**
     * The numeric id in this list has no case of its own and falls through to default.
     */
    @OnClick({R.id.img_closeRenting, R.id.img_pictureSave,
            R.id.img_pictureClose, 2131366227})
    public void onViewClicked(View view) {
        switch (view.getId()){
            //关闭
            case R.id.img_closeRenting:
                finish();
                break;
            //关闭查看图片
            case R.id.img_pictureClose:
                // Only hides the overlay when ThrottleGuard.shouldTrigger allows this id; the
                // pager keeps its pages.
                if (ThrottleGuard.shouldTrigger(R.id.img_pictureClose)) {
                    rlShowPicture.setVisibility(View.GONE);
                }
                break;
            //保存图片
            case R.id.img_pictureSave:
                if (ThrottleGuard.shouldTrigger(R.id.img_pictureSave)) {
                    // selectedPicUrl starts empty, so nothing is saved until a picture has been
                    // opened.
                    if (TextUtils.isEmpty(selectedPicUrl) == false) {
                        // Saves the picture on the page currently shown.
                        ImageSaver.saveImage((Activity) context, selectedPicUrl);//保存
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPictureData(SolteRiaLanlaViaInfo carPictures) {
        // A null result or a null picture container changes nothing on screen.
        if (carPictures != null && carPictures.getCarPictures() != null) {
            //拍照场景-cornersPics
            if (carPictures.getCarPictures().getCornersPics() != null) {
                // If the corner section itself is null, the grid and its title keep the visibility
                // the layout gives them.
                List<TakeCarPicsBean> takeCarPics = carPictures.getCarPictures().getCornersPics().getTakeCarPics();//获取四角图片
                //显示
                if (takeCarPics != null && takeCarPics.size() > 0) {
                    // For a non-empty list, the grid shows the pictures and the viewer models are
                    // appended in the same order. A null or empty list hides the grid and its
                    // title instead.
                    cornerAdapter.replace(takeCarPics);
                    rcCarPickList.setVisibility(View.VISIBLE);
                    tyLanlaViaTitle.setVisibility(View.VISIBLE);
                    addPictureModels(cornerPictures, takeCarPics, ResourceUtils.getString(R.string.whole_rent_car_four_picture),
                            ResourceUtils.getString(R.string.str_pick_car));

                } else {
                    rcCarPickList.setVisibility(View.GONE);
                    tyLanlaViaTitle.setVisibility(View.GONE);
                }
            }
            //提车详情图片
            if (carPictures.getCarPictures().getDetailPics() != null) {
                // Same handling for detail pictures, except that the whole detail block is shown
                // or hidden.
                List<TakeCarPicsBean> takeCarPics = carPictures.getCarPictures().getDetailPics().getTakeCarPics();//获取详情图片
                //显示
                if (takeCarPics != null && takeCarPics.size() > 0) {
                    ll_lanlaViaDetailLayout.setVisibility(View.VISIBLE);
                    detailAdapter.replace(takeCarPics);
                    addPictureModels(detailPictures, takeCarPics, ResourceUtils.getString(R.string.whole_rent_car_detail_picture),
                            ResourceUtils.getString(R.string.str_pick_car));
                } else {
                    ll_lanlaViaDetailLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public String getScreenUrl() {
        // No screen URL is reported.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Screen-tracking properties come from PageNameApi for this page key.
        return PageNameApi.getPageName("dd_zzz_ckt_zz");
    }
}
