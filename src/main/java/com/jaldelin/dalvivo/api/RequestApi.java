package com.jaldelin.dalvivo.api;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.entity.UpGradeList;
import com.jaldelin.dalvivo.module.lanraFen.model.UpgradeActivateConditionRespBean;

import java.util.Map;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import app.order.api.OrderApi;
import io.reactivex.Observable;

/**
 * The vehicle-upgrade package requests of the upgrade screen.
 */
public class RequestApi {

    /**
     * The upgrade packages, queried with the parameters the app stored for this list (a JSON object
     * of string values; empty when none were stored).
     */
    public static Observable getUpgradeList(String storedParams) {
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(storedParams)) {
            JSONObject json = JSON.parseObject(storedParams);
            if (json != null) {
                for (String key : json.keySet()) {
                    params.put(key, json.getString(key));
                }
            }
        }
        params.putAll(CommonParams.getParams());
        return ApiServiceHolder.getService().getUpgradeDetail(CommonParams.getToken(), params)
                .map(new HttpResultParser<UpGradeList>());
    }

    /** The upgrade packages of one upgrade id. */
    public static Observable getUpgradeListById(int upgradeId) {
        return OrderApi.getUpgradeDetail(upgradeId);
    }

    /** What the user still needs to open the package with this id. */
    public static Observable getUpgradeActivateCondition(int upgradeId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("upgradeId", String.valueOf(upgradeId));
        params.putAll(CommonParams.getParams());
        return ApiServiceHolder.getService().getActivateCondition(CommonParams.getToken(), params)
                .map(new HttpResultParser<UpgradeActivateConditionRespBean>());
    }
}
