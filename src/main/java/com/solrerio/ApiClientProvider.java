/*
 * Declares a single accessor that returns the ApiKey typed by the options parameter O.
 */
package com.solrerio;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;

public interface ApiClientProvider<O extends Api.ApiOptions> {
    ApiKey<O> getApi();
}
