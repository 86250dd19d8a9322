/*
 * Implements LegacyMarker with no members, adding nothing to that interface.
 */
package com.solrerio;

public final class NoOpCallback implements LegacyMarker {
}
