package com.solrerio;

/** Receives the result of an API call. */
public interface ResultSink<R> {
    void setResult(R result);
}
