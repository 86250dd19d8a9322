/*
 * Retrofit service that POSTs a string body to a URL given on each call.
 */
package com.solrerio;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @POST
    Call<String> fetch(@Url String url, @Body String params);
}
