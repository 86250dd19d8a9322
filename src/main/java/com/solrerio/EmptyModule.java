/*
 * Final class declaring nothing: no fields, constructors or methods.
 */
package com.solrerio;

public final class EmptyModule {}
