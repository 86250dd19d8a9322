/*
 * Starts a firmware download from a dialog click and tracks it in the debug entry's state,
 * refreshing the firmware view model after each change. The entry is marked in progress at once,
 * while a background coroutine fetches the file by version number, URL and checksum, then sets the
 * final state.
 */
package com.portfolio.platform.ui.debug

import android.content.DialogInterface
import kotlinx.coroutines.Dispatchers
import com.portfolio.platform.data.model.DebugFirmwareData
import com.portfolio.platform.data.model.Firmware
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DownloadFirmwareClickListener(
    private val firmware: Firmware,
    private val activity: DebugActivity,
    private val data: DebugFirmwareData
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val path = withContext(Dispatchers.Default) {
                // The continuation goes straight to downloadFirmware, and the File it yields, or
                // null, becomes path.
                suspendCoroutineUninterceptedOrReturn<File?> { cont ->
                    activity.firmwareFileRepository.downloadFirmware(
                        firmware.versionNumber,
                        firmware.downloadUrl,
                        firmware.checksum,
                        cont
                    )
                }
            }

            // 2 once a firmware file came back, 0 if the download gave none
            data.state = if (path != null) 2 else 0
            activity.getFirmwareViewModel().refresh()
        }

        // 1 while the download is running
        data.state = 1
        activity.getFirmwareViewModel().refresh()
    }
}
