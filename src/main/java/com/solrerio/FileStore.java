/*
 * Puts the file operations a caller needs behind one interface, with SYSTEM carrying them out on
 * the real file system through java.io.File and Okio so other implementations can stand in for it.
 * Both sink methods create missing parent directories and retry the open once. delete treats an
 * already missing file as success, while deleteContents throws on the first entry it cannot
 * delete.
 */
package com.solrerio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

public interface FileStore {
    public static final FileStore SYSTEM = new FileStore() {
        @Override
        public void rename(File file, File file2) throws IOException {
            // The target is removed first because File.renameTo can fail when it exists; a missing
            // target is fine since delete only throws when the file remains.
            delete(file2);
            if (!file.renameTo(file2)) {
                throw new IOException("failed to rename " + file + " to " + file2);
            }
        }

        @Override
        public Sink appendingSink(File file) throws FileNotFoundException {
            try {
                return Okio.appendingSink(file);
            } catch (FileNotFoundException e) {
                // The first open fails when the parent directory is missing; after mkdirs, a
                // second FileNotFoundException propagates to the caller.
                file.getParentFile().mkdirs();
                return Okio.appendingSink(file);
            }
        }

        @Override
        public void delete(File file) throws IOException {
            if (!file.delete() && file.exists()) {
                throw new IOException("failed to delete " + file);
            }
        }

        @Override
        public void deleteContents(File file) throws IOException {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                // Depth-first: a subdirectory is emptied before it is deleted, since File.delete
                // removes only empty directories.
                for (File child : listFiles) {
                    if (child.isDirectory()) {
                        deleteContents(child);
                    }
                    if (!child.delete()) {
                        throw new IOException("failed to delete " + child);
                    }
                }
                return;
            }
            // listFiles returns null for a path that is not a readable directory.
            throw new IOException("not a readable directory: " + file);
        }

        @Override
        public boolean exists(File file) {
            return file.exists();
        }

        @Override
        public Source source(File file) throws FileNotFoundException {
            return Okio.source(file);
        }

        @Override
        public long size(File file) {
            return file.length();
        }

        @Override
        public Sink sink(File file) throws FileNotFoundException {
            try {
                return Okio.sink(file);
            } catch (FileNotFoundException e) {
                file.getParentFile().mkdirs();
                return Okio.sink(file);
            }
        }
    };

    Sink appendingSink(File file) throws FileNotFoundException;

    void rename(File file, File file2) throws IOException;

    Sink sink(File file) throws FileNotFoundException;

    void delete(File file) throws IOException;

    void deleteContents(File file) throws IOException;

    boolean exists(File file);

    Source source(File file) throws FileNotFoundException;

    long size(File file);
}
