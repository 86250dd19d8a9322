package com.solrerio;

/**
 * Marker parameter type of SerializationHelper.FieldSetter's access constructor; never instantiated.
 */
public final class FieldSetterMarker {
    private FieldSetterMarker() {
    }
}
