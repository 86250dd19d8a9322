/*
 * Interface with no members, usable only as a type marker.
 */
package com.solrerio;

public interface EmptyMarker7 {
}
