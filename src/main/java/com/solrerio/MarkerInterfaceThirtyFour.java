/*
 * Empty interface that adds no methods beyond those it inherits from BaseContract.
 */
package com.solrerio;

public interface MarkerInterfaceThirtyFour extends BaseContract {
}
