/*
 * Turns a Retrofit Call into a coroutine suspension. await enqueues the call, and both the
 * response and the failure callback wrap the outcome in a RepoResponse and resume the
 * continuation. Failures therefore come back as values, not as thrown exceptions.
 */
package com.evlaria.frameworks.buttonservice.log;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.RetrofitCallback;

import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import retrofit2.Call;
import retrofit2.Response;

public final class LogEndPointKt {
  // Suspends until the call completes and resumes with the wrapped response or failure
  public static final <T> Object await(Call<T> $this$await, Continuation<? super RepoResponse<T>> $completion) {
    // SafeContinuation accepts at most one resume and lets getOrThrow tell whether that resume has
    // already happened.
    SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted($completion));
    $this$await.enqueue(new RetrofitCallback<T>() {

      public void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        FLogger.INSTANCE.getLocal().d("await", "onResponse=" + response);
        Continuation continuation = (Continuation) safeContinuation;
        RepoResponse repoResponse = RepoResponse.Companion.create(response);
        // A successful Result is passed as the value itself.
        continuation.resumeWith(repoResponse);
      }

      // A network or conversion failure still resumes normally, so callers check the RepoResponse
      // instead of catching.
      public void onFailure(Call<T> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        FLogger.INSTANCE.getLocal().d("await", "onFailure=" + t);
        Continuation continuation = (Continuation) safeContinuation;
        RepoResponse repoResponse = RepoResponse.Companion.create(t);
        // A successful Result is passed as the value itself.
        continuation.resumeWith(repoResponse);
      }
    });
    // If a callback has already resumed, the RepoResponse is returned at once; otherwise the
    // suspended marker is returned and the result arrives later through the continuation.
    Object result = safeContinuation.getOrThrow();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended($completion);
    }

    return result;
  }
}
