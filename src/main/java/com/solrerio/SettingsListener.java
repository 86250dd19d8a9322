/*
 * Callback interface with separate methods for a count, a progress value and an on/off toggle.
 */
package com.solrerio;

public interface SettingsListener {
    void onCount(int count);

    void onProgress(int progress);

    void onToggle(boolean enabled);
}
