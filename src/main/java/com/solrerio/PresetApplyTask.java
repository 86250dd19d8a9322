/*
 * Defers one call: run passes the preset captured at construction to the repository's
 * handleRecommendedPreset. The work can therefore be handed to an executor or handler and run
 * later on its thread.
 */
package com.solrerio;

import com.portfolio.platform.data.legacy.threedotzero.PresetRepository;
import com.portfolio.platform.data.legacy.threedotzero.RecommendedPreset;

public final class PresetApplyTask implements Runnable {
    private final RecommendedPreset preset;
    private final PresetRepository repository;

    public PresetApplyTask(PresetRepository presetRepository, RecommendedPreset recommendedPreset) {
        this.repository = presetRepository;
        this.preset = recommendedPreset;
    }

    @Override
    public final void run() {
        this.repository.handleRecommendedPreset(this.preset);
    }
}
