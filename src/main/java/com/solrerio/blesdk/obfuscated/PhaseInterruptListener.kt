/*
 * Stops the referenced phase with INTERRUPTED when invoked, ignoring the result passed in, and
 * does nothing while the reference is null.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import kotlin.jvm.internal.Ref

class PhaseInterruptListener(private val phaseRef: Ref.ObjectRef<Phase?>) : Function1<PhaseResult, Unit> {

    override fun invoke(it: PhaseResult) {
        val phase = this.phaseRef.element
        if (phase != null) {
            phase.stopWithResultCode(PhaseResult.ResultCode.INTERRUPTED)
        }
    }
}
