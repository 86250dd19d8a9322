/*
 * Deprecated callbacks for the start, progress, pause and stop of a device operation, each but
 * start carrying two ints.
 */
package com.solrerio;

@Deprecated
public interface ProgressListener {
    void onPause(DeviceOperation deviceOperation, int i, int i2);

    void onProgress(DeviceOperation deviceOperation, int i, int i2);

    void onStart(DeviceOperation deviceOperation);

    void onStop(DeviceOperation deviceOperation, int i, int i2);
}
