/*
 * Phase callback that ignores its argument, passed where no reaction is needed.
 */
package com.solrerio.blesdk.obfuscated

internal object NoOpPhaseCallbackB: Function1<Phase, Unit> {
    override fun invoke(phase: Phase) = Unit
}
