/*
 * Gson type token whose getType yields SleepDistribution for deserialization.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.room.sleep.SleepDistribution;

public final class SleepDistributionTypeToken extends TypeToken<SleepDistribution> {
}
