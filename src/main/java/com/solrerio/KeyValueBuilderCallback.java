/*
 * Callback that receives a KeyValueBuilder through onResult.
 */
package com.solrerio;

public interface KeyValueBuilderCallback {
    void onResult(KeyValueBuilder keyValueBuilder);
}
