package com.evlaria.frameworks.buttonservice.log;

import com.solrerio.ApiResponse2;
import com.solrerio.Continuation2;
import com.solrerio.CoroutineUtilsKt;
import com.solrerio.Intrinsics;
import com.solrerio.IntrinsicsKt;
import com.solrerio.RetrofitCallback;
import com.solrerio.SafeContinuation;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import retrofit2.Call;

public final class LogEndPointKt {
  // Suspends until the call completes and resumes with the wrapped response or failure
  public static final <T> Object await(Call<T> $this$await, Continuation2<? super RepoResponse<T>> $completion) {
    // SafeContinuation allows a single resume and tolerates the callback firing before getOrThrow.
    SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt__IntrinsicsJvmKt.intercepted($completion));
    $this$await.enqueue(new RetrofitCallback<T>() {

      public void onResponse(Call<T> call, ApiResponse2<T> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        FLogger.INSTANCE.getLocal().d("await", "onResponse=" + response);
        Continuation2 continuation = (Continuation2) safeContinuation;
        RepoResponse repoResponse = RepoResponse.Companion.create(response);
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.constructor_impl(repoResponse));
      }

      public void onFailure(Call<T> call, Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        FLogger.INSTANCE.getLocal().d("await", "onFailure=" + t);
        Continuation2 continuation = (Continuation2) safeContinuation;
        RepoResponse repoResponse = RepoResponse.Companion.create(t);
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.constructor_impl(repoResponse));
      }
    });
    // Returns the value directly if the callback has already resumed. Otherwise it returns the
    // suspension marker, and the value arrives later through resumeWith.
    Object result = safeContinuation.getOrThrow();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      CoroutineUtilsKt.probeCoroutineSuspended($completion);
    }

    return result;
  }
}
