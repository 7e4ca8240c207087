/*
 * Gets the delivery and collection time slots for a place. It copies the common request
 * parameters, adds the order source, times, city codes and coordinates, and sends them with the
 * user's token. The answer is unwrapped by HttpResultParser.
 */
package app.order.api;

import java.util.LinkedHashMap;
import java.util.Map;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import io.reactivex.Observable;

/**
 * The pick-up and return time slots of the daily-rent delivery service.
 */
public class TakeCarTimeApi {

    /** The time slots (a DailyRentTakeCarTimeBean) for delivering to / collecting from the given place. */
    public static Observable queryParkingByKind(int orderFrom, String useCarTime, String returnTime, String goCityCode,
                                                String selectCityCode, String lat, String lon) {
        // The puts below go into this new map, not into the map getParams returns.
        Map<String, String> params = new LinkedHashMap<>(CommonParams.getParams());
        params.put("orderFrom", String.valueOf(orderFrom));
        // A null argument becomes an empty string, so every key is always sent.
        params.put("useCarTime", useCarTime == null ? "" : useCarTime);
        params.put("returnTime", returnTime == null ? "" : returnTime);
        params.put("goCityCode", goCityCode == null ? "" : goCityCode);
        params.put("selectCityCode", selectCityCode == null ? "" : selectCityCode);
        // The latitude and longitude go under the addrDart keys, not under keys named lat and lon.
        params.put("addrDartLat", lat == null ? "" : lat);
        params.put("addrDartLon", lon == null ? "" : lon);
        return ApiServiceHolder.getService().getAvailableTimeSlots(CommonParams.getToken(), params).map(new HttpResultParser<>());
    }
}
