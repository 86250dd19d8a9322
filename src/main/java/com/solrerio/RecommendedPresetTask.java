/*
 * Runnable that delivers a stored recommended preset to a repository callback when run. Whoever
 * executes the task decides the thread and timing of the call.
 */
package com.solrerio;

import com.portfolio.platform.data.legacy.threedotzero.PresetRepository$14;
import com.portfolio.platform.data.legacy.threedotzero.RecommendedPreset;

public final class RecommendedPresetTask implements Runnable {
    private final PresetRepository$14 callback;
    private final RecommendedPreset recommendedPreset;

    public RecommendedPresetTask(PresetRepository$14 callback, RecommendedPreset recommendedPreset) {
        this.callback = callback;
        this.recommendedPreset = recommendedPreset;
    }

    @Override
    public final void run() {
        // The preset captured at construction is passed through unchanged.
        this.callback.handleRecommendedPreset(this.recommendedPreset);
    }
}
