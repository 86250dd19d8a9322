/*
 * Declares no methods; implementing it only tags a class with this type.
 */
package com.solrerio;

public interface MarkerInterface {
}
