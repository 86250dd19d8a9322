/*
 * A single-method callback with no arguments and no result; each implementer decides what
 * completion means.
 */
package com.solrerio;

public interface CompletionListener {
    void onCompleted();
}
