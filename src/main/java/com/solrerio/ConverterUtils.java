package com.solrerio;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

/** Retrofit's type helpers that the copies call under this name, handed on to Retrofit's own. */
public final class ConverterUtils {
    private ConverterUtils() {
    }

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        return RetrofitTypes.parameterUpperBound(index, type);
    }

    public static Class<?> getRawType(Type type) {
        return RetrofitTypes.rawType(type);
    }

    /** Whether one of the annotations is of the given type. */
    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** Reads the whole body into memory and gives a body over that copy. */
    public static okhttp3.ResponseBody buffer(okhttp3.ResponseBody body) throws java.io.IOException {
        okio.Buffer buffer = new okio.Buffer();
        body.source().readAll(buffer);
        return okhttp3.ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }

    /** Reaches the protected static helpers of retrofit2.CallAdapter.Factory. */
    private static final class RetrofitTypes extends retrofit2.CallAdapter.Factory {
        static Type parameterUpperBound(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }

        static Class<?> rawType(Type type) {
            return getRawType(type);
        }

        @Override
        public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
