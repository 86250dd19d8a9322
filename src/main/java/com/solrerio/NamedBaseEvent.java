/*
 * Abstract BaseEvent subclass whose constructor takes a name argument.
 */
package com.solrerio;

public abstract class NamedBaseEvent extends BaseEvent {
    public NamedBaseEvent(String name) {
    }
}
