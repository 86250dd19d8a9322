package com.solrerio;

/**
 * Receives one KeyValueBuilder as its single result.
 */
public interface ResultCallback3 {
    void onResult(KeyValueBuilder keyValueBuilder);
}
