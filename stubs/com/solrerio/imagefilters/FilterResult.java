/* Stands in for the image filter library's (native EInkImageFilter) result. */
package com.solrerio.imagefilters;

import android.graphics.Bitmap;

/** A filtered image: the preview as shown on the face, and its packed pixel data for the watch. */
public final class FilterResult {
    private final FilterType type;
    private final Bitmap preview;
    private final byte[] data;

    public FilterResult(FilterType type, Bitmap preview, byte[] data) {
        this.type = type;
        this.preview = preview;
        this.data = data;
    }

    public FilterType getType() {
        return type;
    }

    public Bitmap getPreview() {
        return preview;
    }

    public byte[] getData() {
        return data;
    }
}
