package com.solrerio

import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.obfuscated.FileException

/**
 * Turns values of type E into device files and device files into values of type D. Each
 * direction has one coder per file version; the one whose major version matches is used.
 */
abstract class BaseCodec<E, D> {

    abstract fun getEncoders(): Array<out VersionedEncoder<E>>

    abstract fun getDecoders(): Array<out VersionedParser<D>>

    /** The file for value under the given id, in the given version's layout. */
    @Throws(FileException::class)
    fun encode(id: Short, version: Version, value: E): ByteArray {
        val encoder = getEncoders().firstOrNull { it.signedVersion.major == version.major }
            ?: throw FileException(FileException.ErrorCode.UNSUPPORTED_VERSION, "No encoder for version ${version.shortDescription}.")
        return encoder.encodeWithId(id, value)
    }

    /** The value of a file; its version is read from bytes 2 and 3 of its header. */
    @Throws(FileException::class)
    fun decode(data: ByteArray): D {
        if (data.size < 4) {
            throw FileException(FileException.ErrorCode.INVALID_FILE_DATA, "Size(${data.size}) too short for a file header.")
        }
        val version = Version(data[2], data[3])
        val parser = getDecoders().firstOrNull { it.baseVersion.major == version.major }
            ?: throw FileException(FileException.ErrorCode.UNSUPPORTED_VERSION, "No parser for version ${version.shortDescription}.")
        return parser.parse(data)
    }
}
