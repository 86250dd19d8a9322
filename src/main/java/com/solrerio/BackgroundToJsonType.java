/*
 * Supplies the Background type token PresetConverter uses when writing JSON.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.Background;

public final class BackgroundToJsonType extends TypeToken<Background> {
}
