/*
 * Extracts the last path component, taking both '/' and '\\' as separators on any platform.
 */
package com.solrerio;

import java.io.File;

public class FileNameUtil {
    public static final char SYSTEM_SEPARATOR;

    static {
        Character.toString('.');
        SYSTEM_SEPARATOR = File.separatorChar;
        isSystemWindows();
    }

    public static String getName(String filename) {
        if (filename == null) {
            return null;
        }
        // For "a/b\\c.txt" the last separator is at index 3, so the result is "c.txt". With no
        // separator the index is -1 and the whole string comes back. A trailing separator gives
        // "".
        return filename.substring(lastSeparatorIndex(filename) + 1);
    }

    public static boolean isSystemWindows() {
        return SYSTEM_SEPARATOR == '\\';
    }

    public static int lastSeparatorIndex(String filename) {
        if (filename == null) {
            return -1;
        }
        // 47 is the char code of '/'.
        int lastUnixPos = filename.lastIndexOf(47);
        int lastWindowsPos = filename.lastIndexOf('\\');
        return Math.max(lastUnixPos, lastWindowsPos);
    }
}
