package app.certification2;

import com.jaldelin.dalvivo.database.bean.DataReportBean;
import com.jaldelin.dalvivo.entity.ReportBean;

import java.util.List;

import util.JsonObject;
import util.ParamList;

/**
 * 上报状态工具类
 */
public class ReportHelper {

    /**
     * Shared static state, so every caller in the process reads and writes the same count, time
     * and source.
     */
    public static int reportCount = 0;

    public static long reportTimestamp = 0;

    public static String reportSource;

    public static void reportCheckCarDetail(TrackEvent event, JsonObject params) {
    }

    public static void reportCheckCarImages(TrackEvent trackEvent, ParamList list) {
    }

    public static void fillReportBean(ReportBean bean, JsonObject json) {
    }

    public static void flushReports() {
    }

    /**
     * Synchronized on the class, so concurrent saves run one at a time.
     */
    public static synchronized void saveDataReport(DataReportBean dataReportBean) {
    }

    public static void setReportEnabled(boolean enabled) {

    }

    /**
     * Returns a new empty object whatever list is passed, including null or empty.
     */
    public static JsonObject createReport(List<DataReportBean> reportBeans) {
        return new JsonObject();
    }

    public static String buildReportJson() {
        // Always serializes a new, empty object.
        return new JsonObject().toJSONString();
    }
}
