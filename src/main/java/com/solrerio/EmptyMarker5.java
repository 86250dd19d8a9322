/*
 * Interface with no members, so implementing it requires nothing.
 */
package com.solrerio;

public interface EmptyMarker5 {
}
