/*
 * Lets the user pick a parking location from a map and a bottom-sheet list, then returns it as the
 * activity result. initData2 reads the intent extras and settles the start point and city, then
 * requestParkingList sends the query parameters to the presenter. The presenter answers through
 * setBindParkingList, which chooses the selected location, redraws the markers through the cluster
 * manager off the UI thread, and refills the list. Typing in the search panel runs an AMap POI
 * search; picking a result or a history entry goes through selectPoi, which pins the place,
 * recenters the map and reloads the locations. selectedParking is the shared selection that marker
 * clicks, row clicks, the list order and submit all read.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.appointment.contract.BindParkingContract;
import app.appointment.presenter.BindParkingPresenter;
import app.common2.StringUtil;
import app.map.listener.CameraChangeListener;
import app.map.listener.MapFinishListener;
import app.parking.marker.AtmParkingMarkerManager;
import app.rental.adapter.ParkMarkAdapter;
import app.rental.adapter.ReasonAdapter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.appointment.model.AppointParkingModel;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.ParkMarkBean;
import com.jaldelin.dalvivo.module.appointment.model.ParkingBean;
import com.jaldelin.dalvivo.module.home.view.CustomBottomScrollView;
import com.jaldelin.dalvivo.module.home.view.MyRecyclerView;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.ui.adapter.FlowTagAdpter;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AudioPlayer;
import app.common.DebouncedClickListener2;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;
import common.SearchHistoryManager;
import common.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @description 选择停车网点页面
 */
public class ChoseParkingActivity extends MapActivity<BindParkingPresenter> implements BindParkingContract.BindParkingView, AMap.OnMarkerClickListener, AMap.OnMapClickListener, CameraChangeListener, View.OnClickListener {
    /**
     * Not used by any code shown here; camera moves in this class use zoom 11 or the current zoom.
     */
    public static final float DEFAULT_ZOOM2 = 13f;
    //选中网点
    public NewParkingListBean selectedParking;
    /**
     * The intent this activity was started with, kept so initData2 can read its extras.
     */
    public Intent launchIntent;
    public String cityCode;
    //adcode
    public String adminAdCode;
    public String companyId;
    /**
     * Read from the intent with a default of 65281 and sent back in the result; 65282 or 65284
     * gives the row button the return-store label, and any other value gives the pickup label.
     */
    public int choseParkType;
    //需要默认选中的网点
    public String parkingId;
    //传入的网点
    public NewParkingListBean getCarParkingBean;
    /**
     * Query parameter for requestParkingList; it stays null when the intent has no such extra.
     */
    public String carTypeId;//车型ID
    //展示其他门店
    public String viewOtherStores;
    //不可还车原因
    public ReasonAdapter reasonAdapter;
    //列表标记图标
    public ParkMarkAdapter iconAdapter;
    //选中的poi
    public DalvivoPoiItem selectedPoi;
    /**
     * Set before selectPoi when the user picks a search result or history entry; selectPoi and
     * setBindParkingList draw the POI pin only while it is true.
     */
    public boolean showPoiMarker;
    /**
     * The single POI pin on the map; selectPoi removes the old one before a new one is added.
     */
    public Marker poiMarker;
    /**
     * The last cluster refresh posted by updateClusters, kept so the next update can remove it if
     * it has not run yet.
     */
    public Runnable backgroundTask;
    //真实搜索框无焦点
    public boolean focusReleased;

