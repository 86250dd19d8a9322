package com.solrerio;

/** Base of the primitive message lists; the same thing as AbstractMutableList, handed on to it. */
public abstract class ProtoListBase<E> extends AbstractMutableList<E> {
}
