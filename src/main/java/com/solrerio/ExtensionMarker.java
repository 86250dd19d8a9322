/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.solrerio;

public interface ExtensionMarker {
}
