package com.solrerio.blesdk.obfuscated

import org.json.JSONObject

/**
 * The UI script that turns the watch's front light on or off, pushed as
 * <code>{"push":{"set":{"master._.config.front_light":{"enable":true}}}}</code>.
 */
class FrontLightEnableData(val enabled: Boolean) {

    val data: JSONObject
        get() = JSONObject().put("push", JSONObject()
                .put("set", JSONObject()
                        .put("master._.config.front_light", JSONObject().put("enable", enabled))))
}
