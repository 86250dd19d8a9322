/*
 * Converts a micro-app mapping to its JSON string form through JSONAbleObject.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.model.microapp.MicroAppMapping

internal object MappingJsonConverter : (MicroAppMapping) -> String {
    override fun invoke(mapping: MicroAppMapping): String {
        // Throws ClassCastException if the mapping does not implement JSONAbleObject.
        return (mapping as JSONAbleObject).toJSONString(2)
    }
}
