/*
 * Holds a debug firmware list and a selected firmware in LiveData for observers; loadFirmware runs
 * a caller-supplied suspend loader on the main thread and publishes its result.
 */
package com.portfolio.platform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.portfolio.platform.data.model.DebugFirmwareData
import com.portfolio.platform.data.model.Firmware
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FirmwareDebugViewModel : ViewModel() {
    val firmwares = MutableLiveData<List<DebugFirmwareData>>()
    val firmware = MutableLiveData<Firmware>()
    private var loadJob: Job? = null

    fun loadFirmware(block: suspend () -> List<DebugFirmwareData>): Job {
        // The main dispatcher lets the result be assigned through value, and viewModelScope
        // cancels the job when the ViewModel is cleared.
        val job = viewModelScope.launch(Dispatchers.Main) {
            val list = block.invoke()
            firmwares.value = list
        }
        // Only the latest job is kept, so isLoading ignores earlier loads still running.
        loadJob = job
        return job
    }

    /** True while a load started by loadFirmware is still running. */
    fun isLoading(): Boolean {
        return loadJob?.isActive == true
    }

    fun setFirmware(firmware: Firmware) {
        this.firmware.value = firmware
    }

    fun hasFirmwares(): Boolean {
        return !firmwares.value.isNullOrEmpty()
    }

    fun refresh() {
        // Reassigning the current values makes LiveData notify active observers again.
        firmwares.value = firmwares.value
        firmware.value = firmware.value
    }
}
