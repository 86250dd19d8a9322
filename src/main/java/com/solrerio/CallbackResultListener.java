/*
 * Callback that receives a single CallbackResult.
 */
package com.solrerio;

public interface CallbackResultListener {
    void onResult(CallbackResult callbackResult);
}
