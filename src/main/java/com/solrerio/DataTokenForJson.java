/*
 * Subclasses TypeToken so Gson can read the captured type Data when writing preset JSON.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.Data;

public final class DataTokenForJson extends TypeToken<Data> {
}
