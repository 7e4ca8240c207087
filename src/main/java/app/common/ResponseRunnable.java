/*
 * Reads the response body through the fetcher held by the given JsonFetchCallback, reusing that
 * callback's URL and JsonCallback, on whatever thread runs it.
 */
package app.common;

import okhttp3.Response;

public class ResponseRunnable implements Runnable {


    public final JsonFetchCallback fetchCallback;
    public final Response response;


    public ResponseRunnable(JsonFetchCallback fetchCallback, Response response) {
        this.fetchCallback = fetchCallback;
        this.response = response;
    }


    @Override
    public void run() {
        fetchCallback.fetcher.readBody(fetchCallback.url, response.body(), fetchCallback.callback);
    }
}
