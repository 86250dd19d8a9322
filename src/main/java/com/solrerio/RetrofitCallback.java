package com.solrerio;

import retrofit2.Call;

/**
 * Result callback for a Retrofit call. onResponse receives the response and onFailure the
 * throwable.
 */
public interface RetrofitCallback<T> {
    void onFailure(Call<T> call, Throwable throwable);

    void onResponse(Call<T> call, ApiResponse2<T> response);
}
