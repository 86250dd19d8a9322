package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

/** A place's plus code: the global code and the local one with a locality. */
public abstract class PlusCode implements Parcelable {
    public abstract String getCompoundCode();

    public abstract String getGlobalCode();
}
