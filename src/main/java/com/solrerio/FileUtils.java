/*
 * Reads text files through Guava sources. A File is wrapped as a ByteSource, decoded with a
 * Charset and wrapped in a ReaderSource. processLines passes a ResultHandler to ReaderSource.read
 * and returns what that call returns. readLines supplies a handler that appends each line it
 * receives to a list and returns that list as its result.
 */
package com.solrerio;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.io.ByteSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class FileUtils {

    static {
        // Builds one anonymous TypedBase that only overrides toString and is never stored.
        new TypedBase<File>() {
            @Override // com.solrerio.TypedBase
            public String toString() {
                return "Files.fileTreeTraverser()";
            }
        };
    }

    public static final class FileByteSource extends ByteSource {
        public final File file;

        public FileByteSource(File file2) {
            // A null file fails here, at construction, rather than later when a stream is opened.
            Preconditions.checkNotNull(file2);
            this.file = file2;
        }

        @Override // com.google.common.io.ByteSource
        public FileInputStream openStream() throws IOException {
            // Each call opens a new stream on the file; under the ByteSource contract the caller
            // closes it.
            return new FileInputStream(this.file);
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Files.asByteSource(");
            sb.append(this.file);
            sb.append(")");
            return sb.toString();
        }
    }

    public static ReaderSource asCharSource(File file, Charset charset) {
        // The charset is applied when reading, so a wrong charset only shows up then, as bad
        // decoding.
        return new ReaderSource(asByteSource(file).asCharSource(charset));
    }

    public static ByteSource asByteSource(File file) {
        return new FileByteSource(file);
    }

    public static <T> T processLines(File file, Charset charset, ResultHandler<T> resultHandler) throws IOException {
        return asCharSource(file, charset).read(resultHandler);
    }

    public static List<String> readLines(File file, Charset charset) throws IOException {
        return processLines(file, charset, new ResultHandler<List<String>>() {
            public final List<String> lines = Lists.newArrayList();

            @Override // com.solrerio.ResultHandler
            public boolean accept(String str) {
                this.lines.add(str);
                // Keeps every line it receives without any condition.
                return true;
            }

            @Override // com.solrerio.ResultHandler
            public List<String> getResult() {
                return this.lines;
            }
        });
    }
}
