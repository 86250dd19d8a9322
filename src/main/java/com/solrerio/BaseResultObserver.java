/*
 * Abstract base for ResultObserver implementations that adds no members of its own.
 */
package com.solrerio;

public abstract class BaseResultObserver<T> implements ResultObserver<T> {
}
