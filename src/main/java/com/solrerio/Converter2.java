package com.solrerio;

/**
 * Generic interface with source type F and target type T; it declares no methods.
 */
public interface Converter2<F, T> {
}
