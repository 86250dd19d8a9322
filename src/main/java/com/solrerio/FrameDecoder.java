package com.solrerio;

import android.graphics.Bitmap;

/**
 * A source of decoded animation frames; getFrame gives the frame to show next.
 */
public interface FrameDecoder {
    Bitmap getFrame();
}
