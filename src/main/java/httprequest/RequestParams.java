package httprequest;

import android.os.Bundle;

/**
 * A form POST for HttpPostUtil: the url, the query parameters added to it, the form fields and the
 * time-outs (ms).
 */
public class RequestParams {

    public String url;
    public Bundle urlParams = new Bundle();
    public Bundle formParams = new Bundle();
    public int readTimeout = 30000;
    public int connectTimeout = 15000;
}
