package com.solrerio

import android.content.Context
import com.google.gson.Gson
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MFUser

/**
 * The app's own local stores outside Room, for the signed-in user. This part holds the user
 * (its profile and the tokens of its session, as JSON in a private preferences file) under the
 * names its callers use: getUserDao(), userDao(), getUserProvider(), getUserRepository().
 */
class AppDatabaseManager private constructor() {

    /** The signed-in user; there is at most one. */
    inner class UserStore {
        val user: MFUser?
            get() = getCurrentUser()

        @Synchronized
        fun getCurrentUser(): MFUser? {
            cachedUser?.let { return it }
            val json = prefs().getString(KEY_USER, null) ?: return null
            cachedUser = try {
                gson.fromJson(json, MFUser::class.java)
            } catch (e: Exception) {
                null
            }
            return cachedUser
        }

        @Synchronized
        fun insertUser(user: MFUser) {
            cachedUser = user
            prefs().edit().putString(KEY_USER, gson.toJson(user)).apply()
        }

        fun saveUser(user: MFUser) = insertUser(user)

        fun updateUser(user: MFUser) = insertUser(user)

        @Synchronized
        fun deleteUser(user: MFUser) {
            if (getCurrentUser()?.userId == user.userId) {
                clearAllUser()
            }
        }

        @Synchronized
        fun clearAllUser() {
            cachedUser = null
            prefs().edit().remove(KEY_USER).apply()
        }
    }

    private val gson = Gson()
    private val userStore = UserStore()
    @Volatile
    private var cachedUser: MFUser? = null

    private fun prefs() = PortfolioApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getUserDao(): UserStore = userStore

    fun userDao(): UserStore = userStore

    fun getUserProvider(): UserStore = userStore

    fun getUserRepository(): UserStore = userStore

    /** Added to per-user preference keys: the id of the signed-in user, or "" when nobody is. */
    fun getKeySuffix(): String = userStore.getCurrentUser()?.userId?.let { "_$it" } ?: ""

    /** The stored contact groups of the notification filters (ORMLite, contact.db). */
    private val contactProvider by lazy { com.solrerio.wearables.fsl.contact.ContactProviderImpl(PortfolioApp.getInstance(), com.solrerio.wearables.fsl.contact.ContactProviderImpl.DB_NAME) }

    fun getContactProvider(): com.solrerio.wearables.fsl.contact.ContactProvider = contactProvider

    /** The stored app filters of the notification settings (ORMLite, appfilter.db). */
    private val appFilterProvider by lazy { com.solrerio.wearables.fsl.appfilter.AppFilterProviderImpl(PortfolioApp.getInstance(), com.solrerio.wearables.fsl.appfilter.AppFilterProviderImpl.DB_NAME) }

    fun getAppFilterProvider(): com.solrerio.wearables.fsl.appfilter.AppFilterProvider = appFilterProvider

    /** Reads the stores again on next use. */
    fun initialize() {
        cachedUser = null
    }

    /** Forgets what was read, as before another user signs in. */
    fun reset() {
        cachedUser = null
    }

    fun close() {
        cachedUser = null
    }

    companion object {
        private const val PREFS_NAME = "app_database"
        private const val KEY_USER = "current_user"

        @JvmField
        val instance = AppDatabaseManager()

        @JvmStatic
        fun getInstance(): AppDatabaseManager = instance
    }
}
