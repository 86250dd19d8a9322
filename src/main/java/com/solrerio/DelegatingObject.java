/*
 * Base class whose toString reports the delegate's text.
 */
package com.solrerio;

public abstract class DelegatingObject {

    public abstract Object getDelegate();

    @Override
    public String toString() {
        // A null delegate makes this throw a NullPointerException.
        return getDelegate().toString();
    }
}
