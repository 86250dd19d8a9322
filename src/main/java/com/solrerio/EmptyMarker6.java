/*
 * Interface with no members.
 */
package com.solrerio;

public interface EmptyMarker6 {
}
