/*
 * Callback that receives a BitmapDrawable once it is ready.
 */
package com.solrerio;

import android.graphics.drawable.BitmapDrawable;

public interface OnDrawableReadyListener {
    void onDrawableReady(BitmapDrawable drawable);
}
