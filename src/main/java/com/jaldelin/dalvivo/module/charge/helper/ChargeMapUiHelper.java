/*
 * Drives the charging map screen's views in two modes: a map mode with a sliding station card, and
 * a search mode with a keyword box, POI results and saved history. The constructor binds the views
 * and click and text handlers to the passed layout, then sets up the result list. Typing runs
 * searchPoi, and picking a result or a history entry goes through showPoiDetail. showPoiDetail
 * moves the camera, then places a marker and asks the activity's presenter for nearby stations.
 * Station data comes back through onStationDetail, which fills the card and stores the ids,
 * coordinates, texts and fee periods that the click handlers in onViewClicked read later.
 * cityCode, set through setCity, limits POI searches and is passed to the city picker.
 */
package com.jaldelin.dalvivo.module.charge.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.charge.activity.ChargeMapActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingPriceDetailsActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingScanActivity;
import com.jaldelin.dalvivo.module.charge.activity.ChargingStationDetailsActivity;
import com.jaldelin.dalvivo.module.charge.model.ChargingStationFeeBean;
import com.jaldelin.dalvivo.module.charge.model.ChargingStationFeeVosBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectInfoListFastBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectInfoListSlowBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectorStatusBean;
import com.jaldelin.dalvivo.module.charge.model.StationDetailBean;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.FlowTagAdpter;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.charge.contract.ChargeStationContract;

import app.dialog2.ConfirmDialog;

import app.map.listener.MapFinishListener;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import app.common.AnimationListenerAdapter;
import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.MapAppFinder;
import app.common.NumberFormatUtil2;
import common.SearchHistoryManager;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

/**
 * 寻找充电UI辅助类
 */
public class ChargeMapUiHelper extends BaseHelper implements ChargeStationContract.StationDetailCallback {

