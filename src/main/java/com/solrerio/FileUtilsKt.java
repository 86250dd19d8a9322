/*
 * Returns the part of a file's name after its last dot, or an empty string when the name has no
 * dot; for example, archive.tar.gz gives gz.
 */
package com.solrerio;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class FileUtilsKt extends FileUtilsBase {
    public static final String fileExtension(File file) {
        Intrinsics.checkParameterIsNotNull(file, "$this$extension");
        String name = file.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        return StringsKt.substringAfterLast(name, '.', "");
    }
}
