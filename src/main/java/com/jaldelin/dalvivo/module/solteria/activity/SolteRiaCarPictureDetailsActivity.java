/*
 * Shows an order's pickup and return car photos in four thumbnail grids (corner and detail shots
 * for each side), a row of tabs, and a full-screen pager for browsing them. initViews reads the
 * order id from the intent and asks the presenter for data. Results arrive through the view
 * callbacks setTabsData and setPictureData: the first tab clears the picture lists and loads that
 * tab's photos, and setPictureData fills the grid adapters and appends matching LookPictureModel
 * entries to four shared lists. A thumbnail tap passes its section's list to showPictureBrowser,
 * which finds the tapped URL's index and hands the list to showPictureBanner to build one fragment
 * per photo. currentPosition and currentPicUrl carry the open photo between these methods and the
 * close and save buttons.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaCarPictureDetailsAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.PictureFragmentAdapter;
import com.jaldelin.dalvivo.module.solteria.fragement.LookAtPictureFragment;
import com.jaldelin.dalvivo.module.solteria.model.LookPictureModel;
import com.jaldelin.dalvivo.module.solteria.model.TakeCarPicsBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaLanlaViaInfo;
import com.jaldelin.dalvivo.util.CustomGridLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sobot.chat.utils.ScreenUtils;
import com.sobot.chat.widget.attachment.SpaceItemDecoration;

import app.solteria.contract.LanlaViaContract;

import app.presenter.SolteRiaDetailPresenter;

import app.rental.widget.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tab.CouponTabTag;

import app.common.ThrottleGuard;

/**
 * Description: 整租查看车辆图片详情的页面
 */
