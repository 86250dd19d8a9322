package com.solrerio.blesdk.obfuscated

/** A request about one file of the device; when it fails, its file handle is aborted. */
interface HandleBasedRequest {
    val fileHandle: Short
}
