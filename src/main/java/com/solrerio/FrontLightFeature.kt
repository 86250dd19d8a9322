package com.solrerio

/** Turns the front light on or off. */
interface FrontLightFeature {
    fun setFrontLight(enable: Boolean): ProgressTask<Unit>
}
