/*
 * Supplies the ArrayList of RingStyleItem type that PresetConverter passes to Gson when writing
 * ring styles.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.RingStyleItem;

import java.util.ArrayList;

public final class RingStyleListToJsonType extends TypeToken<ArrayList<RingStyleItem>> {
}
