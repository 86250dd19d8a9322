/*
 * Turns a Glide encode into a disk-cache write: it holds an encoder, the data and the options, and
 * when the cache calls write with a target file it encodes the data there and returns the
 * encoder's success flag.
 */
package com.solrerio;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class EncodingFileWriter<DataType> implements DiskCache.Writer {
    // Class fields
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final Options encodeOptions;

    public EncodingFileWriter(Encoder<DataType> encoder, DataType data, Options encodeOptions) {
        this.encoder = encoder;
        this.data = data;
        this.encodeOptions = encodeOptions;
    }

    @Override
    public boolean write(File file) {
        return encoder.encode(data, file, encodeOptions);
    }
}
