/*
 * Builds the same unsigned cashier main body as CashierMainRequest, under a separate class.
 */
package app.request;

import api.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainRetryRequest extends ApiRequest{
    @Override
    public JSONObject buildBody() throws JSONException {
        return buildApi("cashier", "main");
    }

    @Override
    public boolean needsSign() {
        return false;
    }
}
