/*
 * Gathers the current user, the active device and the host phone's details into Zendesk custom
 * fields, tags and a plain-text info block for a feedback request. runUseCase first reads the user
 * and fails through onError with Failure if there is none. Otherwise it looks up the active
 * device, reads package info, builds the field list and tags, and calls buildAdditionalInfo. That
 * method walks the stored devices and reads last-sync times from SharedPreferencesManager. The
 * result reaches the caller only through onSuccess as ResponseValues, because runUseCase itself
 * returns null on both paths.
 */
package com.solrerio

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.UserRepository
import com.zendesk.sdk.model.request.CustomField
import java.util.Date
import java.util.Locale

class GetZendeskInformation(
    private val mUserRepository: UserRepository,
    private val mDeviceRepository: DeviceRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager
) :
    CoroutineUseCase<GetZendeskInformation.RequestValues, GetZendeskInformation.ResponseValues, GetZendeskInformation.Failure>() {
    /**
     * Results are delivered through onError or onSuccess, so callers must not rely on the returned
     * value, which is null on every path.
     */
    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        val responseValues: ResponseValues
        val userSetting: MFUser?
        val deviceSetting: Device?
        val context = PortfolioApp.instance
        userSetting = mUserRepository.getCurrentUser()
        // With no current user nothing else is read, and only Failure is reported.
        if (userSetting == null) {
            onError(Failure())
        } else {
            // deviceSetting can be null when no stored device matches the active serial; then the
            // serial and firmware fields below carry null values.
            deviceSetting =
                mDeviceRepository.getDeviceBySerial(PortfolioApp.instance.getActiveDeviceSerial())
            var versionName = ""
            var appName = ""
            var appVersionField: CustomField? = null
            var appNameField: CustomField? = null
            // The tag list starts with two fixed entries, and the app name is added later with
            // spaces turned into underscores, so an app labelled "My App" adds the tag "My_App".
            val tags = arrayListOf("android", "app_feedback")

            // Any failure keeps whatever was collected before it; a missing app label counts as a failure
            try {
                val packageName = context.packageName
                val packageManager = context.packageManager
                val packageInfo =
                    packageManager?.getPackageInfo(packageName, 0)
                // A null packageInfo leaves versionName empty, but the version field is still
                // created with that empty value.
                versionName = (packageInfo?.versionName ?: "")
                appVersionField = CustomField(CUSTOM_FIELD_ID_APP_VERSION, versionName)
                // If this line throws, appVersionField is already set while appName stays empty
                // and appNameField stays null, so the response carries a version field but no name
                // field and no name tag.
                appName = packageManager?.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, 0)
                )?.toString()!!
                appNameField = CustomField(CUSTOM_FIELD_ID_APP_NAME, appName)
                tags.add(appName.replace(' ', '_'))
            } catch (e: Exception) {
                FLogger.local.e(TAG, "Cannot load package info; will not be saved to installation")
            }
            val deviceSerial = deviceSetting?.deviceId
            // This value goes only into the info text; the manufacturer custom field below repeats
            // the same fallback on its own.
            val hostManufacturer = Build.MANUFACTURER ?: ""
            val updateVersion = deviceSetting?.firmwareRevision
            val telephonyManager =
                PortfolioApp.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val carrierName = telephonyManager.networkOperatorName
            val locate = Locale.getDefault()
            // Language and script are joined with a hyphen, and Locale.getScript returns an empty
            // string when no script is set, so an English locale yields "en-".
            val locateTag = "${locate.language}-${locate.script}"
            val emptyTag = ""
            // The feedback-subject field is always sent empty; the real subject travels separately
            // in ResponseValues.
            val customFieldList = arrayListOf(
                CustomField(CUSTOM_FIELD_ID_FEEDBACK_SUBJECT, ""),
                CustomField(CUSTOM_FIELD_ID_EMAIL, userSetting.email),
                CustomField(CUSTOM_FIELD_ID_PLATFORM, "android"),
                CustomField(CUSTOM_FIELD_ID_OS_VERSION, Build.VERSION.RELEASE),
                CustomField(CUSTOM_FIELD_ID_MANUFACTURER, Build.MANUFACTURER ?: ""),
                CustomField(CUSTOM_FIELD_ID_MODEL, Build.MODEL),
                CustomField(CUSTOM_FIELD_ID_DEVICE_SERIAL, deviceSerial),
                CustomField(CUSTOM_FIELD_ID_CARRIER, carrierName),
                CustomField(CUSTOM_FIELD_ID_FIRMWARE_VERSION, updateVersion),
                CustomField(CUSTOM_FIELD_ID_LANGUAGE, locateTag),
                CustomField(CUSTOM_FIELD_ID_COUNTRY, locate.country),
                CustomField(CUSTOM_FIELD_ID_EMPTY, emptyTag),
                CustomField(CUSTOM_FIELD_ID_SDK_VERSION, ButtonService.getSDKVersion())
            )
            // The two package-derived fields go at the end of the list, and only when the lookup
            // got far enough to create them.
            appVersionField?.run {
                customFieldList.add(this)
            }
            appNameField?.run {
                customFieldList.add(this)
            }
            val additionalInfo = buildAdditionalInfo(
                appName,
                versionName,
                deviceSerial,
                hostManufacturer,
                Build.MODEL,
                carrierName
            )
            // A null requestValues falls back to the fixed default subject.
            val subject =
                requestValues?.subject ?: "Feedback - From app [Exampleapp] - [Android]"
            // Email and username fall back to an empty string here, although the email custom
            // field above keeps the raw, possibly null, value.
            responseValues = ResponseValues(
                customFieldList,
                tags,
                userSetting.email ?: "",
                userSetting.username ?: "",
                subject,
                additionalInfo.toString()
            )
            onSuccess(responseValues)
        }
        return null
    }

    /**
     * Builds the multi-line diagnostic text from the given values, the Build and Locale values,
     * and every device the repository returns; only active devices add a last-sync entry.
     */
    fun buildAdditionalInfo(
        appName: String?,
        appVersion: String?,
        serialNumber: String?,
        hostMaker: String?,
        hostModel: String?,
        carrier: String?
    ): java.lang.StringBuilder {
        val additionalInfo = StringBuilder()
        val phoneInfo = "${Build.DEVICE} - ${Build.MODEL}"
        val systemVersion = Build.VERSION.RELEASE
        val languageCode = "${Locale.getDefault().language}_t"
        var deviceList = ""
        var lastSyncSuccess = ""
        // Each device ID is appended after a leading space, so devices A and B give " A B".
        mDeviceRepository.getAllDevice().forEach { device ->
            deviceList = "$deviceList ${device.deviceId}"
            if (device.isActive) {
                val timestamp =
                    mSharedPreferencesManager.getLastSyncTimeSuccess(device.deviceId)
                // The stored time is in milliseconds and is shown both as seconds and as formatted
                // text, so 1500000 becomes " 1500 (…)" followed by the formatted date; several
                // active devices simply concatenate their entries.
                lastSyncSuccess = lastSyncSuccess + String.format(
                    " %d (%s)",
                    timestamp.div(1000),
                    BaseDateHelper.formatDateTimeMillis(Date(timestamp))
                )
            }
        }

        // Every entry ends with appendln's line separator, and the order of these lines is the
        // order of the final text.
        additionalInfo.append("App Name: $appName").appendln()
        additionalInfo.append("App Version: $appVersion").appendln()
        additionalInfo.append("Build number: 24411-2019-12-13").appendln()
        additionalInfo.append("Phone Info: $phoneInfo").appendln()
        additionalInfo.append("System version: $systemVersion").appendln()
        additionalInfo.append("Host Maker: $hostMaker").appendln()
        additionalInfo.append("Host Model: $hostModel").appendln()
        additionalInfo.append("Carrier: $carrier").appendln()
        additionalInfo.append("Language code: $languageCode").appendln()
        // The rule separates app and phone details from the watch-side serial and sync details.
        additionalInfo.append("_______________").appendln()
        // A null serial prints as an empty string rather than "null", unlike the other nullable
        // values above.
        additionalInfo.append("Serial ${serialNumber ?: ""}").appendln()
        additionalInfo.append("Last successful sync: $lastSyncSuccess").appendln()
        additionalInfo.append("List of paired device: $deviceList").appendln()
        return additionalInfo
    }

    /**
     * Carries no details; the only failure reported is the missing current user.
     */
    class Failure : CoroutineUseCase.ErrorValue

    /**
     * Its subject replaces the default subject in runUseCase.
     */
    class RequestValues(val subject: String) : CoroutineUseCase.RequestValues

    /**
     * additionalInfo holds the text from buildAdditionalInfo, converted to a String.
     */
    class ResponseValues(
        val customFieldList: List<CustomField>,
        val tags: List<String>,
        val email: String,
        val userName: String,
        val subject: String,
        val additionalInfo: String,
    ) : CoroutineUseCase.ResponseValue

    override val logTag: String get() = TAG

    companion object {
        val TAG = GetZendeskInformation::class.java.simpleName

        // Zendesk custom fields id of pre-defined fields; the first ID of each pair is the release build's
        val CUSTOM_FIELD_ID_FEEDBACK_SUBJECT = if ("release" == "release") 25044663L else 360000146526L
        /**
         * The two compared literals are equal, so each constant here takes its first value.
         */
        val CUSTOM_FIELD_ID_EMAIL = if ("release" == "release") 23451689L else 24435966L
        val CUSTOM_FIELD_ID_APP_NAME = if ("release" == "release") 360000024083L else 360000148503L
        val CUSTOM_FIELD_ID_APP_VERSION = if ("release" == "release") 24416029L else 24436006L
        val CUSTOM_FIELD_ID_PLATFORM = if ("release" == "release") 24504683L else 24881463L
        val CUSTOM_FIELD_ID_OS_VERSION = if ("release" == "release") 23777683L else 24435986L
        val CUSTOM_FIELD_ID_MANUFACTURER = if ("release" == "release") 24545186L else 24881503L
        val CUSTOM_FIELD_ID_MODEL = if ("release" == "release") 24545246L else 24945726L
        val CUSTOM_FIELD_ID_DEVICE_SERIAL = if ("release" == "release") 23780847L else 24436086L
        val CUSTOM_FIELD_ID_CARRIER = if ("release" == "release") 24935086L else 24881543L
        val CUSTOM_FIELD_ID_FIRMWARE_VERSION = if ("release" == "release") 24506223L else 24881523L
        val CUSTOM_FIELD_ID_LANGUAGE = if ("release" == "release") 360000156783L else 360000156723L
        val CUSTOM_FIELD_ID_COUNTRY = if ("release" == "release") 360000156803L else 360000156743L
        val CUSTOM_FIELD_ID_EMPTY = if ("release" == "release") 360000156823L else 360000156763L
        val CUSTOM_FIELD_ID_SDK_VERSION = if ("release" == "release") 60000157103L else 360000148563L
    }
}
