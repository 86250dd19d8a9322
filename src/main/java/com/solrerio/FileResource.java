package com.solrerio;

import java.io.File;

/**
 * Hands the File to the superclass unchanged and adds no behaviour of its own.
 */
public class FileResource extends ht<File> {
    public FileResource(File file) {
        super(file);
    }
}
