// Stands in for Fabric's Logger (Fabric is not served by the registry): the error call the code makes.
package io.fabric.sdk.android;

public interface Logger {
    void e(String tag, String msg, Throwable t);
}
