/*
 * Runs a search screen that returns a chosen place, or a label, to the activity that started it
 * through setResult and then closes with an exit animation. Typing in the search box starts an
 * asynchronous AMap POI search scoped to the selected city, and the results replace the suggestion
 * list. While the box is empty, the screen shows three other sources: the current-location row, up
 * to three history entries for the city, and the label list. A fixed-keyword search fills the
 * recommended-place chips. Picking a new city in CityListActivity updates the shared city fields
 * (cityCode, cityName, adCode, locationType, lat, lon), which all of these sources read, and then
 * reloads history, the current-location row and the recommendations.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.LabelBean;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.adapter.FlowTagAdpter;
import com.jaldelin.dalvivo.ui.adapter.SearchAdapter;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;
import com.jaldelin.dalvivo.view.flowlayout.FlowAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.common.AnimationListenerAdapter;
import app.common.AppPrefs;
import app.common.DebouncedClickListener2;
import common.SearchHistoryManager;
import common.StringUtils;
import app.certification2.ReportEvents;

/**
 * Every path that picks a result puts it on an intent with setResult(RESULT_OK, ...) and then
 * calls clearAndClose(), so the result is set before the animated finish begins.
 */
public class SearchReturnActivity extends BaseActivityWithBaseLayout {
    /**
     * Compared against the "type" extra to detect entry from a city switch; when it matches, the
     * same value 4 is forwarded to CityListActivity instead of 1.
     */
    private static final int TYPE_FROM_CITY = 4;            // 切换城市过来

    /**
     * Coordinates of the selected city. They come from the intent or from the CityEntity returned
     * by the city picker, and they are only used to build the city-centre result in enterCurrent.
     */
    public double                lat;
    public double                lon;
    public String                address;
    /**
     * Copied into every returned item and history entry. Defaults to 2 from "bundle_data_ext",
     * becomes 1 when the current location fills in a missing city, and is replaced by the picked
     * city's value after a city switch.
     */
    public int                   locationType;
    /**
     * Overrides the adCode of search results, and of history results when it is non-empty.
     */
    public String                adCode;
    public String                cityName;
    /**
     * City code that scopes POI searches through cityLimit and filters history entries. When it is
     * empty, history is not filtered by city.
     */
    public String                cityCode;
    /**
     * Opaque value passed straight through to CityListActivity.
     */
    public String                bundleData;
    public boolean               pendingFlag;
    public String                activityName;
    public boolean               isCityIn;                     // 过来方式
    /**
     * Sent back as 1 or 0 through setIsHot on every returned DalvivoPoiItem.
     */
    public boolean               isHot;
    @BindView(R.id.list)
    public RecyclerView                  list;
    public SearchAdapter         searchAdapter;

    @BindView(R.id.sh_reyclerView)
    public RecyclerView                         sh_reyclerView;
    public FlowTagAdpter                tagAdapter;
    /**
     * Rebuilt by loadSearchHistory and holds at most three entries for the current city.
     */
    public List<SearchHistoryBean>      historyList = new ArrayList<>();

