/*
 * Lets the user pick a place and submit it as a recommendation request. Typing in the search box
 * runs an asynchronous AMap POI search limited to the located city. Picking a result, or tapping
 * the current-location button, fills selectedPoi and swaps the result list for the detail entry.
 * Confirm checks that the box still shows the picked title, then sends its coordinates, address
 * and remark through OrderApi and closes on success. Because setText on the search box fires
 * onTextChanged at once, every place that fills the box must set visibility after that call.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.model.recommend.RecommendReqBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.ui.adapter.POIAddressSearchAdapter;
import com.jaldelin.dalvivo.util.NoticeDialog;
import com.jaldelin.dalvivo.util.NotifyPermissionUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;

/**
 * Registered under the route "recommendSearch" so the router library can open this screen by that
 * name.
 */
@Router("recommendSearch")
public class RecommendSearchActivity extends BaseActivity {

    @BindView(R.id.delete_search_txt_iv)
    public ImageView deleteSearchTxtIv;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.list)
    public ListView listView;
    @BindView(R.id.recommend_address_detail)
    public EditText recommendAddressDetail;
    @BindView(R.id.recommend_address_detail_layout)
    public LinearLayout recommendAddressDetailLayout;
    @BindView(R.id.confirm)
    public Button confirm;

    /**
     * Backs the result list; filled by searchPoi replies and emptied when the search box is
     * cleared.
     */
    public POIAddressSearchAdapter adapter;
    /**
     * The place confirm submits. It is set by a list pick or by the current-location button and is
     * never cleared, so it can outlive later edits to the box.
     */
    public DalvivoPoiItem selectedPoi;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_search_recommend);
        // Binding must run before initAdapter, because initAdapter calls setAdapter on the bound
        // listView field.
        ButterKnife.bind(this);
        initAdapter();
        checkLocationNotice();
    }

    /**
     * 未开启权限时提示去设置中打开
     */
    public final void checkLocationNotice() {
        // The condition checks whether notifications are enabled, together with a stored flag
        // equal to "yes". Both dialog buttons write "no", so once the dialog is answered, later
        // checks skip it while the flag stays "no".
        String locationNotice = AppPrefs.getPropFirstLogin();
        if (!NotifyPermissionUtil.isNotificationEnabled() && locationNotice.equals("yes")) {
            showLocationNoticeDialog();
        }
    }

    public final void initAdapter() {
        adapter = new POIAddressSearchAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * 搜索地址
     */
    public final void searchPoi(String poiStr) {
        // Blank or whitespace-only input, or an unknown city code, ends the method with no request
        // and leaves the list as it is.
        if (poiStr == null || poiStr.trim().length() == 0 ||
                CheckLogicUtil.isEmpty(LocationManager.getInstance().getCityCode())) {
            return;
        }
        // Queries by keyword with an empty type string, scoped to the current city code.
        PoiSearch.Query query = new PoiSearch.Query(poiStr, "", LocationManager.getInstance().getCityCode());
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // Only result code 1000 is used, and a reply is dropped when its keyword no
                    // longer equals the box text. Typing "ab" then "abc" sends two searches; if
                    // the "ab" reply arrives last it is ignored, so it cannot overwrite the newer
                    // list.
                    if (rCode == 1000 && poiStr.equals(searchEt.getText().toString())) {
                        // A null result or null POI list keeps the current rows, while an empty
                        // POI list replaces them with none.
                        if (result != null && result.getPois() != null) {
                            List<DalvivoPoiItem> listPoi = new ArrayList<>();
                            String cityCode = LocationManager.getInstance().getCityCode();
                            for (PoiItem tip : result.getPois()) {
                                // The city code is read again when the reply arrives, and POIs
                                // from any other city are left out.
                                if (tip.getCityCode().equals(cityCode)){
                                    listPoi.add(new DalvivoPoiItem(tip));
                                }
                            }
                            adapter.setList(listPoi);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Returns at once; results arrive later through the listener set above.
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            // Any exception while creating or starting the search is only printed, and the list
            // stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Views and listeners come from ButterKnife.bind in setContentView, so this hook and the next
     * two have no work to do.
     */
    @Override
    public void findViewById() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * item点击
     */
    @OnItemClick(R.id.list)
    public void setOnItemClick(int position) {
        // setText below fires onTextChanged at once, which shows the list, hides the detail layout
        // and starts a search for the title. The two visibility calls must stay after setText to
        // undo that.
        selectedPoi = adapter.getItem(position);
        //展示
        searchEt.setText(selectedPoi.getTitle());
        recommendAddressDetailLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @OnClick({R.id.rl_back , R.id.delete_search_txt_iv , R.id.location_address , R.id.confirm})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_address://当前位置
                DalvivoPoiItem poiItemLocation = null;
                // With no location fix yet, the tap does nothing and selectedPoi keeps its old
                // value.
                AMapLocation mapLocation = LocationManager.getInstance().getCurLocation();
                if (mapLocation != null) {
                    poiItemLocation = new DalvivoPoiItem(mapLocation);
                    selectedPoi = poiItemLocation;
                    // Same order as an item pick: setText triggers onTextChanged, so the
                    // visibility reset has to follow it.
                    searchEt.setText(poiItemLocation.getTitle());
                    recommendAddressDetailLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                break;
            case R.id.confirm:
                // Both the text and a picked POI are required, and the text must still match the
                // picked POI's title, so a box edited after picking has to be picked again.
                if (CheckLogicUtil.isEmpty(searchEt.getText().toString()) || (null == selectedPoi)
                        || !searchEt.getText().toString().equals(selectedPoi.getTitle())){
                    DialogUtil.ToastMessage(getResources().getString(R.string.recommend_parking_location_can_not_empty));
                    break;
                }
                // The request carries latitude and longitude as strings, the POI snippet as the
                // address, and the detail box text as the remark, which may be empty.
                getProgressDialog().show();
                RecommendReqBean bean = new RecommendReqBean();
                bean.setLat(String.valueOf(selectedPoi.getLat()));
                bean.setLon(String.valueOf(selectedPoi.getLon()));
                bean.setAddress(selectedPoi.getSnippet());
                bean.setRemark(recommendAddressDetail.getText().toString());
                SubscriberCallBack<Object> callback = new SubscriberCallBack<>(new ApiCallback<Object>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // The three-argument failure ignores its data and takes the same path as
                        // the two-argument one.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object model) {
                        // On success the user gets a toast and the screen closes.
                        DialogUtil.ToastMessage(getResources().getString(R.string.recommend_parking_success));
                        finish();
                    }
                });
                addDisposable(OrderApi.queryRecommendCars(bean), callback);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.delete_search_txt_iv://删除搜索框文字
                // Clearing the box goes through onTextChanged, which empties the list and disables
                // confirm.
                searchEt.setText("");
                break;
        }
        // Runs for every handled click, including a rejected confirm, because those cases only
        // break out of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 搜索框改变
     */
    @OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even spaces, enables confirm and shows the list. searchPoi then
        // skips whitespace-only text, so the list keeps its old rows.
        if (searchEt.getText().toString().length() > 0) {
            deleteSearchTxtIv.setVisibility(View.VISIBLE);
            recommendAddressDetailLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            confirm.setBackgroundResource(R.drawable.btn_main_new_normal);
            confirm.setEnabled(true);
            //显示搜索列表
            searchPoi(s.toString());
        } else {
            // An empty box clears the results and disables confirm, so confirm's own empty-text
            // check acts as a second guard.
            deleteSearchTxtIv.setVisibility(View.GONE);
            recommendAddressDetailLayout.setVisibility(View.VISIBLE);
            adapter.clearList();
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.GONE);
            confirm.setBackgroundResource(R.drawable.btn_enable_button);
            confirm.setEnabled(false);
        }


    }

    /**
     * Cannot be dismissed by an outside touch, so the user must press one of the two buttons, and
     * each of them stores "no".
     */
    public final void showLocationNoticeDialog() {
        new NoticeDialog.Builder(this)
                .setTitle(getString(R.string.open_notice))
                .setContentText(getString(R.string.open_notice_message))
                .setMessage(getString(R.string.go_open))
                .setCancelText(getString(R.string.temporarily_open))
                .setCancelListener(new NoticeDialog.ButtonListener() {
                    @Override
                    public void onClick5(NoticeDialog dialog) {
                        dialog.dismiss();
                        AppPrefs.setPropFirstLogin("no");
                    }
                })
                .setConfirmListener(new NoticeDialog.ButtonListener() {
                    @Override
                    public void onClick5(NoticeDialog dialog) {
                        // Opens the system app-details settings screen for this app's own package.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        AppPrefs.setPropFirstLogin("no");
                        dialog.dismiss();
                    }
                })
                .setIconRes(R.drawable.img_popup02)
                .setCancelableOnTouchOutside(false)
                .setCancelVisible(true)
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
