/*
 * Holds fixed settings for BLE device sessions together with the checks that gate work on a
 * device. isOtaUpdateRequired is the central test, and both isOperationSupported and getLayoutsFor
 * branch on its answer. A device that needs an update is limited to supportedOperations and, for
 * SE1, SLIM and MINI, gets no connection layouts. The remaining members hand out constants:
 * ConnectionParametersSet arrays per device family, a timeout, an Android version check and
 * several fixed lists of Type objects, each list built fresh on every call. All fields are val,
 * and the object has no other state.
 */
package com.solrerio

import android.os.Build
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.DeviceType
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.obfuscated.ConnectionParametersSet
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.lang.reflect.Type

object SessionConfig {

    @JvmField
    val minOtaVersion = Version(4, 0)

    // Operations still allowed while a device needs an OTA update
    @JvmField
    val supportedOperations = arrayOf(
        RequestType.MAKE_DEVICE_READY,
        RequestType.FETCH_DEVICE_INFORMATION,
        RequestType.READ_DEVICE_INFO_CHARACTERISTICS,
        RequestType.OTA,
        RequestType.PLAY_ANIMATION,
        RequestType.CLEAN_UP_DEVICE,
        RequestType.SYNC,
        RequestType.READ_RSSI,
        RequestType.SYNC_FLOW,
        RequestType.SEND_CUSTOM_COMMAND,
        RequestType.CDG_GET_BATTERY,
        RequestType.CDG_GET_AVERAGE_RSSI,
        RequestType.CDG_VIBE,
        RequestType.CDG_START_STREAMING_ACCEL,
        RequestType.CDG_ABORT_STREAMING_ACCEL,
        RequestType.REQUEST_HANDS,
        RequestType.MOVE_HANDS,
        RequestType.RELEASE_HANDS,
        RequestType.SET_CALIBRATION_POSITION)

    /**
     * getRegisteredTypes returns this shared array as is, so writing into the returned array
     * changes it for every caller. Both types also appear in each of the type lists below.
     */
    @JvmField
    val registeredTypes: Array<Type> = arrayOf(PrimaryRegisteredType::class.java, SecondaryRegisteredType::class.java)

    /**
     * Five sets returned by getLayoutsFor for DIANA devices, in the order listed. The first two
     * arguments rise from 12 to 72 while the third falls from 30 to 23, and the fourth is the same
     * in every set.
     */
    @JvmField
    val dianaLayouts = arrayOf(
        ConnectionParametersSet(12, 12, 30, 0x258),
        ConnectionParametersSet(18, 18, 28, 0x258),
        ConnectionParametersSet(24, 24, 26, 0x258),
        ConnectionParametersSet(48, 48, 25, 0x258),
        ConnectionParametersSet(72, 72, 23, 0x258)
    )


    /**
     * Four sets returned for SE0, and for SE1, SLIM and MINI when no update is needed. The last
     * set is the only one whose first two arguments differ.
     */
    @JvmField
    val legacyLayouts = arrayOf(
        ConnectionParametersSet(12, 12, 45, 0x258),
        ConnectionParametersSet(24, 24, 22, 0x258),
        ConnectionParametersSet(36, 36, 15, 0x258),
        ConnectionParametersSet(0x68, 0x70, 4, 0x258)
    )

    /**
     * True only for SE1, SLIM or MINI devices whose OTA file version is below
     * BleConstants.defaultVersion. The version is looked up in supportedFilesVersion under the OTA
     * file type's shortId. When the device reports none, BleConstants.minVersion is used, so a
     * missing entry counts as required whenever minVersion sorts before defaultVersion. Every
     * other device type, SE0 included, returns false.
     */
    fun isOtaUpdateRequired(deviceInformation: DeviceInformation): Boolean {
        if (deviceInformation.deviceType == DeviceType.SE1 || deviceInformation.deviceType == DeviceType.SLIM || deviceInformation.deviceType == DeviceType.MINI) {
            val currentVersion =
                deviceInformation.supportedFilesVersion.get(DeviceFileType.OTA.shortId) ?: BleConstants.minVersion
            val newVersion = BleConstants.defaultVersion
            if (currentVersion.compareTo(newVersion) < 0) {
                return true
            }
        }
        return false
    }

    /**
     * When an update is required, a phase passes only if its phaseId is in supportedOperations.
     * Otherwise every phase is allowed, so the list has no effect on devices that are up to date.
     */
    fun isOperationSupported(deviceInformation: DeviceInformation, phase: Phase): Boolean {
        if (isOtaUpdateRequired(deviceInformation)) {
            return supportedOperations.contains(phase.phaseId)
        }
        return true
    }

    fun isDisabled(skipOTA: Boolean): Boolean {
        return false
    }

    fun getRegisteredTypes(): Array<Type> {
        return registeredTypes
    }

    /**
     * Returns 60 seconds when OTA is skipped and 30 seconds otherwise.
     */
    fun getTimeoutMillis(skipOTA: Boolean): Long {
        return if (skipOTA) 60000 else 30000
    }

