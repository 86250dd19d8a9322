package com.solrerio;

/**
 * File name helpers for files kept flat in one directory.
 */
public final class FilenameUtils {

    private FilenameUtils() {
    }

    /**
     * The name part of a path: what follows the last '/' or '\', so the result never leads into a
     * sub-directory. Null stays null.
     */
    public static String a(String fileName) {
        if (fileName == null) {
            return null;
        }
        int index = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return fileName.substring(index + 1);
    }
}
