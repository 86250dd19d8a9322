package com.solrerio;

/**
 * Callback that receives a single CallbackResult.
 */
public interface ResultCallback2 {
    void onResult(CallbackResult callbackResult);
}
