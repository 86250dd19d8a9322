package com.solrerio;

/**
 * The map's UI settings, over the remote UI settings delegate (IUiSettingsDelegate) MapController gets from the map.
 */
public final class MapUiSettings {
    public final IToggleService delegate;

    public MapUiSettings(IToggleService delegate) {
        this.delegate = delegate;
    }
}
