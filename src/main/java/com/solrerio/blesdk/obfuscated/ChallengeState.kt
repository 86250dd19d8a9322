/*
 * Challenge states with lowercased log names, so IN_PROGRESS logs as in_progress.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class ChallengeState {
        WAITING, START, IN_PROGRESS, END;
        val logName = name.toLowerCase(Locale.US)
    }
