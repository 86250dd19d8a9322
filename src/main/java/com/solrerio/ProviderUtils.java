/*
 * Helpers for ValueSupplier: wrapIfNeeded wraps a supplier once, and of wraps a fixed value in a
 * zzdd supplier.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.internal.measurement.zzdd;

import java.io.Serializable;

public final class ProviderUtils {
    public static <T> ValueSupplier<T> wrapIfNeeded(ValueSupplier<T> supplier) {
        // Serializable suppliers are wrapped in zzdb and others in MemoizingSupplier; a supplier
        // already of either type comes back unchanged, so repeated calls add no extra layer.
        if (!(supplier instanceof MemoizingSupplier) && !(supplier instanceof zzdb)) {
            return (supplier instanceof Serializable) ? new zzdb<>(supplier) : new MemoizingSupplier<>(supplier);
        }
        else {
            return supplier;
        }
    }

    public static <T> ValueSupplier<T> of(T t) {
        return new zzdd<>(t);
    }
}
