package com.solrerio;

/**
 * Base type of MarkerInterfaceThirtyFour; its users call no member of it.
 */
public interface BaseContract {
}
