/*
 * Builds the static descriptor for the API named "Common.API" from a client key and a client
 * builder, and adds a shared zae instance typed as zab. API is declared after both fields it
 * reads, because static initializers run in order.
 */
package com.solrerio;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zae;
import com.google.android.gms.common.internal.service.zah;

public final class CommonApi {

    public static final Api.ClientKey<zah> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api.AbstractClientBuilder<zah, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new CommonApiClientBuilder();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Common.API", CommonApi.CLIENT_BUILDER, CommonApi.CLIENT_KEY);

    public static final zab SERVICE = new zae();
}
