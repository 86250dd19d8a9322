package com.solrerio;

/** Resolves a class to a ResolvedType when it supports that class. */
public interface TypeResolver {
    boolean isSupported(Class<?> cls);

    ResolvedType resolve(Class<?> cls);
}
