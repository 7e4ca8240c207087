package api;

import java.util.HashMap;
import java.util.Map;

import model.RequestInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the payment requests: a request names its action (type and method) in buildBody,
 * says whether it must be signed and which protocol version it speaks; addParams puts the query
 * parameters beside the action and gives the request text.
 */
public abstract class ApiRequest {

    /**
     * Protocol version of requests that don't name their own.
     */
    public static final String DEFAULT_VERSION = "4.0.0";

    public abstract JSONObject buildBody() throws JSONException;

    public abstract boolean needsSign();

    public String getVersion() {
        return DEFAULT_VERSION;
    }

    /**
     * The action of a request: {"action": {"type": type, "method": method}}.
     */
    public JSONObject buildApi(String type, String method) throws JSONException {
        JSONObject action = new JSONObject();
        action.put("type", type);
        action.put("method", method);
        JSONObject body = new JSONObject();
        body.put("action", action);
        return body;
    }

    /**
     * Puts the pre and post query parameters (post ones win on the same key) under "params",
     * and the version under "version", beside the request's action; the request info itself is
     * read by the subclasses that need it.
     */
    public String addParams(RequestInfo requestInfo, HashMap<String, String> preQueryParams, HashMap<String, String> postQueryParams) throws JSONException {
        JSONObject body = buildBody();
        JSONObject params = new JSONObject();
        if (preQueryParams != null) {
            for (Map.Entry<String, String> entry : preQueryParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        if (postQueryParams != null) {
            for (Map.Entry<String, String> entry : postQueryParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        body.put("params", params);
        body.put("version", getVersion());
        return body.toString();
    }
}
