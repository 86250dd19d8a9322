// Stands in for Fabric's FileStore (Fabric is not served by the registry): the kit's private files folder.
package io.fabric.sdk.android.services.persistence;

import java.io.File;

public interface FileStore {
    File getFilesDir();
}
