/*
 * Contract for fetching fitness records for a biometric profile as a ProgressTask.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.config.BiometricProfile;
import com.solrerio.fitness.FitnessData;

public interface FitnessDataSource {

    ProgressTask<FitnessData[]> fetchFitnessData(BiometricProfile biometricProfile);

}
