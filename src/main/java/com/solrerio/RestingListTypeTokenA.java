/*
 * Gson type token capturing ArrayList<RestingWrapper>, used by restingToString.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.fitnessdata.RestingWrapper;

import java.util.ArrayList;

public final class RestingListTypeTokenA extends TypeToken<ArrayList<RestingWrapper>> {
}
