/*
 * Finds the current process name by reading /proc/<pid>/cmdline. Both the pid and the name are
 * kept in static fields, and the name is stored only when a read returns one. getProcessName() is
 * the entry point, and readProcessName opens the file through openReader.
 */
package com.solrerio;

import android.os.StrictMode;

import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils {
    public static String processName;
    public static int processId;

    public static BufferedReader openReader(String str) throws IOException {
        // Opening the file is a disk read, so StrictMode is relaxed for it.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(str));
        } finally {
            // The finally block restores the earlier thread policy even when opening the file
            // throws.
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    public static String getProcessName() {
        // A failed read leaves the name null, so the next call tries again.
        if (processName == null) {
            if (processId == 0) {
                processId = android.os.Process.myPid();
            }
            processName = readProcessName(processId);
        }
        return processName;
    }

    // Reads the command line of the given process from /proc.
    public static String readProcessName(int i) {
        BufferedReader bufferedReader = null;
        if (i <= 0) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder(25);
            sb.append("/proc/");
            sb.append(i);
            sb.append("/cmdline");
            bufferedReader = openReader(sb.toString());
            // trim() also strips NUL, whose code is below a space, so a line read as "main\0"
            // becomes "main".
            String trim = bufferedReader.readLine().trim();
            IOUtils.closeQuietly(bufferedReader);
            return trim;
        } catch (IOException unused) {
            IOUtils.closeQuietly(bufferedReader);
            return null;
        } catch (Throwable th) {
            IOUtils.closeQuietly(bufferedReader);
            throw th;
        }
    }
}