    @BindView(R.id.cmbv_tv_charging_station)
    public TypefaceTextView tvChargingStation;
    /*充电站地址*/
    @BindView(R.id.cmbv_tv_charging_station_address)
    public TypefaceTextView tvChargingAddress;
    /*营业时间*/
    @BindView(R.id.cmbv_tv_business_hours)
    public TypefaceTextView tvBusinessHours;
    /*合作商*/
    @BindView(R.id.cmbv_tv_cooperationName)
    public TypefaceTextView tvCooperationName;
    /*停车费*/
    @BindView(R.id.cmbv_tv_park_free)
    public TypefaceTextView tvParkFree;
    /*快充*/
    @BindView(R.id.cmbv_tv_fast)
    public TypefaceTextView tvFast;
    /*慢充*/
    @BindView(R.id.cmbv_tv_slow)
    public TypefaceTextView tvSlow;
    /*单价*/
    @BindView(R.id.cmbv_tv_unit_price)
    public TypefaceTextView tvUnitPrice;
    /*原价*/
    @BindView(R.id.cmbv_tv_original_price)
    public TypefaceTextView tvOriginalPrice;
    /*下一时段价格*/
    @BindView(R.id.cmbv_tv_period_price)
    public TypefaceTextView tvPeriodPrice;
    /*城市*/
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tvh_tv_to_switch)
    public TextView tvSwitch;
    /**
     * Overwritten by each onStationDetail call. The station-detail click (view2 to view4) needs
     * both ids and the activity's orderId to be non-empty, and stationId is also sent with the
     * navigation and detail events.
     */
    public String stationId, operatorId;
    /**
     * Both are 0 until the first station detail arrives, and openNavigationDialog returns at once
     * for a 0 coordinate, so the navigation click does nothing before a station is loaded.
     */
    public double stationLat, stationLng;
    /**
     * Assigned only when the incoming text is too long to show inline (over 18 and over 24
     * characters), and then shown in full by the icon_hint and icon_park_free dialogs.
     */
    public String businessHours, parkFee;
    /**
     * 专享标签
     */
    @BindView(R.id.cmbv_tv_dalvivo_exclusive)
    public TypefaceTextView tvDalvivoExclusive;
    /**
     * 查看更多
     */
    @BindView(R.id.show_more_layout)
    public LinearLayout showMoreLayout;

    /**
     * Fee periods of the last loaded station. onStationDetail reads it for the next-period price,
     * and the original-price click opens the price details screen only when it holds more than one
     * period.
     */
    public List<ChargingStationFeeVosBean> feeVos;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.card_point)
    public View cardPoint;

    /**
     * Made visible just before a ConfirmDialog opens and hidden again in that dialog's confirm
     * callback.
     */
    @BindView(R.id.dialog_layer)
    public View dialogLayer;

    @BindView(R.id.iv_location_icon)
    public LottieAnimationView mIvLocationIcon;

    @BindView(R.id.lin_bottom)
    public View linBottom;
    /**
     * Rebuilt on each show or hide so the slide distance matches the card's freshly measured
     * height.
     */
    public TranslateAnimation showAnimation;
    public TranslateAnimation hideAnimation;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;

    @BindView(R.id.to_map)
    public TypefaceTextView toMap;

    /*输入搜索内容*/
    @BindView(R.id.et_search)
    public TextView tvSearch;
    /**
     * The editable box shown in search mode. Its text drives onTextChanged, while tvSearch only
     * shows the chosen POI title in map mode.
     */
    @BindView(R.id.return_et_search)
    public EditText returnEtSearch;
    /*城市选择*/
    @BindView(R.id.ll_SelectCity)
    public LinearLayout llSelectCity;
    @BindView(R.id.return_ll_SelectCity)
    public LinearLayout returnLlSelectCity;

    @BindView(R.id.img_searchPicture)
    public ImageView imgSearchPicture;

    /*通用标题*/
    @BindView(R.id.cv_title)
    public View cvTitle;
    /*头部布局*/
    @BindView(R.id.return_rl_bg_title)
    public RelativeLayout returnRlBgTitle;

    @BindView(R.id.rl_SearchBody)
    public RelativeLayout rlSearchBody;
    @BindView(R.id.ll_deleteForSearch)
    public LinearLayout llDeleteForSearch;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    /*title返回*/
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    /*输入搜索框 和 标题布局*/
    @BindView(R.id.search_activity_layout)
    public LinearLayout searchActivityLayout;
    /*选择的城市*/
    @BindView(R.id.tv_SelectCity)
    public TextView tvSelectCity;
    @BindView(R.id.tvh_tv_content)
    public TextView tvContent;
    /*无充电提示*/
    @BindView(R.id.no_charing_pile)
    public View noCharingPile;
    /**
     * Made invisible when the business-hours icon is shown and gone when the hours fit inline.
     */
    @BindView(R.id.view_seat)
    public TextView viewSeat;
    @BindView(R.id.icon_hint)
    public ImageView iconint;
    @BindView(R.id.icon_park_free)
    public ImageView iconParkFree;
    @BindView(R.id.transitionView)
    public CircleBgAnimView transitionView;
    //******************************补充查看记录与热词
    @BindView(R.id.lin_history_label_ns)
    public LinearLayout linSearchHead;//查看记录与热点搜索标签
    @BindView(R.id.sh_layout)
    public LinearLayout shLayout;//历史记录模块
    @BindView(R.id.sh_reyclerView)
    public NoScrollRecyclerview shReyclerView;//历史记录列表


    /**
     * Set by setCity. cityCode limits searchPoi and is handed to the city picker, and
     * showNoChargingPile does nothing while cityName is empty.
     */
    public String cityName, cityCode;
    /**
     * Stays null until loadSearchHistory runs, and onSearchItemClick saves a result only when this
     * list is non-null.
     */
    public List<SearchHistoryBean> searchHistory;
    /**
     * Reused buffer that holds the first 20 entries when the stored history has more than 20.
     */
    public List<SearchHistoryBean> historyPreview = new ArrayList<>();


    /**
     * Recreated, with a fresh layout manager, on every loadSearchHistory call.
     */
    public FlowTagAdpter flowTagAdapter;



    public ChargeMapActivity activity;
    public AMap aMap;
    public SearchAdapter searchAdapter;
    /**
     * True while the search box is empty. searchPoi callbacks check it so that a late reply cannot
     * refill the list after the box was cleared.
     */
    public boolean searchEmpty;
    /**
     * Switches what the location icon does. When true, a tap requests stations around the current
     * map center and sets it false. When false, a tap moves to the device location and sets it
     * true again once the camera move finishes.
     */
    public boolean locateCenter = true;
    /**
     * Holds at most one marker. It is removed before a replacement is added, and also on back,
     * cancel and delete.
     */
    public Marker searchMarker;
    public DalvivoPoiItem selectedPoi;
    /**
     * Reset to 0 and recounted for every station detail, so counts never carry over from the
     * previous station.
     */
    public int fastIdle = 0;//快充空闲
    public int slowIdle = 0;//慢充空闲

    public ChargeMapUiHelper(ChargeMapActivity activity, View view, AMap aMap) {
        super(activity, aMap);
        this.activity = activity;
        this.aMap = aMap;
        ButterKnife.bind(this, view);
        initViews();
    }

    /**
     * Ignores the click when the search box is blank or the item is null. History is written only
     * if searchHistory has been loaded, that is, after search mode was entered. When the history
     * is empty the item is saved once. Otherwise it is saved once, and only if no stored entry
     * has the same title.
     */
    private void onSearchItemClick(DalvivoPoiItem poiItem, int position) {
        if (!CheckLogicUtil.isEmpty(returnEtSearch.getText().toString().trim()) && poiItem != null) {
            if (searchHistory != null) {
                int i=0;
                // Linear scan that stops at the first title match, so i == size means no match.
                // For example, with history [A, B] and a click on C, i reaches 2 and C is saved.
                // TextUtils.equals treats two null titles as equal.
                while (i<searchHistory.size() && !TextUtils.equals(searchHistory.get(i).getTitle(),poiItem.getTitle())){
                    i++;
                }
                if (i == searchHistory.size()) {
                    SearchHistoryBean historyBean = new SearchHistoryBean();
                    historyBean.setTitle(poiItem.getTitle());
                    historyBean.setSnippet(poiItem.getSnippet());
                    historyBean.setLat(poiItem.getLat());
                    historyBean.setLon(poiItem.getLon());
                    historyBean.setCityName(poiItem.getCityName());
                    historyBean.setCityCode(poiItem.getCityCode());
                    historyBean.setAdName(poiItem.getAdName());
                    SearchHistoryManager.getInstance().save(historyBean);
                }
            }
            // Runs whether or not a new history entry was written, so duplicates still open the
            // POI.
            showPoiDetail(poiItem);
        }
    }


    /**
     * Called through searchActivityLayout.post in enterSearchMode, so the keyboard request runs
     * after the search layout has been made visible.
     */
    private void showKeyboardDelayed() {
        showSoftInput();
    }




    /**
     * Puts the title bar in map mode, with the back arrow visible and the right-hand text set to
     * the charging guide. The result adapter starts with no data, and its clicks go to
     * onSearchItemClick.
     */
    public void initViews() {
        cvTitle.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        tvSearch.setText("");
        tvSearch.setHint("搜索");
        tvRight.setText(ResourceUtils.getString(R.string.charging_guide));
        returnEtSearch.setHint("搜索");
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(llm);
        searchAdapter.setOnItemClickListener((item, position) -> onSearchItemClick(item, position));
    }

    /**
     * resetSearchView sets the right-hand text to the guide label, so the cancel label must be set
     * after it; the lin_back handler later reads that label to decide what to do. The city comes
     * from the item, or else from the device location; if neither is available it stays unchanged.
     * If lat or lon is null, no marker is placed and no stations are requested.
     */
    public void showPoiDetail(DalvivoPoiItem item) {
        selectedPoi = item;
        resetSearchView();
        imgBack.setVisibility(View.GONE);
        tvRight.setText(ResourceUtils.getString(R.string.cancel));
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvSearch.setText(item.getTitle());
            llSelectCity.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getCityName())) {
            setCity(item.getCityName(), item.getCityCode());
        } else {
            AMapLocation aMapLocation = LocationManager.getInstance().getCurLocation();
            if (aMapLocation != null) {
                setCity(aMapLocation.getCity(), aMapLocation.getCityCode());
            }
        }

        if (item.getLat() != null && item.getLon() != null) {
            // The marker and the nearby-station request wait for the camera move at zoom 17 to
            // finish, so they apply to the new position.
            activity.changePositionAndZoom(item.getLat(), item.getLon(), 17, new MapFinishListener() {
                @Override
                public void onFinish() {
                    addSearchMarker(item);
                    activity.getPresenter().requestNearbyStations(item.getLat(), item.getLon(), item.getCityCode());
                }
            });
        }

    }

    /**
     * Returns silently when either coordinate is exactly 0, and shows a toast when no installed
     * map app is found. The dialog opens only if the activity is not finishing and the dialog is
     * not already showing.
     */
    public void openNavigationDialog(double lat, double lon, String address) {
        if (lat == 0 || lon == 0) {
            return;
        }
        List<MapItem> mapAppList = MapAppFinder.getInstalledMapItems();
        if (mapAppList == null || mapAppList.size() == 0) {
            activity.showToast(ResourceUtils.getString(R.string.phone_no_map));
            return;
        }
        BottomMapSelectDialog dialog = new BottomMapSelectDialog.Builder(activity)
                .setType(1)
                .setCancelable(true)
                .setDriving(true)
                .setLatLng(new LatLng(lat, lon))
                .setAddress(address)
                .build();
        if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
    }

    /**
     * The focusable flags are set before requestFocus, because a view that cannot take focus
     * ignores the request. SHOW_FORCED then asks the input method to open the keyboard for this
     * box.
     */
    public void showSoftInput() {
        returnEtSearch.setFocusable(true);
        returnEtSearch.setFocusableInTouchMode(true);
        returnEtSearch.requestFocus();
        returnEtSearch.findFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(returnEtSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * A blank or whitespace-only keyword is ignored. The query has an empty type, is limited to
     * cityCode, and fetches one page of up to 20 POIs asynchronously.
     */
    public void searchPoi(String keyword) {

        if (keyword != null && keyword.trim().length() != 0) {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
            query.setPageSize(20);
            query.setCityLimit(true);
            try {
                PoiSearch poiSearch = new PoiSearch(activity, query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        // Any non-success code is ignored, so the list keeps showing whatever it
                        // showed before.
                        if (i == AMapException.CODE_AMAP_SUCCESS) {
                            if (poiResult != null && poiResult.getPois() != null) {
                                List<DalvivoPoiItem> items = new ArrayList<>();
                                for (PoiItem poiItem : poiResult.getPois()) {
                                    items.add(new DalvivoPoiItem(poiItem));
                                }
                                // A reply is shown only if it is non-empty, the box has not been
                                // emptied, and the keyword still equals the box's exact text. For
                                // example, if the user types "ab" and then "abc", a late reply for
                                // "ab" is dropped. An empty reply leaves the earlier results on
                                // screen.
                                if (items.size() > 0 && !searchEmpty
                                        && keyword.equals(returnEtSearch.getText().toString())) {
                                    searchAdapter.setKeyword(keyword);
                                    searchAdapter.replace(items);
                                    list.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every "市" character is stripped, so "上海市" becomes "上海". An empty city leaves the name and
     * both labels as they were, but cityCode is overwritten in every case, even with null.
     */
    public void setCity(String city, String cityCode) {
        if (!TextUtils.isEmpty(city)) {
            if (city.contains("市")) {
                city = city.replace("市", "");
            }
            this.cityName = city;
            tvCity.setText(city);
            tvSelectCity.setText(city);
        }
        this.cityCode = cityCode;
    }


    public void setLocateCenter(boolean locateCenter) {
        this.locateCenter = locateCenter;
    }

    /**
     * 显示底部卡片
     */
    public void showBottomCard() {
        // Animates only when the card is hidden, so repeated calls while it is visible do not
        // restart the slide. measure(0, 0) passes UNSPECIFIED specs to get the natural height, and
        // the card then slides up from that far below its place over 200 ms.
        if (cardPoint.getVisibility() == View.GONE) {
            cardPoint.setVisibility(View.VISIBLE);
            linBottom.measure(0, 0);
            int height = linBottom.getMeasuredHeight();
            showAnimation = new TranslateAnimation(0, 0, height, 0);
            showAnimation.setDuration(200);
            linBottom.setAnimation(showAnimation);
            linBottom.startAnimation(showAnimation);
        }
    }

    /**
     * 隐藏底部卡片
     */
    public void hideBottomCard() {
        // Posted to the UI thread, so it can be called from any thread. The card is set to GONE
        // only in onAnimationEnd, so it stays visible while it slides down by its own height.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cardPoint.getVisibility() != View.GONE) {
                    linBottom.measure(0, 0);
                    int height = linBottom.getMeasuredHeight();
                    hideAnimation = new TranslateAnimation(0, 0, 0, height);
                    hideAnimation.setDuration(200);
                    linBottom.setAnimation(hideAnimation);
                    linBottom.startAnimation(hideAnimation);
                    hideAnimation.setAnimationListener(new AnimationListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            linBottom.clearAnimation();
                            cardPoint.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * 隐藏底部卡片
     */
    public void hideCardPoint() {
        // Hides the card at once, with no slide animation, unlike hideBottomCard.
        if (cardPoint.getVisibility() != View.GONE) {
            cardPoint.setVisibility(View.GONE);
        }
    }

    public void hideNoChargingPile() {
        if (noCharingPile.getVisibility() == View.VISIBLE) {
            noCharingPile.setVisibility(View.GONE);
        }
    }

    /**
     * The formatted message is split into three spans: the text before the city name, the text
     * from the city name up to the first full-width comma in the custom typeface, and the rest.
     * Each split uses the first occurrence of its marker.
     */
    public void showNoChargingPile() {
        if (TextUtils.isEmpty(cityName)) return;
        noCharingPile.setVisibility(View.VISIBLE);
        String content = String.format(ResourceUtils.getString(R.string.no_charging_pile), cityName);
        int fontIndexOfName = content.indexOf(cityName);
        int indexOfComma = content.indexOf("，");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_white1_size_12), 0, fontIndexOfName, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), fontIndexOfName, indexOfComma, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_white1_size_12), indexOfComma, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
        tvContent.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
    }

    /**
     * Clearing returnEtSearch fires onTextChanged, which sets searchEmpty, hides the result list
     * and may reload history. Stale async results therefore stay hidden after leaving search.
     */
    public void resetSearchView() {
        hideKeyboard();
        searchActivityLayout.setVisibility(View.GONE);
        cvTitle.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        tvRight.setText(ResourceUtils.getString(R.string.charging_guide));
        tvSearch.setText("");
        returnEtSearch.setText("");
    }

    /***
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // peekDecorView returns null before the window has a decor view, and in that case nothing
        // is hidden.
        View view = activity.getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 切换为搜索模式
     */
    public void enterSearchMode() {
        // The keyboard request is posted so it runs after the search layout is shown, and history
        // is loaded right after the mode switch.
        searchActivityLayout.setVisibility(View.VISIBLE);
        toMap.setVisibility(View.GONE);
        cvTitle.setVisibility(View.GONE);
        tvRight.setText(ResourceUtils.getString(R.string.cancel));
        searchActivityLayout.post(this::showKeyboardDelayed);
        loadSearchHistory();
    }
    /**
     * Does nothing when the stored history is null or empty, leaving shLayout as it was. The
     * history block is visible only while the box is blank. With 25 entries, the first 20 are
     * copied into historyPreview and shown; with 20 or fewer, the full list is shown.
     * showMoreLayout is hidden in both branches.
     */
    public void loadSearchHistory() {
        searchHistory = SearchHistoryManager.getInstance().getAll();
        if (searchHistory != null && searchHistory.size() > 0) {
            int offset = 0;
            if (TextUtils.isEmpty(returnEtSearch.getText().toString().trim())) {
                shLayout.setVisibility(View.VISIBLE);
            } else {
                shLayout.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            shReyclerView.setLayoutManager(layoutManager);
            flowTagAdapter = new FlowTagAdpter(null);
            shReyclerView.setAdapter(flowTagAdapter);
            if (searchHistory.size() > 20) {
                offset = 20;
                showMoreLayout.setVisibility(View.GONE);
                historyPreview.clear();
                for (int i = 0; i < offset; i++) {
                    historyPreview.add(searchHistory.get(i));
                }
                flowTagAdapter.replace(historyPreview);
            } else {
                showMoreLayout.setVisibility(View.GONE);
                flowTagAdapter.replace(searchHistory);
            }
            // The entry animation replays on every call, including each time the box is cleared.
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.enter_bottom_to_top);
            shReyclerView.setAnimation(animation);
            shReyclerView.startAnimation(animation);
            flowTagAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<SearchHistoryBean>() {
                @Override
                public void onItemClick(SearchHistoryBean bean, int position) {
                    // An entry needs a title and both coordinates to open. It goes straight to
                    // showPoiDetail without being saved again.
                    if (!TextUtils.isEmpty(bean.getTitle()) && bean.getLat() != null && bean.getLon() != null) {
                        DalvivoPoiItem poiItem = new DalvivoPoiItem();
                        poiItem.setLat(bean.getLat());
                        poiItem.setCityName(bean.getCityName());
                        poiItem.setLon(bean.getLon());
                        poiItem.setTitle(bean.getTitle());
                        poiItem.setCityCode(bean.getCityCode());
                        poiItem.setAdName(bean.getAdName());
                        poiItem.setTitle(bean.getTitle());
                        showPoiDetail(poiItem);
                    }
                }
            });
        }
    }



    /**
     * Renders the layout into a bitmap to use as the marker icon. The anchor (0.5, 0.8) puts the
     * point near the bottom center of the view, and zIndex 7 draws it above lower-z markers. Any
     * earlier searchMarker is removed from the map before the new one is added.
     */
    public void addSearchMarker(DalvivoPoiItem item) {
        if (searchMarker != null) {
            searchMarker.remove();
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, because the view is only rendered into the marker bitmap. An
        // empty title leaves the layout's default text.
        View view = inflater.inflate(R.layout.return_search_marker, null);
        TextView textView = view.findViewById(R.id.tv_Poi);
        String content = item.getTitle();
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
        LatLng latLng = new LatLng(item.getLat(), item.getLon());
        MarkerOptions options = new MarkerOptions().position(latLng).anchor(0.5f, 0.8f).icon(BitmapDescriptorFactory.fromView(view)).zIndex(7);
        searchMarker = aMap.addMarker(options);
    }

    @OnClick({R.id.img_back, R.id.modify_parking_search_layout, R.id.rl_back, R.id.ll_SelectCity, R.id.return_ll_SelectCity,
            R.id.lin_back, R.id.ll_deleteForSearch, R.id.ll_location_click, R.id.tvh_tv_to_switch,
            R.id.cmbv_tv_original_price, R.id.view2, R.id.view3,R.id.view4,
            R.id.icon_hint, R.id.icon_park_free, R.id.iv_location_icon, R.id.cmn_ll_charging})
    public void onViewClicked(View view) {
        // Most cases are gated by ThrottleGuard.shouldTrigger with a view id as the key. The
        // city-picker cases and view2 to view4 are not throttled.
        switch (view.getId()) {
            /*原价费用*/
            case R.id.cmbv_tv_original_price:
                if (ThrottleGuard.shouldTrigger(R.id.cmbv_tv_original_price)) {
                    // A single fee period has no breakdown to show, so more than one is required.
                    if (feeVos != null && feeVos.size() > 1) {
                        startActivityIntent(new Intent(activity, ChargingPriceDetailsActivity.class).putParcelableArrayListExtra(Constants.BUNDLE_DATA, (ArrayList<? extends Parcelable>) feeVos));
                    }
                }
                break;
            /*返回*/
            case R.id.img_back:
                if (ThrottleGuard.shouldTrigger(R.id.img_back))
                    activity.finish();
                break;
            case R.id.cmn_ll_charging:
                // The scan screen opens only when the activity has an orderId. The car type id is
                // passed along with it.
                if (ThrottleGuard.shouldTrigger(R.id.cmn_ll_charging))
                    if (!TextUtils.isEmpty(activity.orderId))
                        startActivityIntent(new Intent(activity, ChargingScanActivity.class).putExtra("orderId", activity.orderId).putExtra(Constants.CAR_TYPE_ID, activity.strCarTypeId));
                break;
            /*营业时间说明*/
            case R.id.icon_hint:
                if (ThrottleGuard.shouldTrigger(R.id.icon_hint))
                    if (!TextUtils.isEmpty(businessHours)) {
                        // The layer is shown before the dialog and hidden only from the dialog's
                        // confirm click.
                        dialogLayer.setVisibility(View.VISIBLE);
                        new ConfirmDialog(activity, businessHours, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                dialogLayer.setVisibility(View.GONE);
                            }
                        }).show();
                    }
                break;
            /*停车费用说明*/
            case R.id.icon_park_free:
                if (ThrottleGuard.shouldTrigger(R.id.icon_hint))
                    if (!TextUtils.isEmpty(parkFee)) {
                        // Same dialog flow as the business hours, using the full parking-fee text
                        // that onStationDetail stored.
                        dialogLayer.setVisibility(View.VISIBLE);
                        new ConfirmDialog(activity, parkFee, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                dialogLayer.setVisibility(View.GONE);
                            }
                        }).show();
                    }
                break;
            /*返回*/
            case R.id.rl_back:
                if (ThrottleGuard.shouldTrigger(R.id.rl_back)) {
                    // Leaves search or POI view, removes the search marker and drops the chosen
                    // POI. The cancel branch of lin_back does the same.
                    resetSearchView();
                    if (searchMarker != null) {
                        searchMarker.remove();
                        searchMarker = null;
                    }
                    if (selectedPoi != null)
                        selectedPoi = null;
                }
                break;
            /*导航*/
            case R.id.ll_location_click:
                if (ThrottleGuard.shouldTrigger(R.id.ll_location_click)) {
                    // Uses the last loaded station's coordinates, with its name or, failing that,
                    // its address as the label.
                    openNavigationDialog(stationLat, stationLng, stationName);
                    ReportEvents.reportNavigationClick(String.valueOf(activity.strDistance), stationId, activity.orderId);
                }
                break;
            /*右上角*/
            case R.id.lin_back:
                if (ThrottleGuard.shouldTrigger(R.id.lin_back)) {
                    // The right-hand text decides the action. The cancel label means leave the POI
                    // or search view. Otherwise the charging guide page opens with the car type
                    // appended as a query parameter, but only when both the guide address and the
                    // car type id are non-empty.
                    if (tvRight.getText().toString().equals(ResourceUtils.getString(R.string.cancel))) {
                        resetSearchView();
                        if (searchMarker != null) {
                            searchMarker.remove();
                            searchMarker = null;
                        }
                        if (selectedPoi != null)
                            selectedPoi = null;
                    } else {
                        if (!TextUtils.isEmpty(AppPrefs.getChargingGuide()) && !TextUtils.isEmpty(activity.strCarTypeId)) {
                            startActivityIntent(new Intent(activity, WebActivity.class).putExtra("url", AppPrefs.getChargingGuide() + "?carTypeId=" + activity.strCarTypeId));
                            ReportEvents.reportChargingGuideClick(activity.orderId);
                        }
                    }
                }
                break;
            case R.id.return_ll_SelectCity:
            case R.id.ll_SelectCity:
                // Type 3 and the current cityCode go to the picker, and its result returns to the
                // activity's onActivityResult under request code 3032.
                Intent intent = new Intent(activity, CityListActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("cityCode", cityCode);
                activity.startActivityForResult(intent, 3032);
                break;
            case R.id.tvh_tv_to_switch:
                hideNoChargingPile();
                // Same picker and request code as above, but without the current cityCode, and the
                // no-charging-pile hint is hidden first.
                Intent intent0 = new Intent(activity, CityListActivity.class);
                intent0.putExtra("type", 3);
                activity.startActivityForResult(intent0, 3032);
                break;
//            搜索
            case R.id.modify_parking_search_layout:
                if (ThrottleGuard.shouldTrigger(R.id.modify_parking_search_layout)) {
                    enterSearchMode();
                    hideNoChargingPile();
                    ReportEvents.reportSearchClick(activity.orderId);
                }
                break;
            case R.id.ll_deleteForSearch:
                if (ThrottleGuard.shouldTrigger(R.id.ll_deleteForSearch)) {
                    // clearSearch empties the box, which fires onTextChanged's empty branch. The
                    // search marker and chosen POI are then dropped.
                    clearSearch();
                    if (searchMarker != null) {
                        searchMarker.remove();
                        searchMarker = null;
                    }
                    if (selectedPoi != null)
                        selectedPoi = null;
                }
                break;
            case R.id.view2:
            case R.id.view3:
            case R.id.view4:
                // All three of orderId, operatorId and stationId must be non-empty, or the click
                // is ignored.
                if (!TextUtils.isEmpty(activity.orderId) && !TextUtils.isEmpty(operatorId) && !TextUtils.isEmpty(stationId)) {
                    startActivityIntent(new Intent(activity, ChargingStationDetailsActivity.class).putExtra("orderId", activity.orderId).putExtra("operatorId", operatorId).putExtra("stationId", stationId));
                    ReportEvents.reportStationDetailClick(String.valueOf(activity.strDistance), stationId, activity.orderId);
                }
                break;
            case R.id.iv_location_icon:
                if (ThrottleGuard.shouldTrigger(R.id.iv_location_icon)) {
                    mIvLocationIcon.y();
                    // locateCenter starts true, so the first tap requests stations around the map
                    // center without moving the camera. The next tap moves to the device location
                    // at zoom 17. If the location is null there is no move and locateCenter stays
                    // false, yet the selection is still cleared and the card hidden.
                    if (locateCenter) {
                        LatLng latLng = activity.getCenterLatLng();
                        activity.getPresenter().requestNearbyStations(latLng.latitude, latLng.longitude, cityCode);
                        setLocateCenter(false);
                    } else {
                        final AMapLocation location = LocationManager.getInstance().getCurLocation();
                        if (location != null) {
                            activity.changePositionAndZoom(location.getLatitude(), location.getLongitude(), 17, new MapFinishListener() {
                                @Override
                                public void onFinish() {
                                    setLocateCenter(true);
                                    activity.getPresenter().requestNearbyStations(location.getLatitude(), location.getLongitude(), location.getCityCode());
                                    setCity(location.getCity(), location.getCityCode());
                                }
                            });
                        }
                        activity.clearSelected();
                        hideBottomCard();
                    }
                }
                break;
        }
    }



    /**
     * Runs on every edit. Each non-empty change starts a new async POI search, so results can
     * arrive out of order; searchPoi shows only a reply for the box's current text.
     */
    @OnTextChanged(value = R.id.return_et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box's full text rather than the changed range. A non-empty box hides history
        // and searches. An empty box hides the result list and reloads history only if history was
        // loaded and non-empty.
        if (returnEtSearch.getText().toString().length() > 0) {
            imgSearchPicture.setVisibility(View.GONE);
            searchEmpty = false;
            llDeleteForSearch.setVisibility(View.VISIBLE);
            searchPoi(returnEtSearch.getText().toString());
            shLayout.setVisibility(View.GONE);
        } else {
            imgSearchPicture.setVisibility(View.VISIBLE);
            searchEmpty = true;
            llDeleteForSearch.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            if (searchHistory != null && searchHistory.size() > 0) {
                loadSearchHistory();
            }
        }
    }

    /*充电站名称*/
    public String stationName;

    @Override
    public void onStationDetail(StationDetailBean stationDetailBean) {
        // The card slides in before the fields are filled. Apart from the name and prices, fields
        // whose new value is empty keep the previous station's text.
        showBottomCard();
        // Coordinates and ids are replaced unconditionally, even with empty values.
        stationLat = stationDetailBean.getStationLat();
        stationLng = stationDetailBean.getStationLng();
        operatorId = stationDetailBean.getOperatorId();
        stationId = stationDetailBean.getStationId();
        if (!TextUtils.isEmpty(stationDetailBean.getStationName())) {
            tvChargingStation.setText(stationDetailBean.getStationName());
            stationName = stationDetailBean.getStationName();
        } else {
            tvChargingStation.setText("");
            stationName = null;
        }
        if (!TextUtils.isEmpty(stationDetailBean.getAddress())) {

            tvChargingAddress.setText(stationDetailBean.getAddress());
            if (TextUtils.isEmpty(stationName))
                stationName = stationDetailBean.getAddress();
        }
        if (!TextUtils.isEmpty(stationDetailBean.getBusineHours())) {
            // Hours longer than 18 characters are replaced by a short details label with an info
            // icon, and the full text is kept for the dialog. Shorter hours are shown as they are.
            if (stationDetailBean.getBusineHours().length() > 18) {
                tvBusinessHours.setText("详情 ");
                iconint.setVisibility(View.VISIBLE);
                viewSeat.setVisibility(View.INVISIBLE);
                businessHours = stationDetailBean.getBusineHours();

            } else {
                tvBusinessHours.setText(stationDetailBean.getBusineHours());
                iconint.setVisibility(View.GONE);
                viewSeat.setVisibility(View.GONE);
            }

        }
        if (!TextUtils.isEmpty(stationDetailBean.getCooperationName())) {
            tvCooperationName.setText(stationDetailBean.getCooperationName());
        }
        if (!TextUtils.isEmpty(stationDetailBean.getParkFee())) {
            // Same rule as the business hours, with a limit of 24 characters and the parking icon.
            if (stationDetailBean.getParkFee().length() > 24) {
                tvParkFree.setText("详情 ");
                iconParkFree.setVisibility(View.VISIBLE);
                parkFee = stationDetailBean.getParkFee();
            } else {
                tvParkFree.setText(stationDetailBean.getParkFee());
                iconParkFree.setVisibility(View.GONE);
            }

        }
        // size() is called on both lists directly, so each must be non-null.
        List<ConnectInfoListSlowBean> slows = stationDetailBean.getConnectInfoListSlow();
        List<ConnectInfoListFastBean> fasts = stationDetailBean.getConnectInfoListFast();
        // 每个充电站重新统计空闲桩数
        slowIdle = 0;
        fastIdle = 0;
        if (slows.size() > 0) {
            for (ConnectInfoListSlowBean slow : slows) {
                ConnectorStatusBean bean = slow.getConnectorStatus();
                // Connectors whose status is 1 are counted, and a null status is skipped. For
                // example, three fast connectors with statuses 1, 2 and 1 give fastIdle 2.
                if (bean != null && bean.getStatus() == 1) {
                    slowIdle++;
                }

            }
        }
        if (fasts.size() > 0) {
            for (ConnectInfoListFastBean fast : fasts) {
                ConnectorStatusBean bean = fast.getConnectorStatus();
                if (bean != null && bean.getStatus() == 1) {
                    fastIdle++;
                }
            }
        }
        // The string is formatted with the idle count and the total fast count. When some are
        // idle, the text up to the first "/" gets one style and the rest another. Otherwise the
        // plain text is shown in gray.
        String fastChargingPilesText = String.format(ResourceUtils.getString(R.string.charging_effective), fastIdle, stationDetailBean.getConnectorFastCount());
        if (fastIdle > 0) {
            int indexs = fastChargingPilesText.indexOf("/");
            SpannableString span = new SpannableString(fastChargingPilesText);
            span.setSpan(new TextAppearanceSpan(activity, R.style.style17_3), 0, indexs, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_14_1), indexs, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFast.setText(span, TextView.BufferType.SPANNABLE);

        } else {
            tvFast.setText(fastChargingPilesText);
            tvFast.setTextColor(ResourceUtils.getColor(R.color.nFF778690));

        }
        // Same formatting and styling as the fast line, using slowIdle and the slow connector
        // count.
        String slowChargingPilesText = String.format(ResourceUtils.getString(R.string.charging_effective), slowIdle, stationDetailBean.getConnectorSlowCount());
        if (slowIdle > 0) {
            int indexs = slowChargingPilesText.indexOf("/");
            SpannableString span = new SpannableString(slowChargingPilesText);
            span.setSpan(new TextAppearanceSpan(activity, R.style.style17_3), 0, indexs, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(activity, R.style.style_778690_size_14_1), indexs, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSlow.setText(span, TextView.BufferType.SPANNABLE);
        } else {
            tvSlow.setText(slowChargingPilesText);
            tvSlow.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
        }
        ChargingStationFeeBean chargingStationFee = stationDetailBean.getChargingStationFee();
        // When the station has no fee object, the unit and original prices keep the previous
        // station's text.
        if (chargingStationFee != null) {

            // String.valueOf on a number is never empty, so the unit price is always set when a
            // fee object exists. It is formatted to four decimals before
            // NumberFormatUtil2.trimTrailingZeros.
            if (!TextUtils.isEmpty(String.valueOf(chargingStationFee.getTotal()))) {
                String s = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", chargingStationFee.getTotal()));
                tvUnitPrice.setText(s);
            }
            // A positive struck-through original price also shows the exclusive tag; otherwise the
            // tag is hidden and the original price text is cleared.
            if (chargingStationFee.getScribingTotal() > 0) {
                String s = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", chargingStationFee.getScribingTotal()));
                tvOriginalPrice.setText(String.format(ResourceUtils.getString(R.string.stop_charging_electricity_used2), s));
                // The strike-through flag is ORed into the paint flags and is not removed here.
                // When the text is cleared it has nothing to draw over.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvDalvivoExclusive.setVisibility(View.VISIBLE);
            } else {
                tvOriginalPrice.setText("");
                tvDalvivoExclusive.setVisibility(View.GONE);
            }
        }
        // Hidden first, then set for each period flagged current. The next period is shown,
        // wrapping to index 0 after the last, if its start time is set and its electricity fee is
        // positive. With three periods and the current one at index 2, period 0 is shown. If
        // several periods are flagged current, the last one that qualifies sets the text.
        feeVos = stationDetailBean.getChargingStationFeeVos();
        tvPeriodPrice.setVisibility(View.GONE);
        if (feeVos != null && feeVos.size() > 1) {
            for (int i = 0; i < feeVos.size(); i++) {
                ChargingStationFeeVosBean bean1 = feeVos.get(i);
                if (bean1 != null && bean1.isCurrent()) {
                    if (i == feeVos.size() - 1) {
                        ChargingStationFeeVosBean bean2 = feeVos.get(0);
                        if (bean2 != null && !TextUtils.isEmpty(bean2.getStartTime()) && bean2.getElectricityFee() > 0) {
                            tvPeriodPrice.setVisibility(View.VISIBLE);
                            // The electricity and service fees are summed before formatting. For
                            // example, 0.8 + 0.4 gives 1.2000000000000002, and "%.4f" turns that
                            // into "1.2000" before the trailing zeros are trimmed.
                            double elecSFee = bean2.getElectricityFee() + bean2.getServiceFee();
                            String s = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", elecSFee));
                            tvPeriodPrice.setText(String.format(ResourceUtils.getString(R.string.stop_charging_amount_spent2), bean2.getStartTime(), s));
                        }
                    } else {
                        ChargingStationFeeVosBean bean2 = feeVos.get(i + 1);
                        if (bean2 != null && !TextUtils.isEmpty(bean2.getStartTime()) && bean2.getElectricityFee() > 0) {
                            tvPeriodPrice.setVisibility(View.VISIBLE);
                            String s = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", bean2.getElectricityFee() + bean2.getServiceFee()));
                            tvPeriodPrice.setText(String.format(ResourceUtils.getString(R.string.stop_charging_amount_spent2), bean2.getStartTime(), s));
                        }
                    }
                }
            }
        } else {
            tvPeriodPrice.setVisibility(View.GONE);
        }
    }


    /**
     * Setting the text to empty fires onTextChanged's empty branch, which also hides the list and
     * may show history.
     */
    public void clearSearch() {
        returnEtSearch.setText("");
        searchAdapter.clear();
    }
}
