package com.google.android.libraries.places.api.model;

/** An area that search results should favour. */
public interface LocationBias {
}
