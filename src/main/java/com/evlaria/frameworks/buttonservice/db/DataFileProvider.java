/*
 * Stores and returns a sync's data files for a serial. saveDataFiles writes each string as UTF-8
 * to <index>.json under the serial and sync time. getAllDataFiles lists that same folder, sorts it
 * by numeric index and reads each file whole. deleteDataFiles removes every sync folder of a
 * serial. All public methods are synchronized on the single instance, so a save and a read never
 * overlap.
 */
package com.evlaria.frameworks.buttonservice.db;

import android.content.Context;

import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the service leaves the data files of a sync for the app: one file each under
 * files/datafiles/<serial>/<syncTime>/, read back by sync time and serial, deleted per serial.
 */
public final class DataFileProvider {
    /**
     * The result extra carrying the sync time the files were stored under.
     */
    public static final String SYNC_RESULT = "com.evlaria.fw.syncresult";
    private static final String TAG = "DataFileProvider";
    private static DataFileProvider instance;
    private final File root;

    private DataFileProvider(Context context) {
        root = new File(context.getFilesDir(), "datafiles");
    }

    /**
     * The first caller's context fixes the root for the life of the process. The application
     * context is used when there is one, else the given context, and later contexts are ignored.
     */
    public static synchronized DataFileProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DataFileProvider(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void saveDataFiles(String serial, long syncTime, List<String> dataFiles) {
        File dir = new File(new File(root, serial), String.valueOf(syncTime));
        // An existing folder is reused; if it can't be created, the error is logged and none of
        // the files are written.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            FLogger.INSTANCE.getLocal().e(TAG, "cannot create " + dir);
            return;
        }
        for (int i = 0; i < dataFiles.size(); i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".json"))) {
                out.write(dataFiles.get(i).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                FLogger.INSTANCE.getLocal().e(TAG, "cannot save data file " + i + " of " + serial + ", e=" + e);
                // Removes a file that may be half written so a later read can't return truncated
                // JSON. The loop goes on, which can leave a gap such as 0.json, 2.json.
                new File(dir, i + ".json").delete();
            }
        }
    }

    public synchronized List<DataFile> getAllDataFiles(long syncTime, String serial) {
        List<DataFile> result = new ArrayList<>();
        File[] files = new File(new File(root, serial), String.valueOf(syncTime)).listFiles();
        // listFiles returns null when the folder doesn't exist, for example for an unknown sync
        // time, so the result is an empty list.
        if (files == null) {
            return result;
        }
        // Sorts by number, not by name: 10.json comes after 9.json rather than after 1.json. Names
        // that aren't numbers sort last.
        Arrays.sort(files, (a, b) -> Integer.compare(index(a), index(b)));
        for (File file : files) {
            // The buffer is sized from the length at listing time. The loop stops when the buffer
            // is full or at end of file, and only the bytes actually read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                result.add(new DataFile(serial, syncTime, new String(bytes, 0, read, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                // A file that can't be read is skipped; the others are still returned, so the list
                // can be shorter than what was saved.
                FLogger.INSTANCE.getLocal().e(TAG, "cannot read " + file + ", e=" + e);
            }
        }
        return result;
    }

    /**
     * Removes every sync time stored for this serial, not just one.
     */
    public synchronized void deleteDataFiles(String serial) {
        delete(new File(root, serial));
    }

    private static int index(File file) {
        try {
            // "12.json" gives 12; "a.json" gives Integer.MAX_VALUE.
            return Integer.parseInt(file.getName().replace(".json", ""));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Deletes depth first so each folder is empty before its own delete; failed deletes are
     * ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
