/*
 * Mutable holder for crop zoom limits, offsets and rotation, with zoom defaulting to 1–25.
 */
package com.solrerio;

public class CropSettings {
    public int maxZoom;
    public int minZoom;
    public int offsetX;
    public int offsetY;
    public int rotation;

    public CropSettings() {
        this.minZoom = 1;
        this.maxZoom = 25;
        this.rotation = 0;
    }
}
