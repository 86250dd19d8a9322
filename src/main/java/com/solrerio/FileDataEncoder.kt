package com.solrerio

import com.solrerio.blesdk.model.file.AssetFile

/**
 * Packs asset files (background images, notification icons) into one device file: each asset's
 * packed bytes, one after another. Asset files are only sent, never read back.
 */
object FileDataEncoder : BaseCodec<Array<out AssetFile>, Unit>() {

    private fun packAssets(assets: Array<out AssetFile>): ByteArray =
        assets.fold(ByteArray(0)) { packed, asset -> packed + asset.toPackedBytes() }

    private val encoders = arrayOf(
            object : VersionedEntryEncoder<Array<out AssetFile>>() {
                override fun encodePayload(value: Array<out AssetFile>) = packAssets(value)
            },
            object : ItemEncoder<Array<out AssetFile>>() {
                override fun encodePayload(value: Array<out AssetFile>) = packAssets(value)
            })

    override fun getEncoders() = encoders

    override fun getDecoders(): Array<VersionedParser<Unit>> = arrayOf()
}
