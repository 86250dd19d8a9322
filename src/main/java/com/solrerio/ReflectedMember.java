/*
 * Wraps a reflected constructor or method so that both can be handled through one
 * generic-declaration type, with its declaring class typed as a supertype of T. ConstructorMember
 * reports the class's type variables followed by the constructor's own. It also hides the hidden
 * outer-instance parameter that inner-class constructors receive, using hasOuterInstance to decide
 * when that parameter exists. MethodMember simply forwards type parameters from its Method.
 */
package com.solrerio;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

public abstract class ReflectedMember<T, R> extends AccessibleMemberBase implements GenericDeclaration {
    public static class ConstructorMember<T> extends ReflectedMember<T, T> {
        public final Constructor<?> constructor;

        @Override
        public final TypeVariable<?>[] getTypeParameters() {
            // The class's type variables come first, followed by the constructor's own; the array
            // is freshly allocated on each call.
            TypeVariable<?>[] classTypeParameters = getDeclaringClass().getTypeParameters();
            TypeVariable<?>[] constructorTypeParameters = this.constructor.getTypeParameters();
            TypeVariable<?>[] variables = new TypeVariable[(classTypeParameters.length + constructorTypeParameters.length)];
            System.arraycopy(classTypeParameters, 0, variables, 0, classTypeParameters.length);
            System.arraycopy(constructorTypeParameters, 0, variables, classTypeParameters.length, constructorTypeParameters.length);
            return variables;
        }

        // Drops the implicit outer-instance parameter of inner class constructors.
        public Type[] getGenericParameterTypes() {
            // Example: for a non-static inner class Outer.Inner(String), the raw parameters are
            // (Outer, String), so the result is (String) when the generic and raw counts agree and
            // the first raw type is the enclosing class.
            Type[] genericParameterTypes = this.constructor.getGenericParameterTypes();
            if (genericParameterTypes.length > 0 && hasOuterInstance()) {
                Class<?>[] parameterTypes = this.constructor.getParameterTypes();
                if (genericParameterTypes.length == parameterTypes.length && parameterTypes[0] == getDeclaringClass().getEnclosingClass()) {
                    return Arrays.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length);
                }
            }
            return genericParameterTypes;
        }

        public final boolean hasOuterInstance() {
            Class<?> declaringClass = this.constructor.getDeclaringClass();
            // A local or anonymous class declared inside a constructor always captures the
            // enclosing instance.
            if (declaringClass.getEnclosingConstructor() != null) {
                return true;
            }
            // A class declared inside a method needs an outer instance only when that method is an
            // instance method.
            Method enclosingMethod = declaringClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                return !Modifier.isStatic(enclosingMethod.getModifiers());
            }
            // A top-level class or a static nested class has no outer instance; any other member
            // class does.
            if (declaringClass.getEnclosingClass() == null || Modifier.isStatic(declaringClass.getModifiers())) {
                return false;
            }
            return true;
        }

        public ConstructorMember(Constructor<?> constructor) {
            super(constructor);
            this.constructor = constructor;
        }
    }

    public static class MethodMember<T> extends ReflectedMember<T, Object> {
        public final Method method;

        public MethodMember(Method method) {
            super(method);
            this.method = method;
        }

        @Override
        public final TypeVariable<?>[] getTypeParameters() {
            return this.method.getTypeParameters();
        }
    }

    @Override
    public final Class<? super T> getDeclaringClass() {
        // This unchecked cast narrows the superclass's declaring class to Class<? super T>, and
        // nothing here checks it.
        return (Class<? super T>) super.getDeclaringClass();
    }

    public <M extends AccessibleObject & Member> ReflectedMember(M member) {
        super(member);
    }
}
