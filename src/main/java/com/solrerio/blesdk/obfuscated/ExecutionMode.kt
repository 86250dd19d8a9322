package com.solrerio.blesdk.obfuscated

import java.util.Locale

/** How urgently a phase runs: LOW phases give way to NORMAL ones. */
enum class ExecutionMode {
    LOW,
    NORMAL;

    val logName: String = name.lowercase(Locale.US)
}
