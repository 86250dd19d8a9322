package com.solrerio;

/**
 * Declares no fields or methods; final keeps it from being subclassed.
 */
public final class EmptyHolder {}