    /**
     * Holds the last location list from the server and works out which of those locations are on
     * screen for the cluster manager.
     */
    public AppointParkingModel<NewParkingListBean> parkingModel = new AppointParkingModel<>();
    /**
     * Created lazily by getOrCreateClusterManager and read by refreshClusters on a background
     * thread; volatile makes the assignment visible to that thread.
     */
    public volatile AtmParkingMarkerManager clusterManager;
    public RecycleViewCommonAdapter<NewParkingListBean> parkingAdapter;
    /**
     * Stays (0,0) until initData2 replaces it; it is also the fallback distance origin in
     * requestParkingList.
     */
    public LatLng initialLatLng = new LatLng(0, 0);
    /**
     * Rebuilt on each request so it holds only getCarParkingBean, and is sent as selectParkingIds.
     */
    public List<NewParkingListBean> selectedParkingList = new ArrayList<>();
    //搜索框
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.to_store_bottom)
    public CustomBottomScrollView toStoreBottom;
    @BindView(R.id.parking_list)
    public MyRecyclerView parkingListView;
    @BindView(R.id.left_icon_list)
    public RecyclerView iconList;
    @BindView(R.id.to_store_search)
    public View toStoreSearch;
    @BindView(R.id.et_search_real)
    public EditText mEtSearchReal;
    @BindView(R.id.sh_reyclerView)
    public RecyclerView searchHistoryRV;
    @BindView(R.id.lin_history_label_ns)
    public LinearLayout linSearchHead;
    @BindView(R.id.dialog_layer)
    public View dialogLayer;
    /**
     * Both time fields come from intent extras and go out unchanged as request parameters.
     */
    public String returnCarTime;//还车时间
    public String lanlaViaTime;//提车时间
    public SearchAdapter searchAdapter;
    //搜索历史
    public final int maxHistoryCount = 3;//历史记录最大缓存数
    public List<SearchHistoryBean> searchHistoryList = new ArrayList<>();//搜索历史记录集合
    public List<SearchHistoryBean> recentSearchList = new ArrayList<>();//最近3条搜索历史记录
    public FlowTagAdpter historyTagAdapter;//搜索历史
    /**
     * The text currently in the real search field; searchPoi uses it to tell whether late results
     * are stale.
     */
    public String searchKeyword;
    /**
     * True while the search field is empty, so the panel shows history instead of results, and
     * clicks on the result list are ignored.
     */
    public boolean showingHistory = true;
    public boolean searchMode = false;//搜索状态（true显示搜索面板）
    /**
     * A single reused bean holding only the title and snippet of the clicked result, used to check
     * whether the history already has that entry.
     */
    public SearchHistoryBean currentHistory = new SearchHistoryBean();


    /**
     * 重新建议cluster
     */
    private void refreshClusters() {
        // 添加全部Marker到地图中显示
        clusterManager.setCleared(false);
        // Called from a background task after setData; cleared is set to false first so the
        // manager stops treating its markers as discarded before it draws the new ones.
        clusterManager.getMarkers();
    }

    /**
     * 搜索框获取焦点并弹出键盘
     */
    private void showSearchInput() {
        // Posted through the panel view so the field gets focus only after the panel has been made
        // visible.
        showSoftInput();
    }

    /**
     * 添加当前搜索历史记录
     *
     * @param item 当前选择的POI
     */
    public final void saveSearchHistory(DalvivoPoiItem item) {
        // The history entry copies the POI's fields, but its city code is this screen's cityCode,
        // which loadSearchHistory filters on later.
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setTitle(item.getTitle());
        searchHistoryBean.setSnippet(item.getSnippet());
        searchHistoryBean.setLat(item.getLat());
        searchHistoryBean.setLon(item.getLon());
        searchHistoryBean.setCityName(item.getCityName());
        searchHistoryBean.setCityCode(cityCode);
        searchHistoryBean.setAdName(item.getAdName());
        //保存搜索记录
        SearchHistoryManager.getInstance().addHistory(searchHistoryBean);
    }

    @Override
    public void initViews() {
        // The first request uses initialLatLng with makeMoveCentreMarker false, so
        // requestParkingList may swap the distance origin for the device location or the selected
        // location.
        presenter = new BindParkingPresenter(ChoseParkingActivity.this);
        requestParkingList(initialLatLng.longitude, initialLatLng.latitude, false);
    }

    /**
     * 选择网点
     */
    public final void selectParking(NewParkingListBean parking) {
        // Only sets the selected flag on the new location; callers clear the old one with
        // setMarkerSelect, so more than one bean can keep the flag if they skip that step.
        selectedParking = parking;
        selectedParking.setCurrentParking(true);
    }

    /**
     * 初始化视图
     **/
    @Override
    public void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The steps run in order: extras, then start point, then city fallback, then history,
        // camera and views, because the history lookup needs the final cityCode.
        launchIntent = getIntent();
        //取 cityCode
        cityCode = launchIntent.getStringExtra("cityCode");
        //取 adminAdCode
        adminAdCode = launchIntent.getStringExtra("adminAdCode");
        //取 companyId
        companyId = launchIntent.getStringExtra("companyId");
        if (launchIntent.hasExtra("getCarParkingBean")) {
            getCarParkingBean = launchIntent.getParcelableExtra("getCarParkingBean");
        }
        if (launchIntent.hasExtra("carTypeId")) {
            carTypeId = launchIntent.getStringExtra("carTypeId");
        }
        if (launchIntent.hasExtra("view_other_stores")) {
            viewOtherStores = launchIntent.getStringExtra("view_other_stores");
        }
        if (launchIntent.hasExtra("key_pick_car_time")) {
            lanlaViaTime = launchIntent.getStringExtra("key_pick_car_time");//提车时间
        }
        if (launchIntent.hasExtra("key_return_car_time")) {
            returnCarTime = launchIntent.getStringExtra("key_return_car_time");//还车时间
        }
        // A location id to preselect; setBindParkingList matches it against each response.
        parkingId = launchIntent.getStringExtra("parkingId");
        choseParkType = launchIntent.getIntExtra("choseParkType", 65281);
        // Missing coordinates read as 0. Only when both are 0 and a current location is known is
        // the device location used; otherwise the extras are used as given, even (0,0).
        double longitude = launchIntent.getDoubleExtra("longitude", 0D);
        double latitude = launchIntent.getDoubleExtra("latitude", 0D);

        LatLng latLng = LocationManager.getInstance().getCurLatLng();

        if (latitude == 0D && longitude == 0D && latLng != null) {
            initialLatLng = latLng;
        } else {
            initialLatLng = new LatLng(latitude, longitude);
        }
        //处理cityCode等字段
        if (StringUtil.isEmpty(cityCode)) {
            // With no city in the intent, both cityCode and adminAdCode come from the location
            // manager, so a passed adminAdCode is dropped too.
            LocationManager locationManager = LocationManager.getInstance();
            cityCode = locationManager.getCityCode();
            adminAdCode = locationManager.getAdCode();
        }
        //加载搜索历史
        searchHistoryList = SearchHistoryManager.getInstance().getHistoryByCityCode(cityCode);
        // Zoom 11 is the same level selectPoi uses when it recenters on a POI.
        moveCameraTo(initialLatLng.latitude, initialLatLng.longitude);
        initView();
    }

    /**
     * 显示搜索历史头部
     */
    public final void showSearchHead() {
        // Shows the history label row; loadSearchHistory calls it only when the city has history
        // entries.
        linSearchHead.setVisibility(View.VISIBLE);
    }

    public final void addPoiMarker(DalvivoPoiItem item) {
        // Inflates a fresh marker view each time and turns it into a bitmap, so the POI title is
        // drawn once, at creation.
        View poiView = getLayoutInflater().inflate(R.layout.return_search_marker, null);
        TextView tvTitle = (TextView) poiView.findViewById(R.id.tv_Poi);
        String poiName = item.getTitle();
        // Keeps the layout's own text when the POI has no title.
        if (!TextUtils.isEmpty(poiName)) {
            tvTitle.setText(poiName);
        }
        LatLng poiLatLng = new LatLng(item.getLat(), item.getLon());
        // Anchor (0.5, 0.8) puts the point at the horizontal center, 80% of the way down the view;
        // zIndex 7 orders the pin against markers with other z values.
        MarkerOptions options = new MarkerOptions().position(poiLatLng).anchor(0.5f, 0.8f).icon(BitmapDescriptorFactory.fromView(poiView)).zIndex(7);
        // Replaces the reference without removing any earlier pin, so callers remove the old pin
        // first, or have cleared the map, as selectPoi and setBindParkingList do.
        poiMarker = aMap.addMarker(options);
    }

    /**
     * 显示搜索框面板
     */
    public final void showStoreSearch() {
        // Shows the panel at once and requests focus afterwards, in a posted runnable.
        toStoreSearch.setVisibility(View.VISIBLE);
        toStoreSearch.post(this::showSearchInput);
    }

    /**
     * 加载搜索历史记录
     */
    public final void loadSearchHistory() {
        // Clears the current list object and then replaces it with a fresh lookup for the current
        // cityCode.
        searchHistoryList.clear();
        searchHistoryList = SearchHistoryManager.getInstance().getHistoryByCityCode(cityCode);
        if (!StringUtils.isEmptyList(searchHistoryList)) {
            showSearchHead();
            recentSearchList.clear();
            //最近历史搜索记录，最多3条
            for (int i = 0; i < Math.min(searchHistoryList.size(), maxHistoryCount); i++) {
                recentSearchList.add(searchHistoryList.get(i));
            }
            historyTagAdapter.replace(recentSearchList);
            // The listener is attached again on every load; each attach replaces the previous one
            // on the adapter.
            historyTagAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<SearchHistoryBean>() {
                @Override
                public void onItemClick(SearchHistoryBean bean, int position) {
                    // Entries without a title or with either coordinate missing are ignored,
                    // because selectPoi needs coordinates to recenter and to query.
                    if (!TextUtils.isEmpty(bean.getTitle())
                            && bean.getLat() != null
                            && bean.getLon() != null) {
                        //点击历史记录定位到对应坐标
                        DalvivoPoiItem item = new DalvivoPoiItem();
                        item.setLat(bean.getLat());
                        item.setCityName(bean.getCityName());
                        item.setLon(bean.getLon());
                        item.setTitle(bean.getTitle());
                        item.setCityCode(bean.getCityCode());
                        item.setAdName(bean.getAdName());
                        item.setTitle(bean.getTitle());
                        showPoiMarker = true;//添加POI标记
                        selectPoi(item);
                    }
                }
            });
        } else {
            hideSearchHead();
        }
    }

    /**
     * 清空搜索框文本
     */
    public final void clearSearchText() {
        etSearch.getText();
        // Emptying the real search field fires onTextChanged, which switches the panel back to the
        // history view.
        mEtSearchReal.setText("");
    }

    @Override
    public void setupMap() {
        // The base setup runs first so aMap exists before its center point and listeners are set.
        super.setupMap();

        //可视区域中心向下偏移
        aMap.setPointToCenter(DisplayUtils.getScreenWidth() / 2, DisplayUtils.getScreenHeight() / 3);

        //地图控件设置
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        //设置地图监听
        this.setOnMapStatusChangeListener(this);
    }

    /**
     * init view
     */
    public final void initView() {
        // Runs once before the adapters are built and again before the location list is set up, so
        // the search panel starts hidden and the keyboard closed.
        hideSearchPanel();
        // 地址补全
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem item, int position) {
                //选择搜索结果：收起键盘，更新搜索框中文字，地图上打点并定位到该地址
                if (showingHistory) {
                    return;
                }
                if (item == null) {
                    return;
                }
                currentHistory.setTitle(item.getTitle());
                currentHistory.setSnippet(item.getSnippet());
                // The contains check relies on SearchHistoryBean equality against currentHistory;
                // a null history list always leads to a save.
                if (searchHistoryList == null || !searchHistoryList.contains(currentHistory)) {
                    saveSearchHistory(item);
                }
                //返回搜索列表
                searchMode = false;
                refreshSearchMode();
                //当前搜索的的POI坐标
                showPoiMarker = true;//添加POI标记
                selectPoi(item);
                //上报搜索点击
                try {
                    // Reporting is wrapped so that an exception here cannot break the selection
                    // that has already been applied.
                    RentalEventReporter.getInstance().reportParkingSearchClick(searchKeyword, item.getTitle(), item.getLon(), item.getLat());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // focusReleased lets a scroll-state change drop focus and the keyboard once; onScrolled
        // sets it back to false, so the next state change after real movement releases again.
        searchHistoryRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!focusReleased) {
                    releaseSearchFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                focusReleased = false;
            }
        });

        // The same focus release as the history list, applied to the POI result list.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!focusReleased) {
                    releaseSearchFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                focusReleased = false;
            }
        });

        //默认没焦点
        mEtSearchReal.setFocusable(false);
        // 历史地址
        searchHistoryRV.setLayoutManager(new LinearLayoutManager(this));
        historyTagAdapter = new FlowTagAdpter(null);
        searchHistoryRV.setAdapter(historyTagAdapter);
        // 网点
        hideSearchPanel();
        parkingListView.setHasFixedSize(false);
        parkingListView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are drawn in the order given by getItemData, so the selected location always shows
        // as row 0 with the selection mark and, when allowed, the submit button.
        parkingAdapter = new RecycleViewCommonAdapter<NewParkingListBean>(this, R.layout.activity_to_store_parking_item, null) {
            @Override
            public void convert(ViewHolder holder, final NewParkingListBean parking, int position) {
                // A row with no icon URL hides the icon view.
                String icon = parking.getSolteriaIcon();
                holder.setImage(R.id.park_icon, icon);
                //选中Item的ICON
                boolean isShowIcon = !StringUtil.isEmpty(icon);
                holder.setVisible(R.id.park_icon, isShowIcon);
                //标题
                holder.setVisible(R.id.first_div, position == 0);
                holder.setVisible(R.id.div, position != 0);
                // 网点名称
                holder.setText(R.id.park_name, parking.getParkingName());
                holder.setSelect(R.id.park_name, true);
                // 距离
                holder.setText(R.id.park_distance, StringUtils.formatDistance(parking.getDistance()));
                //营业时间逻辑
                String parkingOpenTimeDes = parking.getParkingOpenTimeDes();
                holder.setText(R.id.park_message, parkingOpenTimeDes);
                holder.setVisible(R.id.park_message, !StringUtil.isEmpty(parkingOpenTimeDes));
                //取车时间提示
                holder.setText(R.id.park_limit, parking.getTimeNotice());
                holder.setVisible(R.id.park_limit, !StringUtils.isEmptyString(parking.getTimeNotice()));
                // 不可还车原因
                RecyclerView reasonRecycler = (RecyclerView) holder.getView(R.id.reason_recycler);
                // Each bound row gets a new reason adapter, and the field keeps only the most
                // recent one.
                reasonAdapter = new ReasonAdapter(ChoseParkingActivity.this.getContext(), parking.getNoUseCarReasonList());
                reasonRecycler.setLayoutManager(new LinearLayoutManager(ChoseParkingActivity.this.getContext()));
                reasonRecycler.setAdapter(reasonAdapter);
                // 设为还车门店
                if (!StringUtil.isEmpty(viewOtherStores)) {
                    holder.setVisible(R.id.park_submit, false);
                } else {
                    if (parking.isNoUseCarReasonFlag()) {
                        holder.setEnable(R.id.park_submit, false);
                    } else {
                        holder.setEnable(R.id.park_submit, true);
                        holder.setVisible(R.id.park_submit, position == 0);
                    }
                }
                //设为还车/取车门店逻辑
                holder.setVisible(R.id.park_selected, position == 0);
                boolean isTrue = choseParkType == 65282
                        || choseParkType == 65284;
                holder.setText(R.id.park_submit, isTrue ? "设为还车门店" : "设为取车门店");
                holder.setOnClickListener(R.id.park_submit, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        selectedParking = parking;
                        submit();
                    }
                });
                //点击网点进入网点详情
                holder.setOnClickListener(R.id.park_details, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // Parking source "1" opens one detail page and any other value opens the
                        // other; the location id is appended to either URL.
                        String parkingUrl = parking.getParkingSource().equals("1") ? Constants.H5.PARKING_DETAIL : Constants.H5.PARKING_DETAIL_JU_HE;
                        ViewUtil.openUrl(parkingUrl + parking.getParkingId());
                    }
                });
                //点击列表Item选中该网点并移到列表第一个
                holder.setOnClickListener(R.id.to_store_item, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Acts only when some location is already selected and the tapped one has
                        // a different id. It moves the marker highlight, makes the tapped row the
                        // selection and redraws, so getItemData brings that row to the top.
                        if (null != selectedParking && !selectedParking.getParkingId().equals(parking.getParkingId())) {
                            setMarkerSelect(selectedParking, false);
                            selectParking(parking);
                            setMarkerSelect(selectedParking, true);
                            //滚动到列表索引0位置
                            ViewUtil.scrollToPosition(parkingListView, 0);
                            toStoreBottom.expandToHalf();
                            notifyDataSetChanged();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

            @Override
            public NewParkingListBean getItemData(int position) {
                // Moves the selected item to position 0 and shifts the items before it down by
                // one. For [A, B, C, D] with C selected, positions 0 to 3 give C, A, B, D:
                // position 1 reads index 0, position 2 reads index 1, and position 3 is beyond C's
                // index so it reads D unchanged.
                if (selectedParking != null && mDatas.contains(selectedParking)) {
                    int index = mDatas.indexOf(selectedParking);
                    if (position == 0) {
                        return selectedParking;
                    } else if (position <= index) {
                        position--;
                    }
                }
                return super.getItemData(position);
            }
        };
        parkingListView.setAdapter(parkingAdapter);
        //底部弹层滑动逻辑
        parkingListView.setScrollView(toStoreBottom);
        toStoreBottom.setOnViewScrollListener(new CustomBottomScrollView.ScrollListener() {
            /**
             * 完全停留时回调
             */
            @Override
            public void onStateChanged(CustomBottomScrollView.ScrollState state) {
                // The list header is hidden when the sheet is fully open and shown when it is at
                // half; any other state leaves it as it was.
                switch (state) {
                    case all: {
                        viewHolder.setVisible(R.id.parking_list_top, false);
                        break;
                    }
                    case half:
                        viewHolder.setVisible(R.id.parking_list_top, true);
                        break;
                }
            }

            /**
             * 滑动过程中的回调
             */
            @Override
            public void onScrolled(float topScroll, float maxScroll, float percent, float screenScroll) {
                // While dragging, the header stays visible until screenScroll reaches 0.95.
                viewHolder.setVisible(R.id.parking_list_top, screenScroll < 0.95);
            }
        });
        //底部弹层不可隐藏
        toStoreBottom.setCanHide(false);
        //网点弹层30%高度
        toStoreBottom.setPeekHeight(DisplayUtils.getScreenHeight() * 0.3f);
        //左侧底部信息列表
        iconAdapter = new ParkMarkAdapter(this, null);
        iconList.setLayoutManager(new LinearLayoutManager(this));
        iconList.setAdapter(iconAdapter);
    }


    /**
     * 显示隐藏搜索框
     */
    public final void refreshSearchMode() {
        // Entering search mode shows the panel, reloads history only while the field is empty, and
        // raises the keyboard; leaving it hides the panel, which also closes the keyboard.
        if (searchMode) {
            showStoreSearch();
            if (showingHistory) {
                loadSearchHistory();
            }
            showSoftInput();
        } else {
            hideSearchPanel();
        }
    }


    /**
     * 移动地图
     */
    public final void moveCameraTo(double lat, double lng) {
        // Moves to zoom 11 with an empty finish callback, so nothing waits for the animation to
        // end.
        changePositionAndZoom(new LatLng(lat, lng), 11, new MapFinishListener() {
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // Making the real field unfocusable also stops it from taking focus back after the
        // keyboard is closed.
        if (mEtSearchReal != null) {
            mEtSearchReal.setFocusable(false);
        }
        // peekDecorView returns null when the window has no decor view yet; the keyboard is then
        // left alone.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only outside search mode, so a back press in search mode only
        // leaves search mode.
        //搜索模式时退出搜索模式
        if (searchMode) {
            searchMode = false;
            refreshSearchMode();
        } else {
            // finish is called after the default handling as well.
            super.onBackPressed();
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.to_store_cancle, R.id.to_store_commit, R.id.et_search, R.id.rl_back})
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Cancel leaves search mode, commit returns the current selection, tapping the top search
        // box starts search with an empty field and its history, and back closes the keyboard
        // before the activity ends.
        switch (view.getId()) {
            //model 取消修改
            case R.id.to_store_cancle:
                searchMode = false;
                refreshSearchMode();
                break;
            //model 确认修改
            case R.id.to_store_commit: {
                submit();
                break;
            }
            //大框搜索中心
            //显示历史记录 + 进入searchMode
            case R.id.et_search:
                clearSearchText();
                searchMode = true;
                refreshSearchMode();
                break;
            case R.id.rl_back:
                hideKeyboard();
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击地图，退出搜索模式
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map background closes the search panel and the keyboard.
        searchMode = false;
        refreshSearchMode();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true will indicate you have consumed the event and that you do not want the default behavior to occur (such as a info window from showing on marker click).
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The selection sound is posted to the UI thread for every marker tap, before the
                // tap is checked.
                AudioPlayer.playRaw(R.raw.selecter_car);
            }
        });
        // A marker without a Bundle object, such as the POI pin, leaves extraInfo null and is
        // skipped.
        Bundle extraInfo = (Bundle) marker.getObject();
        // Only markers carrying a NewParkingListBean under the parking key change the selection;
        // every other marker is consumed with no further effect.
        if (extraInfo != null && extraInfo.getParcelable(Constants.BUNDLE_PARKINGENTITY) != null) {
            Parcelable parcelable = extraInfo.getParcelable(Constants.BUNDLE_PARKINGENTITY);
            if (parcelable instanceof NewParkingListBean) {
                NewParkingListBean parking = (NewParkingListBean) parcelable;
                if (null != selectedParking) {
                    if (selectedParking.getParkingId() != null && selectedParking.getParkingId().equals(parking.getParkingId())) {
                        // Tapping the marker that is already selected returns false, so the map
                        // runs its default marker handling.
                        return false;
                    }
                    //取消旧的
                    setMarkerSelect(selectedParking, false);
                }
                //选取新的
                selectParking(parking);
                if (null != selectedParking) {
                    setMarkerSelect(selectedParking, true);
                    // The list is redrawn so getItemData moves the new selection to the top.
                    parkingAdapter.notifyDataSetChanged();
                }
            }
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 编辑改变的回调
     */
    @OnTextChanged(value = R.id.et_search_real, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change makes sure the panel is visible. A non-empty field starts a POI search
        // for the new text; an empty field hides the result list and shows the history again.
        showStoreSearch();
        if (mEtSearchReal.getText().toString().length() > 0) {
            //搜索历史头部隐藏
            showingHistory = false;
            hideSearchHead();
            //当前搜索关键词
            searchKeyword = mEtSearchReal.getText().toString();
            searchPoi();
        } else {
            searchKeyword = "";
            //显示搜索历史记录
            showingHistory = true;
            list.setVisibility(View.GONE);
            loadSearchHistory();
        }
    }

    public final void updateClusters(List<NewParkingListBean> parkings) {
        // A null or empty list returns early, so the markers already on the map are left as they
        // are.
        if (parkings == null || parkings.size() == 0) {
            return;
        }

        if (clusterManager == null) {
            clusterManager = getOrCreateClusterManager();
        } else {
            // A refresh that was queued but has not run yet is removed, so an older refresh cannot
            // redraw after the new data is set.
            if (backgroundTask != null) {
                AsyncTaskUtils.removeBackgroundThreadTask(backgroundTask);
            }
            //重置标识位
            clusterManager.setCleared(true);
        }
        //添加标记
        clusterManager.setData(parkings);
        // Kept in backgroundTask, which the removal above takes back; the refresh runs off the UI
        // thread.
        AsyncTaskUtils.runOnBackgroundThread(backgroundTask = () -> refreshClusters());
    }

    /**
     * 选择POI项，更新UI状态
     *
     * @param item 选中的POI项
     */
    public final void selectPoi(DalvivoPoiItem item) {
        // The panel is hidden even when item is null.
        hideSearchPanel();
        if (item == null) {
            return;
        }

        selectedPoi = item;
        etSearch.setText(item.getTitle());
        //移除POI的大头针
        if (poiMarker != null) {
            poiMarker.remove();
        }
        //添加标记
        if (showPoiMarker) {
            addPoiMarker(item);
        }

        // 设置新的中心点
        if (item.getLat() != null && item.getLon() != null) {
            changePositionAndZoom(item.getLat(), item.getLon(), 11, new MapFinishListener() {
                @Override
                public void onFinish() {
                }
            });
        }
        //请求网络
        requestParkingList(item.getLon(), item.getLat(), true);
    }

    /**
     * 请求停车点数据
     */
    public final void requestParkingList(double lon, double lat, boolean makeMoveCentreMarker) {
        MyHashMap map = MyHashMap.build();
        map.put("adminCityCode", cityCode);
        map.put("adminAdCode", adminAdCode);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("companyId", companyId);
        map.put("carTypeId", carTypeId);
        map.put("lanlaViaTime", lanlaViaTime);
        map.put("returnCarTime", returnCarTime);
        //经度
        double defaultLongitude = initialLatLng.longitude;
        //纬度
        double defaultLatitude = initialLatLng.latitude;
        LocationManager locationManager = LocationManager.getInstance();
        //经纬度容错
        if (makeMoveCentreMarker == false) {
            //当前位置有效
            if (locationManager.isLocationValid() && locationManager.getCityCode().equals(cityCode)) {
                //当前位置高德经度
                defaultLongitude = locationManager.getAMapLon();
                //当前位置高德纬度
                defaultLatitude = locationManager.getAMapLat();
            } else {
                if (null != selectedParking) {
                    defaultLongitude = selectedParking.getLongitude();
                    defaultLatitude = selectedParking.getLatitude();
                }
            }
        } else {
            defaultLongitude = lon;
            defaultLatitude = lat;
        }
        map.put("lonDistance", defaultLongitude);
        map.put("latDistance", defaultLatitude);
        // Without a passed location the selectParkingIds key is not sent at all.
        if (getCarParkingBean != null) {
            selectedParkingList.clear();
            selectedParkingList.add(getCarParkingBean);
            map.put("selectParkingIds", selectedParkingList);
        }
        presenter.requestParkingList(map);
    }

    /**
     * @return 获取当前的Markers
     */
    public final CopyOnWriteArrayList<Marker> getClusterMarkers() {
        // Returns null when no manager exists yet or it has no marker list; the caller passes that
        // straight to getScreenParkings.
        if (clusterManager != null && clusterManager.getMarkerList() != null) {
            return clusterManager.getMarkerList();
        }
        return null;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_to_store_parking;
    }

    @Override
    public void onBindData() {
    }

    @Override
    public void onFirstChange(CameraPosition cameraPosition) {

    }

    /**
     * 首次定位成功
     */
    @Override
    public void onFirstLocationSuccess() {
    }

    @Override
    public void onStatusChangeFinish(boolean isFinish, boolean isGesture, CameraPosition cameraPosition) {
    }

    //默认选中第一个

    /**
     * 设置网点
     *
     * @param parkingListBean 网点
     */
    @Override
    public void setBindParkingList(ParkingBean parkingListBean) {
        //网点列表Bean
        List<NewParkingListBean> parkingList = parkingListBean.getParkingList();
        //icon地图标记
        List<ParkMarkBean> parkMarkList = parkingListBean.getParkMarkList();
        /**
         * 添加icon底部说明
         */
        viewHolder.setVisible(R.id.left_icon, !StringUtils.isEmptyList(parkMarkList));
        iconAdapter.replaceAll(parkMarkList);
        parkingModel.setParkingList(parkingList);
        //标记 是否需要移动至中心
        boolean makeMoveCentreMarker = selectedParking == null;
        /**
         * parkingList > 0
         */
        if (!StringUtils.isEmptyList(parkingList)) {
            //是否需要默认选中网点
            if (!StringUtils.isEmptyString(parkingId)) {
                // A response that has the preselect id makes that location the selection,
                // replacing any earlier one; if none has it, the first location is used, but only
                // when nothing is selected yet.
                for (NewParkingListBean parking : parkingList) {
                    if (parking.getParkingId().equals(parkingId)) {
                        //设置当前选中标记为 true
                        selectParking(parking);
                        break;
                    }
                }
            }
            if (selectedParking == null) {
                selectParking(parkingList.get(0));
            }
            if (makeMoveCentreMarker) {
                // The camera moves to the chosen location but keeps the current zoom.
                changePositionAndZoom(selectedParking.getLatitude(), selectedParking.getLongitude(), getCurZoom());
            }
        }
        List<NewParkingListBean> list = parkingModel.getParkingList();
        if (list != null && list.size() > 0) {
            viewHolder.setVisible(R.id.to_store_bottom, true);
            // 添加marker区域
            aMap.clear(true);
            //获取可视区域中挂点列表
            List<NewParkingListBean> screenParkings = parkingModel.getScreenParkings(ChoseParkingActivity.this, aMap, getClusterMarkers());
            //加载Marker图标
            updateClusters(screenParkings);

        } else {
            // With no locations the bottom sheet is hidden, but the adapter below is still given
            // the empty or null list.
            viewHolder.setVisible(R.id.to_store_bottom, false);
        }
        parkingAdapter.replaceAll(list);
        // 当前搜索的的POI坐标
        if (selectedPoi == null || !showPoiMarker) {
            return;
        }
        addPoiMarker(selectedPoi);
    }

    public void setMarkerSelect(NewParkingListBean parking, boolean isSelect) {
        // The old marker is removed and a new one is added through the manager, so the drawn
        // marker matches the selected flag just set.
        parking.setCurrentParking(isSelect);
        Marker marker = parking.getMarker();
        if (null != marker) {
            marker.remove();
            parking.setMarker(null);
        }
        AtmParkingMarkerManager clsManager = getOrCreateClusterManager();
        clsManager.addMarkerAsync(parking, isSelect);
        if (isSelect) {
            // Only a selected location moves the camera, at the current zoom; deselecting leaves
            // the view where it is.
            changePositionAndZoom(parking.getLatitude(), parking.getLongitude(), getCurZoom());
        }
    }

    @Override
    public void setStatusBar() {
        // On Oppo devices below Android M the status bar is left untouched; elsewhere it gets
        // light mode with opaque white.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

        } else {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, 0xffffffff);
        }
    }

    /**
     * 提交
     */
    public final void submit() {
        // Without a selection the activity stays open and shows a toast.
        if (selectedParking == null) {
            DialogUtil.ToastMessage("请选择网点！");
            return;
        }
        Intent intent = new Intent();
        // The caller gets back both the choseParkType it passed in and the selected location bean.
        intent.putExtra("choseParkType", choseParkType);
        intent.putExtra("parkingBean", selectedParking);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final AtmParkingMarkerManager getOrCreateClusterManager() {
        if (clusterManager == null) {
            // Built on the current aMap, so it should only be called after the map exists; the
            // override reports no location as pre-selected.
            clusterManager = new AtmParkingMarkerManager(ChoseParkingActivity.this, null, aMap) {
                @Override
                public boolean isPreSelected(NewParkingListBean parkingBean) {
                    return false;
                }
            };
        }
        return clusterManager;
    }

    /**
     * 隐藏列表模式的搜索头部
     */
    public final void hideSearchHead() {
        linSearchHead.setVisibility(View.GONE);
    }

    /**
     * 隐藏搜索框面板
     */
    public final void hideSearchPanel() {
        // Closing the keyboard first also makes the real field unfocusable before the panel is
        // hidden.
        hideKeyboard();
        toStoreSearch.setVisibility(View.GONE);
    }


    /**
     * 显示键盘
     */
    public final void showSoftInput() {
        // The field is made focusable before requestFocus, because hideKeyboard and initView leave
        // it unfocusable and the request would fail otherwise.
        mEtSearchReal.setFocusable(true);
        mEtSearchReal.setFocusableInTouchMode(true);
        mEtSearchReal.requestFocus();
        mEtSearchReal.findFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(mEtSearchReal, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 搜索POI
     */
    public final void searchPoi() {
        // A blank or whitespace-only keyword starts no search.
        if (searchKeyword == null || searchKeyword.trim().length() == 0) {
            return;
        }

        // The empty type argument sets no category filter, and setCityLimit keeps results inside
        // cityCode; one request asks for at most 20 results.
        PoiSearch.Query query = new PoiSearch.Query(searchKeyword, "", cityCode);
        // 设置查询结果的每一页个数
        query.setPageSize(20);
        // 答案限制在本地区间
        query.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int resultCode) {
                    // Only resultCode 1000 with a non-null POI list updates the panel; any other
                    // callback is ignored and leaves the list as it was.
                    if (resultCode == 1000) {
                        if (poiResult != null && poiResult.getPois() != null) {
                            List<DalvivoPoiItem> dalvivoPoiItems = new ArrayList<>();
                            List<PoiItem> poiItems = poiResult.getPois();
                            Iterator<PoiItem> iterator = poiItems.iterator();

                            while (iterator.hasNext()) {
                                PoiItem poiItem = iterator.next();
                                dalvivoPoiItems.add(new DalvivoPoiItem(poiItem));
                            }
                            // Results that arrive after the field is cleared are dropped, so they
                            // cannot cover the history. No result for the current keyword hides the
                            // list, so an earlier keyword's results are not left shown.
                            if (dalvivoPoiItems.size() > 0 && !showingHistory
                                    && query.getQueryString().equals(searchKeyword)) {
                                searchAdapter.setKeyword(searchKeyword);
                                searchAdapter.replace(dalvivoPoiItems);
                                list.setVisibility(View.VISIBLE);
                            } else if (!showingHistory && query.getQueryString().equals(searchKeyword)) {
                                list.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            // An exception while building or starting the search is only logged, and the panel
            // keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    public final void releaseSearchFocus() {
        // The flag is set before focus is cleared, so the scroll listeners skip further releases
        // until the list scrolls again.
        focusReleased = true;
        mEtSearchReal.clearFocus();
        hideKeyboard();
    }
}
