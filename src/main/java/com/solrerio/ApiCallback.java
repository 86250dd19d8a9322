package com.solrerio;

import com.google.gson.Gson;
import com.portfolio.platform.data.model.ServerError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that splits a call's outcome three ways: a successful response, an error
 * response with the server's error read from the body, or a failure to reach the server.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    public abstract void onSuccessResponse(Call<T> call, Response<T> response);

    public abstract void onErrorResponse(Call<T> call, ServerError response);

    public abstract void onFail(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccessResponse(call, response);
            return;
        }
        String errorBody = null;
        try {
            errorBody = response.errorBody() != null ? response.errorBody().string() : null;
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        ServerError serverError = null;
        try {
            serverError = new Gson().fromJson(errorBody, ServerError.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unreadable body, or one without an error code, is reported with the HTTP code.
        if (serverError == null || serverError.code == 0) {
            serverError = new ServerError(response.code(), errorBody != null ? errorBody : response.message());
        }
        onErrorResponse(call, serverError);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, t);
    }
}
