package com.solrerio;

/**
 * The copies' short name for the safe-parcelable base class; hands on to BaseSafeParcelable.
 */
public abstract class ql0 extends BaseSafeParcelable {
}
