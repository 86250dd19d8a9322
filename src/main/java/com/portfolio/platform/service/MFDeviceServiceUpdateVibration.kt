/*
 * Converts the vibration strength from a device profile into a level and saves it on the device
 * record for the given serial, but only when the stored level differs.
 */
package com.portfolio.platform.service

import com.solrerio.VibrationLevelConverter
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.portfolio.platform.data.source.DeviceRepository

suspend fun MFDeviceService.applyVibrationStrength(evlariaDeviceProfile: EvlariaDeviceProfile, serial: String) {
    val device = deviceRepository.getDeviceBySerial(serial)
    // The conversion and the log line run even when no device matches the serial.
    val newVibrationLevel: Int = VibrationLevelConverter.toVibrationLevel(evlariaDeviceProfile.getVibrationStrength().getVibrationStrengthLevel())
    FLogger.INSTANCE.getLocal().d(MFDeviceService.Companion.getLogTag(), "newVibrationLvl: " + newVibrationLevel + " - device: " + device)
    // An unknown serial saves nothing; the null lookup result is only logged.
    if (device != null) {
        val currentStrength: Int? = device.vibrationStrength
        // Only persist when the stored strength differs from the device profile
        if (currentStrength == null || currentStrength != newVibrationLevel) {
            device.vibrationStrength = newVibrationLevel
            val repository: DeviceRepository = deviceRepository
            repository.updateDevice(device, false)
        }
    }
}
