package com.solrerio

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.portfolio.platform.data.legacy.threedotzero.DeclarationFile as LegacyDeclarationFile
import com.portfolio.platform.data.legacy.threedotzero.MicroApp as LegacyMicroApp
import com.portfolio.platform.data.legacy.threedotzero.MicroAppVariant as LegacyMicroAppVariant
import com.portfolio.platform.data.legacy.threedotzero.UAppSystemVersionModel
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSetting
import java.lang.reflect.Type
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Firmware
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.ServerSetting

/**
 * The app's own local stores outside Room, for the signed-in user. This part holds the user
 * (its profile and the tokens of its session, as JSON in a private preferences file) under the
 * names its callers use: getUserDao(), userDao(), getUserProvider(), getUserRepository(); the
 * latest firmware offered for each watch model; and the micro app data of the 3.0 app (gallery,
 * variants, declaration files, system versions). These are JSON in the same preferences file.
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

    /** The firmwares the server last offered, one per watch model. */
    inner class FirmwareStore {
        @Synchronized
        fun getLatestFirmware(deviceModel: String?): Firmware? {
            val json = prefs().getString(KEY_FIRMWARE_PREFIX + deviceModel, null) ?: return null
            return try {
                gson.fromJson(json, Firmware::class.java)
            } catch (e: Exception) {
                null
            }
        }

        @Synchronized
        fun insertFirmware(firmware: Firmware) {
            prefs().edit().putString(KEY_FIRMWARE_PREFIX + firmware.deviceModel, gson.toJson(firmware)).apply()
        }
    }

    /** The micro app gallery of the 3.0 app, per watch (platform holds the serial). */
    inner class MicroAppStore {
        @Synchronized
        fun getListMicroApp(serial: String?): List<LegacyMicroApp> = readList<LegacyMicroApp>(KEY_MICRO_APPS, microAppListType).filter { it.platform == serial }

        @Synchronized
        fun getMicroApp(serial: String?, appId: String?): LegacyMicroApp? =
            readList<LegacyMicroApp>(KEY_MICRO_APPS, microAppListType).firstOrNull { it.platform == serial && it.appId == appId }

        /** Each app replaces the stored one of the same watch and id. */
        @Synchronized
        fun updateListMicroApp(list: List<LegacyMicroApp>) {
            val stored = readList<LegacyMicroApp>(KEY_MICRO_APPS, microAppListType).toMutableList()
            for (microApp in list) {
                stored.removeAll { it.platform == microApp.platform && it.appId == microApp.appId }
                stored.add(microApp)
            }
            writeList(KEY_MICRO_APPS, stored, microAppListType)
        }

        @Synchronized
        fun deleteMicroAppList(serial: String?) {
            writeList(KEY_MICRO_APPS, readList<LegacyMicroApp>(KEY_MICRO_APPS, microAppListType).filter { it.platform != serial }, microAppListType)
        }
    }

    /**
     * The micro app variants of the 3.0 app and their declaration files. A variant is known by
     * app id, serial, version and name; a declaration file by its file id.
     */
    inner class MicroAppVariantStore {
        @Synchronized
        fun getAllMicroAppVariant(serial: String?, majorNumber: Int): List<LegacyMicroAppVariant> =
            readList<LegacyMicroAppVariant>(KEY_MICRO_APP_VARIANTS, variantListType).filter { it.serialNumbers == serial && it.majorNumber == majorNumber }

        @Synchronized
        fun getMicroAppVariant(appId: String?, serial: String?, majorNumber: Int, name: String?): LegacyMicroAppVariant? =
            readList<LegacyMicroAppVariant>(KEY_MICRO_APP_VARIANTS, variantListType).firstOrNull {
                it.appId == appId && it.serialNumbers == serial && it.majorNumber == majorNumber && it.name == name
            }

        @Synchronized
        fun deleteMicroAppVariants(serial: String?, majorNumber: Int, minorNumber: Int) {
            writeList(KEY_MICRO_APP_VARIANTS, readList<LegacyMicroAppVariant>(KEY_MICRO_APP_VARIANTS, variantListType).filterNot {
                it.serialNumbers == serial && it.majorNumber == majorNumber && it.minorNumber == minorNumber
            }, variantListType)
        }

        @Synchronized
        fun addOrUpdateMicroAppVariant(variant: LegacyMicroAppVariant): Boolean {
            val stored = readList<LegacyMicroAppVariant>(KEY_MICRO_APP_VARIANTS, variantListType).toMutableList()
            stored.removeAll {
                it.appId == variant.appId && it.serialNumbers == variant.serialNumbers && it.majorNumber == variant.majorNumber &&
                    it.minorNumber == variant.minorNumber && it.name == variant.name
            }
            stored.add(variant)
            return writeList(KEY_MICRO_APP_VARIANTS, stored, variantListType)
        }

        @Synchronized
        fun addOrUpdateDeclarationFile(declarationFile: LegacyDeclarationFile): Boolean {
            val stored = readList<LegacyDeclarationFile>(KEY_DECLARATION_FILES, declarationFileListType).toMutableList()
            stored.removeAll { it.fileId == declarationFile.fileId }
            stored.add(declarationFile)
            return writeList(KEY_DECLARATION_FILES, stored, declarationFileListType)
        }
    }

    /** The micro app system version of each watch (3.0 app), by serial. */
    inner class DeviceStore {
        @Synchronized
        fun getUAppSystemVersionModel(serial: String?): UAppSystemVersionModel? =
            readList<UAppSystemVersionModel>(KEY_UAPP_SYSTEM_VERSIONS, systemVersionListType).firstOrNull { it.serialNumber == serial }

        @Synchronized
        fun addOrUpdateUAppSystemVersionModel(model: UAppSystemVersionModel) {
            val stored = readList<UAppSystemVersionModel>(KEY_UAPP_SYSTEM_VERSIONS, systemVersionListType).toMutableList()
            stored.removeAll { it.serialNumber == model.serialNumber }
            stored.add(model)
            writeList(KEY_UAPP_SYSTEM_VERSIONS, stored, systemVersionListType)
        }
    }

    /** The settings the server last sent (the crash threshold and the like), one per key. */
    inner class ServerSettingStore {
        @Synchronized
        fun getServerSettingByKey(key: String): ServerSetting? =
            readList<ServerSetting>(KEY_SERVER_SETTINGS, serverSettingListType).firstOrNull { it.key == key }

        @Synchronized
        fun addOrUpdateServerSetting(serverSetting: ServerSetting) {
            addOrUpdateServerSettingList(listOf(serverSetting))
        }

        /** Each setting replaces the stored one of the same key. */
        @Synchronized
        fun addOrUpdateServerSettingList(list: List<ServerSetting>) {
            val stored = readList<ServerSetting>(KEY_SERVER_SETTINGS, serverSettingListType).toMutableList()
            for (serverSetting in list) {
                stored.removeAll { it.key == serverSetting.key }
                stored.add(serverSetting)
            }
            writeList(KEY_SERVER_SETTINGS, stored, serverSettingListType)
        }

        @Synchronized
        fun clearAllData() {
            prefs().edit().remove(KEY_SERVER_SETTINGS).apply()
        }
    }

    /**
     * The user's micro app settings of the 3.0 app, by micro app id, with the pin type of each:
     * a setting whose pin type is not 0 has changes not yet pushed.
     */
    inner class MicroAppSettingStore : MicroAppSettingProvider {
        override fun getDbPath(): String = java.io.File(PortfolioApp.getInstance().applicationInfo.dataDir, "shared_prefs/$PREFS_NAME.xml").path

        @Synchronized
        override fun getMicroAppSetting(id: String?): MicroAppSetting? =
            readList<MicroAppSetting>(KEY_MICRO_APP_SETTINGS, microAppSettingListType).firstOrNull { it.microAppId == id }

        @Synchronized
        override fun getMicroAppSettings(): List<MicroAppSetting> = readList(KEY_MICRO_APP_SETTINGS, microAppSettingListType)

        @Synchronized
        override fun getPendingMicroAppSettings(): List<MicroAppSetting> {
            val pinTypes = readPinTypes()
            return getMicroAppSettings().filter { (pinTypes[it.microAppId] ?: 0) != 0 }
        }

        @Synchronized
        override fun hasPendingChanges(): Boolean = getPendingMicroAppSettings().isNotEmpty()

        /** Replaces the stored setting of the same micro app; whether it could be written. */
        @Synchronized
        override fun saveMicroAppSetting(setting: MicroAppSetting): Boolean {
            val stored = getMicroAppSettings().toMutableList()
            stored.removeAll { it.microAppId == setting.microAppId }
            stored.add(setting)
            return writeList(KEY_MICRO_APP_SETTINGS, stored, microAppSettingListType)
        }

        /** Stores the pin type of the setting of the micro app [deviceId]. */
        @Synchronized
        override fun setSettingPosition(deviceId: String?, newPosition: Int) {
            val pinTypes = readPinTypes().toMutableMap()
            pinTypes[deviceId ?: return] = newPosition
            prefs().edit().putString(KEY_MICRO_APP_SETTING_PIN_TYPES, gson.toJson(pinTypes, pinTypeMapType)).apply()
        }

        private fun readPinTypes(): Map<String, Int> {
            val json = prefs().getString(KEY_MICRO_APP_SETTING_PIN_TYPES, null) ?: return emptyMap()
            return try {
                gson.fromJson<Map<String, Int>>(json, pinTypeMapType) ?: emptyMap()
            } catch (e: Exception) {
                emptyMap()
            }
        }
    }

    private val microAppListType = object : TypeToken<List<LegacyMicroApp>>() {}.type
    private val microAppSettingListType = object : TypeToken<List<MicroAppSetting>>() {}.type
    private val pinTypeMapType = object : TypeToken<Map<String, Int>>() {}.type
    private val serverSettingListType = object : TypeToken<List<ServerSetting>>() {}.type
    private val variantListType = object : TypeToken<List<LegacyMicroAppVariant>>() {}.type
    private val declarationFileListType = object : TypeToken<List<LegacyDeclarationFile>>() {}.type
    private val systemVersionListType = object : TypeToken<List<UAppSystemVersionModel>>() {}.type

    private fun <T> readList(key: String, type: Type): List<T> {
        val json = prefs().getString(key, null) ?: return emptyList()
        return try {
            gson.fromJson<List<T>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Whether the list could be written. */
    private fun <T> writeList(key: String, list: List<T>, type: Type): Boolean {
        return try {
            prefs().edit().putString(key, gson.toJson(list, type)).apply()
            true
        } catch (e: Exception) {
            false
        }
    }

    private val gson = Gson()
    private val userStore = UserStore()
    private val microAppStore = MicroAppStore()
    private val microAppVariantStore = MicroAppVariantStore()
    private val deviceStore = DeviceStore()
    private val firmwareStore = FirmwareStore()
    private val serverSettingStore = ServerSettingStore()
    private val microAppSettingStore = MicroAppSettingStore()
    @Volatile
    private var cachedUser: MFUser? = null

    private fun prefs() = PortfolioApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getUserDao(): UserStore = userStore

    fun userDao(): UserStore = userStore

    fun getUserProvider(): UserStore = userStore

    fun getUserRepository(): UserStore = userStore

    fun getFirmwareDao(): FirmwareStore = firmwareStore

    fun getServerSettingDao(): ServerSettingStore = serverSettingStore

    fun getMicroAppProvider(): MicroAppStore = microAppStore

    fun getMicroAppVariantProvider(): MicroAppVariantStore = microAppVariantStore

    fun getDeviceProvider(): DeviceStore = deviceStore

    fun getMicroAppSettingProvider(): MicroAppSettingProvider = microAppSettingStore

    /** Added to per-user preference keys: the id of the signed-in user, or "" when nobody is. */
    fun getKeySuffix(): String = userStore.getCurrentUser()?.userId?.let { "_$it" } ?: ""

    /** The stored contact groups of the notification filters (ORMLite, contact.db). */
    private val contactProvider by lazy { com.solrerio.wearables.fsl.contact.ContactProviderImpl(PortfolioApp.getInstance(), com.solrerio.wearables.fsl.contact.ContactProviderImpl.DB_NAME) }

    fun getContactProvider(): com.solrerio.wearables.fsl.contact.ContactProvider = contactProvider

    /** The stored app filters of the notification settings (ORMLite, appfilter.db). */
    private val appFilterProvider by lazy { com.solrerio.wearables.fsl.appfilter.AppFilterProviderImpl(PortfolioApp.getInstance(), com.solrerio.wearables.fsl.appfilter.AppFilterProviderImpl.DB_NAME) }

    fun getAppFilterProvider(): com.solrerio.wearables.fsl.appfilter.AppFilterProvider = appFilterProvider

    /** The last known location of each watch (ORMLite, location.db). */
    private val locationProvider by lazy { com.solrerio.wearables.fsl.location.LocationProviderImpl(PortfolioApp.getInstance(), com.solrerio.wearables.fsl.location.LocationProviderImpl.DB_NAME) }

    fun getLocationProvider(): com.solrerio.wearables.fsl.location.LocationProvider = locationProvider

    /** The phone numbers of the favorite contacts (ORMLite, favoritesContact.db). */
    private val favoritesContactProvider by lazy { FavoritesContactProviderImpl(PortfolioApp.getInstance(), FavoritesContactProviderImpl.DB_NAME) }

    fun getFavoritesContactProvider(): FavoritesContactProvider = favoritesContactProvider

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
        private const val KEY_FIRMWARE_PREFIX = "latest_firmware_"
        private const val KEY_MICRO_APPS = "legacy_micro_apps"
        private const val KEY_MICRO_APP_VARIANTS = "legacy_micro_app_variants"
        private const val KEY_DECLARATION_FILES = "legacy_declaration_files"
        private const val KEY_UAPP_SYSTEM_VERSIONS = "legacy_uapp_system_versions"
        private const val KEY_SERVER_SETTINGS = "server_settings"
        private const val KEY_MICRO_APP_SETTINGS = "legacy_micro_app_settings"
        private const val KEY_MICRO_APP_SETTING_PIN_TYPES = "legacy_micro_app_setting_pin_types"

        @JvmField
        val instance = AppDatabaseManager()

        @JvmStatic
        fun getInstance(): AppDatabaseManager = instance

        /** The same stores, under the name the firmware code uses. */
        @JvmStatic
        fun getDatabase(): AppDatabaseManager = instance
    }
}
