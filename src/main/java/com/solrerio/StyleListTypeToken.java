/*
 * TypeToken subclass that captures ArrayList<Style> so Gson writes each element as a Style;
 * StyleConverter.toJson3 uses it.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.Style;

import java.util.ArrayList;

public final class StyleListTypeToken extends TypeToken<ArrayList<Style>> {
}
