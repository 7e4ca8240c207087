/*
 * Shared downloader: download starts a thread that runs fetch and then deliver, so the callback
 * gets exactly one onDownloaded, with null on any failure. fetch picks the file name, writes the
 * body to a .tmp file beside it and renames it into place. Progress goes through the same
 * main-thread handler that deliver uses.
 */
package com.jaldelin.dalvivo.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (the hot-fix patch of UpdateManager) into a folder on a background thread. The
 * file is named after the last path segment of the url. Progress (0 to 100) and the result are
 * told on the main thread; a failed download is told as onDownloaded(null).
 */
public class CalendarScrollHelper {

    /** Told the progress and the downloaded file; both do nothing unless overridden. */
    public static class DownloadCallback {
        public void onDownloaded(File file) {
        }

        public void onProgress(int progress) {
        }
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile CalendarScrollHelper instance;
    /**
     * Bound to the main looper, so the callbacks run on the UI thread whatever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static CalendarScrollHelper getInstance() {
        if (instance == null) {
            synchronized (CalendarScrollHelper.class) {
                if (instance == null) {
                    instance = new CalendarScrollHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param overwrite when false, a file already in the folder under the same name is handed back
     *                  without downloading again
     */
    public void download(final String url, final String dirPath, final DownloadCallback callback, final boolean overwrite) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = fetch(url, dirPath, callback, overwrite);
                deliver(callback, file);
            }
        }, "download").start();
    }

    private File fetch(String url, String dirPath, DownloadCallback callback, boolean overwrite) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath)) {
            return null;
        }
        // The name is the text after the last slash, cut at the query: a url ending in x/p.zip?v=2
        // gives p.zip. A url ending in a slash gives an empty name, which falls back to the url's
        // hash code.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        // Without overwrite, an existing file is returned at once, with no network call and no
        // progress.
        if (file.exists() && !overwrite) {
            return file;
        }
        HttpURLConnection connection = null;
        // The body goes to name.tmp first, so a broken download never leaves a partial file under
        // the final name.
        File temp = new File(dir, name + ".tmp");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // This is -1 when the server sends no length; total is then not positive and no
            // progress is posted.
            long total = connection.getContentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Long math keeps done * 100 from overflowing on large files. For example,
                        // 4096 of 8192 bytes gives 50. Each value is posted only once, so there
                        // are at most 101 posts.
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            postProgress(callback, progress);
                        }
                    }
                }
            }
            // An older copy is removed first so renameTo can take its name; a failed rename
            // returns null.
            if (file.exists()) {
                file.delete();
            }
            return temp.renameTo(file) ? file : null;
        } catch (Exception e) {
            // Any I/O or URL error drops the partial .tmp and reports failure.
            temp.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final DownloadCallback callback, final int progress) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(progress);
            }
        });
    }

    private void deliver(final DownloadCallback callback, final File file) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDownloaded(file);
            }
        });
    }
}
