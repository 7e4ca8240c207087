/*
 * Reads an answer stream to its end in the constructor, decoding it as UTF-8, and keeps the text
 * for getBody; a null stream or a read failure leaves the body empty.
 */
package httprequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP answer, read whole (as UTF-8 text) while the connection is still open.
 */
public class HttpResponse {

    private String body;

    public HttpResponse(InputStream in) {
        if (in == null) {
            body = "";
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            body = out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            body = "";
        } finally {
            // The stream is closed here in every case, so callers cannot read it again after
            // construction.
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public String getBody() {
        return body;
    }
}
