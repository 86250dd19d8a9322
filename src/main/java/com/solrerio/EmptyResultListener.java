/*
 * Declares a final class with no members that implements EmptyMarker7.
 */
package com.solrerio;

public final class EmptyResultListener implements EmptyMarker7 {
}
