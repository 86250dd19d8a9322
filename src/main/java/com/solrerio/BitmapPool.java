package com.solrerio;

/**
 * Glide's BitmapPool under the copies' name.
 */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
