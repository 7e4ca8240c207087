/*
 * Each method returns without reading its arguments or touching the static fields. createReport
 * hands back a new empty JSONObject for any list, including null, and buildReportJson serializes a
 * new empty object.
 */
package app.certification2;

import com.jaldelin.dalvivo.database.bean.DataReportBean;
import com.jaldelin.dalvivo.entity.ReportBean;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

/**
 * 上报状态工具类
 */
public class ReportHelper {

    public static int reportCount = 0;

    public static long reportTimestamp = 0;

    public static String reportSource;

    public static void reportCheckCarDetail(TrackEvent event, JSONObject params) {
    }

    public static void reportCheckCarImages(TrackEvent trackEvent, JSONArray list) {
    }

    public static void fillReportBean(ReportBean bean, JSONObject json) {
    }

    public static void flushReports() {
    }

    /**
     * As a static synchronized method it locks on the ReportHelper class object, so concurrent
     * callers run one at a time.
     */
    public static synchronized void saveDataReport(DataReportBean dataReportBean) {
    }

    public static void setReportEnabled(boolean enabled) {

    }

    public static JSONObject createReport(List<DataReportBean> reportBeans) {
        return new JSONObject();
    }

    public static String buildReportJson() {
        // fastjson renders an empty JSONObject as "{}".
        return new JSONObject().toJSONString();
    }
}
