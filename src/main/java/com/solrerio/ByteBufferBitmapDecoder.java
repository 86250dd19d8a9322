/*
 * Bitmap decoder for ByteBuffer sources that leaves all work to the downsampler. Decoding converts
 * the buffer with ix.c and passes the target size and options along, while the handles check
 * passes only the buffer.
 */
package com.solrerio;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements kp<ByteBuffer, Bitmap> {
    public final ut downsampler;

    public ByteBufferBitmapDecoder(ut downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public yq<Bitmap> a(ByteBuffer byteBuffer, int i, int i2, jp options) throws IOException {
        return this.downsampler.a(ix.c(byteBuffer), i, i2, options);
    }

    @Override
    public boolean a(ByteBuffer byteBuffer, jp options) {
        return this.downsampler.a(byteBuffer);
    }
}
