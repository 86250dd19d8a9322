/*
 * Declares operations on map objects passed as Object: entry sizing, Map views, merging, and
 * switching between mutable and immutable forms.
 */
package com.solrerio;

import java.util.Map;

public interface MessageSchema {
    int computeEntrySize(int number, Object key, Object value);

    Map<?, ?> forMapData(Object map);

    Map<?, ?> forMapMetadata(Object map);

    fx0<?, ?> getFieldInfo(Object map);

    boolean isImmutable(Object map);

    Object mergeMap(Object target, Object source);

    Object toImmutable(Object map);

    Object toMutable(Object map);
}
