/*
 * Declares a factory that produces a Binding for a given name.
 */
package com.solrerio;

public interface BindingFactory {
    Binding createBinding(String name);
}
