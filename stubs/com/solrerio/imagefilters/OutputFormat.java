/* Stands in for the image filter library's (native EInkImageFilter) output format. */
package com.solrerio.imagefilters;

/** What the filtered image is made for; a background is packed at two bits a pixel. */
public enum OutputFormat {
    BACKGROUND(2);

    public final int bitsPerPixel;

    OutputFormat(int bitsPerPixel) {
        this.bitsPerPixel = bitsPerPixel;
    }
}
