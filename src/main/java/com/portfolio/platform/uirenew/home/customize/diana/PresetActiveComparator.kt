package com.portfolio.platform.uirenew.home.customize.diana

import com.portfolio.platform.data.model.diana.preset.DianaPreset

/**
 * Orders presets so that active ones come first
 */
internal class PresetActiveComparator : Comparator<DianaPreset> {
    /**
     * Compares in reverse order so that `true` sorts before `false`
     */
    override fun compare(p0: DianaPreset, p1: DianaPreset): Int {
        // Arguments are swapped: compare(active, inactive) is compareValues(false, true), which is
        // negative, so active presets sort first.
        return compareValues(p1.isActive, p0.isActive)
    }
}
