/*
 * Deprecated marker interface that only extends LegacyMarker and adds no members.
 */
package com.solrerio;

@Deprecated
public interface LegacyMarker2 extends LegacyMarker {
}
