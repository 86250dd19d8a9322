/*
 * Callback that receives a MicroAppsFragment through its one method, onResult.
 */
package com.solrerio;

public interface ResultListener6 {
    void onResult(MicroAppsFragment microAppsFragment);
}
