/*
 * Stands in for the image filter library's EInkImageFilter, which does its work in a native
 * library (libEInkImageFilter) that cannot be had here. This one does the same job in Java:
 * scale, grey, dither to the face's grey levels, pack.
 */
package com.solrerio.imagefilters;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

/** Turns a photo into an image an e-ink watch face can show. */
public final class EInkImageFilter {
    private static final int[][] BAYER = {{0, 8, 2, 10}, {12, 4, 14, 6}, {3, 11, 1, 9}, {15, 7, 13, 5}};
    // Error diffusion kernels: {dx, dy, weight}, and the divisor.
    private static final int[][] ATKINSON = {{1, 0, 1}, {2, 0, 1}, {-1, 1, 1}, {0, 1, 1}, {1, 1, 1}, {0, 2, 1}};
    private static final int[][] BURKES = {{1, 0, 8}, {2, 0, 4}, {-2, 1, 2}, {-1, 1, 4}, {0, 1, 8}, {1, 1, 4}, {2, 1, 2}};
    private static final int[][] JAJUNI = {{1, 0, 7}, {2, 0, 5}, {-2, 1, 3}, {-1, 1, 5}, {0, 1, 7}, {1, 1, 5}, {2, 1, 3},
            {-2, 2, 1}, {-1, 2, 3}, {0, 2, 5}, {1, 2, 3}, {2, 2, 1}};
    private static final int[][] SIERRA = {{1, 0, 5}, {2, 0, 3}, {-2, 1, 2}, {-1, 1, 4}, {0, 1, 5}, {1, 1, 4}, {2, 1, 2},
            {-1, 2, 2}, {0, 2, 3}, {1, 2, 2}};

    private EInkImageFilter() {
    }

    public static EInkImageFilter create() {
        return new EInkImageFilter();
    }

    /** Filters the bitmap once per type, in the order given. */
    public List<FilterResult> applyFilters(Bitmap bitmap, List<FilterType> types, boolean invert, boolean stretchContrast,
                                           OutputSettings settings) {
        List<FilterResult> results = new ArrayList<>();
        for (FilterType type : types) {
            results.add(apply(bitmap, type, invert, stretchContrast, settings));
        }
        return results;
    }

    /**
     * Scales the bitmap to the output size, greys it (inverted if asked, its range stretched to full
     * black..white if asked) and brings it down to the format's grey levels with the given filter.
     */
    public FilterResult apply(Bitmap bitmap, FilterType type, boolean invert, boolean stretchContrast, OutputSettings settings) {
        int w = settings.getWidth();
        int h = settings.getHeight();
        Bitmap scaled = bitmap.getWidth() == w && bitmap.getHeight() == h ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] grey = new float[w * h];
        float min = 255f, max = 0f;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float g = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
            if (invert) {
                g = 255f - g;
            }
            grey[i] = g;
            min = Math.min(min, g);
            max = Math.max(max, g);
        }
        if (stretchContrast && max > min) {
            for (int i = 0; i < grey.length; i++) {
                grey[i] = (grey[i] - min) * 255f / (max - min);
            }
        }
        int levels = 1 << settings.getFormat().bitsPerPixel;
        int[] level = quantize(grey, w, h, levels, type);
        int[] out = new int[w * h];
        for (int i = 0; i < out.length; i++) {
            int v = level[i] * 255 / (levels - 1);
            out[i] = Color.rgb(v, v, v);
        }
        Bitmap preview = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        preview.setPixels(out, 0, w, 0, 0, w, h);
        return new FilterResult(type, preview, pack(level, settings.getFormat().bitsPerPixel));
    }

    private static int[] quantize(float[] grey, int w, int h, int levels, FilterType type) {
        float step = 255f / (levels - 1);
        int[] level = new int[w * h];
        int[][] kernel;
        switch (type) {
            case DIRECT_MAPPING:
                for (int i = 0; i < grey.length; i++) {
                    level[i] = clampLevel(Math.round(grey[i] / step), levels);
                }
                return level;
            case ORDERED_DITHERING:
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        float threshold = (BAYER[y & 3][x & 3] + 0.5f) / 16f - 0.5f;
                        level[y * w + x] = clampLevel(Math.round(grey[y * w + x] / step + threshold), levels);
                    }
                }
                return level;
            default:
                kernel = type == FilterType.BURKES_DITHERING ? BURKES : type == FilterType.JAJUNI_DITHERING ? JAJUNI
                        : type == FilterType.SIERRA_DITHERING ? SIERRA : ATKINSON;
        }
        // Atkinson spreads only 6/8 of the error; the others spread all of it.
        int divisor = kernel == ATKINSON ? 8 : kernel == BURKES ? 32 : kernel == JAJUNI ? 48 : 32;
        float[] work = grey.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int l = clampLevel(Math.round(work[i] / step), levels);
                level[i] = l;
                float error = work[i] - l * step;
                for (int[] k : kernel) {
                    int nx = x + k[0], ny = y + k[1];
                    if (nx >= 0 && nx < w && ny < h) {
                        work[ny * w + nx] += error * k[2] / divisor;
                    }
                }
            }
        }
        return level;
    }

    private static int clampLevel(int l, int levels) {
        return Math.max(0, Math.min(levels - 1, l));
    }

    /** Packs the levels row by row, most significant bits first. */
    private static byte[] pack(int[] level, int bits) {
        int perByte = 8 / bits;
        byte[] data = new byte[(level.length + perByte - 1) / perByte];
        for (int i = 0; i < level.length; i++) {
            int shift = 8 - bits * (i % perByte + 1);
            data[i / perByte] |= (byte) (level[i] << shift);
        }
        return data;
    }
}
