/*
 * Lazily creates one holder in a static field, whose ApiService targets the report base URL
 * through ReportJsonRequest. getInstance and clearInstance are synchronized. After clearInstance,
 * the next getInstance or getService2 call builds a new holder, reading the base URL again.
 */
package api2;

import com.dalvivo.base_library.network.request.ReportJsonRequest;

import app.report.ReportConfig;

public class ReportServiceHolder {

    public  ApiService service;
  public static ReportServiceHolder instance;

    public ReportServiceHolder() {
        String host=ReportConfig.getBaseUrl();
        ReportJsonRequest<ApiService> jsonRequest = new ReportJsonRequest<>(host, ApiService.class);
        service = jsonRequest.getService();
    }

    public static synchronized ReportServiceHolder getInstance() {
        if (instance == null) {
            instance = new ReportServiceHolder();
        }
        return instance;
    }

    public static ApiService getService2(){
        return  getInstance().service;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }
}
