/*
 * Searches map points of interest by keyword and hands the one the user picks back to the screen
 * that opened it. Each edit that leaves text in the box starts an asynchronous AMap POI search.
 * Its callback wraps the results, filters them through PoiFilter and refreshes the adapter, but
 * only when that search is still the latest one. Tapping a row puts the item into the launching
 * Intent under Constants.BUNDLE_DATA and finishes with RESULT_OK, while cancel finishes without
 * setting a result. ButterKnife binding in onCreate has to run before initAdapter, which uses the
 * bound list.
 */
package com.jaldelin.dalvivo.appendplug.chargemap.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.ui.adapter.POIAddressSearchAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.common.PoiFilter;

public class ChargeMapSearchActivity extends SuperBaseActivity {

    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.delete_search_txt_iv)
    public ImageView deleteSearchTxtIv;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.list)
    public ListView list;

    /**
     * Created in initAdapter; each accepted search result replaces its contents.
     */
    public POIAddressSearchAdapter poiAdapter;

    /**
     * Holds the most recent query. Callbacks compare their own query to it by reference, so stale
     * responses are ignored.
     */
    private PoiSearch.Query latestQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_return_);
        ButterKnife.bind(this);
        initAdapter();
    }

    public final void initAdapter() {
        poiAdapter = new POIAddressSearchAdapter(this);
        list.setAdapter(poiAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The position indexes the adapter's current list. The returned Intent is the one that started
     * this activity, with the chosen item added.
     */
    @OnItemClick(R.id.list)
    public void setOnItemClick(int position) {
        DalvivoPoiItem tip = poiAdapter.getItem(position);
        Intent intent = getIntent();
        intent.putExtra(Constants.BUNDLE_DATA, tip);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 根据关键字查询地址信息
     */
    public final void searchPoi(String cityKeyword) {
        // Null or blank keywords start no search and leave the current list as it is. For example,
        // typing only spaces shows the delete icon but sends no query.
        if (cityKeyword == null || cityKeyword.trim().length() == 0) {
            return;
        }
        //构造 PoiSearch 对象，并设置监听。
        final PoiSearch.Query query = new PoiSearch.Query(cityKeyword, "");
        latestQuery = query;
        try {
            PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // Suppose the user types "ab" and then "abc": if the response for "ab" arrives
                    // later, its captured query is no longer latestQuery, so it is dropped.
                    // Non-success codes are dropped silently as well.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && query == latestQuery) {
                        if (poiResult != null && poiResult.getPois() != null) {
                            List<PoiItem> searchPoiList = poiResult.getPois();
                            List<DalvivoPoiItem> dalvivoPoiItems = new ArrayList<>();
                            for (PoiItem item : searchPoiList) {
                                dalvivoPoiItems.add(new DalvivoPoiItem(item));
                            }
                            // Each result is wrapped as a DalvivoPoiItem and passed through
                            // PoiFilter before the adapter shows it.
                            poiAdapter.setList(PoiFilter.filterExcludedPois(dalvivoPoiItems));
                            poiAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });
            // Returns immediately; results come later through the listener set above.
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole EditText contents rather than the changed sequence s. Emptying the box
        // hides the delete icon but does not clear the result list.
        if (searchEt.getText().toString().length() > 0) {
            deleteSearchTxtIv.setVisibility(View.VISIBLE);
            searchPoi(searchEt.getText().toString());
        } else {
            deleteSearchTxtIv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.delete_search_txt_iv, R.id.cancel})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_search_txt_iv:
                // Setting empty text fires onTextChanged, which hides the delete icon.
                searchEt.setText("");
                break;
            case R.id.cancel:
                finish();
                break;
        }
        // Runs after either branch, so both buttons are tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
