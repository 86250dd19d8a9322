/* Stands in for the image filter library's (native EInkImageFilter) filter choice. */
package com.solrerio.imagefilters;

/** How grey values are brought down to the few levels an e-ink face shows. */
public enum FilterType {
    ATKINSON_DITHERING,
    BURKES_DITHERING,
    DIRECT_MAPPING,
    JAJUNI_DITHERING,
    ORDERED_DITHERING,
    SIERRA_DITHERING
}
