package com.portfolio.platform.uirenew.home.profile.edit

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Gender
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser
import com.evlaria.frameworks.buttonservice.utils.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the profile edit screen: the user as loaded, the edits made to a copy of it, and the
 * save. The screen follows [getUiModel]; each UiModel carries only what changed.
 */
class ProfileEditViewModel(
    private val mUserRepository: UserRepository,
    private val mUpdateUser: UpdateUser
) : ViewModel() {

    /** Fields left null carry no change for the screen. */
    data class UiModel(
        val user: MFUser? = null,
        val isSaveEnabled: Boolean? = null,
        val avatarUri: Uri? = null,
        val isLoading: Boolean = false,
        val close: Any? = null,
        val error: Pair<Int, String>? = null,
        val showProcessImageError: Boolean = false
    )

    private val uiModel = MutableLiveData<UiModel>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var originalUser: MFUser? = null
    private var editedUser: MFUser? = null

    companion object {
        val TAG: String = ProfileEditViewModel::class.java.simpleName
    }

    fun getUiModel(): LiveData<UiModel> = uiModel

    /** Loads the current user once; later resumes keep the edits made so far. */
    fun onResume() {
        if (editedUser != null) {
            return
        }
        scope.launch {
            val user = withContext(Dispatchers.IO) { mUserRepository.getCurrentUser() } ?: return@launch
            originalUser = user.copy()
            editedUser = user
            uiModel.value = UiModel(user = user, isSaveEnabled = false)
        }
    }

    fun setFirstName(firstName: String) {
        editedUser?.firstName = firstName
        emitSaveEnabled()
    }

    fun setLastName(lastName: String) {
        editedUser?.lastName = lastName
        emitSaveEnabled()
    }

    fun setGender(gender: Gender) {
        editedUser?.gender = gender.value
        emitSaveEnabled()
    }

    fun setHeight(heightInCentimeters: Int) {
        editedUser?.heightInCentimeters = heightInCentimeters
        // A figure the user gives is no longer the default one, so the profile tab shows it.
        editedUser?.isUseDefaultBiometric = false
        emitSaveEnabled()
    }

    fun setWeight(weightInGrams: Int) {
        editedUser?.weightInGrams = weightInGrams
        // A figure the user gives is no longer the default one, so the profile tab shows it.
        editedUser?.isUseDefaultBiometric = false
        emitSaveEnabled()
    }

    fun hasUnsavedChanges(): Boolean {
        val edited = editedUser ?: return false
        return edited != originalUser
    }

    /** The picked image becomes the user's picture (Base64 of a 200x200 circle). */
    fun handleImageResult(data: Intent?) {
        val imageUri = data?.data ?: return
        val user = editedUser ?: return
        scope.launch {
            try {
                val picture = withContext(Dispatchers.IO) {
                    BitmapUtils.encodeToBase64(loadProfileBitmap(imageUri))
                }
                user.profilePicture = picture
                uiModel.value = UiModel(avatarUri = imageUri, isSaveEnabled = hasUnsavedChanges())
            } catch (e: Exception) {
                FLogger.getLocal().e(TAG, "handleImageResult - e=$e")
                uiModel.value = UiModel(showProcessImageError = true)
            }
        }
    }

    fun saveProfile() {
        val user = editedUser ?: return
        uiModel.value = UiModel(isLoading = true)
        mUpdateUser.executeUseCase(UpdateUser.UpdateUserRequest(user),
            object : CoroutineUseCase.Callback<UpdateUser.UpdateUserSuccess, UpdateUser.UpdateUserError> {
                override fun onSuccess(response: UpdateUser.UpdateUserSuccess) {
                    originalUser = user.copy()
                    uiModel.value = UiModel(close = true)
                }

                override fun onError(errorValue: UpdateUser.UpdateUserError) {
                    uiModel.value = UiModel(error = Pair(errorValue.errorCode, errorValue.errorMessage ?: ""))
                }
            })
    }

    private fun emitSaveEnabled() {
        uiModel.value = UiModel(isSaveEnabled = hasUnsavedChanges())
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
