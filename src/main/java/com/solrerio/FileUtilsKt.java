package com.solrerio;

import java.io.File;

import kotlin.text.StringsKt;

public class FileUtilsKt extends FileUtilsBase {
    /**
     * Only the file's name is passed on, so dots in parent directory names never count.
     */
    public static final String fileExtension(File file) {
        Intrinsics.b(file, "$this$extension");
        String name = file.getName();
        Intrinsics.a(name, "name");
        return StringsKt.substringAfterLast(name, '.', "");
    }
}
