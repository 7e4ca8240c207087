/*
 * Reads a whole file into a string by copying it in 4096-byte chunks into memory and decoding the
 * bytes as UTF-8; a missing file or a read error gives an empty string.
 */
package fileio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads small text files.
 */
public class FileHelper {

    /** The whole file dir/filename as UTF-8 text; "" when it cannot be read. */
    public static String readFile(String dir, String filename) {
        File file = new File(dir, filename);
        // A missing path or a directory yields "" before any stream is opened.
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of file; each pass copies only the n bytes it filled.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The finally block closes the stream on both return paths, and a failing close is
            // ignored so the result stands.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
