/*
 * Reads all contact groups stored for the Diana device family from the contact provider of the app
 * database, and answers with one of two values. The read happens inside the suspending runUseCase.
 */
package com.solrerio

import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.portfolio.platform.CoroutineUseCase
import com.solrerio.wearables.fsl.contact.ContactGroup

/**
 * Reads every stored contact group of the Diana family (the callers of the notification filters).
 */
class GetAllContactGroupUseCase : CoroutineUseCase<CoroutineUseCase.RequestValues, GetAllContactGroupUseCase.GetAllContactGroupSuccess, GetAllContactGroupUseCase.GetAllContactGroupError>() {

    class GetAllContactGroupSuccess(val contactGroups: List<ContactGroup>) : CoroutineUseCase.ResponseValue

    class GetAllContactGroupError : CoroutineUseCase.ErrorValue

    override val logTag: String = "GetAllContactGroupUseCase"

    override suspend fun runUseCase(requestValues: CoroutineUseCase.RequestValues?): Any? {
        val contactGroups = AppDatabaseManager.getInstance().getContactProvider()
            .getAllContactGroups(MFDeviceFamily.DEVICE_FAMILY_DIANA.value)
        // Only a null list is an error; an empty list is still returned as success.
        return if (contactGroups != null) GetAllContactGroupSuccess(contactGroups) else GetAllContactGroupError()
    }
}
