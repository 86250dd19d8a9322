/*
 * Contract for turning a JsonModel into an org.json JSONObject.
 */
package com.solrerio;

import org.json.JSONObject;

public interface JsonConverter {
    JSONObject convert(JsonModel jsonModel);
}
