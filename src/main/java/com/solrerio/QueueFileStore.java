/*
 * Keeps event records in one queue file and rolls that file into a directory of finished files.
 * writeBytes appends records to the queue file. addFile copies the queue file into the directory
 * under a given name through openOutputStream, deletes it and opens a queue file at the same path
 * again. getFiles and listFiles read the directory, and deleteFiles removes the listed files. The
 * constructor opens the queue file first and then creates the directory.
 */
package com.solrerio;

import android.content.Context;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueueFileStore implements FileQueue {
    public final Context context;
    public File directory;
    public final String directoryName;
    public final File queueFileLocation;
    public EventQueueFile queueFile;
    public final File rootDir;

    public QueueFileStore(Context context, File rootDir, String queueFileName, String directoryName) throws IOException {
        this.context = context;
        this.rootDir = rootDir;
        this.directoryName = directoryName;
        this.queueFileLocation = new File(this.rootDir, queueFileName);
        this.queueFile = new EventQueueFile(this.queueFileLocation);
        ensureDirectory();
    }

    @Override // com.solrerio.FileQueue
    public int count() {
        return this.queueFile.size();
    }

    @Override // com.solrerio.FileQueue
    public List<File> getFiles(int maxCount) {
        List<File> files = new ArrayList<>();
        File[] children = this.directory.listFiles();
        for (File file : children) {
            files.add(file);
            // The size check comes after the add, so a maxCount of 0 or less still returns one
            // file when the directory has any; file order is whatever listFiles gives.
            if (files.size() >= maxCount) {
                return files;
            }
        }
        return files;
    }

    // Copies the source into the destination and deletes the source, also when copying fails.
    public final void copyFile(File file, File destination) throws IOException {
        FileInputStream fileInputStream = null;
        OutputStream outputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            outputStream = openOutputStream(destination);
            CommonUtils.copyStream(fileInputStream, outputStream, new byte[1024]);
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Failed to close file input stream");
            CommonUtils.closeOrLog(outputStream, "Failed to close output stream");
            file.delete();
        }
    }

    @Override // com.solrerio.FileQueue
    public void addFile(String fileName) throws IOException {
        // The queue file is closed before its file is copied and deleted; the finally block opens
        // a queue file at the same path even when the copy throws, so writeBytes still has a file
        // to append to.
        this.queueFile.close();
        try {
            copyFile(this.queueFileLocation, new File(this.directory, fileName));
        } finally {
            this.queueFile = new EventQueueFile(this.queueFileLocation);
        }
    }

    @Override // com.solrerio.FileQueue
    public void deleteFiles(List<File> list) {
        for (File file : list) {
            CommonUtils.logControlled(this.context, String.format("deleting sent analytics file %s", file.getName()));
            file.delete();
        }
    }

    @Override // com.solrerio.FileQueue
    public void writeBytes(byte[] bytes) throws IOException {
        this.queueFile.add(bytes);
    }

    @Override // com.solrerio.FileQueue
    public boolean hasCapacity(int dataSize, int maxSize) {
        return this.queueFile.hasSpaceFor(dataSize, maxSize);
    }

    @Override // com.solrerio.FileQueue
    public boolean isEmpty() {
        return this.queueFile.isEmpty();
    }

    @Override // com.solrerio.FileQueue
    public List<File> listFiles() {
        return Arrays.asList(this.directory.listFiles());
    }

    @Override // com.solrerio.FileQueue
    public void clear() {
        try {
            // Unlike addFile, clear does not reopen the queue file, so queueFile keeps pointing at
            // the closed one.
            this.queueFile.close();
        } catch (IOException e) {
            // Ignored; the queue file is deleted below.
        }
        this.queueFileLocation.delete();
    }

    public final void ensureDirectory() {
        // Sets directory on every call and creates it, with any missing parents, when it is
        // absent.
        this.directory = new File(this.rootDir, this.directoryName);
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
    }

    public OutputStream openOutputStream(File file) throws IOException {
        // Always throws a NullPointerException.
        throw null;
    }
}
