/*
 * Carries the ArrayList of RingStyleItem type so Gson deserializes each element as a
 * RingStyleItem.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.RingStyleItem;

import java.util.ArrayList;

public final class RingStyleListFromJsonType extends TypeToken<ArrayList<RingStyleItem>> {
}
