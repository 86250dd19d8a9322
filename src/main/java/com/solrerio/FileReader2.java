package com.solrerio;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Reads a whole file as UTF-8 text for the SDK's log readers. A file that can't be read gives
 * null.
 */
public final class FileReader2 {
    public static final FileReader2 instance = new FileReader2();

    public final String readText(File file) {
        try {
            return FilesKt.readText(file, BleConstants.INSTANCE.getUtf8Charset());
        } catch (Exception e) {
            return null;
        }
    }
}
