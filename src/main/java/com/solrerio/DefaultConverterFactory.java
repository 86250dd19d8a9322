/*
 * Chooses Retrofit converters for bodies that need no parsing: request bodies that are already
 * RequestBody instances, raw ResponseBody results, and Void or kotlin.Unit results whose content
 * is dropped. Retrofit asks requestBodyConverter and responseBodyConverter for each type, and a
 * null return lets the next factory try. Each converter is a stateless singleton, so one INSTANCE
 * serves every call. The only mutable state is the factory's rxSupported flag.
 */
package com.solrerio;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Handles raw request and response bodies and bodies whose result is discarded (Void, kotlin.Unit).
 * Every other type gets null, which leaves that type to the other factories.
 */
public final class DefaultConverterFactory extends Converter.Factory {
    /**
     * Cleared when kotlin.Unit cannot be loaded, so the Unit branch is no longer tried.
     */
    public boolean rxSupported = true;

    /**
     * Matches by raw type, so RequestBody and any subclass pass through unchanged. A parameterized
     * type is first reduced by ConverterUtils.getRawType.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        if (RequestBody.class.isAssignableFrom(ConverterUtils.getRawType(type))) {
            return RequestBodyIdentityConverter.INSTANCE;
        }
        return null;
    }

    /**
     * Compares types by identity, so only exactly ResponseBody, Void or kotlin.Unit are handled.
     * Subtypes and generic forms fall through to null.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // With MethodMarker present, the body is returned unread and still open, so the caller
            // owns closing it. Without the marker, the body is buffered instead.
            if (ConverterUtils.isAnnotationPresent(annotationArr, MethodMarker.class)) {
                return ResponseBodyIdentityConverter.INSTANCE;
            }
            return ResponseBodyBufferingConverter.INSTANCE;
        } else if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        } else if (this.rxSupported && type == kotlin.Unit.class) {
            // The Unit class may be missing at runtime; stop checking for it after the first failure.
            try {
                return UnitResponseConverter.INSTANCE;
            } catch (NoClassDefFoundError e) {
                this.rxSupported = false;
                return null;
            }
        } else {
            return null;
        }
    }

    public static final class RequestBodyIdentityConverter implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyIdentityConverter INSTANCE = new RequestBodyIdentityConverter();

        @Override
        public RequestBody convert(RequestBody requestBody) {
            return requestBody;
        }
    }

    public static final class ResponseBodyIdentityConverter implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyIdentityConverter INSTANCE = new ResponseBodyIdentityConverter();

        @Override
        public ResponseBody convert(ResponseBody responseBody) {
            return responseBody;
        }
    }

    public static final class VoidResponseConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        @Override
        public Void convert(ResponseBody responseBody) {
            // Closes the body without reading it, because a Void result carries no content. The
            // call then resolves to null.
            responseBody.close();
            return null;
        }
    }

    public static final class UnitResponseConverter implements Converter<ResponseBody, kotlin.Unit> {
        public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

        @Override
        public kotlin.Unit convert(ResponseBody responseBody) {
            responseBody.close();
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The finally block closes the original body whether buffering succeeds or throws, so the
     * returned body must not depend on the original staying open.
     */
    public static final class ResponseBodyBufferingConverter implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyBufferingConverter INSTANCE = new ResponseBodyBufferingConverter();

        @Override
        public ResponseBody convert(ResponseBody responseBody) throws IOException {
            try {
                return ConverterUtils.buffer(responseBody);
            } finally {
                responseBody.close();
            }
        }
    }

    /**
     * Calls toString directly, so a null input throws NullPointerException.
     */
    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object obj) {
            return obj.toString();
        }
    }
}
