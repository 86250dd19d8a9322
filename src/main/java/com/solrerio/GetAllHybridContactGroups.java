/*
 * Reads the SAM family's contact groups from NotificationsRepository within executeUseCase and
 * reports them through the use case callback. Each run calls exactly one of onSuccess or onError.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.solrerio.wearables.fsl.contact.ContactGroup;

import java.util.List;

/**
 * Reads every stored contact group of the hybrid (SAM) family, for the hybrid notification screens.
 */
public final class GetAllHybridContactGroups extends UseCase<UseCase.RequestValues, GetAllHybridContactGroups.SuccessResponse, GetAllHybridContactGroups.ErrorResponse> {
    /**
     * Supplied at construction, and the only data source this use case reads.
     */
    public final NotificationsRepository notificationsRepository;

    public static final class SuccessResponse implements UseCase.ResponseValue {
        /**
         * Holds the repository's list itself, as it was returned.
         */
        public final List<ContactGroup> contactGroups;

        public SuccessResponse(List<ContactGroup> contactGroups) {
            this.contactGroups = contactGroups;
        }

        public List<ContactGroup> getContactGroups() {
            return this.contactGroups;
        }
    }

    public static final class ErrorResponse implements UseCase.ErrorValue {
    }

    public GetAllHybridContactGroups(NotificationsRepository notificationsRepository) {
        this.notificationsRepository = notificationsRepository;
    }

    @Override
    public void executeUseCase(UseCase.RequestValues requestValues) {
        // The family is passed by getValue(), not as the enum.
        List<ContactGroup> contactGroups = this.notificationsRepository.getAllContactGroups(MFDeviceFamily.DEVICE_FAMILY_SAM.getValue());
        // A null list means the read failed; an empty list still goes to onSuccess.
        if (contactGroups != null) {
            getUseCaseCallback().onSuccess(new SuccessResponse(contactGroups));
        } else {
            getUseCaseCallback().onError(new ErrorResponse());
        }
    }
}
