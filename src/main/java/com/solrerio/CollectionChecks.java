package com.solrerio;

import java.util.Collection;

/** True for a null or empty collection; hands on to play services' CollectionUtils. */
public final class CollectionChecks {

    private CollectionChecks() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return com.google.android.gms.common.util.CollectionUtils.isEmpty(collection);
    }
}
