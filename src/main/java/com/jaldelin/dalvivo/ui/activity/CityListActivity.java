/*
 * Shows a searchable list of cities with a letter index bar and returns the city the user picks.
 * onCreate reads the launching Intent's extras, and the "type" extra chooses where getCityList
 * loads cities from: a server request, a bundled asset file, or parking-point queries. For type 4
 * it also loads a hot-city grid shown as a list header. Each load writes the same shared state:
 * cityEntities, the list adapter, the header adapter, the item decoration and the index bar. The
 * search box filters cityEntities, and the current-location label looks cities up in it. Every way
 * of picking a city goes through the same routing on homeIn, type and searchIn: open
 * SearchReturnActivity, or set the activity result and finish.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.entity.AtmCityEntity;
import com.jaldelin.dalvivo.entity.AtmCityListBean;
import com.jaldelin.dalvivo.entity.CityList;
import com.jaldelin.dalvivo.model.CityListBaseBean;
import com.jaldelin.dalvivo.model.HotCityBean;
import com.jaldelin.dalvivo.model.HotCityEnterBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.adapter.CityListAdapter;
import com.jaldelin.dalvivo.ui.adapter.HotCityAdapter;
import com.jaldelin.dalvivo.ui.adapter.HotCityHeaderAdapter;
import com.jaldelin.dalvivo.ui.view.IndexBar.widget.IndexBar;

import app.order.api.OrderApi;

import app.order.api.OrderApi2;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import decoration.CityItemDecoration;

import app.common.CommonViewHolder2;
import app.common.DebouncedClickListener2;
import common.StringUtils;

import com.alibaba.fastjson.JSON;

/**
 * 城市选择页面
 */
public class CityListActivity extends BaseActivity {
    @BindView(R.id.list)
    public RecyclerView mRvCityList;
    @BindView(R.id.indexBar)
    public IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;
    @BindView(R.id.location_city_name)
    public TextView locationCityName;
    @BindView(R.id.et_search)
    public EditText searchCity;
    @BindView(R.id.top_line)
    public ImageView topLine;
    @BindView(R.id.city_search_list)
    public RecyclerView citySearchList;
    /**
     * Selects the data source in getCityList (0 to 5; any other value starts no load). A value of
     * 4 also sends a picked city to SearchReturnActivity instead of returning it directly, unless
     * searchIn is set.
     */
    public int type;   //类型
    /**
     * Sent as the first argument of getCarUseStatus for types 1 and 2 only.
     */
    public String bundleData;
    /**
     * Used only by type 2, as the last argument of getCarUseStatus; type 1 sends an empty string
     * there instead.
     */
    public String cityCode;
    /**
     * Holds the alphabetical city rows. headerAdapter wraps it, so any change to its list must be
     * followed by headerAdapter.notifyDataSetChanged().
     */
    public CityListAdapter cityAdapter;
    public HotCityHeaderAdapter headerAdapter;
    /**
     * Replaced, not updated, when the hot-city header is set, so any code holding the old instance
     * would point at a decoration that is no longer attached.
     */
    public CityItemDecoration itemDecoration;
    /**
     * Shared with the index bar and the index-top listener, so jumps to a letter and the jump to
     * the top both scroll the same list.
     */
    public LinearLayoutManager layoutManager;

    //启动本页面的参数
    public Intent intent = new Intent();
    //从首页进入
    public boolean homeIn;
    //从搜索页进入选择城市页面
    public boolean searchIn;
    //搜索关键字
    public String searchKeyword;
    //检索结果页面adapter
    public RecycleViewCommonAdapter<CityEntity> citySearchAdapter;
    //所有城市列表
    public List<CityEntity> cityEntities;
    //取车停车点id
    public String takeParkingId;
    //公司id
    public String companyId;
    public String parkingSource; //停车点来源
    //布局holder
    public ViewHolder contentHolder;
    //热门城市adapter
    public HotCityAdapter hotCityAdapter;

