/*
 * Uploads one finished log file per run from a directory and prunes the older files. uploadLogs
 * sorts the file names, skips a file named for today's date, reads the newest remaining file,
 * wraps it as JSON and passes it to the LogCollector. The collector's result decides how many of
 * the oldest files are deleted. uploadAsync runs this on a new thread, and synchronized keeps two
 * runs from overlapping.
 */
package app.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import collector.LogCollector;
import fileio.FileHelper;

public final class LogUploader {
    public File dir = null;
    public LogCollector collector = null;

    public LogUploader(String dirPath, LogCollector callback) {
        dir = new File(dirPath);
        collector = callback;
    }

    public static String buildErrorJson(String error) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("type", "id");
            obj.put("error", error);
            return obj.toString();
        } catch (Exception e) {
            // Any JSON error yields an empty string, which is still passed to the collector.
            return "";
        }
    }

    public static void uploadAll(LogUploader self) throws JSONException {
        self.uploadLogs();
    }

    public void uploadAsync() {
        new Thread(new UploadTask(this)).start();
    }

    public synchronized void uploadLogs() throws JSONException {
        if (dir == null) {
            return;
        }

        if (!dir.exists() || !dir.isDirectory() || dir.list().length == 0) {
            return;
        }

        List<String> filePathList = new ArrayList<>();
        for (String path : dir.list()) {
            filePathList.add(path);
        }
        // Names that follow the yyyyMMdd.log pattern sort in date order, so the last name is the
        // newest file.
        Collections.sort(filePathList);

        String filename = filePathList.get(filePathList.size() - 1);
        int n = filePathList.size();
        Date d = Calendar.getInstance().getTime();
        String currentFile = new SimpleDateFormat("yyyyMMdd").format(d) + ".log";
        // Today's file is left alone: the one before it is sent, and n drops by one so today's
        // file falls outside the deletion range. If today's file is the only one, nothing is done.
        if (filename.equals(currentFile)) {
            if (filePathList.size() < 2) {
                return;
            }
            filename = filePathList.get(filePathList.size() - 2);
            n--;
        }

        String logFile = FileHelper.readFile(dir.getAbsolutePath(), filename);
        String json = buildErrorJson(logFile);
        boolean result = collector.logCollect(json);
        // 成功则删除，失败则下次重试
        int max = n - 1;
        // Example: with files A, B and today's, n becomes 2 and B is sent. Success deletes A and
        // B; failure deletes only A, so B is sent again next time. Files older than the sent one
        // are deleted without being sent.
        if (!result) {
            max = n - 2;
        }
        for (int i = 0; i <= max; i++) {
            String path = filePathList.get(i);
            File file = new File(dir, path);
            file.delete();
        }
    }
}
