package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.fitnessdata.SleepSessionWrapper;

import java.util.ArrayList;

/**
 * Gson type token capturing ArrayList<SleepSessionWrapper>, used by sleepSessionsToString.
 */
public final class SleepSessionListTypeTokenA extends TypeToken<ArrayList<SleepSessionWrapper>> {
}
