/*
 * Subclasses TypeToken so Gson can read the captured type MetaData when writing preset JSON.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.MetaData;

public final class MetaDataTokenForJson extends TypeToken<MetaData> {
}
