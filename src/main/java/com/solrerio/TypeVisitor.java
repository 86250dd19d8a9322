package com.solrerio;

import com.google.common.collect.Sets;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

/** Visits all the types needed to process a type. */
public abstract class TypeVisitor {
    /**
     * Types are added before their visit method runs, so a type that refers back to itself is
     * skipped on re-entry instead of recursing forever.
     */
    public final Set<Type> visitedTypes = Sets.newHashSet();

    /** Visit the supplied types. Types that have been visited before are skipped. */
    public final void visit(Type... types) {
        // If one type's visit throws, the remaining types in this call are not visited.
        for (Type type : types) {
            if (type == null || !this.visitedTypes.add(type)) {
                // Type is null or already in the set.
                continue;
            }

            // Undo the add if visiting fails, so the type can be visited again.
            try {
                if (type instanceof TypeVariable) {
                    this.visitTypeVariable((TypeVariable) type);
                } else if (type instanceof WildcardType) {
                    this.visitWildcardType((WildcardType) type);
                } else if (type instanceof ParameterizedType) {
                    this.visitParameterizedType((ParameterizedType) type);
                } else if (type instanceof Class<?>) {
                    this.visitClass((Class<?>) type);
                } else if (type instanceof GenericArrayType) {
                    this.visitGenericArray((GenericArrayType) type);
                } else {
                    // Any other Type implementation fails, and the catch below first removes it
                    // from the set.
                    throw new AssertionError("Unknown type: " + type);
                }
            } catch (Throwable throwable) {
                visitedTypes.remove(type);
                throw throwable;
            }
        }
    }

    /**
     * Classes, parameterized types and generic arrays default to doing nothing; only the two
     * abstract cases must be handled.
     */
    public void visitClass(Class<?> c) {

    }

    public abstract void visitTypeVariable(TypeVariable<?> type);

    public abstract void visitWildcardType(WildcardType type);

    public void visitParameterizedType(ParameterizedType type) {

    }

    public void visitGenericArray(GenericArrayType type) {

    }
}
