package com.solrerio;

import com.portfolio.platform.data.source.scope.ActivityScoped;

/**
 * Scoped per activity; implementations get the map picker fragment.
 */
@ActivityScoped
public interface ActivityScopedListener {
    /**
     * Receives the fragment that raised the event.
     */
    void onEvent(MapPickerFragment mapPickerFragment);
}
