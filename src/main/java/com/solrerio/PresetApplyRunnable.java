/*
 * Defers applying one SavedPreset: run() passes the preset given at construction to the repository
 * task's applyPreset, so the call can be handed to any executor as a Runnable.
 */
package com.solrerio;

import com.portfolio.platform.data.legacy.threedotzero.PresetRepository$20;
import com.portfolio.platform.data.legacy.threedotzero.SavedPreset;

public final class PresetApplyRunnable implements Runnable {
    private final PresetRepository$20 repositoryTask;
    private final SavedPreset preset;

    public PresetApplyRunnable(PresetRepository$20 presetRepositoryTask, SavedPreset savedPreset) {
        this.repositoryTask = presetRepositoryTask;
        this.preset = savedPreset;
    }

    @Override
    public final void run() {
        this.repositoryTask.applyPreset(this.preset);
    }
}
