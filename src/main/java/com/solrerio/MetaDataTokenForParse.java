/*
 * Subclasses TypeToken so Gson can recover the captured type MetaData when parsing preset JSON.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.MetaData;

public final class MetaDataTokenForParse extends TypeToken<MetaData> {
}
