/*
 * Immutable holder of a non-null AddressComponent list, from which equality, hashing and printing
 * are all derived.
 */
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class zzb extends AddressComponents {
    public final List<AddressComponent> zza;

    public zzb(List<AddressComponent> components) {
        // A null list fails fast with a NullPointerException, so asList, equals and hashCode never
        // meet null.
        if (components != null) {
            this.zza = components;
            return;
        }
        throw new NullPointerException("Null asList");
    }

    @Override
    public List<AddressComponent> asList() {
        return this.zza;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any AddressComponents, not only zzb, and compares nothing but the two
        // lists.
        if (o instanceof AddressComponents) {
            return this.zza.equals(((AddressComponents) o).asList());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the list's hash XORed with 1000003.
        return 1000003 ^ this.zza.hashCode();
    }

    @Override
    public String toString() {
        String componentsText = String.valueOf(this.zza);
        // The extra 26 characters cover the 25-character prefix plus the closing brace.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(componentsText).length() + 26);
        stringBuilder.append("AddressComponents{asList=");
        stringBuilder.append(componentsText);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
