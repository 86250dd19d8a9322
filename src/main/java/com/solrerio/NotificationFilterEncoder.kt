/*
 * Gives the codec two encoders that build the same payload from a filter array, plus an empty
 * decoder list. As a result, filters can be written but nothing can be read back.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.notification.NotificationFilter

/** Packs notification filters into one device file: each filter's encoding, in order. */
object NotificationFilterEncoder : BaseCodec<Array<NotificationFilter>, Unit>() {

    /**
     * An empty array gives an empty payload. For example, filters encoding to 3 and 5 bytes give 8
     * bytes, with the first filter first. Each step copies all bytes packed so far.
     */
    private fun packFilters(filters: Array<NotificationFilter>): ByteArray =
        filters.fold(ByteArray(0)) { packed, filter -> packed + filter.encode() }

    private val encoders = arrayOf(
            object : VersionedEntryEncoder<Array<NotificationFilter>>() {
                override fun encodePayload(value: Array<NotificationFilter>) = packFilters(value)
            },
            object : ItemEncoder<Array<NotificationFilter>>() {
                override fun encodePayload(value: Array<NotificationFilter>) = packFilters(value)
            })

    override fun getEncoders() = encoders

    override fun getDecoders(): Array<VersionedParser<Unit>> = arrayOf()
}
