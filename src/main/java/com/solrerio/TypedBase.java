/*
 * An empty abstract generic base class with type parameter T and no members.
 */
package com.solrerio;

public abstract class TypedBase<T> {
}
