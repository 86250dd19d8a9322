/*
 * Subclasses TypeToken so Gson can recover the captured type Data when parsing preset JSON.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.Data;

public final class DataTokenForParse extends TypeToken<Data> {
}
