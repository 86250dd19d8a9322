/*
 * Continuation on a prediction-search task that passes the finished task and its request to
 * AutocompleteClientImpl.skipCancelledRequest, yielding a canceled task once that search was
 * cancelled.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FindPredictionsCallback implements Continuation {

  public final AutocompleteRequest request;

  public FindPredictionsCallback(AutocompleteRequest request) {
    this.request = request;
  }

  @Override
  public final Object then(Task task) throws Exception {
      return AutocompleteClientImpl.skipCancelledRequest(request, task);
  }
}
