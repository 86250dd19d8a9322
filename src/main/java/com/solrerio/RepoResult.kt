package com.solrerio

import com.portfolio.platform.data.model.ServerError
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Result of a call to the app's server or a data source: a [SuccessResource] with its data, or a
 * [Failure] with the error code and the server's error.
 */
sealed class RepoResult<T> {
    constructor()

    // The form the Java subclasses call (super(null)).
    protected constructor(marker: Any?) : this()
}

class SuccessResource<T>(val data: T?, val isFromCache: Boolean = false) : RepoResult<T>() {

    // The form the Java callers use: bit 2 of mask leaves isFromCache at its default.
    constructor(data: T?, isFromCache: Boolean, mask: Int, marker: Any?) :
        this(data, if (mask and 2 != 0) false else isFromCache)

    override fun equals(other: Any?): Boolean =
        this === other || (other is SuccessResource<*> && data == other.data && isFromCache == other.isFromCache)

    override fun hashCode(): Int = (data?.hashCode() ?: 0) * 31 + isFromCache.hashCode()

    override fun toString(): String = "Success(response=$data, isFromCache=$isFromCache)"
}
