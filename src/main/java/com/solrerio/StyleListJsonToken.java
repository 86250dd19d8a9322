/*
 * TypeToken subclass that captures ArrayList<Style> so Gson sees the element type at runtime;
 * StyleConverter.fromJson3 uses it.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.Style;

import java.util.ArrayList;

public final class StyleListJsonToken extends TypeToken<ArrayList<Style>> {
}
