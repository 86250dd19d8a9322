/*
 * Resolves a filename to a File inside the app's private files directory, using the shared SDK
 * context.
 */
package com.solrerio;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class AppFileHelper {
    public static final AppFileHelper instance = new AppFileHelper();

    public final File getFileInFilesDir(String str) {
        // A null filename throws here, while a null app context returns null instead of a File; no
        // file is created on disk.
        Intrinsics.checkParameterIsNotNull(str, "filename");
        Context appContext = SdkContext.instance.getAppContext();
        if (appContext != null) {
            return new File(appContext.getFilesDir(), str);
        }
        return null;
    }
}
