/*
 * Marker options type for a Play services API that needs no options.
 */
package com.solrerio;

import com.google.android.gms.common.api.Api;

public final class EmptyApiOptions implements Api.ApiOptions.NotRequiredOptions {
}
