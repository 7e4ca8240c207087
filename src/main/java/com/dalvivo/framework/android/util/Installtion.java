/*
 * Supplies an ID for this installation that stays the same across launches: a random UUID is
 * written to a file in the app's private files directory on first use, read back and cached in a
 * static field. id is synchronized, so concurrent first calls in one process create the file only
 * once.
 */
package com.dalvivo.framework.android.util;

import android.content.Context;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installtion {
    /**
     * Set only by a non-empty read; while it is null, each call goes back to the file.
     */
    private static String sID = null;
    private static final String INSTALLATION = "INSTALLATION";

    public synchronized static String id(Context context) {
        if (sID == null) {
            // Uses the app's internal files directory, so the ID lasts until app data is cleared
            // or the app is removed.
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationFile(installation);
                String read = readInstallationFile(installation);
                // An empty read is not cached, so the next call tries the file again.
                if (read.length() > 0) {
                    sID = read;
                }
                return read;
            } catch (Exception e) {
                // The helpers catch their own I/O errors, so this mainly wraps unchecked
                // exceptions thrown during the read or write.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) {
        byte[] bytes = new byte[0];
        try {
            try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
                // The whole file is read in one go; the int cast is ample for a 36-character UUID.
                bytes = new byte[(int) f.length()];
                f.readFully(bytes);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        // On a read failure bytes stays empty, so an empty string is returned.
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) {
        try {
            try (FileOutputStream out = new FileOutputStream(installation)) {
                // UUID.toString gives a 36-character ASCII string, which the default charset
                // encodes as 36 bytes.
                String id = UUID.randomUUID().toString();
                out.write(id.getBytes());
            }
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        	// Deleting a partly written file lets a later call see it missing and write a fresh
        	// ID.
        	installation.delete();
        } catch (IOException e) {
        	e.printStackTrace();
        	installation.delete();
        }
    }
}
