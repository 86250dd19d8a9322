/*
 * Wraps a Retrofit response or a throwable through two factory methods, each of which rejects a
 * null argument with a NullPointerException before building the instance.
 */
package com.solrerio;

import retrofit2.Response;

public final class ApiResult<T> {

    public ApiResult(Response<T> apiResponse2, Throwable th) {
    }

    /**
     * Passes a null throwable to the constructor, so a successful result never carries an error; a
     * null response fails fast with the message "response == null".
     */
    public static <T> ApiResult<T> success(Response<T> apiResponse2) {
        if (apiResponse2 != null) {
            return new ApiResult<>(apiResponse2, null);
        }
        throw new NullPointerException("response == null");
    }

    public static <T> ApiResult<T> error(Throwable th) {
        if (th != null) {
            return new ApiResult<>(null, th);
        }
        throw new NullPointerException("error == null");
    }
}
