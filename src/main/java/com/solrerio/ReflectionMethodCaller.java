/*
 * Looks up a public method by name and parameter types on a target's runtime class, with an
 * optional return-type check, and invokes it. The four invoke methods differ only in how they
 * fail: invokeOrThrow and invokeOrAssert turn a missing method into an AssertionError,
 * invokeQuietly and invokeSafely return null, and the two that declare no checked exceptions
 * unwrap InvocationTargetException. Lookups are not cached, so each call repeats the reflection
 * search.
 */
package com.solrerio;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionMethodCaller<T> {
    public final Class<?> returnType;
    public final String methodName;
    public final Class[] parameterTypes;

    public ReflectionMethodCaller(Class<?> returnType, String methodName, Class... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    public static Method findPublicMethod(Class<?> type, String name, Class[] paramTypes) {
        try {
            Method method = type.getMethod(name, paramTypes);
            // Bit 1 is Modifier.PUBLIC; getMethod finds only public members, including inherited
            // ones, and reports a missing one by throwing, which is mapped to null.
            if ((method.getModifiers() & 1) != 0) {
                return method;
            }
            return null;
        } catch (NoSuchMethodException unused) {
            return null;
        }
    }

    public Object invokeOrThrow(T target, Object... args) throws InvocationTargetException {
        // A null target throws NullPointerException here, before any lookup.
        Method method = findMethod(target.getClass());
        if (method != null) {
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
                assertionError.initCause(e);
                throw assertionError;
            }
        } else {
            throw new AssertionError("Method " + this.methodName + " not supported for object " + target);
        }
    }

    public final Method findMethod(Class<?> type) {
        String name = this.methodName;
        // A null name disables the caller: every lookup returns null.
        if (name == null) {
            return null;
        }
        Method method = findPublicMethod(type, name, this.parameterTypes);
        if (method == null) {
            return method;
        }
        Class<?> expectedReturnType = this.returnType;
        // A null return type accepts any method; otherwise the actual return type must be
        // assignable to it, so Object accepts a String-returning method but String rejects an
        // Object-returning one.
        if (expectedReturnType == null || expectedReturnType.isAssignableFrom(method.getReturnType())) {
            return method;
        }
        return null;
    }

    public boolean hasMethod(T target) {
        if (findMethod(target.getClass()) != null) {
            return true;
        }
        return false;
    }

    public Object invokeQuietly(T target, Object... args) throws InvocationTargetException {
        Method method = findMethod(target.getClass());
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException unused) {
            return null;
        }
    }

    public Object invokeSafely(T target, Object... args) {
        try {
            return invokeQuietly(target, args);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            // Runtime exceptions from the target are rethrown as they are; checked exceptions and
            // Errors are wrapped in an AssertionError with the original as its cause.
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    public Object invokeOrAssert(T target, Object... args) {
        try {
            return invokeOrThrow(target, args);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }
}
