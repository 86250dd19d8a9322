package com.solrerio

import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.obfuscated.FileException

/** Reads a device file of one major version, baseVersion's, into a value. */
abstract class VersionedParser<T>(val baseVersion: Version) {

    @Throws(FileException::class)
    abstract fun parse(data: ByteArray): T
}
