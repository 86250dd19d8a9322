/*
 * Wraps one reflected object that is both an AccessibleObject and a Member and keeps it in two
 * fields, one of each type. Annotation and accessibility calls go through accessibleObject, while
 * name, modifier, declaring-class and synthetic calls go through member. Equality, hash and string
 * form come from the member alone.
 */
package com.solrerio;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;

/**
 * A reflected constructor or method seen as both an AccessibleObject and a Member: every call is
 * handed on to the wrapped one.
 */
public class AccessibleMemberBase extends AccessibleObject implements Member {
    /**
     * Same object as member, held under the AccessibleObject type so annotation and accessibility
     * calls need no cast.
     */
    public final AccessibleObject accessibleObject;
    public final Member member;

    /**
     * The intersection bound lets the compiler require one argument of both types, so both fields
     * always refer to the same object.
     */
    public <M extends AccessibleObject & Member> AccessibleMemberBase(M member) {
        // A null argument fails here at construction, not later on the first forwarded call.
        if (member == null) {
            throw new NullPointerException();
        }
        this.accessibleObject = member;
        this.member = member;
    }

    @Override
    public final boolean isAnnotationPresent(Class<? extends Annotation> annotationClass) {
        return this.accessibleObject.isAnnotationPresent(annotationClass);
    }

    @Override
    public final <A extends Annotation> A getAnnotation(Class<A> annotationClass) {
        return this.accessibleObject.getAnnotation(annotationClass);
    }

    @Override
    public final Annotation[] getAnnotations() {
        return this.accessibleObject.getAnnotations();
    }

    @Override
    public final Annotation[] getDeclaredAnnotations() {
        return this.accessibleObject.getDeclaredAnnotations();
    }

    @Override
    public final void setAccessible(boolean flag) throws SecurityException {
        this.accessibleObject.setAccessible(flag);
    }

    @Override
    public final boolean isAccessible() {
        return this.accessibleObject.isAccessible();
    }

    /**
     * Unlike the other forwarding methods this one is not final, so a subclass may override it.
     */
    @Override
    public Class<?> getDeclaringClass() {
        return this.member.getDeclaringClass();
    }

    @Override
    public final String getName() {
        return this.member.getName();
    }

    @Override
    public final int getModifiers() {
        return this.member.getModifiers();
    }

    @Override
    public final boolean isSynthetic() {
        return this.member.isSynthetic();
    }

    /**
     * Wrappers are equal when their members are equal, even if they are different subclasses of
     * this type, and a non-wrapper is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AccessibleMemberBase) {
            return this.member.equals(((AccessibleMemberBase) obj).member);
        }
        return false;
    }

    /**
     * Uses the member's hash to match equals, so equal wrappers hash alike as map or set keys.
     */
    @Override
    public int hashCode() {
        return this.member.hashCode();
    }

    @Override
    public String toString() {
        return this.member.toString();
    }
}
