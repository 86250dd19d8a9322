package com.solrerio;

/**
 * The object a DelegateHolder is made with.
 */
public interface Delegate {
}
