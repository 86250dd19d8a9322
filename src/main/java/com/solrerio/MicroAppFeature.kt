package com.solrerio

import com.solrerio.blesdk.model.microapp.MicroAppMapping

/** Maps the buttons to micro apps. */
interface MicroAppFeature {
    fun configureMicroApp(mappings: Array<MicroAppMapping>): ProgressTask<Unit>
}
