/*
 * An event type built from a string key and a boolean value.
 */
package com.solrerio;

public class BooleanTagRequest extends BaseEvent {
    public BooleanTagRequest(String key, boolean value) {
    }
}
