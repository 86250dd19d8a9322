/*
 * Deprecated empty marker interface; it declares no methods, so implementing it adds no behavior.
 */
package com.solrerio;

@Deprecated
public interface LegacyMarker {
  /* marker */
}
