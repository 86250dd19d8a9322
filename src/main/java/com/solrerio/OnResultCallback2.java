package com.solrerio;

/**
 * Callback that receives a DelegateHolder.
 */
public interface OnResultCallback2 {
    void onResult(DelegateHolder delegateHolder);
}
