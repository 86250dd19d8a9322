/*
 * Sends an old and a new password to the auth API and reports the outcome through the use-case
 * callback inherited from UseCase. executeUseCase checks connectivity first and fails at once with
 * code 601 when offline, so no request is made. Otherwise it builds a JSON body and enqueues the
 * call, and the anonymous ApiCallback turns each result into exactly one onSuccess or onError.
 * Errors carry an int code and a message, taken from the server's ServerError or fixed for local
 * failures.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.source.remote.AuthApiUserService;

import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;
import com.google.gson.JsonObject;

public final class ChangePasswordUseCase extends UseCase<ChangePasswordUseCase.ChangePasswordRequestValues, ChangePasswordUseCase.ChangePasswordResponseValue, ChangePasswordUseCase.ChangePasswordErrorValue> {
    /**
     * Single shared instance whose getTAG gives the callback's log lines their tag.
     */
    public static final Companion COMPANION = new Companion();
    /**
     * Set once in the static block to the class's simple name.
     */
    public static final String TAG;
    public final AuthApiUserService apiService;

    public static final class ChangePasswordErrorValue implements UseCase.ErrorValue {
        public final int code;
        public final String message;

        public ChangePasswordErrorValue(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    public static final class ChangePasswordRequestValues implements UseCase.RequestValues {
        public final String oldPass;
        public final String newPass;

        /**
         * Both passwords must be non-null, and each check fails fast before any field is assigned.
         */
        public ChangePasswordRequestValues(String oldPass, String newPass) {
            Intrinsics.checkParameterIsNotNull(oldPass, "oldPass");
            Intrinsics.checkParameterIsNotNull(newPass, "newPass");
            this.oldPass = oldPass;
            this.newPass = newPass;
        }

        public final String getNewPass() {
            return this.newPass;
        }

        public final String getOldPass() {
            return this.oldPass;
        }
    }

    /**
     * Carries no data, because success is signalled only by its delivery to onSuccess.
     */
    public static final class ChangePasswordResponseValue implements UseCase.ResponseValue {
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return ChangePasswordUseCase.TAG;
        }
    }

    static {
        String simpleName = ChangePasswordUseCase.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ChangePasswordUseCase::class.java.simpleName");
        TAG = simpleName;
    }

    public ChangePasswordUseCase(AuthApiUserService authApiUserService) {
        Intrinsics.checkParameterIsNotNull(authApiUserService, "mAuthApiUserService");
        this.apiService = authApiUserService;
    }

    @Override
    public void executeUseCase(ChangePasswordRequestValues changePasswordRequestValues) {
        Intrinsics.checkParameterIsNotNull(changePasswordRequestValues, "requestValues");
        // When offline, the method reports 601 with an empty message and returns before building
        // the body or touching apiService.
        if (!NetworkChecker.isNetworkAvailable(PortfolioApp.Companion.getInstance())) {
            getUseCaseCallback().onError(new ChangePasswordErrorValue(601, ""));
            return;
        }
        // The body has two string keys, for example {"oldPassword":"a","newPassword":"b"} for old
        // password a and new password b.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("oldPassword", changePasswordRequestValues.getOldPass());
            jsonObject.addProperty("newPassword", changePasswordRequestValues.getNewPass());
        } catch (java.lang.Exception e) {
        }
        // Retrofit's enqueue runs the call asynchronously, so executeUseCase returns before any of
        // the three callbacks below fires.
        this.apiService.changePassword(jsonObject).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onSuccessResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = ChangePasswordUseCase.COMPANION.getTAG();
                StringBuilder builder = new StringBuilder();
                builder.append("changePassword onSuccessResponse response=");
                builder.append(response);
                local.d(tag, builder.toString());
                // The response body is not read, and only the response's string form reaches the
                // debug log.
                getUseCaseCallback().onSuccess(new ChangePasswordResponseValue());
            }

            @Override
            public void onErrorResponse(Call<JsonObject> call, ServerError response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = ChangePasswordUseCase.COMPANION.getTAG();
                StringBuilder builder = new StringBuilder();
                builder.append("changePassword onErrorResponse response=");
                builder.append(response.getUserMessage());
                local.d(tag, builder.toString());
                UseCase.UseCaseCallback callback = getUseCaseCallback();
                // The server code arrives boxed, and the null check fails fast before it is
                // unboxed into the int field. The user message is passed through unchanged.
                Integer code = response.getCode();
                Intrinsics.checkExpressionValueIsNotNull(code, "response.code");
                callback.onError(new ChangePasswordErrorValue(code, response.getUserMessage()));
            }

            @Override
            public void onFail(Call<JsonObject> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = ChangePasswordUseCase.COMPANION.getTAG();
                StringBuilder builder = new StringBuilder();
                builder.append("changePassword onFail throwable=");
                t.printStackTrace();
                builder.append(t);
                local.d(tag, builder.toString());
                // A socket timeout maps to 408, the HTTP Request Timeout status. Any other
                // throwable gets 601, the same code as the offline check, and both carry a null
                // message.
                if (t instanceof SocketTimeoutException) {
                    getUseCaseCallback().onError(new ChangePasswordErrorValue(408, null));
                    return;
                }
                getUseCaseCallback().onError(new ChangePasswordErrorValue(601, null));
            }
        });
    }
}
