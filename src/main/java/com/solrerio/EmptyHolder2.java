/*
 * Final class with no members, so it holds no state and exposes nothing.
 */
package com.solrerio;

public final class EmptyHolder2 {}
