/*
 * Gson type token that keeps the full ArrayList<DianaPresetComplicationSetting> type for writing
 * JSON.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting;

import java.util.ArrayList;

public final class ComplicationListToJsonType extends TypeToken<ArrayList<DianaPresetComplicationSetting>> {
}
