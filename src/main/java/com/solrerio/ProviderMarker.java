package com.solrerio;

// Marker type of ConstantProvider's second constructor, the one the config provider builds its values with.
public final class ProviderMarker {
    private ProviderMarker() {
    }
}
