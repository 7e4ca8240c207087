/*
 * Describes the signed sdkConfig obtain call at version 5.0.0, adding the common request
 * parameters to the post query parameters before ApiRequest builds the rest of the request.
 */
package app.request;

import java.util.HashMap;

import api.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import model.RequestInfo;
import util.CommonParams;
import util.Logger;

/**
 * 请求服务器端获取 SDK 配置数据
 */
public class SdkConfigRequest extends ApiRequest {
    @Override
    public JSONObject buildBody() throws JSONException {
        return buildApi("sdkConfig", "obtain");
    }

    @Override
    public String addParams(RequestInfo requestInfo, HashMap<String, String> preQueryParams, HashMap<String, String> postQueryParams) throws JSONException {
        // A null map is replaced here so the common parameters have somewhere to go, and the
        // parent then receives this new map instead of null.
        if (postQueryParams == null) {
            postQueryParams = new HashMap<>();
        }
        // Common parameters overwrite any caller entries with the same keys.
        postQueryParams.putAll(CommonParams.build(requestInfo));
        Logger.i("mspl", "cf " + postQueryParams);
        return super.addParams(requestInfo, preQueryParams, postQueryParams);
    }

    @Override
    public boolean needsSign() {
        return true;
    }


    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
