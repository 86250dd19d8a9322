/*
 * Turns a service UUID into its standard string form, used when logging discovered services.
 */
package com.solrerio.blesdk.obfuscated

import java.util.UUID

internal object UuidStringMapper : Function1<UUID, String> {
    override fun invoke(serviceShortUuid: UUID): String {
        return serviceShortUuid.toString()
    }
}
