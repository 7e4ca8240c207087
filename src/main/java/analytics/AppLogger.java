package analytics;

import android.content.Context;
import android.util.Log;

import com.jaldelin.dalvivo.DalviVoApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.RentalEventReporter;

/**
 * The app's own log: console lines, crash and ANR text appended to a file per tag, small files
 * that web pages save and read back, and log events handed to the analytics tracker. Files live
 * in the app's "applog" folder.
 */
public class AppLogger {

    public static final String TAG = "AppLogger";
    public static final String DIR = "applog";

    private static volatile AppLogger instance;

    public static AppLogger getInstance() {
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void verbose(Class<?> cls, String msg) {
        Log.v(cls == null ? TAG : cls.getSimpleName(), String.valueOf(msg));
    }

    /**
     * Appends a time-stamped entry to the tag's log file.
     */
    public synchronized void writeLog(String tag, String text) {
        File file = file((tag == null ? TAG : tag) + ".log");
        if (file == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        write(file, time + " " + text + "\n", true);
    }

    /**
     * Keeps content under the file name, replacing what was there.
     */
    public synchronized void save(String fileName, String content) {
        File file = file(fileName);
        if (file == null) {
            return;
        }
        write(file, content == null ? "" : content, false);
    }

    /**
     * What save kept under the file name, or "" when there is nothing.
     */
    public synchronized String read(String fileName) {
        File file = file(fileName);
        if (file == null || !file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * A log event with its properties, sent through the analytics tracker.
     */
    public void track(String event, JSONObject properties) {
        RentalEventReporter.getInstance().tracker.dispatchEvent(event, properties);
    }

    private File file(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        Context context = DalviVoApp.getMyApplication();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, new File(name).getName());
    }

    private static void write(File file, String text, boolean append) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(text.getBytes("UTF-8"));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
