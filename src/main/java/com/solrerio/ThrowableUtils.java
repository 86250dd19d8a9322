/*
 * Adds one throwable as a suppressed exception of another through reflection, and does nothing
 * where the runtime lacks Throwable.addSuppressed. A nested holder looks the method up once, at
 * class initialization, storing null if none matches. addSuppressedSafely then invokes the method
 * or skips the call when it is null. Any failure, checked reflective exceptions included, is
 * rethrown unchecked through a generic cast.
 */
package com.solrerio;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableUtils {
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkParameterIsNotNull(cause, "cause");
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            Method method = AddSuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                // invoke wraps anything thrown by addSuppressed in InvocationTargetException,
                // which the catch below rethrows as is.
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }

    public static final class AddSuppressedMethodHolder {
        /**
         * Resolved once, the first time the holder class is initialized; null means the lookup
         * found no match.
         */
        public static final Method addSuppressedMethod;

        // Looks up Throwable.addSuppressed(Throwable), which may be missing on older runtimes.
        static {
            new AddSuppressedMethodHolder();
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methods, "throwableClass.methods");
            Method found = null;
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method method = methods[i];
                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkExpressionValueIsNotNull(parameterTypes, "it.parameterTypes");
                    // singleOrNull yields null unless there is exactly one parameter, so only the
                    // single-Throwable overload matches.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = found;
        }
    }
}
