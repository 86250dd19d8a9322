package com.google.android.libraries.places.api.model;

/** An area that search results must lie in. */
public interface LocationRestriction {
}
