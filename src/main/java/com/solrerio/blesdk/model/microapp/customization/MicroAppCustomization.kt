package com.solrerio.blesdk.model.microapp.customization

import android.os.Parcelable
import com.solrerio.DeclarationId
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.MappingType
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Settings of one micro app declaration, written as a customization block of the micro app
 * configuration file. The block names the declaration it belongs to (attached by the
 * configuration), the customization's mapping type, the payload length and the payload.
 */
abstract class MicroAppCustomization(val mappingType: MappingType) : JSONAbleObject(), Parcelable {

    var declarationId: DeclarationId? = null
        private set

    fun attachDeclarationId(declarationId: DeclarationId) {
        this.declarationId = declarationId
    }

    /** The payload of this kind of customization. */
    abstract fun getPayload(): ByteArray

    fun buildCustomizationData(): ByteArray {
        val id = declarationId?.encode() ?: ByteArray(DeclarationId.SIZE)
        val payload = getPayload()
        return ByteBuffer.allocate(id.size + 2 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(id).put(mappingType.value).put(payload.size.toByte()).put(payload).array()
    }

    override fun describeContents(): Int = 0
}
