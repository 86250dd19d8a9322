package com.solrerio;

/**
 * The fragment base under the second name that some screens extend.
 */
public abstract class BaseFragment2 extends BaseFragment {
}
