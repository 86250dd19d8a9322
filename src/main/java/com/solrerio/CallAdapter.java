/*
 * Adapts a retrofit2 Call of R into a caller-facing T, and defines an abstract factory that picks
 * an adapter per return type, handing generic-type inspection to ConverterUtils.
 */
package com.solrerio;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Retrofit;

public interface CallAdapter<R, T> {

    Type getResponseType();

    T adapt(Call<R> call);

    static abstract class CallAdapterFactory {

        public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit);

        /**
         * Lets factories read the type arguments of a parameterized return type, such as the T in
         * Call<T>.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return ConverterUtils.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return ConverterUtils.getRawType(type);
        }
    }

}
