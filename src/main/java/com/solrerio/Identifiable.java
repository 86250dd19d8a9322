/*
 * Interface for objects that expose a string identifier.
 */
package com.solrerio;

public interface Identifiable {
    String getIdentifier();
}
