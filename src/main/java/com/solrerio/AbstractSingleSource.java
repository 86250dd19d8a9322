/*
 * Abstract base for SingleValueSource implementations, adding no members of its own.
 */
package com.solrerio;

public abstract class AbstractSingleSource<T> implements SingleValueSource<T> {
}
