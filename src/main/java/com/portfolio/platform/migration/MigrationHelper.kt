package com.portfolio.platform.migration

import com.solrerio.DianaCustomizeEditDependencies
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.MigrationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * MigrationHelper starts data migration when the app version changes.
 */
class MigrationHelper(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val migrationManager: MigrationManager,
    legacyMigrationManager: DianaCustomizeEditDependencies
) {
    /**
     * Check current version was migrated or not
     */
    fun isVersionMigrated(version: String): Boolean {
        return sharedPreferencesManager.isMigrationComplete(version)
    }

    /**
     * Start migration from current application version
     *
     * @param version new version
     * @return the launched migration job
     */
    fun startMigrationForVersion(version: String): Job {
        // Returns at once. Migration runs on the Default dispatcher in a fresh scope, so only the
        // returned Job can wait for it or cancel it.
        return CoroutineScope(Dispatchers.Default).launch {
            var lastVersion = sharedPreferencesManager.getUserLastAppVersionName()
            FLogger.INSTANCE.local.d(TAG, "start migration for $version lastVersion $lastVersion")
            // This runs every time: the method never checks isVersionMigrated, so callers must
            // skip versions that are already migrated.
            migrationManager.migrate()
        }
    }

    companion object {
        private const val TAG = "MigrationHelper"
    }
}