    /**
     * Adapter for the recommended-place chips. Its items come only from searchPoi with isRec true.
     */
    public FlowAdapter<DalvivoPoiItem>    poiAdapter;
    @BindView(R.id.sh_rec_poi)
    public FlowLayoutNew                        recPoi;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.ll_delete)
    public LinearLayout mIvDelete;
    @BindView(R.id.sh_label_recycle)
    public RecyclerView  labelRecycleView;
    @BindView(R.id.ll_SelectCity)
    public LinearLayout  ll_SelectCity;                       // 选择城市
    @BindView(R.id.tv_city)
    public TextView      tv_city;                             // 城市名称
    @BindView(R.id.transitionView)
    public CircleBgAnimView transitionView;                   // 过渡动画
    @BindView(R.id.modify_parking_search_layout)
    public RelativeLayout mModifyParkingSearchLayout;
    @BindView(R.id.rl_SearchBody)
    public RelativeLayout rl_SearchBody;
    @BindView(R.id.rl_bg_title)
    public RelativeLayout rl_bg_title;
    @BindView(R.id.lin_top)
    public LinearLayout  mLinTop;
    @BindView(R.id.hint_ll)
    public LinearLayout  hintLl;                              // 搜索提示汉字不动的LinearLayout
    @BindView(R.id.lin_history_label_ns)
    public View          historyAndLabelNs;                   // 历史地址和标签
    @BindView(R.id.sh_label_ll)
    public View          shLabelLl;
    @BindView(R.id.sh_history_ll)
    public View          shHistoryLl;
    /**
     * Set from the "type" intent extra; isCityType compares it with TYPE_FROM_CITY.
     */
    public int                   type = 0;
    public final boolean               isCityType() {
        return TYPE_FROM_CITY == type;
    }

    @BindView(R.id.sh_view)
    public View forgroundView;

    /**
     * Handles the back, clear, current-location, city-picker, refresh and clear-history buttons
     * bound by ButterKnife.
     */
    @OnClick({R.id.back, R.id.sh_current_local, R.id.iv_delete_history, R.id.ll_SelectCity, R.id.ll_delete, R.id.sh_current_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                clearAndClose();
                break;
            case R.id.ll_delete:// 删除 清空
                // Clearing the text fires onTextChanged, which hides the suggestion list and shows
                // history and labels again.
                mEtSearch.setText("");
                break;
            case R.id.sh_current_local:// 当前位置
                enterCurrent();
                break;
            case R.id.ll_SelectCity:// 选择城市
                hideSoftKeyboard();
                Intent goToSelectCity = new Intent(this, CityListActivity.class);
                if (isCityType()) {
                    goToSelectCity.putExtra("type", 4);
                } else {
                    goToSelectCity.putExtra("type", 1);
                }
                goToSelectCity.putExtra("bundle_data", bundleData);
                goToSelectCity.putExtra("cityCode", cityCode);
                goToSelectCity.putExtra("isSearchIn", true);
                // Request code 3032 must match the check in onActivityResult, or the chosen city
                // is ignored.
                startActivityForResult(goToSelectCity, 3032);
                ReportEvents.reportTakeSearchSelectCity(cityCode);
                break;

            case R.id.sh_current_right:// 刷新
                refreshCurrentLocation();
                break;
            case R.id.iv_delete_history://删除历史记录
                // Clears the stored history, the in-memory list and the adapter, then hides the
                // history section until entries are added again.
                AppPrefs.clearSearchHistory();
                historyList.clear();
                tagAdapter.clear();
                viewHolder.setVisible(R.id.sh_history_ll, false);
                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Reads every launch parameter before setupViews runs, because setupViews and the methods
        // it calls read activityName, cityCode and the other fields.
        bundleData = getIntent().getStringExtra("bundle_data");
        cityCode = getIntent().getStringExtra("cityCode");       // 选择城市的CityCode
        cityName = getIntent().getStringExtra("cityName");       // 选择城市的CityName
        adCode = getIntent().getStringExtra("adCode");       // 选择城市的AdCode
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        // When no extra is given the default is 2; it becomes 1 below if the current location has
        // to supply the city.
        locationType = getIntent().getIntExtra("bundle_data_ext", 2);
        address = getIntent().getStringExtra("address");
        activityName = getIntent().getStringExtra("activity");
        type = getIntent().getIntExtra("type", 0);
        isCityIn = getIntent().getBooleanExtra("isCityIn", false);
        isShowCity = getIntent().getBooleanExtra("isShowCity", true);
        isHot = getIntent().getBooleanExtra("is_hot", false);
        AMapLocation location = LocationManager.getInstance().getCurLocation();    // 城市数据
        // With no cityCode from the caller, the city falls back to the last known location. If
        // there is no location either, cityCode stays empty, so searches are not scoped and
        // history is not filtered by city.
        if (TextUtils.isEmpty(cityCode) && location != null) {
            cityName = location.getCity();
            cityCode = location.getCityCode();
            locationType = 1;
        }
        baseUiHelper.setLeftIvVisible(false);
        setCityName(cityName);
        if (!TextUtils.isEmpty(address)) {
            // Posting defers setText until after setupViews below has created searchAdapter and
            // the other views. The text change then fires onTextChanged, which starts a search for
            // the prefilled address.
            mEtSearch.post(new Runnable() {
                @Override
                public void run() {
                    mEtSearch.setText(address.trim());
                    // Places the cursor at the end of the trimmed text.
                    mEtSearch.setSelection(mEtSearch.getText().toString().trim().length());
                }
            });

        }

        setupViews();
    }

    public boolean isShowCity;       // 是否显示选择城市

    /**
     * Builds the screen's adapters and listeners, starts the recommended-place search, loads
     * history and the current-location row, and shows or hides the label and city-picker sections.
     */
    public final void setupViews() {
        // 顶部
        if (activityName.equals("ParkingActivity")) {
            rl_SearchBody.setBackgroundColor(Color.WHITE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.enter_right_to_left);
            rl_bg_title.setAnimation(animation);
            rl_bg_title.startAnimation(animation);
        }
        // 推荐标签
        poiAdapter = new FlowAdapter<DalvivoPoiItem>(this, null, R.layout.item_rec_poi_flow) {
            @Override
            public void bindViewHolder(int i, ViewHolder holder, final DalvivoPoiItem item) {
                holder.setText(R.id.text, item.getTitle());
                holder.setOnClickListener(R.id.text, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        SearchHistoryBean historyBean = new SearchHistoryBean();
                        historyBean.setTitle(item.getTitle());
                        historyBean.setSnippet(item.getSnippet());
                        historyBean.setLat(item.getLat());
                        historyBean.setLon(item.getLon());
                        historyBean.setCityName(item.getCityName());
                        historyBean.setCityCode(item.getCityCode());
                        historyBean.setAdName(item.getAdName());
                        historyBean.setAdCode(adCode);
                        historyBean.setLocation(locationType);
                        ReportEvents.reportTakeSearchFromHome(item.getAdName(), item.getLat(), item.getLon());
                        // The launching intent is reused as the result, so the caller also gets
                        // its original extras back alongside "address".
                        Intent intent = getIntent();
                        item.setLocation(locationType);
                        item.setIsHot(isHot?1:0);
                        item.setClickName("推荐地点");
                        intent.putExtra("address", item);
                        setResult(RESULT_OK, intent);
                        clearAndClose();
                    }
                });

            }
        };
        recPoi.setAdapter(poiAdapter);
        // Passing false hides the recommendation section until the asynchronous search reports
        // non-empty results.
        loadRecommendPois(false);
        // The soft keyboard opens only after the circular transition animation ends.
        transitionView.setOnAnimEndListener(new CircleBgAnimView.OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                showSoftKeyboard();
            }
        });

        // 搜索提示
        searchAdapter = new SearchAdapter(null);
        list.setAdapter(searchAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);
        searchAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<DalvivoPoiItem>() {
            @Override
            public void onItemClick(DalvivoPoiItem data, int position) {
                // Ignores clicks while the box is empty. The list can still hold results from an
                // earlier query at that moment.
                if (CheckLogicUtil.isEmpty(mEtSearch.getText().toString().trim())) {
                    return;
                }
                if (null != data) {
                    SearchHistoryBean historyBean = new SearchHistoryBean();
                    historyBean.setTitle(data.getTitle());
                    historyBean.setSnippet(data.getSnippet());
                    historyBean.setLat(data.getLat());
                    historyBean.setLon(data.getLon());
                    historyBean.setCityName(data.getCityName());
                    historyBean.setCityCode(data.getCityCode());
                    historyBean.setAdName(data.getAdName());
                    historyBean.setAdCode(adCode);
                    historyBean.setLocation(locationType);
                    // This click path and the history click are the only places that write to
                    // SearchHistoryManager.
                    SearchHistoryManager.getInstance().addHistory(historyBean);

                    ReportEvents.reportTakeSearchFromHome(data.getAdName(), data.getLat(), data.getLon());
                    Intent intent = getIntent();

                    data.setLocation(locationType);
                    data.setIsHot(isHot?1:0);
                    data.setClickName("搜索结果");
                    intent.putExtra("address", data);
                    setResult(RESULT_OK, intent);
                    clearAndClose();
                }
            }
        });

        loadSearchHistory();

        // onSearchAction always returns false, so the editor's default action handling still runs
        // after the keyboard is hidden.
        mEtSearch.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(textView, i, keyEvent));

        refreshCurrentLocation();

        // The label section is not built for the "HOME_ATM_FRAGMENT" caller and is hidden instead.
        if (!TextUtils.equals(activityName, "HOME_ATM_FRAGMENT")) {
            initLabelList();
        } else {
            viewHolder.setVisible(R.id.sh_label_ll, false);
        }

        if (!isShowCity) {
            viewHolder.setVisible(R.id.ll_SelectCity, false);
        }

        // Touching the foreground view hides the keyboard. Returning false lets the touch continue
        // to other handlers.
        forgroundView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                return false;
            }
        });
    }

    /**
     * Compares the selected cityCode with the code of the last known location. Any exception, such
     * as a null location or a null cityCode, makes it return false.
     */
    public final boolean          isCurrentCity() {
        boolean flag;
        try {
            String curCityCode = LocationManager.getInstance().getCurLocation().getCityCode();
            flag = cityCode.equals(curCityCode);
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Only the IME search action hides the keyboard; searching itself is already driven by text
     * changes.
     */
    private boolean          onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyboard();
        }
        return false;
    }

    /**
     * 显示键盘
     */
    public final void showSoftKeyboard() {
        // Makes the field focusable in touch mode and focuses it before asking the input method to
        // show the keyboard. If the system service is unavailable, nothing is shown.
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.findFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(mEtSearch, 2);
    }

    /**
     * 清除 并 退出
     */
    public final void clearAndClose() {
        // Clearing the text first resets the views through onTextChanged; finish then runs the
        // exit animation.
        mEtSearch.setText("");
        hideSoftKeyboard();
        finish();
    }

    /**
     * 关闭键盘
     */
    public final void hideSoftKeyboard() {
        // peekDecorView can return null before the window is created; in that case there is no
        // window token and the hide is skipped.
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        }
    }

    // 标签(全部用这个显示）
    public final void initLabelList() {
        // Labels come from the shared HomeLiJiFragment.homeData, and the section is shown only
        // when that list is not empty.
        List<LabelBean> labelList = HomeLiJiFragment.homeData.getLabelList();

        viewHolder.setVisible(R.id.sh_label_ll, !StringUtils.isEmptyList(labelList));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        labelRecycleView.setLayoutManager(linearLayoutManager);
        labelRecycleView.setAdapter(new RecycleViewCommonAdapter<LabelBean>(getContext(), R.layout.search_label_item,
                labelList) {

            @Override
            public void convert(ViewHolder holder, LabelBean labelBean, int position) {

                // The separator is hidden on the first row only.
                holder.setVisible(R.id.lin, position != 0);

                ParkingListBean parkingBean = HomeLiJiFragment.homeData.getParkingBean();
                // A label of any type other than 0 is treated as a parking label and shows the
                // shared parking bean's name and distance. Type 0 shows a car count instead.
                boolean isPark = labelBean.getType() != 0;

                holder.setText(R.id.sh_label_name, labelBean.getSelectName());
                // A parking label with no parking bean shows an empty title. For a non-parking
                // label with a count of 5, the title becomes "共5辆车".
                holder.setText(R.id.sh_label_title, isPark ? parkingBean != null ? parkingBean.getParkingName() : "" : "共" + labelBean.getCarTotalCount() + "辆车");

                String distance = "";
                if (isPark && parkingBean != null) {
                    double lat = parkingBean.getLatitude();
                    double lon = parkingBean.getLongitude();
                    // The distance stays empty unless both coordinates are non-zero, so a parking
                    // spot stored at 0,0 never shows a distance.
                    if (lat != 0 && lon != 0) {
                        distance = StringUtils.formatDistance(LocationManager.getInstance().getDistance(lat, lon));
                    }
                }
                holder.setText(R.id.sh_label_mil, distance);

                holder.setOnClickListener(R.id.sh_item_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A label result uses a new intent carrying only "labelBean", not the
                        // launching intent's extras.
                        Intent data = new Intent();
                        data.putExtra("labelBean", labelBean);
                        setResult(RESULT_OK, data);
                        clearAndClose();
                    }
                });
            }
        });
    }

    /**
     * Starts an asynchronous POI search in the selected city. isRec chooses whether results feed
     * the recommendation chips or the suggestion list, and blank keywords return without a
     * request.
     */
    public final void searchPoi(String keyword, boolean isRec) {
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        // The POI type is empty and the city is cityCode. With cityLimit set, results stay inside
        // that city, and at most 20 are requested per page.
        PoiSearch.Query poiQuery = new PoiSearch.Query(keyword, "", cityCode);
        poiQuery.setPageSize(20);
        poiQuery.setCityLimit(true); // 是否强制限制在当前城市
        try {
            PoiSearch poiSearch = new PoiSearch(getApplicationContext(), poiQuery);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // Results are used only for code 1000 with a non-null POI list. Any other
                    // outcome is dropped silently, with no report and no view change.
                    if (rCode == 1000 && poiResult != null && poiResult.getPois() != null) {
                        List<DalvivoPoiItem> items = new ArrayList<>();
                        Set<String> nameSet = new HashSet<>();
                        for (PoiItem item : poiResult.getPois()) {
                            // Suggestions keep every returned POI, in order, up to the page size
                            // of 20.
                            if (!isRec) {
                                items.add(toPoiItem(item));
                            } else {
                                // Recommendations keep the first POI for each distinct title and
                                // stop once 10 titles are collected. For example, with titles A,
                                // A, B the second A is skipped; the loop breaks at the first item
                                // after the tenth distinct title.
                                if (nameSet.size() < 10) {
                                    if (!nameSet.contains(item.getTitle())) {
                                        nameSet.add(item.getTitle());
                                        items.add(toPoiItem(item));
                                    }
                                } else break;
                            }
                        }
                        if (isRec) {
                            viewHolder.setVisible(R.id.sh_rec_ll, !StringUtils.isEmptyList(items));
                            poiAdapter.replaceItems(items);
                            poiAdapter.notifyDataSetChanged();
                        } else {
                            // A late response is applied only if the box still holds exactly the
                            // keyword it searched for. For example, a reply for "ab" arriving
                            // after the user typed "abc" is discarded. An empty result list leaves
                            // the previous suggestions on screen.
                            if (items.size() > 0 && !isTextEmpty && keyword.equals(mEtSearch.getText().toString())) {
                                searchAdapter.setKeyword(keyword);
                                searchAdapter.replace(items);
                                list.setVisibility(View.VISIBLE);
                            }
                            // The reported count is the raw POI count, even when the results were
                            // discarded as stale.
                            ReportEvents.reportTakeSearch(keyword, poiResult.getPois().size());
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                }
            });
            // The listener is called back later; searchPoi returns immediately.
            poiSearch.searchPOIAsyn();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public final DalvivoPoiItem toPoiItem(PoiItem item) {
        DalvivoPoiItem dalvivoPoiItem = new DalvivoPoiItem(item);
        dalvivoPoiItem.setCityCode(cityCode);
        dalvivoPoiItem.setCityName(cityName);
        dalvivoPoiItem.setAdCode(adCode);
        dalvivoPoiItem.setLocation(locationType);
        return dalvivoPoiItem;
    }

    /**
     * With false, the section is hidden before the new request. With true, after a city switch,
     * the old chips stay visible until the new results replace them.
     */
    public final void loadRecommendPois(boolean moveCamera){
        if (!moveCamera) {
            viewHolder.setVisible(R.id.sh_rec_ll, false);
        }
        // One fixed keyword string joining several place categories with full-width separators,
        // searched in the selected city.
        searchPoi("高铁站｜地铁站｜机场｜公园",true);
    }

    /**
     * 刷新当前位置显示
     */
    public final void refreshCurrentLocation() {
        //如果是切换城市过来  并且 选择城市不等于当前城市
        boolean isCityType = isCityType() && !isCurrentCity();
        if (!isCityType) {
            //图钉点   或者 gps点
            boolean isValid = LocationManager.getInstance().isLocationValid();
            viewHolder.setVisible(R.id.sh_current_local, isValid);
            if (isValid) {
                AMapLocation curLoc = LocationManager.getInstance().getCurLocation();
                viewHolder.setText(R.id.sh_current_name, curLoc.getAoiName());
                viewHolder.setText(R.id.sh_current_add, curLoc.getAddress());
                viewHolder.setVisible(R.id.sh_group, true);
            }
        } else if (!StringUtils.isEmptyString(cityCode) && !StringUtils.isEmptyString(cityName)) {
            //选择城市
            viewHolder.setVisible(R.id.sh_current_local, true);
            viewHolder.setVisible(R.id.sh_group, false);
            viewHolder.setText(R.id.sh_current_name, cityName);
        } else {
            viewHolder.setVisible(R.id.sh_current_local, false);
        }
    }

    public final void enterCurrent() {
        //如果是切换城市过来  并且 选择城市不等于当前城市
        boolean isCityType = isCityType() && !isCurrentCity();
        if (isCityType) {
            // Returns the selected city's centre, built from lat, lon and the city fields, with
            // click name "城市中心".
            Intent intent = new Intent();
            DalvivoPoiItem data = new DalvivoPoiItem();
            data.setLat(lat);
            data.setCityName(cityName);
            data.setLon(lon);
            data.setTitle(cityName);
            data.setCityCode(cityCode);
            data.setAdCode(adCode);
            data.setLocation(locationType);
            data.setIsHot(isHot?1:0);
            data.setClickName("城市中心");
            intent.putExtra("address", data);
            setResult(RESULT_OK, intent);
            clearAndClose();
        } else {//定位到当前位置
            // Returns the located place with locationType 1. If no location exists, the result
            // carries only returnCurrentLocation and no "address".
            Intent intent = new Intent();
            AMapLocation location = LocationManager.getInstance().getCurLocation();
            if (location != null) {
                DalvivoPoiItem data = new DalvivoPoiItem();
                data.setLat(location.getLatitude());
                data.setCityName(location.getCity());
                data.setLon(location.getLongitude());
                data.setTitle(location.getPoiName());
                data.setCityCode(location.getCityCode());
                data.setAdCode(location.getAdCode());
                data.setLocation(1);
                data.setIsHot(isHot?1:0);
                data.setClickName("当前定位");
                intent.putExtra("address", data);
            }
            intent.putExtra("returnCurrentLocation", true);
            setResult(RESULT_OK, intent);
            clearAndClose();
        }
    }

    /**
     * Shows at most three stored history entries. With an empty cityCode, every entry qualifies;
     * otherwise only entries whose city code equals cityCode are kept. For example, with five
     * valid entries of which two match, two rows are shown.
     */
    public final void loadSearchHistory() {
        // 先从本地获取数据
        List<SearchHistoryBean> historys = SearchHistoryManager.getInstance().loadValidHistory();
        historyList.clear();
        if (!StringUtils.isEmptyList(historys)) {
            for (SearchHistoryBean bean : historys) {
                // The size check runs before adding, so the list stops at exactly three.
                if (historyList.size() >= 3) break;
                String entityCity = bean.getCityCode();
                if (StringUtils.isEmptyString(cityCode)) {

                } else if (!StringUtils.isEmptyString(entityCity) && this.cityCode.equals(entityCity)) {

                } else continue;
                historyList.add(bean);
            }
        }
        viewHolder.setVisible(R.id.sh_history_ll, !StringUtils.isEmptyList(historyList));
        if (historyList != null && historyList.size() > 0) {
            ReportEvents.reportTakeParkingSearch(historyList.size());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            sh_reyclerView.setLayoutManager(linearLayoutManager);
            // A new adapter is created on every load, for example after a city switch, replacing
            // the previous one.
            tagAdapter = new FlowTagAdpter(null);
            sh_reyclerView.setAdapter(tagAdapter);
            tagAdapter.add(historyList);
            tagAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<SearchHistoryBean>() {
                @Override
                public void onItemClick(SearchHistoryBean data, int position) {
                    // Entries without a title or with a missing coordinate are ignored on click.
                    if (TextUtils.isEmpty(data.getTitle()) || null == data.getLat() || null == data.getLon()) {
                        return;
                    }
                    SearchHistoryBean historyBean = new SearchHistoryBean();
                    historyBean.setTitle(data.getTitle());
                    historyBean.setSnippet(data.getSnippet());
                    historyBean.setLat(data.getLat());
                    historyBean.setLon(data.getLon());
                    historyBean.setCityName(data.getCityName());
                    historyBean.setCityCode(data.getCityCode());
                    historyBean.setAdName(data.getAdName());
                    // The copy passed to addHistory keeps the entry's own adCode. The returned
                    // item below prefers the activity's adCode when it is set.
                    historyBean.setAdCode(data.getAdCode());
                    SearchHistoryManager.getInstance().addHistory(historyBean);
                    // Callers identifying as "HomeActivity" report through a separate event.
                    if (activityName.equals("HomeActivity")) {
                        ReportEvents.reportSearchHomeOftenClick(data.getTitle(), data.getLat(), data.getLon());
                    } else {
                        ReportEvents.reportSearchOftenClick(data.getTitle(), data.getLat(), data.getLon());
                    }


                    // 本地数据获取PoiItem
                    DalvivoPoiItem item = new DalvivoPoiItem();
                    item.setLat(data.getLat());
                    item.setCityName(data.getCityName());
                    item.setLon(data.getLon());
                    item.setTitle(data.getTitle());
                    item.setCityCode(data.getCityCode());
                    item.setAdName(data.getAdName());
                    item.setAdCode(StringUtils.isEmptyString(adCode) ? data.getAdCode() : adCode);
                    Intent intent = getIntent();

                    item.setLocation(locationType);
                    item.setIsHot(isHot?1:0);
                    item.setClickName("搜索历史");
                    intent.putExtra("address", item);
                    // Only history results add "type" = 1 to the returned intent.
                    intent.putExtra("type", 1);
                    setResult(RESULT_OK, intent);
                    clearAndClose();
                }
            });
        } else {
            // Reports zero when no entry matched the city.
            ReportEvents.reportTakeParkingSearch(0);
        }
    }

    /**
     * Cancelled and cleared in onStop when the activity is finishing.
     */
    public ValueAnimator rippleAnimator;
    public ValueAnimator transitionAnimator;

    @Override
    public void finish() {
        try {
            hideSoftKeyboard();
            Animation titleAnimation = AnimationUtils.loadAnimation(this, R.anim.exit_top_out);
            rl_bg_title.setAnimation(titleAnimation);
            rl_bg_title.startAnimation(titleAnimation);
            Animation contentAnimation = AnimationUtils.loadAnimation(this, R.anim.exit_top_out_);
            historyAndLabelNs.setAnimation(contentAnimation);
            historyAndLabelNs.startAnimation(contentAnimation);
            // 标题退出动画结束后才真正关闭页面
            titleAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_bg_title.setVisibility(View.GONE);
                    SearchReturnActivity.super.finish();
                    overridePendingTransition(0, R.anim.fade_out_250);
                }
            });
            // Hides the content once its exit animation ends; it does not gate the close.
            contentAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    historyAndLabelNs.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3032 && resultCode == RESULT_OK && data != null) {
            CityEntity cityEntity = data.getParcelableExtra("cityEntity");
            // A missing entity or an empty city name leaves the current city unchanged.
            if (cityEntity != null && !TextUtils.isEmpty(cityEntity.cityName)) {
                cityName = cityEntity.cityName;
                cityCode = cityEntity.cityCode;
                locationType = cityEntity.getLocation();
                lat = cityEntity.getLat();
                lon = cityEntity.getLon();
                adCode = cityEntity.getAreaCode();
                setCityName(cityName);
                loadSearchHistory();
                refreshCurrentLocation();
                loadRecommendPois(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through the animated finish instead of the default close.
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isFinishing()) {
            if (transitionAnimator != null) {
                if (transitionAnimator.isRunning()) {
                    transitionAnimator.cancel();
                }
                transitionAnimator = null;
            }
            if (rippleAnimator != null) {
                if (rippleAnimator.isRunning()) {
                    rippleAnimator.cancel();
                }
                rippleAnimator = null;
            }
            if (alphaAnimation != null) {
                alphaAnimation.cancel();
                alphaAnimation = null;
            }
        }
    }

    /**
     * Updates only the label; the parameter shadows the field, so cityName is unchanged. Every "市"
     * is removed, so "杭州市" is shown as "杭州". Empty or null input leaves the label as it was.
     */
    public void setCityName(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            tv_city.setText(cityName);
        }
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEtSearch.getText().toString().length() > 0) {
            isTextEmpty = false;
            mIvDelete.setVisibility(View.VISIBLE);
            searchPoi(mEtSearch.getText().toString(), false);
            //有搜索提示的时候  隐藏 历史地址和标签
            historyAndLabelNs.setVisibility(View.GONE);
            //不显示 搜索汉字
            hintLl.setVisibility(View.GONE);
        } else {
            isTextEmpty = true;
            mIvDelete.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            //显示 历史地址和标签
            historyAndLabelNs.setVisibility(View.VISIBLE);
            //显示 搜索汉字
            hintLl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Written by onTextChanged and read by the suggestion callback in searchPoi, so a reply
     * arriving after the box was cleared is not shown.
     */
    public boolean isTextEmpty;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_search_return1;
    }

    /**
     * Cancelled and cleared in onStop when finishing.
     */
    public AlphaAnimation alphaAnimation;
}