    /**
     * SE0 always gets legacyLayouts, because isOtaUpdateRequired is false for it. SE1, SLIM and
     * MINI get an empty array while they need an update. UNKNOWN and HELLAS also get an empty
     * array, and DIANA gets dianaLayouts whatever its version. The when has no else branch, so as
     * an expression it must name every DeviceType value, and adding a new value stops compilation
     * until it gets a branch here.
     */
    fun getLayoutsFor(deviceInformation: DeviceInformation): Array<ConnectionParametersSet> {
        return when (deviceInformation.deviceType) {
            DeviceType.SE1, DeviceType.SE0, DeviceType.SLIM, DeviceType.MINI -> if (isOtaUpdateRequired(
                    deviceInformation
                )
            ) {
                arrayOf()
            } else {
                legacyLayouts
            }
            DeviceType.UNKNOWN -> arrayOf()
            DeviceType.HELLAS -> arrayOf()
            DeviceType.DIANA -> dianaLayouts
        }
    }

    /**
     * Builds a new array on each call, holding the same types in the same order as getAllTypes.
     * Callers can therefore change the result without affecting later calls.
     */
    fun getExtendedTypes(): Array<Type> {
        return listOf<Type>(
            ExtendedTypeAlpha::class.java,
            CommonTypeAlpha::class.java,
            CommonTypeBravo::class.java,
            CommonTypeCharlie::class.java,
            CommonTypeDelta::class.java,
            CommonTypeEcho::class.java,
            ExtendedTypeBravo::class.java,
            CommonTypeFoxtrot::class.java,
            PrimaryRegisteredType::class.java,
            CommonTypeGolf::class.java,
            SecondaryRegisteredType::class.java,
            ExtendedTypeCharlie::class.java,
            StandardTypeAlpha::class.java,
            CommonTypeHotel::class.java,
            CommonTypeIndia::class.java,
            ExtendedTypeDelta::class.java,
            CommonTypeJuliett::class.java,
            ExtendedTypeEcho::class.java,
            CommonTypeKilo::class.java,
            CommonTypeLima::class.java,
            ExtendedTypeFoxtrot::class.java,
            CommonTypeMike::class.java,
            ExtendedTypeGolf::class.java,
            ExtendedTypeHotel::class.java,
            ExtendedTypeIndia::class.java,
            ExtendedTypeJuliett::class.java,
            ExtendedTypeKilo::class.java,
            CommonTypeNovember::class.java,
            ExtendedTypeLima::class.java,
            StandardTypeBravo::class.java,
            CommonTypeOscar::class.java,
            CommonTypePapa::class.java,
            CommonTypeQuebec::class.java,
            ExtendedTypeMike::class.java,
            CommonTypeRomeo::class.java,
            ExtendedTypeNovember::class.java,
            ExtendedTypeOscar::class.java,
            CommonTypeSierra::class.java,
            ExtendedTypePapa::class.java,
            CommonTypeTango::class.java,
            CommonTypeUniform::class.java).toTypedArray()
    }

    /**
     * Returns the shared minOtaVersion instance rather than a new Version.
     */
    fun getMinOtaVersion():Version{
        return minOtaVersion;
    }

    /**
     * True below Android 9 (API level 28, VERSION_CODES.P), and false on Android 9 and later.
     */
    fun isLegacyAndroid(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
    }

