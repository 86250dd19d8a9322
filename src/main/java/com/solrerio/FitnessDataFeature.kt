package com.solrerio

import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.fitness.FitnessData

/** Reads the fitness data the watch recorded. */
interface FitnessDataFeature {
    fun fetchFitnessData(biometricProfile: BiometricProfile): ProgressTask<Array<FitnessData>>
}
