/*
 * Abstract ParamBuilder whose type parameter T must extend this same class.
 */
package com.solrerio;

public abstract class BaseSelfBounded<T extends BaseSelfBounded> extends ParamBuilder<T> {
}
