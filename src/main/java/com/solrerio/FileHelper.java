/*
 * Loads bitmaps and drawables from app storage, caches drawables in the shared DrawableCache,
 * writes HTTP response bodies to files and reads files as Base64. The two drawable methods first
 * look up DrawableCache by a key; on a miss they load through loadBitmapFromFile (files directory
 * plus the key's base name) or BitmapUtils, then store the result under that same key. Load and
 * read failures become null or an empty string, and IO failures while writing become false.
 * INSTANCE holds no state of its own.
 */
package com.solrerio;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.BitmapUtils;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.enums.WatchFaceType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class FileHelper {
    public static final FileHelper INSTANCE = new FileHelper();

    /**
     * Returns null for an empty key or any load failure. The file is named after the
     * base name of the key (a download URL), under the app's files directory, where downloads are
     * stored. i and i2 go to the decoder unchanged.
     */
    public final Bitmap loadBitmapFromFile(String str, int i, int i2) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(PortfolioApp.get.instance().getFilesDir());
        sb.append(File.separator);
        sb.append(LogManager.getBaseName(str));
        String sb2 = sb.toString();
        try {
            try (FileInputStream fileInputStream = new FileInputStream(new File(sb2))) {
                // Try-with-resources closes the stream before the bitmap is returned or the
                // exception reaches the catch below.
                return BitmapDecoder.decodeSampledBitmap(fileInputStream, i, i2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * i and i2 are the target width and height, since the loaded bitmap is scaled to exactly that
     * size. i3 picks the source: BACKGROUND reads the downloaded file for str, PHOTO decodes str
     * through BitmapUtils.decodeBitmapFromDirectory.
     */
    public final Drawable getWatchFaceDrawable(String str, int i, int i2, int i3) {
        String str2;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (i3 == WatchFaceType.BACKGROUND.getValue()) {
            str2 = str;
        } else {
            // PHOTO keys append the size with no separator, so "p.jpg" at 100 by 200 caches as
            // "p.jpg100200"; any other type gets a null key.
            str2 = i3 == WatchFaceType.PHOTO.getValue() ? str + i + i2 : null;
        }
        // For BACKGROUND the key ignores size, so a hit returns whatever size was cached first.
        BitmapDrawable cached = DrawableCache.getInstance().get(str2);
        if (cached != null) {
            return cached;
        }
        Bitmap bitmap = null;
        try {
            if (i3 == WatchFaceType.BACKGROUND.getValue()) {
                bitmap = loadBitmapFromFile(str, i, i2);
            } else if (i3 == WatchFaceType.PHOTO.getValue()) {
                bitmap = BitmapUtils.INSTANCE.decodeBitmapFromDirectory(str, i, i2);
            }
            // Also reached for any other i3, since neither branch then loads a bitmap.
            if (bitmap == null) {
                return null;
            }
            // false turns off bilinear filtering while scaling.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i2, false);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(PortfolioApp.get.instance().getResources(), createScaledBitmap);
            DrawableCache.getInstance().put(str2, bitmapDrawable);
            return bitmapDrawable;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Copies the body's byte stream to path in 4096-byte chunks and returns true only when
     * copying, flushing and closing all succeed. An IOException closes both streams and returns
     * false; any other throwable closes them and is rethrown.
     */
    public final boolean writeResponseBody(ResponseBody responseBody, String str) {
        Intrinsics.checkParameterIsNotNull(responseBody, "body");
        Intrinsics.checkParameterIsNotNull(str, "path");
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] bArr = new byte[4096];
            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(str);
            // With a null stream the file is left empty, because FileOutputStream has already
            // created or truncated it.
            if (inputStream != null) {
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                }
            }
            outputStream.flush();
        } catch (IOException unused2) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException unused3) {
                return false;
            }
            return false;
        } catch (Throwable th) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException unused4) {
                return false;
            }
            throw th;
        }
        // Success path; a failure while closing still reports false although every byte was
        // written.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            outputStream.close();
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    /**
     * Returns false when the check itself throws, for example a SecurityException.
     */
    public final boolean fileExists(String str) {
        Intrinsics.checkParameterIsNotNull(str, "path");
        try {
            return new File(str).exists();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Keys the cache by the raw str; on a miss the file bitmap is wrapped without scaling and
     * cached under that key.
     */
    public final Drawable getCachedDrawable(String str, int i, int i2) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        BitmapDrawable cached = DrawableCache.getInstance().get(str);
        if (cached != null) {
            return cached;
        }
        try {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(PortfolioApp.get.instance().getResources(), loadBitmapFromFile(str, i, i2));
            DrawableCache.getInstance().put(str, bitmapDrawable);
            return bitmapDrawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole named file from the app's files directory and encodes it with flag 0,
     * Base64.DEFAULT, which wraps lines. An empty name or any read failure yields an empty string.
     */
    public final String readFileAsBase64(String str) {
        String str2;
        Intrinsics.checkParameterIsNotNull(str, "nameFile");
        FLogger.INSTANCE.getLocal().d("FileHelper", "open nameFile " + str);
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(PortfolioApp.get.instance().getFilesDir());
            sb.append(File.separator);
            sb.append(str);
            FileInputStream fileInputStream = new FileInputStream(new File(sb.toString()));
            Throwable th = null;
            try {
                str2 = Base64.encodeToString(kotlin.io.ByteStreamsKt.readBytes(fileInputStream), 0);
            } catch (Throwable th2) {
                th = th2;
                // Rethrown into the outer catch, which turns it into an empty result.
                throw th2;
            } finally {
                // Closes the stream, keeping the original failure if there was one
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
            }
        } catch (Exception e) {
            e.printStackTrace();
            str2 = "";
        }
        // Kotlin assertion that the result is non-null; the quoted text is only a label.
        Intrinsics.checkExpressionValueIsNotNull((Object) str2, "try {\n                va\u2026         \"\"\n            }");
        return str2;
    }
}
