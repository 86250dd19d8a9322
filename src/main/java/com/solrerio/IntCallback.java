/*
 * Callback that receives a new int value and also carries the NestedScrollable contract.
 */
package com.solrerio;

public interface IntCallback extends NestedScrollable {

    void onValueChanged(int value);
}
