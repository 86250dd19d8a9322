/*
 * Gson type token that keeps the full ArrayList<DianaPresetComplicationSetting> type for reading
 * JSON.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting;

import java.util.ArrayList;

public final class ComplicationListFromJsonType extends TypeToken<ArrayList<DianaPresetComplicationSetting>> {
}
