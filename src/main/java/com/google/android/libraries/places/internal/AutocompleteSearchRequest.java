/*
 * Pairs a search query with the CancellationTokenSource that cancels its network request, as held
 * in AutocompleteClientImpl.currentRequest; equality and hashing use both values.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.CancellationTokenSource;

/** Autocomplete search actions. */
public final class AutocompleteSearchRequest extends AutocompleteRequest {

  public final CancellationTokenSource source;
  public final String query;

  /** Create an instance. */
  public AutocompleteSearchRequest(CancellationTokenSource source, String query) {
    this.source = source;
    // A null query fails here with "Null query", so getQuery never returns null for this class.
    if (query == null) {
      throw new NullPointerException("Null query");
    } else {
      this.query = query;
    }
  }

  /**
   * Returns true if the given request has the same source and query.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AutocompleteRequest) {
      AutocompleteRequest that = (AutocompleteRequest) obj;
      // Compares against any AutocompleteRequest through zza() and getQuery(), so two searches
      // with the same text but different token sources are not equal.
      return this.source.equals(that.zza())
          && this.query.equals(that.getQuery());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= query.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "AutocompleteRequest{"
        + "source=" + source + ", "
        + "query=" + query
        + "}";
  }

  @Override
  public final CancellationTokenSource zza() {
    return source;
  }

  @Override
  public final String getQuery() {
    return query;
  }

}
