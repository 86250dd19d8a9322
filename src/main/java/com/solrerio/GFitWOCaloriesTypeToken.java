/*
 * Captures the generic List type of GFitWOCalorie elements for Gson's runtime type lookups.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOCalorie;

import java.util.List;

public final class GFitWOCaloriesTypeToken extends TypeToken<List<? extends GFitWOCalorie>> {
}
