package shared.app.core.util;

import java.util.HashMap;

import app.common.RentalEventReporter;

/**
 * Analytics events of the whole-rent home card: clicks, searches and the car list shown. Each one
 * goes out with the common parameters through the shared RentalEventReporter.
 */
public class TrackHelper {

    private static final TrackHelper INSTANCE = new TrackHelper();

    public static TrackHelper getInstance() {
        return INSTANCE;
    }

    /**
     * An event with one property.
     */
    public void track(String eventName, String propertyName, Object value) {
        RentalEventReporter.getInstance().trackEventWithProperty(eventName, propertyName, value);
    }

    public void trackClick(String pageId, String clickId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageId", pageId);
        params.put("clickId", clickId);
        RentalEventReporter.getInstance().trackEvent("click", params);
    }

    public void trackJuheCarList(Object takeParking, Object returnParking, Object takeDate, Object returnDate, Object carTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("takeParking", takeParking);
        params.put("returnParking", returnParking);
        params.put("takeDate", takeDate);
        params.put("returnDate", returnDate);
        params.put("carTypeList", carTypeList);
        RentalEventReporter.getInstance().trackEvent("juheCarList", params);
    }
}
