/*
 * Runnable that passes the preset list captured at construction to the repository's onResult, on
 * whichever thread runs it; each run repeats the call.
 */
package com.solrerio;

import com.portfolio.platform.data.legacy.threedotzero.PresetRepository$13;

import java.util.List;

public final class PresetSaveTask implements Runnable {
    private final PresetRepository$13 repository;
    private final List presets;

    public PresetSaveTask(PresetRepository$13 repository, List presets) {
        this.repository = repository;
        this.presets = presets;
    }

    @Override
    public final void run() {
        this.repository.onResult(this.presets);
    }
}
