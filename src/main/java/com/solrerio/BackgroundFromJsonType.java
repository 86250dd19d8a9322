/*
 * Captures the Background type so Gson can read JSON into it.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.Background;

public final class BackgroundFromJsonType extends TypeToken<Background> {
}
