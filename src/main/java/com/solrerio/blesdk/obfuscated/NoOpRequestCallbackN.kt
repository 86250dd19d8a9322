/*
 * Request callback that does nothing, passed where a step ignores that outcome.
 */
package com.solrerio.blesdk.obfuscated

internal object NoOpRequestCallbackN: Function1<BaseRequest, Unit> {
    override fun invoke(request: BaseRequest) = Unit
}
