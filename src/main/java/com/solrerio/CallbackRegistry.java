/*
 * A cloneable generic registry typed by C, T and A, with an empty abstract nested Base that takes
 * the same type parameters.
 */
package com.solrerio;

public class CallbackRegistry<C, T, A> implements Cloneable {
    public void handle(T sender, int arg, A extra) {
        throw null;
    }

    public static abstract class Base<C, T, A> {
    }
}
