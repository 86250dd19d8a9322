/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.solrerio;

public interface Marker6 {
}
