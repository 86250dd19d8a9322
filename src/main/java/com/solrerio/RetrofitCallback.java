/*
 * Restates Retrofit's Callback as an interface declaring both methods: success with the typed
 * Response, and failure with the Throwable.
 */
package com.solrerio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface RetrofitCallback<T> extends Callback<T> {
    void onFailure(Call<T> call, Throwable throwable);

    void onResponse(Call<T> call, Response<T> response);
}
