/*
 * Marker type tied to a ResponseModel subtype; it declares no methods.
 */
package com.solrerio;

public interface ResponseCallback<T extends ResponseModel> {
}
