package com.solrerio;

public class DelegateHolder {
    /**
     * The delegate is checked for null but not stored.
     */
    public DelegateHolder(Delegate delegate) {
        Preconditions2.checkNotNull(delegate, "delegate");
    }
}
