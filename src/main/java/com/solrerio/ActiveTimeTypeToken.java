/*
 * Records the generic List of Long type so Gson can read it at run time.
 */
package com.solrerio;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ActiveTimeTypeToken extends TypeToken<List<? extends Long>> {

}
