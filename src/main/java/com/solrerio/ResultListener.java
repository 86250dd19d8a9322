/*
 * Callback that receives a MapController result.
 */
package com.solrerio;

public interface ResultListener {
    void onResult(MapController mapController);
}
