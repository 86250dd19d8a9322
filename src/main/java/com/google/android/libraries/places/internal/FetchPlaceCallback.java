/*
 * Continuation on a place-fetch task that passes the finished task and its fetch state to
 * AutocompleteClientImpl.skipCancelledFetch, yielding a canceled task once that fetch was
 * cancelled.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FetchPlaceCallback implements Continuation {

  public final zzep fetchState;

  public FetchPlaceCallback(zzep fetchState) {
    this.fetchState = fetchState;
  }

  @Override
  public final Object then(Task task) throws Exception {
      return AutocompleteClientImpl.skipCancelledFetch(fetchState, task);
  }
}
