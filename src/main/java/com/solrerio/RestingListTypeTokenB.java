/*
 * The same captured list type, used by toRestingList for parsing.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.fitnessdata.RestingWrapper;

import java.util.ArrayList;

public final class RestingListTypeTokenB extends TypeToken<ArrayList<RestingWrapper>> {
}
