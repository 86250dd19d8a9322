package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel

/**
 * Splits data into the packets written one by one on a channel, and counts what has gone out.
 */
interface DataTransferProtocol {
    /** The channel the packets are written on. */
    val characteristicType: BleChannel.TransferState

    /** Bytes of data to send, headers not counted. */
    val totalSize: Long

    /** Bytes of data handed out in packets so far, headers not counted. */
    val transferredSize: Long

    /** Bytes in front of the data in each packet. */
    val headerLength: Int

    fun hasNextPacket(): Boolean

    fun nextPacket(): ByteArray
}
