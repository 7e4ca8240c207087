package app.report;

import com.dalvivo.framework.android.util.Constants;

/**
 * Where the data reports are sent: the API host of the current environment (Constants.getHost()).
 */
public class ReportConfig {

    public static String getBaseUrl() {
        return Constants.getHost();
    }
}
