/*
 * Manages one marker file inside the FileStore's files directory, named by markerName, whose
 * presence alone records a flag. The path is rebuilt on every call, so no file state is cached
 * between checks, creation and removal.
 */
package com.solrerio;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Logger;
import io.fabric.sdk.android.services.persistence.FileStore;
import java.io.File;
import java.io.IOException;

public class FileMarker {
    public final FileStore fileStore;
    public final String markerName;

    public FileMarker(String str, FileStore fileStore) {
        this.markerName = str;
        this.fileStore = fileStore;
    }

    public final File getMarkerFile() {
        return new File(this.fileStore.getFilesDir(), this.markerName);
    }

    public boolean exists2() {
        return getMarkerFile().exists();
    }

    public boolean create() {
        // createNewFile returns false if the file already exists; an IOException is logged and
        // also yields false.
        try {
            return getMarkerFile().createNewFile();
        } catch (IOException e) {
            Logger logger = Fabric.getLogger();
            logger.e("CrashlyticsCore", "Error creating marker: " + this.markerName, e);
            return false;
        }
    }

    public boolean remove() {
        // Returns false when there was no file to delete.
        return getMarkerFile().delete();
    }
}
