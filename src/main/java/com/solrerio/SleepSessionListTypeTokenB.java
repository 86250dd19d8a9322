package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.fitnessdata.SleepSessionWrapper;

import java.util.ArrayList;

/**
 * The same captured list type, used by toSleepSessionList when parsing.
 */
public final class SleepSessionListTypeTokenB extends TypeToken<ArrayList<SleepSessionWrapper>> {
}
