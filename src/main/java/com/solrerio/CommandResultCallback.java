/*
 * Callback that receives one value of type T through onResult.
 */
package com.solrerio;

public interface CommandResultCallback<T> {

    void onResult(T result);
}
