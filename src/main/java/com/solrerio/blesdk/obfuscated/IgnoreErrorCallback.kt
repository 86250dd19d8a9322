/*
 * A do-nothing handler for any request error path that needs one.
 */
package com.solrerio.blesdk.obfuscated

internal object IgnoreErrorCallback : (BaseRequest) -> Unit {

    override fun invoke(request: BaseRequest) {
        // ignored
    }
}
