/*
 * Presenter for the charging-station map screen: it requests one station's detail or the stations
 * near a position through OrderApi and passes the results to the view. Before a nearby query it
 * resolves an area code for the city from the bundled city JSON asset, rereading the asset only
 * when the city changes. A successful nearby response records the map's camera target, stores the
 * city, and then binds the model. In both requests a null model shows a server-data error,
 * failures go to showError, and onCompleted hides the progress dialog.
 */
package charge.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.CityList;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationModel;
import com.jaldelin.dalvivo.module.charge.model.StationDetailModel;
import com.jaldelin.dalvivo.module.home.model.CityEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import app.base.BasePresenter;
import app.charge.contract.ChargeStationContract;
import app.order.api.OrderApi;

/**
 * 充电相关 网络请求调用处
 */

public class ChargeStationPresenter extends BasePresenter<ChargeStationContract.ChargeStationView> implements ChargeStationContract.ChargeStationPresenter {
    /**
     * Read only in the nearby-stations success path; may be null, in which case cameraTarget is
     * not updated.
     */
    public AMap map;
    /**
     * Null until a nearby-stations response succeeds while the map has a camera position.
     */
    public LatLng cameraTarget;
    public Context context;
    /**
     * City of the last successful nearby query; a call with the same city skips the asset lookup.
     */
    public String cityCode;
    /**
     * Sent with the nearby query; from the asset, else the city code itself.
     */
    public String areaCode;
    /**
     * Only the first requestNearbyStations call shows the progress dialog, so later refreshes run
     * without it.
     */
    public boolean firstLoad = true;

    public ChargeStationPresenter(ChargeStationContract.ChargeStationView view,AMap aMap,Context context) {
        super(view);
        this.map = aMap;
        this.context = context;
    }

    /**
     * Reads the whole asset on the calling thread, joining lines without separators, then parses
     * it with fastjson. On IOException the trace is printed and whatever was read is parsed;
     * returns null when parsing yields no CityList.
     */
    public final List<CityEntity> loadCityEntities() {
        StringBuilder buffer = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("china_citys.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        CityList cityList = com.alibaba.fastjson.JSON.toJavaObject(com.alibaba.fastjson.JSON.parseObject(buffer.toString()),CityList.class);
        return cityList != null ? cityList.cityList : null;
    }

    @Override
    public void requestStationDetail(String type, String chargerId) {
        view.showProgressDialog();
        addDisposable(OrderApi.queryStationOperator(type, chargerId), new SubscriberCallBack<>(new ApiCallback<StationDetailModel>() {
            @Override
            public void onSuccess(StationDetailModel model) {
                // A model without station detail is ignored; only a null model reports an error.
                if(model == null) {
                    view.showServerDataError();
                    return;
                }
                if(model.getStationDetail() != null) {
                    view.getStationDetail(model.getStationDetail());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // The extra object is dropped and handled like the two-argument failure.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }


    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    @Override
    public void requestNearbyStations(double latitude, double longitude,String city) {
        if(firstLoad) {
            view.showProgressDialog();
            firstLoad = false;
        }
        // The city file is read only when the city differs from the last one loaded successfully.
        // The area code is cleared on a city change, so it stays empty when no match is found.
        if(!TextUtils.equals(cityCode,city)) {
            areaCode = null;
            List<CityEntity> cityEntities = loadCityEntities();
            // The first entity with a matching city code and a non-empty area code wins; matches
            // with an empty area code are passed over.
            if(cityEntities != null && cityEntities.size() > 0) {
                for (int i = 0; i < cityEntities.size(); i++) {
                    CityEntity entity = cityEntities.get(i);
                    if(entity != null && TextUtils.equals(entity.cityCode,city)) {
                        if(!TextUtils.isEmpty(entity.getAreaCode())) {
                            areaCode = entity.getAreaCode();
                            break;
                        }
                    }
                }
            }
        }
        // When the city is unchanged, the area code kept from the earlier call is reused; with no
        // match, city "X" gives area code "X".
        if(TextUtils.isEmpty(areaCode)) {
            areaCode = city;
        }
        addDisposable(OrderApi.getNearbyStations(latitude, longitude,city,areaCode), new SubscriberCallBack<>(new ApiCallback<ChargeStationModel>() {
            @Override
            public void onSuccess(ChargeStationModel model) {
                if(model == null) {
                    view.showServerDataError();
                    return;
                }
                // Captured before onBindView so the view can read getCameraTarget() while binding.
                if(map != null && map.getCameraPosition() != null) {
                    cameraTarget = map.getCameraPosition().target;
                }
                // Set only on success, so after a failed request the next call reads the asset
                // again.
                cityCode = city;
                view.onBindView(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

}
