/*
 * Sets how QueueFileStore opens its files for writing, so that everything written through this
 * subclass is gzip-compressed on disk.
 */
package com.solrerio;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipFileWriter extends QueueFileStore {

    public GzipFileWriter(Context context, File parentDirectory, String directoryName, String queueFileLocation) throws IOException {
        super(context, parentDirectory, directoryName, queueFileLocation);
    }

    @Override
    public OutputStream openOutputStream(File file) throws IOException {
        // The GZIP stream wraps the file stream, so closing it finishes the compressed data and
        // also closes the file.
        return new GZIPOutputStream(new FileOutputStream(file));
    }
}
