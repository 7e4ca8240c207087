/*
 * Runs a blocking GET through the shared DalvivoOkHttp client and maps the outcome to a RESULT:
 * PARAMS for bad input, FAILURE for a status other than 200, EXCEPTION for any thrown error, and
 * SUCCESS once the whole body is written.
 */
package com.dalvivo.framework.android.service.downloadservice.helper;

import com.dalvivo.framework.android.net.client.DalvivoOkHttp;
import com.dalvivo.framework.android.service.downloadservice.DownloadConstans;
import com.dalvivo.base_library.util.CheckLogicUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Downloads with the shared DalvivoOkHttp client and streams the body straight to disk.
 */
public class OkHttpDownloadHelper extends DownloadHelper {
    @Override
    DownloadConstans.RESULT downloadFile(String url, File file) {
        // Checked again because code in this package can call this overload directly, not only
        // through the String-path wrapper.
        if (CheckLogicUtil.isEmpty(url) || file == null) {
            return DownloadConstans.RESULT.PARAMS;
        }
        DownloadConstans.RESULT result;
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            // Creates missing parent directories; the mkdirs result is not checked, so a failure
            // there shows up when the file sink is opened and ends as EXCEPTION.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Request request = new Request.Builder().url(url).build();
            Response execute = DalvivoOkHttp.getInstance().getOkhttpClient().newCall(request).execute();
            // Only status 200 counts as success, so redirects not followed by the client, 206 and
            // other 2xx codes all give FAILURE; the response is closed before returning.
            if (execute.code() != 200) {
                execute.close();
                return DownloadConstans.RESULT.FAILURE;
            }

            source = execute.body().source();
            sink = Okio.buffer(Okio.sink(file));
            // Reads up to 2048 bytes at a time straight into the sink's own buffer, and
            // emitCompleteSegments writes only full segments to the file, which keeps memory use
            // bounded whatever the file size.
            Buffer buffer = sink.buffer();
            while (source.read(buffer, 2048) != -1) {
                sink.emitCompleteSegments();
            }
            // Writes out the last partial segment left in the buffer.
            sink.flush();
            result = DownloadConstans.RESULT.SUCCESS;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = DownloadConstans.RESULT.EXCEPTION;
        } catch (IOException e) {
            e.printStackTrace();
            result = DownloadConstans.RESULT.EXCEPTION;
        } catch (Exception e) {
            e.printStackTrace();
            result = DownloadConstans.RESULT.EXCEPTION;
        } finally {
            // Runs on every path after the 200 check and closes both the file and the response
            // body source, even when the copy throws.
            Util.closeQuietly(sink);
            Util.closeQuietly(source);
        }
        return result;
    }
}
