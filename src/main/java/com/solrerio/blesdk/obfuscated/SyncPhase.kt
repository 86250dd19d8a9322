/*
 * Reads activity files through ReadFilePhase and parses them with FitnessAlgorithm into fitness
 * data, using the biometric profile as the user profile. Without a required OTA update, the base
 * read runs, and onFilesListed parses the files and completes with SUCCESS. With an OTA update
 * required, a LegacyBiometricFileSync subphase supplies the files instead. Its outcome is written
 * into result without calling completeWithResult. The parse status and any fitness data are added
 * to getResultData for logging.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.LogDispatcher
import com.solrerio.PhaseTimeouts
import com.solrerio.SessionConfig
import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.fitness.BinaryFile
import com.solrerio.fitness.FitnessAlgorithm
import com.solrerio.fitness.FitnessData
import com.solrerio.fitness.Result
import com.solrerio.fitness.StatusCode
import com.solrerio.fitness.UserProfile
import com.solrerio.putLoggable
import com.solrerio.toLogValue
import org.json.JSONObject
import java.util.Locale

open class SyncPhase(peripheral: Peripheral, delegate: PhaseDelegate, private val biometricProfile: BiometricProfile, options: HashMap<ReadFilePhase.Option, Any>, phaseUuid: String) : ReadFilePhase(peripheral, delegate, RequestType.SYNC, PhaseTimeouts.getTimeoutFileType(peripheral.deviceInfo, DeviceFileType.ACTIVITY_FILE), options, phaseUuid = phaseUuid) {

    private val supportsResume = true

    private var fitnessData: Array<FitnessData>? = null

    /**
     * Holds the status of the last parse, whether it succeeded or not, so getResultData can report
     * it.
     */
    private var status: StatusCode? = null

    override fun onFilesListed(filesData: ArrayList<DeviceFile>) {
        parseFiles(filesData)
        completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
    }

    override fun getOptionJson(): JSONObject = super.getOptionJson().put(DeviceConfigKey.BIOMETRIC_PROFILE.logName, biometricProfile.toJSONObject())

    private fun parseFiles(list: ArrayList<DeviceFile>) {
        // Each timestamp is divided by 1000 and narrowed to Int, so 5000 becomes 5.
        val binaryFiles = ArrayList(list.map { deviceFile -> BinaryFile(deviceFile.data, (deviceFile.timestamp / 1000).toInt()) })
        // Height is converted from centimetres to metres, so 175 becomes 1.75. Gender is matched
        // by enum name, and valueOf throws IllegalArgumentException if no constant has that name.
        val result: Result = FitnessAlgorithm.create().parse(binaryFiles,
                UserProfile(biometricProfile.age.toShort(),
                        com.solrerio.fitness.Gender.valueOf(biometricProfile.gender.name),
                        biometricProfile.heightInCentimeter / 100.0F,
                        biometricProfile.weightInKilogram.toFloat()))
        status = result.status
        // On a failed parse, fitnessData keeps its previous value, which is null unless an earlier
        // parse succeeded.
        if (result.status == StatusCode.SUCCESS) {
            fitnessData = result.fitnessData.toTypedArray()
            LogDispatcher.instance.debug(identifier, "Sync Result: " + fitnessData?.toLogValue()?.toString(2))
        } else {
            LogDispatcher.instance.debug(identifier, "Sync Result: FAIL, status " + result.status)
        }
    }

    override fun getResultData(): JSONObject {
        // A missing status is logged as JSONObject.NULL, and a present one is logged as its
        // lowercase name.
        return super.getResultData().putLoggable(BleDataField.FITNESS_DATA, fitnessData?.toLogValue())
                .putLoggable(BleDataField.MSL_STATUS_CODE, status?.name?.toLowerCase(Locale.US) ?: JSONObject.NULL)
    }

    override fun isSkipped(): Boolean = supportsResume

    override fun getDefaultResult(): Any = getFitnessData()

    override fun startExecution() {
        val deviceInformation = delegate.deviceInformation
        if (!SessionConfig.isOtaUpdateRequired(deviceInformation)) {
            super.startExecution()
        } else {
            executeSubPhase(LegacyBiometricFileSync(peripheral, delegate, biometricProfile, false, false, phaseUuid = phaseUuid), { phase ->
                dbFiles.clear()
                dbFiles.addAll((phase as LegacyBiometricFileSync).getFileList())
                parseFiles(dbFiles)
                result = result.copy(resultCode = PhaseResult.ResultCode.SUCCESS)
            }, {
                // On failure the subphase's result is kept but relabelled with this phase's id.
                result = it.result.copy(phaseId = phaseId)
            }, { _, progress ->
                notifyProgress(progress)
            })
        }
    }

    /**
     * Returns an empty array when no parse has succeeded.
     */
    open fun getFitnessData(): Array<FitnessData> = fitnessData ?: arrayOf()
}
