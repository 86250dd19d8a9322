/*
 * Marker interface that adds no members to IntCallback.
 */
package com.solrerio;

public interface ExtendedListener extends IntCallback {
}
