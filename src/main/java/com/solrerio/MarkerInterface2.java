/*
 * Empty interface with no members; implementing it only tags a type.
 */
package com.solrerio;

public interface MarkerInterface2 {
}
