/*
 * Callback interface that receives a single boolean turning something on or off.
 */
package com.solrerio;

public interface EnableCallback {
    void setEnabled(boolean enabled);
}
