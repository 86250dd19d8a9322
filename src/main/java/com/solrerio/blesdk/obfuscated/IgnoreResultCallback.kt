/*
 * A do-nothing handler for any request success path that needs one.
 */
package com.solrerio.blesdk.obfuscated

internal object IgnoreResultCallback : (BaseRequest) -> Unit {

    override fun invoke(request: BaseRequest) {
        // ignored
    }
}
