/*
 * Wraps a repository, a preset list and a callback in a Runnable; running it asks the repository
 * to push pending saved presets with that list and callback, on whichever thread runs the task.
 */
package com.solrerio;

import com.portfolio.platform.data.legacy.threedotzero.PresetDataSource;
import com.portfolio.platform.data.legacy.threedotzero.PresetRepository$18;

import java.util.List;

public final class PresetSyncTask implements Runnable {
    private final PresetRepository$18 repository;
    private final List presets;
    private final PresetDataSource.PushPendingSavedPresetsCallback callback;

    public PresetSyncTask(PresetRepository$18 repository, List presets, PresetDataSource.PushPendingSavedPresetsCallback callback) {
        this.repository = repository;
        this.presets = presets;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.repository.pushPendingSavedPresets(this.presets, this.callback);
    }
}
