package com.solrerio;

import retrofit2.Call;

public interface ApiService {
    /**
     * Returns an unexecuted Retrofit call, and the caller decides how to run it.
     */
    @MethodAlias
    Call<String> fetch(@RequestUrl String url, @ParameterAnnotation String params);
}
