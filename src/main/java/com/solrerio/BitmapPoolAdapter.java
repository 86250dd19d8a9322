/*
 * Implements BitmapPool without keeping any bitmaps. get and getDirty allocate a new Bitmap of the
 * requested size and config on every call. put recycles the bitmap handed back instead of storing
 * it, so callers must not touch a bitmap after putting it. Clear, trim and size-multiplier calls
 * do nothing.
 */
package com.solrerio;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool {
    @Override // com.solrerio.BitmapPool
    public void clearMemory() {
    }

    @Override // com.solrerio.BitmapPool
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override // com.solrerio.BitmapPool
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override // com.solrerio.BitmapPool
    public long getMaxSize() {
        // Nothing is pooled, so the pool holds no bytes.
        return 0;
    }

    @Override // com.solrerio.BitmapPool
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override // com.solrerio.BitmapPool
    public void put(Bitmap bitmap) {
        // A null argument throws NullPointerException here.
        bitmap.recycle();
    }

    @Override // com.solrerio.BitmapPool
    public void trimMemory(int level) {
    }
}
