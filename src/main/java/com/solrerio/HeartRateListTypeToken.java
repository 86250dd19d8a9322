/*
 * Captures the generic type of a List of GFitWOHeartRate subtypes so that Gson can recover it at
 * runtime through getType.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOHeartRate;

import java.util.List;

public final class HeartRateListTypeToken extends TypeToken<List<? extends GFitWOHeartRate>> {
}
