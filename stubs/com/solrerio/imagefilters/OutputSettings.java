/* Stands in for the image filter library's (native EInkImageFilter) output settings. */
package com.solrerio.imagefilters;

/** Size and format of a filtered image. */
public final class OutputSettings {
    /** A watch background: 240 x 240 pixels. */
    public static final OutputSettings BACKGROUND = new OutputSettings(240, 240, OutputFormat.BACKGROUND);

    private final int width;
    private final int height;
    private final OutputFormat format;

    public OutputSettings(int width, int height, OutputFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public OutputFormat getFormat() {
        return format;
    }
}
