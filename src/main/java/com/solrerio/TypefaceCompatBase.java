/*
 * Builds Typeface objects from font resources, streams or font-provider results, and picks the
 * font in a family that best matches a requested style. Font data is copied to a temporary file
 * and loaded with Typeface.createFromFile; the temporary file is then deleted, and failures come
 * back as null. Typefaces built from a family entry are recorded in a concurrent map keyed by a
 * native handle read through reflection, so findFamilyEntry can later map a Typeface back to its
 * family. Both best-match helpers share one scoring routine through FontSelector.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;

public class TypefaceCompatBase {
    /**
     * Filled by registerTypeface and never pruned here; a second registration under the same
     * handle overwrites the first.
     */
    public ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry> typefaceByNativeId = new ConcurrentHashMap<>();

    /**
     * Lets findBestMatch read the weight and italic flag from different font record types.
     */
    public interface FontSelector<T> {
        int getWeight(T t);

        boolean isItalic(T t);
    }

    public FontsContractCompat.FontInfo findBestFontFile(FontsContractCompat.FontInfo[] fontInfos, int style) {
        return findBestMatch(fontInfos, style, new FontSelector<FontsContractCompat.FontInfo>() {
            @Override
            public int getWeight(FontsContractCompat.FontInfo fontInfo) {
                return fontInfo.getWeight();
            }

            @Override
            public boolean isItalic(FontsContractCompat.FontInfo fontInfo) {
                return fontInfo.isItalic();
            }
        });
    }

    /**
     * Returns null for a null typeface, a handle that cannot be read (0), or a typeface that was
     * never registered.
     */
    public FontResourcesParserCompat.FontFamilyFilesResourceEntry findFamilyEntry(Typeface typeface) {
        long nativeTypefaceHandle = getNativeTypefaceHandle(typeface);
        if (nativeTypefaceHandle == 0) {
            return null;
        }
        return this.typefaceByNativeId.get(Long.valueOf(nativeTypefaceHandle));
    }

    // Picks the entry closest to the requested style; weight distance counts double, an italic mismatch adds one.
    public static <T> T findBestMatch(T[] fonts, int style, FontSelector<T> fontSelector) {
        // Style bit 1 means bold (target weight 700), bit 2 means italic. For style 3 a 700-weight
        // upright font scores 1 and a 400-weight italic font scores 600, so the upright bold font
        // wins.
        int targetWeight = 400;
        if ((style & 1) != 0) {
            targetWeight = 700;
        }
        boolean italic = (style & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        T best = null;
        for (T candidate : fonts) {
            int score = Math.abs(fontSelector.getWeight(candidate) - targetWeight) * 2;
            if (fontSelector.isItalic(candidate) != italic) {
                score++;
            }
            // The null check makes the first candidate win by default; the strict comparison keeps
            // the earlier candidate on a tie. An empty array returns null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    // Reads the hidden native handle of the typeface via reflection; 0 when unavailable.
    public static long getNativeTypefaceHandle(Typeface typeface) {
        if (typeface == null) {
            return 0;
        }
        try {
            // Depends on the platform's private field name; if the field is missing or not
            // accessible, the error is logged and 0 is returned, which callers treat as having no
            // handle.
            Field declaredField = Typeface.class.getDeclaredField("native_instance");
            declaredField.setAccessible(true);
            return ((Number) declaredField.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
        } catch (IllegalAccessException e2) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
        }
        return 0;
    }

    /**
     * Returns null only when the family has no entries.
     */
    public final FontResourcesParserCompat.FontFileResourceEntry findBestFont(FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry, int style) {
        return findBestMatch(familyEntry.getEntries(), style, new FontSelector<FontResourcesParserCompat.FontFileResourceEntry>() {
            @Override
            public int getWeight(FontResourcesParserCompat.FontFileResourceEntry fontFile) {
                return fontFile.getWeight();
            }

            @Override
            public boolean isItalic(FontResourcesParserCompat.FontFileResourceEntry fontFile) {
                return fontFile.isItalic();
            }
        });
    }

    /**
     * A null typeface or an unreadable handle registers nothing.
     */
    public final void registerTypeface(Typeface typeface, FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry) {
        long nativeTypefaceHandle = getNativeTypefaceHandle(typeface);
        if (nativeTypefaceHandle != 0) {
            this.typefaceByNativeId.put(Long.valueOf(nativeTypefaceHandle), familyEntry);
        }
    }

    public Typeface createFromResourcesFile(Context context, Resources resources, int id, String path, int style) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // Once the temporary file has been obtained, it is deleted on every path, including
            // success.
            if (!TypefaceCompatUtil.copyToFile(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Does not close the stream; the caller owns it, as createFromFontFamilyFiles shows by closing
     * it itself.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromFontFamilyFiles(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fontInfos, int style) {
        InputStream inputStream = null;
        // An empty array returns null before any font is selected.
        if (fontInfos.length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo bestFontFile = findBestFontFile(fontInfos, style);
        try {
            // The stream is closed on every path; an IOException gives null, and any other
            // throwable is rethrown after closing.
            inputStream = context.getContentResolver().openInputStream(bestFontFile.getUri());
            Typeface typeface = createFromInputStream(context, inputStream);
            TypefaceCompatUtil.closeQuietly(inputStream);
            return typeface;
        } catch (IOException e) {
            TypefaceCompatUtil.closeQuietly(inputStream);
            return null;
        } catch (Throwable th) {
            TypefaceCompatUtil.closeQuietly(inputStream);
            throw th;
        }
    }

    public Typeface createFromFamilyEntry(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry, Resources resources, int style) {
        // Null when the family has no entries.
        FontResourcesParserCompat.FontFileResourceEntry bestFont = findBestFont(familyEntry, style);
        if (bestFont == null) {
            return null;
        }
        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, resources, bestFont.getResourceId(), bestFont.getFileName(), style);
        // Registering the typeface lets findFamilyEntry find this family later; a null typeface is
        // still returned but is not registered.
        registerTypeface(typeface, familyEntry);
        return typeface;
    }
}
