/*
 * Between start and stop, DeviceListObserver listens to every device from DeviceRepository, while
 * start also loads the current user off the main thread and hands it to the view. Device rows live
 * in deviceWrappers; checkFirmware rewrites the active device's row and runs again after a
 * successful sync broadcast for that device. Profile pictures go through PickerImageIntentProvider
 * and ProfilePictureChangeTask, saving the user through UpdateUser and logout through
 * DeleteLogoutUserUseCase, each showing the loading indicator first.
 */
package com.portfolio.platform.uirenew.home.profile

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser
import com.portfolio.platform.ui.user.usecase.DeleteLogoutUserUseCase
import com.portfolio.platform.util.DeviceUtils
import com.solrerio.HomeProfileContractPresenter
import com.solrerio.HomeProfileView
import com.solrerio.SharedPreferencesManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The profile tab: the signed-in user with its picture, the paired devices with battery and
 * firmware state, and logout.
 */
class HomeProfilePresenter(
    val view: HomeProfileView,
    private val app: PortfolioApp,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val updateUserUseCase: UpdateUser,
    val deviceRepository: DeviceRepository,
    val userRepository: UserRepository,
    private val summariesRepository: SummariesRepository,
    private val sleepSummariesRepository: SleepSummariesRepository,
    private val deleteLogoutUserUseCase: DeleteLogoutUserUseCase
) : HomeProfileContractPresenter() {

    /** One row of the device list. */
    data class DeviceWrapper(
        val deviceId: String,
        val isActive: Boolean,
        val deviceName: String,
        val batteryLevel: Int,
        val isConnected: Boolean,
        val isVisible: Boolean
    )

    val deviceList = ArrayList<Device>()
    /**
     * Rows handed to view.updateDevices; rows are immutable, so a change replaces the element with
     * a copy.
     */
    val deviceWrappers = ArrayList<DeviceWrapper>()
    val mutex = Mutex()
    /**
     * The firmware comparison in checkFirmware runs on this dispatcher, off the main thread.
     */
    val firmwareDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Null until the load started in start() completes, and stays null if the repository returns
     * no user.
     */
    var currentUser: MFUser? = null
    private val deviceListObserver = DeviceListObserver(this)
    /**
     * Kept so stop() removes the observer from the same LiveData; before start() it is null and
     * stop() does nothing.
     */
    private var devicesLiveData: LiveData<List<Device>>? = null

    val scope: CoroutineScope
        get() = mainScope

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        // observeForever is not tied to a lifecycle, so the observer keeps receiving updates until
        // stop() removes it.
        devicesLiveData = deviceRepository.getAllDeviceAsLiveData().also { it.observeForever(deviceListObserver) }
        scope.launch {
            currentUser = withContext(ioDispatcher) { userRepository.getCurrentUser() }
            // Back on the main scope; a null user leaves the view unchanged.
            currentUser?.let { view.updateUser(it) }
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        devicesLiveData?.removeObserver(deviceListObserver)
    }

    /** Marks whether the active device's row offers a firmware update. */
    fun checkFirmware() {
        val activeSerial = app.getActiveDeviceSerial()
        scope.launch {
            val isLatest = withContext(firmwareDispatcher) { DeviceUtils.getInstance().isLatestFirmware(activeSerial, null) }
            val index = deviceWrappers.indexOfFirst { it.deviceId == activeSerial }
            // A missing row (index -1) or an unchanged value skips the view update; e.g. a row
            // with isVisible false and isLatest true is copied with true and the list is pushed
            // again.
            if (index >= 0 && deviceWrappers[index].isVisible != isLatest) {
                deviceWrappers[index] = deviceWrappers[index].copy(isVisible = isLatest)
                view.updateDevices(deviceWrappers)
            }
        }
    }

    /**
     * A sync broadcast: once the active device has synced successfully (sync_result 1), its row's
     * firmware state is checked again. Broadcasts for other devices are ignored.
     */
    fun onSyncReceived(intent: Intent) {
        if (!view.isActive()) return
        val serial = intent.getStringExtra("SERIAL")
        // Serials compare ignoring case, so "abc1" matches an active serial "ABC1"; a missing or
        // empty extra returns.
        if (serial.isNullOrEmpty() || !serial.equals(app.getActiveDeviceSerial(), ignoreCase = true)) return
        // A missing sync_result defaults to 3, so only an explicit 1 triggers the check.
        if (intent.getIntExtra("sync_result", 3) == 1) {
            checkFirmware()
        }
    }

    /** Saves the user, e.g. with a new profile picture. */
    fun updateUser(user: MFUser?) {
        // A null user returns before the loading indicator is shown.
        user ?: return
        view.showLoadingIndicator()
        updateUserUseCase.executeUseCase(UpdateUser.UpdateUserRequest(user), UpdateUserCallback(this))
    }

    override fun openCamera() {
        // The view must be a Fragment; a detached one has no activity and nothing is opened.
        val activity = (view as Fragment).activity ?: return
        scope.launch {
            // The picker's result returns to the fragment's onActivityResult with request code
            // 1234.
            val intent = PickerImageIntentProvider(activity).run()
            (view as Fragment).startActivityForResult(intent, 1234)
        }
    }

    override fun processImageResult(data: Intent?) {
        // A result without a data uri changes nothing.
        val imageUri = data?.data ?: return
        scope.launch { ProfilePictureChangeTask(this@HomeProfilePresenter, imageUri).run() }
    }

    override fun logout() {
        // Needs an attached fragment: a null activity fails this cast.
        val activity = (view as Fragment).activity as Activity
        view.showLoadingIndicator()
        // The activity is passed weakly so the use case does not keep it alive.
        deleteLogoutUserUseCase.executeUseCase(DeleteLogoutUserUseCase.RequestValues(1, WeakReference(activity)),
            object : CoroutineUseCase.Callback<DeleteLogoutUserUseCase.ResponseValues, DeleteLogoutUserUseCase.ErrorValues> {
                override fun onSuccess(response: DeleteLogoutUserUseCase.ResponseValues) {
                    view.hideLoadingIndicator()
                    view.navigateToWelcome()
                }

                override fun onError(errorValue: DeleteLogoutUserUseCase.ErrorValues) {
                    view.hideLoadingIndicator()
                    // The dialog gets the use case's error code and an empty message.
                    view.showDialog(errorValue.errorCode, "")
                }
            })
    }

    override fun getDeviceFamily(): FossilDeviceSerialPatternUtil.DEVICE =
        FossilDeviceSerialPatternUtil.getDeviceBySerial(app.getActiveDeviceSerial())

    companion object {
        const val TAG = "HomeProfilePresenter"
    }
}
