/*
 * A Phase callback whose invoke takes the phase and does nothing with it.
 */
package com.solrerio.blesdk.obfuscated

object EmptyPhaseConsumer : (Phase) -> Unit {
    override fun invoke(phase: Phase) {}
}
