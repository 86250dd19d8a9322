/*
 * Declares a single callback method that takes no arguments and returns nothing.
 */
package com.solrerio;

public interface OnCanceledListener {
    void onCanceled();
}
