package com.solrerio;

import com.portfolio.platform.data.source.scope.ActivityScoped;

/**
 * Scoped per activity; implementations get the map picker fragment.
 */
@ActivityScoped
public interface ActivityScopedListener {
    /**
     * Injects the map picker fragment.
     */
    void inject(MapPickerFragment mapPickerFragment);
}
