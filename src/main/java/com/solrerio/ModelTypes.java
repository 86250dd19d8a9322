package com.solrerio;

/**
 * Marks a type whose loads yield T (Glide's own ModelTypes is package-private).
 */
public interface ModelTypes<T> {
}
