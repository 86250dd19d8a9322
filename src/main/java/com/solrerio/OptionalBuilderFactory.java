/*
 * Declares a factory that builds a NumberedValue subtype from an int.
 */
package com.solrerio;

public interface OptionalBuilderFactory<T extends NumberedValue> {
    T createBuilder(int i);
}