public class SolteRiaCarPictureDetailsActivity extends BaseActivity<SolteRiaDetailPresenter> implements LanlaViaContract.LanlaViaView, ScreenAutoTracker {
    //标题
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.rl_titleBar)
    public RelativeLayout rlTitleBar;
    /**
     * Receives the inflated tab views that addTab adds, in the order the titles arrive.
     */
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    //取车车辆四角照片
    @BindView(R.id.ty_lanlaViaTitle)
    public TypefaceTextView tyLanlaViaTitle;
    @BindView(R.id.rc_CarPickList)
    public RecyclerView rcCarPickList;
    /**
     * Reused while wiring the grids in initData2. Each grid gets its own instance because a
     * RecyclerView LayoutManager can be attached to only one RecyclerView at a time, so after
     * setup this field holds the manager of rcCarBackDetailList.
     */
    public CustomGridLayoutManager layoutManager;
    /**
     * Adapter of the pickup corner grid. It is created with true as its third argument, the same
     * as returnCarAdapter, while the two detail adapters get false.
     */
    public SolteRiaCarPictureDetailsAdapter lanlaViaAdapter;

    @BindView(R.id.ty_DetailGetCarTitle)
    public TypefaceTextView tyDetailGetCarTitle;

    @BindView(R.id.rc_CarBackList)
    public RecyclerView rcCarBackList;
    public SolteRiaCarPictureDetailsAdapter returnCarAdapter;
    @BindView(R.id.ty_DetailBackCarTitle)
    public TypefaceTextView tyDetailBackCarTitle;
    //详情照片标题
    @BindView(R.id.ll_lanlaViaDetailLayout)
    public LinearLayout ll_lanlaViaDetailLayout;
    @BindView(R.id.ty_lanlaViaDetailTitle)
    public TypefaceTextView tyLanlaViaDetailTitle;
    @BindView(R.id.ty_lanlaViaDetailTitleTips)
    public TypefaceTextView tyLanlaViaDetailTitleTips;
    @BindView(R.id.ty_DetailGetCarTitleStr)
    public TypefaceTextView ty_DetailGetCarTitleStr;
    @BindView(R.id.rc_CarPickDetailList)
    public RecyclerView rcCarPickDetailList;
    public SolteRiaCarPictureDetailsAdapter pickDetailAdapter;
    @BindView(R.id.ty_DetailBackCarTitleStr)
    public TypefaceTextView ty_DetailBackCarTitleStr;
    @BindView(R.id.rc_CarBackDetailList)
    public RecyclerView rcCarBackDetailList;
    public SolteRiaCarPictureDetailsAdapter returnDetailAdapter;

    /**
     * Read from the intent in initViews and sent with every presenter request, including each tab
     * load. getStringExtra yields null when the intent carries no such extra.
     */
    public String orderId = "";
    /**
     * Set to this activity in initData2. addTab inflates with it and the save button casts it back
     * to Activity, so both rely on initData2 having run.
     */
    public Context context;

    @BindView(R.id.banner)
    public ViewPager banner;
    /**
     * Full-screen browser overlay. showPictureBrowser makes it visible and the close button hides
     * it.
     */
    @BindView(R.id.rl_showPicture)
    public RelativeLayout rlShowPicture;
    @BindView(R.id.ty_carPictureCount)
    public TypefaceTextView ty_carPictureCount;
    @BindView(R.id.ty_carTitle)
    public TypefaceTextView ty_carTitle;
    @BindView(R.id.ty_carTitleDesc)
    public TypefaceTextView ty_carTitleDesc;
    /**
     * URL of the photo shown in the pager. It is set when a thumbnail is opened and on each page
     * change, is read by the save button, and is not cleared on close.
     */
    public String currentPicUrl = "";
    /**
     * Index of the tapped photo inside its section list, found by showPictureBrowser.
     * showPictureBanner turns it into a 1-based value for the counter, and closing the browser
     * resets it to 0.
     */
    public int currentPosition = 0;
    /**
     * Each of these four lists mirrors one grid's photos with titles attached. setPictureData only
     * appends to them and only clearPictureLists empties them, so they must be cleared before a
     * new tab's data arrives.
     */
    public List<LookPictureModel> lanlaViaPictures = new ArrayList<>(); //取车四角
    public List<LookPictureModel> pickDetailPictures = new ArrayList<>(); //取车详情
    public List<LookPictureModel> returnCarPictures = new ArrayList<>(); //还车四角
    public List<LookPictureModel> returnDetailPictures = new ArrayList<>(); //还车详情
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    /**
     * Title of the active tab. addTab sets it for index 0, a tab click replaces it, and it is sent
     * as the tab argument of loadTabsData.
     */
    public String selectedTab = "";
    /**
     * Tab tags in insertion order, walked by highlightTab to restyle every tab.
     */
    public List<CouponTabTag> tabs = new ArrayList<>();
    /**
     * One fragment per photo of the open section, rebuilt on each showPictureBanner call.
     */
    public List<LookAtPictureFragment> pictureFragments = new ArrayList<>();

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        presenter = new SolteRiaDetailPresenter(this);
        presenter.loadLanlaViaPictures(orderId);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        this.context = this;
        setStatusBarColor(ResourceUtils.getColor(R.color.nEEF3F1));
        layoutManager = new CustomGridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // 6dp converted to pixels, used for both spacing arguments of every grid's decoration.
        int spaceWidth = ScreenUtils.dip2px(context, 6f);
        rcCarPickList.addItemDecoration(new SpaceItemDecoration(spaceWidth, spaceWidth, 0, 1));
        rcCarPickList.setLayoutManager(layoutManager);

        layoutManager = new CustomGridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcCarBackList.addItemDecoration(new SpaceItemDecoration(spaceWidth, spaceWidth, 0, 1));
        rcCarBackList.setLayoutManager(layoutManager);

        layoutManager = new CustomGridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcCarPickDetailList.addItemDecoration(new SpaceItemDecoration(spaceWidth, spaceWidth, 0, 1));
        rcCarPickDetailList.setLayoutManager(layoutManager);

        layoutManager = new CustomGridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcCarBackDetailList.addItemDecoration(new SpaceItemDecoration(spaceWidth, spaceWidth, 0, 1));
        rcCarBackDetailList.setLayoutManager(layoutManager);


        // Adapters start with a null list; setPictureData fills them later through replace.
        lanlaViaAdapter = new SolteRiaCarPictureDetailsAdapter(getActivity(), null, true);
        rcCarPickList.setAdapter(lanlaViaAdapter);
        returnCarAdapter = new SolteRiaCarPictureDetailsAdapter(getActivity(), null, true);
        rcCarBackList.setAdapter(returnCarAdapter);

        pickDetailAdapter = new SolteRiaCarPictureDetailsAdapter(getActivity(), null, false);
        rcCarPickDetailList.setAdapter(pickDetailAdapter);
        returnDetailAdapter = new SolteRiaCarPictureDetailsAdapter(getActivity(), null, false);
        rcCarBackDetailList.setAdapter(returnDetailAdapter);
        // The tap position is ignored, because showPictureBrowser locates the photo by URL in the
        // section list rather than by grid index.
        lanlaViaAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<TakeCarPicsBean>() {

            @Override
            public void onItemClick(TakeCarPicsBean item, int position) {
                showPictureBrowser(item, lanlaViaPictures, ResourceUtils.getString(R.string.whole_rent_car_four_picture), ResourceUtils.getString(R.string.str_pick_car));
            }


        });
        returnCarAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<TakeCarPicsBean>() {
            @Override
            public void onItemClick(TakeCarPicsBean item, int position) {
                showPictureBrowser(item, returnCarPictures, ResourceUtils.getString(R.string.whole_rent_car_four_picture), ResourceUtils.getString(R.string.text_return_car));
            }
        });
        pickDetailAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<TakeCarPicsBean>() {
            @Override
            public void onItemClick(TakeCarPicsBean item, int position) {
                showPictureBrowser(item, pickDetailPictures, ResourceUtils.getString(R.string.whole_rent_car_detail_picture), ResourceUtils.getString(R.string.str_pick_car));
            }
        });
        returnDetailAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<TakeCarPicsBean>() {
            @Override
            public void onItemClick(TakeCarPicsBean item, int position) {
                showPictureBrowser(item, returnDetailPictures, ResourceUtils.getString(R.string.whole_rent_car_detail_picture), ResourceUtils.getString(R.string.text_return_car));
            }
        });
    }

    /**
     * Empties all four browsing lists. This runs before each tab load because setPictureData only
     * appends, so without it a new tab's photos would follow the old ones in the pager.
     */
    public final void clearPictureLists() {
        lanlaViaPictures.clear();
        returnCarPictures.clear();
        pickDetailPictures.clear();
        returnDetailPictures.clear();
    }

    /**
     * Builds one LookAtPictureFragment per photo URL, installs a fresh adapter on the pager and
     * sets the counter. The page listener captures pictures, so the titles and the counter follow
     * the list that was opened.
     */
    public final void showPictureBanner(List<LookPictureModel> pictures) {
        pictureFragments.clear();
        for (LookPictureModel picture : pictures) {
            String url = picture.getUrl();
            LookAtPictureFragment pictureFragment = LookAtPictureFragment.newInstance(url);
            pictureFragments.add(pictureFragment);
        }
        PictureFragmentAdapter adapter = new PictureFragmentAdapter(getSupportFragmentManager(), pictureFragments);
        adapter.notifyDataSetChanged();
        banner.setAdapter(adapter);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is checked against the list size before get(position), so an
                // index past the end does not update the counter. Empty titles leave the previous
                // text in place instead of clearing it.
                if (pictures != null && position < pictures.size()) {
                    ty_carPictureCount.setText(position + 1 + "/" + pictures.size());
                    LookPictureModel lookPictureModel = pictures.get(position);
                    currentPicUrl = lookPictureModel.getUrl();
                    String mainTitle = lookPictureModel.getMainTitle();
                    String subTitle = lookPictureModel.getSubTitle();
                    if (!TextUtils.isEmpty(mainTitle)) {
                        ty_carTitle.setText(mainTitle);
                    }
                    if (!TextUtils.isEmpty(subTitle)) {
                        ty_carTitleDesc.setText(subTitle);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the counter at the first photo; the block below overwrites it when the browser
        // opens on a later photo.
        ty_carPictureCount.setText("1/" + pictureFragments.size());
        // Jumps to the tapped photo and shows its number 1-based. For example, a tap on the third
        // of five photos gives currentPosition 2, the pager moves to item 2, currentPosition
        // becomes 3 and the counter reads 3/5. Any other index leaves the counter at 1/n without
        // calling setCurrentItem.
        if (currentPosition > 0 && currentPosition < pictureFragments.size()) {
            banner.setCurrentItem(currentPosition);
            currentPosition = currentPosition + 1;
            ty_carPictureCount.setText(currentPosition + "/" + pictureFragments.size());

        }
    }

    /**
     * Opens the full-screen pager on the tapped photo. An empty section list returns before
     * anything changes. The titles are written next, so a null item, an empty URL or a detached
     * activity returns after the titles have changed but with the overlay still hidden.
     */
    public final void showPictureBrowser(TakeCarPicsBean carPics, List<LookPictureModel> pictures, String mainTitle, String subTitle) {
        if (pictures == null || pictures.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(mainTitle)) {
            ty_carTitle.setText(mainTitle);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            ty_carTitleDesc.setText(subTitle);
        }
        if (carPics == null) {
            return;
        }
        String carPicUrl = carPics.getCarPics();
        if (TextUtils.isEmpty(carPicUrl) || !isAttached()) {
            return;
        }
        currentPicUrl = carPicUrl;
        // Finds the first entry whose URL equals the tapped one, so with duplicate URLs the
        // browser opens at the earliest. With no match, currentPosition keeps its earlier value.
        for (int i = 0; i < pictures.size(); i++) {
            LookPictureModel lookPictureModel = pictures.get(i);
            if (lookPictureModel != null) {
                String url = lookPictureModel.getUrl();
                if (TextUtils.equals(url, currentPicUrl)) {
                    currentPosition = i;
                    break;
                }
            }
        }
        // The overlay is shown only after the pager has its adapter and starting page.
        showPictureBanner(pictures);
        rlShowPicture.setVisibility(View.VISIBLE);

    }

    /**
     * Appends one LookPictureModel per bean to picturesList, copying the bean's photo URL and
     * giving every entry the same section titles. The target list is not cleared here, and
     * pictures must not be null because it is iterated directly.
     */
    public final void collectPictures(List<LookPictureModel> picturesList, List<TakeCarPicsBean> pictures, String mainTitle, String subTitle) {
        for (TakeCarPicsBean takePicture : pictures) {
            String picUrl = takePicture.getCarPics();
            LookPictureModel lookPictureModel = new LookPictureModel();
            lookPictureModel.setUrl(picUrl);
            lookPictureModel.setMainTitle(mainTitle);
            lookPictureModel.setSubTitle(subTitle);
            picturesList.add(lookPictureModel);
        }
    }

    @OnClick({2131365995, 2131366227, 2131365055, 2131363547, 2131363545})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_pictureClose:
                if (ThrottleGuard.shouldTrigger(R.id.img_pictureClose)) {
                    rlShowPicture.setVisibility(View.GONE);
                    // Reset so that the next opening starts from the index showPictureBrowser
                    // finds, not from the 1-based value that showPictureBanner leaves behind.
                    currentPosition = 0;
                }
                break;
            case R.id.img_pictureSave:
                if (ThrottleGuard.shouldTrigger(R.id.img_pictureSave)) {
                    // currentPicUrl is set when a picture is opened or paged to, so before any
                    // picture has been opened there is nothing to save.
                    if (!TextUtils.isEmpty(currentPicUrl)) {
                        // context is this activity, set in initData2, so the cast matches the
                        // object.
                        ImageSaver.saveImage((Activity) context, currentPicUrl);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_car_picture_details;
    }

    @Override
    public void setPictureData(SolteRiaLanlaViaInfo solteRiaLanlaViaInfo) {
        if (solteRiaLanlaViaInfo == null) {
            return;
        }
        // If the car pictures or corner pictures are null, the matching views keep their current
        // visibility and contents. Null detail pictures hide the detail section.
        if (solteRiaLanlaViaInfo.getCarPictures() != null) {
            // 四角照片
            if (solteRiaLanlaViaInfo.getCarPictures().getCornersPics() != null) {
                //取车四角照片
                List<TakeCarPicsBean> takeCarPics = solteRiaLanlaViaInfo.getCarPictures().getCornersPics().getTakeCarPics();
                if (takeCarPics != null && takeCarPics.size() > 0) {
                    lanlaViaAdapter.replace(takeCarPics);
                    rcCarPickList.setVisibility(View.VISIBLE);
                    tyDetailGetCarTitle.setVisibility(View.VISIBLE);
                    collectPictures(lanlaViaPictures, takeCarPics, ResourceUtils.getString(R.string.whole_rent_car_four_picture), ResourceUtils.getString(R.string.str_pick_car));
                } else {
                    rcCarPickList.setVisibility(View.GONE);
                    tyDetailGetCarTitle.setVisibility(View.GONE);
                }
                //还车四角照
                List<TakeCarPicsBean> returnCarPics = solteRiaLanlaViaInfo.getCarPictures().getCornersPics().getReturnCarPics();
                if (returnCarPics != null && returnCarPics.size() > 0) {
                    returnCarAdapter.replace(returnCarPics);
                    rcCarBackList.setVisibility(View.VISIBLE);
                    tyDetailBackCarTitle.setVisibility(View.VISIBLE);
                    collectPictures(returnCarPictures, returnCarPics, ResourceUtils.getString(R.string.whole_rent_car_four_picture), ResourceUtils.getString(R.string.text_return_car));

                } else {
                    rcCarBackList.setVisibility(View.GONE);
                    tyDetailBackCarTitle.setVisibility(View.GONE);
                }
            }

            //车辆详情照片
            if (solteRiaLanlaViaInfo.getCarPictures().getDetailPics() != null) {
                //取车车辆详情
                List<TakeCarPicsBean> takeCarPics = solteRiaLanlaViaInfo.getCarPictures().getDetailPics().getTakeCarPics();
                //还车详情
                List<TakeCarPicsBean> returnCarPics = solteRiaLanlaViaInfo.getCarPictures().getDetailPics().getReturnCarPics();
                // The detail container stays visible if either side has detail photos. For
                // example, pickup detail photos with an empty return list show the container, the
                // pickup grid and its title, and hide only the return grid and title.
                if ((takeCarPics != null && takeCarPics.size() > 0) || (returnCarPics != null && returnCarPics.size() > 0)) {
                    ll_lanlaViaDetailLayout.setVisibility(View.VISIBLE);
                    //取车车辆状态详图
                    if (takeCarPics != null && takeCarPics.size() > 0) {
                        pickDetailAdapter.replace(takeCarPics);
                        rcCarPickDetailList.setVisibility(View.VISIBLE);
                        ty_DetailGetCarTitleStr.setVisibility(View.VISIBLE);
                        collectPictures(pickDetailPictures, takeCarPics, ResourceUtils.getString(R.string.whole_rent_car_detail_picture), ResourceUtils.getString(R.string.str_pick_car));
                    } else {
                        rcCarPickDetailList.setVisibility(View.GONE);
                        ty_DetailGetCarTitleStr.setVisibility(View.GONE);
                    }
                    //还车车辆状态详图
                    if (returnCarPics != null && returnCarPics.size() > 0) {
                        returnDetailAdapter.replace(returnCarPics);
                        rcCarBackDetailList.setVisibility(View.VISIBLE);
                        ty_DetailBackCarTitleStr.setVisibility(View.VISIBLE);
                        collectPictures(returnDetailPictures, returnCarPics, ResourceUtils.getString(R.string.whole_rent_car_detail_picture), ResourceUtils.getString(R.string.text_return_car));
                    } else {
                        rcCarBackDetailList.setVisibility(View.GONE);
                        ty_DetailBackCarTitleStr.setVisibility(View.GONE);
                    }
                } else {
                    ll_lanlaViaDetailLayout.setVisibility(View.GONE);
                }
            } else {
                // With no detail data, the whole detail container is hidden, including both grids
                // inside it.
                ll_lanlaViaDetailLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTabsData(List<String> tabsData) {
        if (tabsData != null && tabsData.size() > 0) {
            for (int i = 0; i < tabsData.size(); i++) {
                String tabTitle = tabsData.get(i);
                addTab(tabTitle, i);
            }
        }
    }

    /**
     * Applies light status-bar mode with the given colour unless the device runs an Oppo ROM below
     * Android 6.0 (API 23), in which case nothing is changed.
     */
    public final void setStatusBarColor(int color) {
        if ((!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, color);
        }
    }


    /**
     * Inflates a tab view into llContainer and records its tag in tabs. Index 0 is styled as
     * selected (18sp, dark colour), becomes selectedTab and triggers the first photo load; other
     * indices get 14sp and the grey colour. The tag carries the title and text view so that
     * highlightTab can restyle the tab later.
     */
    public final void addTab(String tabTitle, int index) {
        CouponTabTag tabTag = new CouponTabTag();
        View linearLayoutLayout = LayoutInflater.from(context).inflate(R.layout.title_car_picture_item_layout, null);
        TypefaceTextView tv_titleBarText = (TypefaceTextView) linearLayoutLayout.findViewById(R.id.tv_titleBarText);
        RelativeLayout rl_titleBar = (RelativeLayout) linearLayoutLayout.findViewById(R.id.rl_titleBar);
        if (index == 0) {
            selectedTab = tabTitle;
            tv_titleBarText.setTextColor(ResourceUtils.getColor(R.color.n272828));
            tv_titleBarText.setTextSize(18f);
            tabTag.setTitle(tabTitle);
            tabTag.setSelected(true);
            clearPictureLists();
            presenter.loadTabsData(orderId, selectedTab);
        } else {
            tv_titleBarText.setTextSize(14f);
            tv_titleBarText.setTextColor(ResourceUtils.getColor(R.color.n778690));
            tabTag.setTitle(tabTitle);
            tabTag.setSelected(false);
        }
        // An empty title leaves whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(tabTitle)) {
            tv_titleBarText.setText(tabTitle);
        }
        tabTag.setView(tv_titleBarText);
        rl_titleBar.setTag(tabTag);
        // Tapping the already selected tab does nothing, while any other tab clears the lists,
        // requests its photos and restyles the row. A tab with an empty title skips the equality
        // check, so each tap on it reloads, and highlightTab then changes no styles because it
        // needs a non-empty title.
        rl_titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponTabTag tabTag = (CouponTabTag) v.getTag();
                if (tabTag != null) {
                    String title = tabTag.getTitle();
                    if (!TextUtils.isEmpty(title) && title.equals(selectedTab)) {
                        return;
                    }
                    selectedTab = tabTag.getTitle();
                    //请求接口
                    clearPictureLists();
                    presenter.loadTabsData(orderId, selectedTab);
                    highlightTab(title);
                }
            }
        });
        llContainer.addView(linearLayoutLayout);
        tabs.add(tabTag);
    }

    /**
     * Restyles every tab whose tag, title and view are present. The tab whose title equals the
     * given one gets 18sp and the dark colour, and the rest get 14sp and the grey colour. Titles
     * are compared with equals, so two tabs with the same title would both be highlighted.
     */
    public final void highlightTab(String title) {
        for (int i = 0; i < tabs.size(); i++) {
            CouponTabTag tabTag = tabs.get(i);
            if (tabTag != null) {
                String otherTabTitle = tabTag.getTitle();
                TextView view = tabTag.getView();
                if (!TextUtils.isEmpty(otherTabTitle) && !TextUtils.isEmpty(title)) {
                    if (otherTabTitle.equals(title)) {
                        if (view != null) {
                            view.setTextColor(ResourceUtils.getColor(R.color.n272828));
                            view.setTextSize(18);
                        }
                    } else {
                        if (view != null) {
                            view.setTextSize(14f);
                            view.setTextColor(ResourceUtils.getColor(R.color.n778690));
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_xc_zzxcd_clckxq");
    }
}
