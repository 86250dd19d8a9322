package com.google.android.libraries.places.widget.model;

/** How the place search screen shows: over the whole screen or over the current one. */
public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
