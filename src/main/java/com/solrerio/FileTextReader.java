package com.solrerio;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Reads a whole file as UTF-8 text for the SDK's log readers. A file that can't be read gives
 * null.
 */
public final class FileTextReader {
    public static final FileTextReader instance = new FileTextReader();

    public final String readText(File file) {
        try {
            return FilesKt.readText(file, BleConstants.INSTANCE.getUtf8Charset());
        } catch (Exception e) {
            return null;
        }
    }
}
