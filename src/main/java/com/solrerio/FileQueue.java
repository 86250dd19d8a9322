/*
 * Contract for a queue of entries stored as files. Callers can add strings or bytes and can list,
 * fetch, count and delete the files.
 */
package com.solrerio;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface FileQueue {
    void add(String value) throws IOException;

    void clear();

    int count();

    void deleteFiles(List<File> files);

    List<File> getFiles(int count);

    boolean hasCapacity(int count, int limit);

    boolean isEmpty();

    List<File> listFiles();

    void writeBytes(byte[] bytes) throws IOException;
}