    @Override
    public void initData() {
        // If there is no location yet, the label keeps whatever the layout gave it; the list still
        // loads on the next line.
        if (LocationManager.getInstance().getCurLocation()!=null){
            locationCityName.setText(StringUtils.removeCitySuffix(LocationManager.getInstance().getCurLocation().getCity()));
        }
        getCityList();
    }

    @Override
    public void findViewById() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from SearchReturnActivity started with 65281 are handled here. On RESULT_OK
        // the same data Intent is passed up unchanged and this page closes, so the picked parking
        // point goes straight back to whoever opened the city list. A cancel leaves this page
        // open.
        switch (requestCode) {
            case 65281:  //查看停车点城市列表页面
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.location_city_name, R.id.ll_delete,R.id.sh_current_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.location_city_name: //点击当前定位城市
                // The located city is matched by cityCode against the loaded list. Nothing happens
                // if the list has not loaded, the code is empty, or no loaded city has that code.
                String curCityCode = LocationManager.getInstance().getCityCode();
                if (cityEntities != null && !TextUtils.isEmpty(curCityCode)) {
                    CityEntity curCityEntity = null;
                    for (CityEntity cityEntity : cityEntities) {
                        if (TextUtils.equals(cityEntity.cityCode, curCityCode)) {
                            curCityEntity = cityEntity;
                            break;
                        }
                    }
                    if (curCityEntity != null) {
                        // Same three-way routing as returnSelectedCity. The type-4 branch here
                        // sends "bundle_data_ext" set to 1 and carries no lat, lon or is_hot.
                        if (homeIn) { //首页跳转过来的当前城市搜索
                            //到当前城市
                            Intent intent = new Intent(this, SearchReturnActivity.class);
                            intent.putExtra("activity", "HomeActivity");
                            intent.putExtra("cityCode", curCityEntity.cityCode);
                            intent.putExtra("cityName", curCityEntity.cityName);
                            intent.putExtra("isCityIn", true);
                            startActivity(intent);
                            finish();
                        } else if (type == 4&&!searchIn) {  //取停车点
                            //当前城市
                            Intent intent = new Intent(this, SearchReturnActivity.class);
                            intent.putExtra("activity", "HOME_ATM_FRAGMENT");
                            intent.putExtra("cityCode", curCityEntity.cityCode);
                            intent.putExtra("cityName", curCityEntity.cityName);
                            intent.putExtra("adCode", curCityEntity.getAreaCode());
                            intent.putExtra("type", type);
                            intent.putExtra("bundle_data_ext", 1);
                            intent.putExtra("isCityIn", true);
                            startActivityForResult(intent, 65281);
                        } else {
                            // In this branch `intent` is the field holding the launching Intent,
                            // because the local Intent variables exist only inside the other two
                            // branches. The caller gets it back under "fromDate".
                            Intent dataIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("cityEntity", curCityEntity);
                            bundle.putParcelable("fromDate", intent);
                            dataIntent.putExtras(bundle);
                            setResult(RESULT_OK, dataIntent);
                            finish();
                        }
                    }
                }
                break;
            case R.id.ll_delete: //删除搜索项
                // setText("") fires the search TextWatcher, which also resets the keyword and
                // refreshes. The explicit refresh below repeats that.
                searchKeyword = "";
                searchCity.setText("");
                refreshSearchList();
                break;
            case R.id.sh_current_right:     //刷新当前位置
                onLocationRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * 定位刷新
     */
    public final void onLocationRefresh() {
        // Only the label depends on a valid location. The list is reloaded either way, which shows
        // the loading dialog again.
        if (LocationManager.getInstance().isLocationValid()) {
            locationCityName.setText(StringUtils.removeCitySuffix(LocationManager.getInstance().getCurLocation().getCity()));
        }
        getCityList();
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_city_list);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout. Every line below uses those fields.
        ButterKnife.bind(this);
        contentHolder = new ViewHolder(this, findViewById(android.R.id.content));
        // The manager is kept in a field at creation so mIndexBar.setLayoutManager and the
        // index-top listener can use it.
        mRvCityList.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        cityAdapter = new CityListAdapter(this);
        cityAdapter.setListener(new CityListAdapter.CityClickListener() {
            @Override
            public void onCityClicked(CityEntity item) {
                if (item != null) {
                    // false marks the pick as coming from the main list; for type 4 this becomes
                    // the is_hot extra.
                    returnSelectedCity(item, false);
                }
            }
        });
        // Wraps cityAdapter so header rows come before the city rows. Each time the hot-city
        // header is bound, a new HotCityAdapter is created for the bound list and stored in the
        // hotCityAdapter field. The click handler then reads the item from the most recently bound
        // list.
        headerAdapter = new HotCityHeaderAdapter(cityAdapter) {
            public RecyclerView rvHotCity;

            @Override
            public void onBindHeaderHolder(CommonViewHolder2 holder, int headerPos, int layoutId, Object o) {
                LogUtil.e("=====onBindHeaderHolder====");
                switch (layoutId) {
                    case R.layout.include_hot_city: //热门城市
                        // The data for this layout is set in setHotCityList as a List<CityEntity>,
                        // which is what makes this cast hold.
                        final List<CityEntity> hotCities = (List<CityEntity>) o;
                        rvHotCity = holder.getView(R.id.rv_hot_city);
                        hotCityAdapter = new HotCityAdapter(CityListActivity.this, hotCities);
                        rvHotCity.setAdapter(hotCityAdapter);
                        // Hot cities are laid out four per row.
                        rvHotCity.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                        hotCityAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                CityEntity bean = hotCityAdapter.get(position);
                                returnSelectedCity(bean, true);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        LogUtil.e("=====onBindHeaderHolder====11111");
                        break;
                }
            }
        };
        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.include_hot_city, null);
        mRvCityList.setAdapter(headerAdapter);
        // Built with the header count known at setup. setHotCityList rebuilds it with a count of 1
        // once the hot header exists, so the section headers line up with the shifted rows.
        itemDecoration = new CityItemDecoration(this, cityAdapter.getOriginList()).setHeaderCount(headerAdapter.getHeaderCount());//设置头部栏数目
        mRvCityList.addItemDecoration(itemDecoration);
        // A second decoration that only draws the divider drawable between rows, separate from the
        // city section decoration.
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_city_list_deliver));
        mRvCityList.addItemDecoration(decoration);

        //indexBar初始化
        mIndexBar.setSideBarHint(mTvSideBarHint).setNeedRealIndex(true)//设置右侧IndexBar的TextView
                .setLayoutManager(layoutManager);//设置RecyclerView的LayoutManager,
        // Starts with no data; refreshSearchList fills it. Each row highlights the current
        // searchKeyword inside the city name in the n6417FF color.
        citySearchAdapter = new RecycleViewCommonAdapter<CityEntity>(this, R.layout.activity_item_city_search, null) {
            @Override
            public void convert(ViewHolder holder, CityEntity entity, int position) {
                holder.setText(R.id.city_name, ViewUtil.changeStrBuilder(entity.getCityName(), searchKeyword, null, R.color.n6417FF, -1));
                holder.setOnClickListener(R.id.content_item, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        //搜索城市结果项点击到指定城市
                        returnSelectedCity(entity, false);
                    }
                });
            }
        };
        citySearchList.setLayoutManager(new LinearLayoutManager(this));
        citySearchList.setAdapter(citySearchAdapter);
        //设置输入内容的监听
        searchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is reset first, so clearing the box leaves it empty and hides the
                // search panel. Only text that StringUtils does not treat as empty is kept.
                searchKeyword = "";
                if (s != null) {
                    String keyword = s.toString();
                    if (!StringUtils.isEmptyString(keyword)) {
                        searchKeyword = keyword;
                    }
                }
                refreshSearchList();
            }
        });
        // Runs once at setup so the search panel and delete button start in the state that matches
        // the keyword.
        refreshSearchList();
    }

    /**
     * 回传所需值
     *
     * @param cityEntity
     */
    public final void returnSelectedCity(CityEntity cityEntity, boolean isHot) {
        // Routing order matters. homeIn wins over everything. type 4 goes to SearchReturnActivity
        // only when searchIn is false, and every other case returns the city as the result.
        // Example: type 4 with searchIn false opens SearchReturnActivity for a result; type 4 with
        // searchIn true takes the last branch and finishes at once.
        if (homeIn) {
            //首页当前城市搜索
            //到当前城市
            Intent intent = new Intent(this, SearchReturnActivity.class);
            intent.putExtra("activity", "HomeActivity");
            if (cityEntity != null) {
                intent.putExtra("cityCode", cityEntity.cityCode);
                intent.putExtra("cityName", cityEntity.cityName);
            }
            intent.putExtra("isCityIn", true);
            startActivity(intent);
            // This page is closed after opening the search result page, so back navigation skips
            // the city list.
            finish();
        } else if (type == 4&&!searchIn) {  //取停车点
            //当前城市
            Intent intent11 = new Intent(this, SearchReturnActivity.class);
            intent11.putExtra("activity", "HOME_ATM_FRAGMENT");
            intent11.putExtra("adCode", cityEntity.getAreaCode());
            intent11.putExtra("cityCode", cityEntity.cityCode);
            intent11.putExtra("cityName", cityEntity.cityName);
            intent11.putExtra("lat", cityEntity.getLat());
            intent11.putExtra("lon", cityEntity.getLon());
            intent11.putExtra("type", type);
            intent11.putExtra("is_hot", isHot);
            intent11.putExtra("isCityIn", true);
            // This page stays open. onActivityResult closes it and forwards the data once the user
            // confirms on SearchReturnActivity.
            startActivityForResult(intent11, 65281);
        } else {

            // The caller receives the picked city under "cityEntity" and its own launching Intent
            // under "fromDate", so it can tell which request this result answers.
            Intent intentRes = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityEntity", cityEntity);
            bundle.putParcelable("fromDate", intent);
            intentRes.putExtras(bundle);
            setResult(RESULT_OK, intentRes);
            finish();
        }
    }

    public void getHotCity() {
    }

    public final void setHotCityList(List<CityEntity> cityEntities) {
        // Header slot 0 gets the hot-city layout with the hot city list as its data, which
        // onBindHeaderHolder casts back to a list.
        headerAdapter.setHeaderData(0, R.layout.include_hot_city, cityEntities);//第一个参数为0，表示第一个Header，第二个参数为布局，第三个参数为刷新的数据
        if (itemDecoration != null) {
            // The old section decoration is removed before the new one is added, so section
            // headers are not drawn twice.
            mRvCityList.removeItemDecoration(itemDecoration);
        }
        // The new decoration is created from the adapter's current list, which may still be empty.
        // getCityList later calls setDataList with the loaded cities.
        itemDecoration = new CityItemDecoration(CityListActivity.this, cityAdapter.getOriginList()).setHeaderCount(1);//设置头部栏数目
        mRvCityList.addItemDecoration(itemDecoration);//添加ItemDecoration
    }

    public final void refreshSearchList() {
        // Old results are cleared first, so every exit below leaves no stale rows.
        citySearchAdapter.clear();
        // An empty keyword hides both the whole result panel and the delete button.
        if (StringUtils.isEmptyString(searchKeyword)) {
            contentHolder.setVisible(R.id.search_fl, false);
            contentHolder.setVisible(R.id.ll_delete, false);
            return;
        }
        contentHolder.setVisible(R.id.ll_delete, true);
        // Only reached with a non-empty keyword, so this check matters when cities have not
        // loaded. Then only the result list is hidden, and the search_fl visibility stays as it
        // was.
        if (StringUtils.isEmptyString(searchKeyword) || StringUtils.isEmptyList(cityEntities)) {
            ViewUtil.setVisibility(citySearchList, false);
            return;
        }
        List<CityEntity> searchList = new ArrayList<>();
        for (CityEntity cityEntity : cityEntities) {
            // Plain case-sensitive substring match on the name. Example: the keyword "an" matches
            // every loaded city whose name contains "an" anywhere, in list order.
            if (cityEntity.getCityName().contains(searchKeyword)) {
                searchList.add(cityEntity);
            }
        }
        citySearchAdapter.addAll(searchList);
        // With no matches the result list is hidden, but search_fl is still shown on the next
        // line.
        ViewUtil.setVisibility(citySearchList, !StringUtils.isEmptyList(searchList));
        contentHolder.setVisible(R.id.search_fl, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Falls back to the empty Intent the field was created with, so the extras below read
        // their defaults: type 0 and both flags false.
        Intent intent = getIntent();
        if (intent != null) {
            this.intent = intent;
        }
        type = this.intent.getIntExtra("type", 0);
        bundleData = this.intent.getStringExtra("bundle_data");
        cityCode = this.intent.getStringExtra("cityCode");
        homeIn = this.intent.getBooleanExtra("isHomeIn", false);
        searchIn = this.intent.getBooleanExtra("isSearchIn", false);
        takeParkingId = this.intent.getStringExtra("takeParkingId");
        companyId = this.intent.getStringExtra("companyId");
        parkingSource = this.intent.getStringExtra("parkingSource");
        // The extras are read before super.onCreate, so every field above is set before any code
        // the base class runs from there.
        super.onCreate(savedInstanceState);
    }

    public void getCityList() {

        // Shown for every type. Types 0 to 2 and 5 hide it on success or failure, type 3 hides it
        // after the synchronous parse, and type 4 hides it in onCompleted.
        getLoadingDialog().show();
        if (type == 0) {
            // Types 0, 1 and 2 differ only in the request made; all three handle the result in the
            // same way.
            addDisposable(OrderApi2.getUserSetting(), new SubscriberCallBack<>(new ApiCallback<CityList>() {
                @Override
                public void onFailure(int code, String msg) {
                    showError(code, msg);
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(CityList result) {
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                    List<CityEntity> cityEntityList = result.cityList;
                    // An empty or missing list returns without touching the screen, so any
                    // previously shown list stays.
                    if (cityEntityList == null || cityEntityList.size() == 0) {
                        return;
                    }

                    //使用indexBar
                    mIndexBar.setDataList(cityEntityList, false)
                            .setHeaderCount(headerAdapter.getHeaderCount())
                            .invalidate();

                    // The order keeps the views consistent. cityEntities feeds search, setList
                    // fills the rows, notifying headerAdapter is needed because it wraps
                    // cityAdapter, and the decoration gets the same list for its section headers.
                    cityEntities = cityEntityList;
                    cityAdapter.setList(cityEntityList);
                    headerAdapter.notifyDataSetChanged();
                    itemDecoration.setDataList(cityEntityList);
                }
            }));
        } else if (type == 1) {
            addDisposable(OrderApi2.getCarUseStatus(bundleData, 0, ""), new SubscriberCallBack<>(new ApiCallback<CityList>() {
                @Override
                public void onFailure(int code, String msg) {
                    showError(code, msg);
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(CityList result) {
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                    List<CityEntity> cityEntityList = result.cityList;
                    if (cityEntityList == null || cityEntityList.size() == 0) {
                        return;
                    }

                    //使用indexBar
                    mIndexBar.setDataList(cityEntityList, false)
                            .setHeaderCount(headerAdapter.getHeaderCount())
                            .invalidate();

                    cityEntities = cityEntityList;
                    cityAdapter.setList(cityEntityList);
                    headerAdapter.notifyDataSetChanged();
                    itemDecoration.setDataList(cityEntityList);
                }
            }));
        } else if (type == 2) {
            addDisposable(OrderApi2.getCarUseStatus(bundleData, 0, cityCode), new SubscriberCallBack<>(new ApiCallback<CityList>() {
                @Override
                public void onFailure(int code, String msg) {
                    showError(code, msg);
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(CityList result) {
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                    List<CityEntity> cityEntityList = result.cityList;
                    if (cityEntityList == null || cityEntityList.size() == 0) {
                        return;
                    }

                    //使用indexBar
                    mIndexBar.setDataList(cityEntityList, false)
                            .setHeaderCount(headerAdapter.getHeaderCount())
                            .invalidate();

                    cityEntities = cityEntityList;
                    cityAdapter.setList(cityEntityList);
                    headerAdapter.notifyDataSetChanged();
                    itemDecoration.setDataList(cityEntityList);
                }
            }));
        } else if (type == 3) { //所有城市

            // Type 3 reads a bundled asset on the calling thread instead of making a request.
            // Lines are joined without separators; JSON does not need line breaks.
            StringBuilder stringBuilder = new StringBuilder();
            try {
                AssetManager assetManager = getResources().getAssets();
                InputStream open = assetManager.open("china_citys.json");
                InputStreamReader inputStreamReader = new InputStreamReader(open);

                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                inputStreamReader.close();
                open.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // resolveToObject returns null if the JSON cannot be parsed, and the list is then left
            // untouched. If reading failed partway, only the text read so far is parsed.
            CityList cityEntityList = resolveToObject(stringBuilder.toString());
            if (cityEntityList != null) {
                //使用indexBar
                mIndexBar.setDataList(cityEntityList.cityList, false)
                        .setHeaderCount(headerAdapter.getHeaderCount())
                        .invalidate();

                cityEntities = cityEntityList.cityList;
                cityAdapter.setList(cityEntityList.cityList);
                headerAdapter.notifyDataSetChanged();
                itemDecoration.setDataList(cityEntityList.cityList);
            }
            // The asset path is synchronous, so the dialog can be hidden as soon as parsing ends.
            hideProgressDialog();

        } else if (type == 4) {  //获取停车点city列表

            // zip waits until both the parking city query and the default config query have
            // emitted, and pairs them into one CityListBaseBean. The screen is filled only when
            // both succeed.
            addDisposable(Observable.zip(OrderApi.queryParkingInfo(takeParkingId, companyId, parkingSource), OrderApi.queryDefaultConfig2(), new BiFunction<AtmCityListBean, HotCityBean, CityListBaseBean>() {
                @Override
                public CityListBaseBean apply(AtmCityListBean atmCityListBean, HotCityBean hotCityBean) throws Exception {
                    return new CityListBaseBean(hotCityBean, atmCityListBean);
                }
            }), new SubscriberCallBack<>(new ApiCallback<CityListBaseBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    showError(code, msg);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onSuccess(CityListBaseBean result) {
                    if (result == null) {
                        return;
                    }

                    //热门城市
                    HotCityBean hotCityBean = result.getHotCityBean();
                    boolean hasHot = false;
                    // A hot-city grid is built only when the config holds at least one hot city.
                    // hasHot later tells the index bar that there is a header section.
                    if (hotCityBean != null && hotCityBean.getList() != null && hotCityBean.getList().size() > 0) {
                        hasHot = true;
                        List<HotCityEnterBean> list = hotCityBean.getList();
                        List<CityEntity> hotCities = new ArrayList<>();
                        for (HotCityEnterBean h : list) {
                            CityEntity bean = new CityEntity();
                            bean.setCityCode(h.getCityCode());
                            bean.setCityName(h.getCityName());
                            bean.setAreaCode(h.getAdCode());
                            // The hot city coordinates arrive as strings and are parsed with
                            // parseDoubleSafe. The parking city coordinates below are used as they
                            // come.
                            bean.setLat(StringUtils.parseDoubleSafe(h.getLat()));
                            bean.setLon(StringUtils.parseDoubleSafe(h.getLon()));
                            hotCities.add(bean);
                        }
                        // The hot header is set before the main list, so the rebuilt decoration is
                        // in place when setDataList runs below.
                        setHotCityList(hotCities);
                    }

                    //所有city列表展示
                    AtmCityListBean atmCityListBean = result.getAtmCityListBean();
                    if (atmCityListBean == null) {
                        return;
                    }

                    List<AtmCityListBean.CityListBean> cityList = atmCityListBean.getCityList();
                    List<CityEntity> cities = new ArrayList<>();
                    // The grouped response is flattened into one list. Example: two groups with 3
                    // and 2 children give 5 rows in group order. cityCode is taken from
                    // getAreaTelephone, areaCode from getCode, and the index letter from the
                    // pinyin field.
                    for (AtmCityListBean.CityListBean c : cityList) {
                        List<AtmCityEntity> childList = c.getChildList();
                        for (AtmCityEntity a : childList) {
                            CityEntity bean = new CityEntity();
                            cities.add(bean);
                            bean.setCityCode(a.getAreaTelephone());
                            bean.setCityName(a.getAreaName());
                            bean.setAreaCode(a.getCode());
                            bean.setLat(a.getLat());
                            bean.setLon(a.getLon());
                            bean.setHeadCharacter(a.getPinyin()); //定义首字母
                        }
                    }

                    if (cities.size() == 0) {
                        return;
                    }

                    //使用indexBar
                    mIndexBar.setDataList(cities, hasHot)
                            .setHeaderCount(headerAdapter.getHeaderCount())
                            .setOnIndexTopListener(new IndexBar.OnIndexTopListener() {
                                @Override
                                public void onTopClicked() {
                                    if (layoutManager != null) {
                                        layoutManager.scrollToPosition(0);
                                    }
                                }
                            })
                            .invalidate();

                    cityEntities = cities;
                    cityAdapter.setList(cities);
                    headerAdapter.notifyDataSetChanged();
                    itemDecoration.setDataList(cities);
                }

                @Override
                public void onCompleted() {
                    // For type 4 the dialog is hidden on completion rather than in onSuccess, so
                    // it also closes when onSuccess returns early.
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                }
            }));
        } else if (type == 5) { //停车点所有城市列表
            // Type 5 makes the same parking city query as type 4 without the hot-city config, so
            // no header is added and hasHot is false.
            addDisposable(OrderApi.queryParkingInfo(takeParkingId, companyId, parkingSource), new SubscriberCallBack<>(new ApiCallback<AtmCityListBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    showError(code, msg);
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onFailure(code, msg);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(AtmCityListBean result) {
                    DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CityListActivity.this);
                    if (result == null) {
                        return;
                    }

                    //所有city列表展示
                    List<AtmCityListBean.CityListBean> cityList = result.getCityList();
                    List<CityEntity> cities = new ArrayList<>();
                    for (AtmCityListBean.CityListBean c : cityList) {
                        List<AtmCityEntity> childList = c.getChildList();
                        for (AtmCityEntity a : childList) {
                            CityEntity bean = new CityEntity();
                            cities.add(bean);
                            bean.setCityCode(a.getAreaTelephone());
                            bean.setCityName(a.getAreaName());
                            bean.setAreaCode(a.getCode());
                            bean.setLat(a.getLat());
                            bean.setLon(a.getLon());
                            bean.setHeadCharacter(a.getPinyin()); //定义首字母
                        }
                    }

                    if (cities.size() == 0) {
                        return;
                    }

                    //使用indexBar
                    mIndexBar.setDataList(cities, false)
                            .setHeaderCount(headerAdapter.getHeaderCount())
                            .invalidate();

                    cityEntities = cities;
                    cityAdapter.setList(cities);
                    headerAdapter.notifyDataSetChanged();
                    itemDecoration.setDataList(cities);
                }
            }));
        }
    }

    public CityList resolveToObject(String result) {
        CityList cityEntityList = null;
        try {
            // The text is parsed into a JSON object and then mapped onto CityList. Any exception,
            // including from empty or partial text, is logged and gives null.
            cityEntityList = JSON.toJavaObject(JSON.parseObject(result), CityList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityEntityList;
    }
}
