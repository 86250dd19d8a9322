package com.solrerio;

import java.io.File;

/**
 * Adapts an encoder to the disk cache writer. write reports success exactly as the encoder returns
 * it.
 */
public class EncodingFileWriter<DataType> implements DiskCache.DiskCacheWriter {
    // Class fields
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final EncodeOptions encodeOptions;

    public EncodingFileWriter(Encoder<DataType> encoder, DataType data, EncodeOptions encodeOptions) {
        this.encoder = encoder;
        this.data = data;
        this.encodeOptions = encodeOptions;
    }

    @Override
    public boolean write(File file) {
        return encoder.encode(data, file, encodeOptions);
    }
}
