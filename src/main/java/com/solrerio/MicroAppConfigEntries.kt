package com.solrerio

import com.solrerio.blesdk.model.microapp.enumerate.MicroAppButton
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Entries of the micro app configuration file (MicroAppConfiguration): the id of one declaration
 * (code, version, variation), a mapping entry naming a button and its declarations.
 */
class DeclarationId(val microAppIdCode: Short, val microAppVersion: Byte, val variationNumber: Byte) {
    /** 4 bytes: the code little-endian, then version and variation. */
    fun encode(): ByteArray = ByteBuffer.allocate(SIZE).order(ByteOrder.LITTLE_ENDIAN)
        .putShort(microAppIdCode).put(microAppVersion).put(variationNumber).array()

    companion object {
        const val SIZE = 4
    }
}

class DeclarationEntry(val declarationId: DeclarationId) {
    fun encode(): ByteArray = declarationId.encode()
}

/** One button's block: the button, the number of declarations, then each declaration id. */
class MappingEntry(val microAppButton: MicroAppButton, val declarations: List<DeclarationEntry>) {
    fun encode(): ByteArray {
        val buffer = ByteBuffer.allocate(2 + declarations.size * DeclarationId.SIZE).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(microAppButton.value)
        buffer.put(declarations.size.toByte())
        declarations.forEach { buffer.put(it.encode()) }
        return buffer.array()
    }
}
