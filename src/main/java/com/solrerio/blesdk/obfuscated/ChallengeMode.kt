/*
 * Challenge metrics, each logged under its lowercased name, so STEP logs as step.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class ChallengeMode {
    STEP, CALORIES;

    val logName = name.toLowerCase(Locale.US)

    companion object
}
