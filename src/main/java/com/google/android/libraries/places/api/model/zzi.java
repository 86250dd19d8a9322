/*
 * Wraps the ParcelUuid of a session token, which must not be null, and bases equality, hash and
 * text on that UUID alone.
 */
package com.google.android.libraries.places.api.model;

import android.os.ParcelUuid;

/** The value of an AutocompleteSessionToken. */
public abstract class zzi extends AutocompleteSessionToken {
    private final ParcelUuid uuid;

    public zzi(ParcelUuid uuid) {
        if (uuid == null) {
            throw new NullPointerException("Null zza");
        }
        this.uuid = uuid;
    }

    @Override
    public ParcelUuid zza() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any AutocompleteSessionToken whose zza returns an equal UUID, whatever its
        // class.
        return o instanceof AutocompleteSessionToken && uuid.equals(((AutocompleteSessionToken) o).zza());
    }

    @Override
    public int hashCode() {
        // The XOR with a constant keeps the hash a function of the UUID alone, in step with
        // equals.
        return 1000003 ^ uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
