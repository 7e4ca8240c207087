/*
 * Helpers around a user-flow log file named user_log.dat. logActivity formats an activity's class
 * name and a path for write. LogWriter appends text to that file inside the static logDir, which
 * must be set before it runs. readLog reads the file back from the package's log folder on
 * external storage, or under the data directory when storage is not mounted. getCallerLog produces
 * a timestamp line.
 */
package app.common;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import analytics.AppLogger;

/**
 * 用户流程详细信息log
 *
 */
public class UserFlowLogger {

    public static final String TAG = "UserFlowUtil";

    /**
     * Starts as null. LogWriter builds its file path from it, so it must be assigned first.
     */
    public static File logDir = null;

    public static File getLogDir() {
        return logDir;
    }

    public UserFlowLogger() {
    }


    public static void logActivity(Activity activity, String path ) {
      // A null activity, component name or path is ignored. Otherwise the entry is two lines: the
      // class name, then the path.
      if(activity==null||activity.getComponentName()==null||path==null){
          return;
      }
       write(activity.getComponentName().getClassName()+"\n"+path+"\n");
    }


    public static synchronized void write(Object msg) {
    }

    /**
     * Runnable that appends one fixed string to the log file when run.
     */
    static class LogWriter implements Runnable {
        private final String content;

        public LogWriter(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            final File file = new File(logDir.getPath() + File.separator
                    + "user_log.dat");
            // A failed create is ignored; the append below creates the file itself, or fails and
            // returns.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                }
            }
            // The file is opened in append mode and closed by try-with-resources. Write errors end
            // the task silently.
            try (BufferedWriter bw = new BufferedWriter(
                    new FileWriter(file, true))) {
                bw.write(content);
                bw.flush();
            } catch (Exception e) {
                return;
            }
        }

    }

    public static String getCallerLog() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements == null) {
            return null;
        }
        StackTraceElement stackTraceElement = null;
        // Skips native frames, Thread's own frames and AppLogger frames to find the first other
        // caller. The method returns null if no frame remains.
        for (StackTraceElement element : elements) {
            if (element.isNativeMethod()
                    || element.getClassName().equals(Thread.class.getName())
                    || element.getClassName()
                    .equals(AppLogger.getInstance()
                            .getClass().getName())) {
                continue;
            }
            stackTraceElement = element;
            break;
        }
        if (stackTraceElement == null) {
            return null;
        }
        // Only the current timestamp and a newline are returned; the frame found above only
        // decides between this and null.
        return TimeUtils.formatNowLogStamp() + "\n";
    }

    /**
     * Holder class: the instance is created when the holder is first used through getInstance.
     */
    public static class InstanceHolder {
        public static UserFlowLogger instance = new UserFlowLogger();

        public static UserFlowLogger getInstance() {
            return instance;
        }
    }

    public static UserFlowLogger getInstance() {
        return InstanceHolder.getInstance();
    }



    public String readLog() {
        File file = null;
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                file = new File(Environment.getExternalStorageDirectory() + File.separator
                        + DalviVoApp.getMyApplication().getPackageName() + File.separator
                        + "log" + File.separator + "user_log.dat");
            } else {
                file = new File(Environment.getDataDirectory() + File.separator
                        + DalviVoApp.getMyApplication().getPackageName() + File.separator
                        + "log" + File.separator + "user_log.dat");
            }

            // For a missing file, only the parent folders are created; the file itself is not.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The path is never empty once file is set, so this check mainly covers a null file
            // left by an exception above.
            if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                return FileUtil.readStrFromFile(file.getAbsolutePath());
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An IOException from reading is printed and also gives an empty string.
        return "";
    }
}
