/*
 * Single-method callback that hands a CommuteTimeSettingsDetailFragment to onResult.
 */
package com.solrerio;

public interface OnResultCallback {
    void onResult(CommuteTimeSettingsDetailFragment commuteTimeSettingsDetailFragment);
}
