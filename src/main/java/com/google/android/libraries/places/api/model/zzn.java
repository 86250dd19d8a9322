/*
 * Holds a photo's metadata: attribution text, height, width, and a reference string returned by
 * zza, all four stored as given without checks.
 */
package com.google.android.libraries.places.api.model;

/** The values of PhotoMetadata. */
public abstract class zzn extends PhotoMetadata {
    private final String attributions;
    private final int height;
    private final int width;
    private final String photoReference;

    /**
     * Height comes before width here, so two int arguments passed the wrong way round would still
     * compile and silently swap the dimensions.
     */
    public zzn(String attributions, int height, int width, String photoReference) {
        this.attributions = attributions;
        this.height = height;
        this.width = width;
        this.photoReference = photoReference;
    }

    @Override
    public String getAttributions() {
        return attributions;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public String zza() {
        return photoReference;
    }
}
