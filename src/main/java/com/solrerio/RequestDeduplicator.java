/*
 * Makes callers that ask for the same pair of strings share one pending task. dedupeRequest runs
 * under this object's monitor and either returns the task already stored for the pair or starts a
 * new request and stores its continuation. removeOngoingRequest drops the pair's entry, so a later
 * call starts a new request.
 */
package com.solrerio;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;
import androidx.collection.ArrayMap;

public final class RequestDeduplicator {
  public final Executor executor;
  public final Map<Pair<String, String>, Task<Identifiable>> ongoingRequests = new ArrayMap();

  public RequestDeduplicator(Executor executor) {
    this.executor = executor;
  }

  /**
   * Returns the given task unchanged, so it can serve as a continuation's result while also
   * clearing the pair's entry.
   */
  public final Task removeOngoingRequest(Pair pair, Task task) throws Exception {
    synchronized (this) {
      this.ongoingRequests.remove(pair);
    }
    return task;
  }

  public final Task<Identifiable> dedupeRequest(String first, String second, TokenRequestSource tokenRequestSource) {
    synchronized (this) {
      Pair<String, String> pair = new Pair(first, second);
      Task<Identifiable> ongoing = this.ongoingRequests.get(pair);
      if (ongoing == null) {
        // The message is built only when debug logging is on.
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
          String valueOf = String.valueOf(pair);
          StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 24);
          sb.append("Making new request for: ");
          sb.append(valueOf);
          Log.d("FirebaseInstanceId", sb.toString());
        }
        // The stored task is the continuation run on the executor, not the raw request, so callers
        // that join later get the same result as the first caller.
        Task request = tokenRequestSource.startRequest().continueWithTask(this.executor, new DeduplicatedRequestCallback(this, pair));
        this.ongoingRequests.put(pair, request);
        return request;
      }
      if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
        String valueOf2 = String.valueOf(pair);
        StringBuilder sb2 = new StringBuilder(String.valueOf(valueOf2).length() + 29);
        sb2.append("Joining ongoing request for: ");
        sb2.append(valueOf2);
        Log.d("FirebaseInstanceId", sb2.toString());
      }
      // Pair equality compares both strings, so any later call with equal strings gets this same
      // task for as long as it stays stored.
      return ongoing;
    }
  }
}
