/*
 * Wraps a File as a Glide SimpleResource for loads that yield files.
 */
package com.solrerio;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileResource extends SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