    /**
     * Contains the ExtendedType entries alongside the common, standard and registered types, but
     * no ReducedType entries and no PlaceholderCallback. A new array is built per call.
     */
    fun getAllTypes(): Array<Type> {
        return listOf<Type>(
            ExtendedTypeAlpha::class.java,
            CommonTypeAlpha::class.java,
            CommonTypeBravo::class.java,
            CommonTypeCharlie::class.java,
            CommonTypeDelta::class.java,
            CommonTypeEcho::class.java,
            ExtendedTypeBravo::class.java,
            CommonTypeFoxtrot::class.java,
            PrimaryRegisteredType::class.java,
            CommonTypeGolf::class.java,
            SecondaryRegisteredType::class.java,
            ExtendedTypeCharlie::class.java,
            StandardTypeAlpha::class.java,
            CommonTypeHotel::class.java,
            CommonTypeIndia::class.java,
            ExtendedTypeDelta::class.java,
            CommonTypeJuliett::class.java,
            ExtendedTypeEcho::class.java,
            CommonTypeKilo::class.java,
            CommonTypeLima::class.java,
            ExtendedTypeFoxtrot::class.java,
            CommonTypeMike::class.java,
            ExtendedTypeGolf::class.java,
            ExtendedTypeHotel::class.java,
            ExtendedTypeIndia::class.java,
            ExtendedTypeJuliett::class.java,
            ExtendedTypeKilo::class.java,
            CommonTypeNovember::class.java,
            ExtendedTypeLima::class.java,
            StandardTypeBravo::class.java,
            CommonTypeOscar::class.java,
            CommonTypePapa::class.java,
            CommonTypeQuebec::class.java,
            ExtendedTypeMike::class.java,
            CommonTypeRomeo::class.java,
            ExtendedTypeNovember::class.java,
            ExtendedTypeOscar::class.java,
            CommonTypeSierra::class.java,
            ExtendedTypePapa::class.java,
            CommonTypeTango::class.java,
            CommonTypeUniform::class.java).toTypedArray()
    }
    /**
     * Replaces the ExtendedType entries of getAllTypes with the ReducedType entries and
     * PlaceholderCallback, keeping the common, standard and registered types. CommonTypeNovember
     * sits after CommonTypeRomeo here.
     */
    fun getReducedTypes(): Array<Type> {
        return listOf<Type>(
                CommonTypeAlpha::class.java,
                CommonTypeBravo::class.java,
                CommonTypeCharlie::class.java,
                CommonTypeDelta::class.java,
                CommonTypeEcho::class.java,
                CommonTypeFoxtrot::class.java,
                PrimaryRegisteredType::class.java,
                CommonTypeGolf::class.java,
                SecondaryRegisteredType::class.java,
                StandardTypeAlpha::class.java,
                CommonTypeHotel::class.java,
                CommonTypeIndia::class.java,
                CommonTypeJuliett::class.java,
                ReducedTypeAlpha::class.java,
                ReducedTypeBravo::class.java,
                PlaceholderCallback::class.java,
                ReducedTypeCharlie::class.java,
                ReducedTypeDelta::class.java,
                CommonTypeKilo::class.java,
                CommonTypeLima::class.java,
                CommonTypeMike::class.java,
                StandardTypeBravo::class.java,
                CommonTypeOscar::class.java,
                CommonTypePapa::class.java,
                CommonTypeQuebec::class.java,
                CommonTypeRomeo::class.java,
                CommonTypeNovember::class.java,
                CommonTypeSierra::class.java,
                CommonTypeTango::class.java,
                CommonTypeUniform::class.java).toTypedArray()
    }

    /**
     * Delegates to getReducedTypes, so it yields a fresh array with exactly that content.
     */
    fun getDefaultTypes(): Array<Type> {
        return getReducedTypes()
    }
    /**
     * Has the entries and order of getReducedTypes, minus StandardTypeAlpha and StandardTypeBravo.
     */
    fun getLimitedTypes(): Array<Type> {
        return listOf<Type>(
                CommonTypeAlpha::class.java,
                CommonTypeBravo::class.java,
                CommonTypeCharlie::class.java,
                CommonTypeDelta::class.java,
                CommonTypeEcho::class.java,
                CommonTypeFoxtrot::class.java,
                PrimaryRegisteredType::class.java,
                CommonTypeGolf::class.java,
                SecondaryRegisteredType::class.java,
                CommonTypeHotel::class.java,
                CommonTypeIndia::class.java,
                CommonTypeJuliett::class.java,
                ReducedTypeAlpha::class.java,
                ReducedTypeBravo::class.java,
                PlaceholderCallback::class.java,
                ReducedTypeCharlie::class.java,
                ReducedTypeDelta::class.java,
                CommonTypeKilo::class.java,
                CommonTypeLima::class.java,
                CommonTypeMike::class.java,
                CommonTypeOscar::class.java,
                CommonTypePapa::class.java,
                CommonTypeQuebec::class.java,
                CommonTypeRomeo::class.java,
                CommonTypeNovember::class.java,
                CommonTypeSierra::class.java,
                CommonTypeTango::class.java,
                CommonTypeUniform::class.java).toTypedArray()
    }
    /**
     * Has the same entries in the same order as getReducedTypes, built as a separate array on each
     * call.
     */
    fun getFilteredTypes(): Array<Type> {
        return listOf<Type>(
                CommonTypeAlpha::class.java,
                CommonTypeBravo::class.java,
                CommonTypeCharlie::class.java,
                CommonTypeDelta::class.java,
                CommonTypeEcho::class.java,
                CommonTypeFoxtrot::class.java,
                PrimaryRegisteredType::class.java,
                CommonTypeGolf::class.java,
                SecondaryRegisteredType::class.java,
                StandardTypeAlpha::class.java,
                CommonTypeHotel::class.java,
                CommonTypeIndia::class.java,
                CommonTypeJuliett::class.java,
                ReducedTypeAlpha::class.java,
                ReducedTypeBravo::class.java,
                PlaceholderCallback::class.java,
                ReducedTypeCharlie::class.java,
                ReducedTypeDelta::class.java,
                CommonTypeKilo::class.java,
                CommonTypeLima::class.java,
                CommonTypeMike::class.java,
                StandardTypeBravo::class.java,
                CommonTypeOscar::class.java,
                CommonTypePapa::class.java,
                CommonTypeQuebec::class.java,
                CommonTypeRomeo::class.java,
                CommonTypeNovember::class.java,
                CommonTypeSierra::class.java,
                CommonTypeTango::class.java,
                CommonTypeUniform::class.java).toTypedArray()
    }
}
