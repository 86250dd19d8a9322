/*
 * Builds the full set of notification filters for the active device, sends them, and reports the
 * outcome asynchronously. runUseCase gathers three lists in order: filters from the saved per-hour
 * settings, filters for added contacts and filters for selected apps. It passes them to
 * PortfolioApp.setAutoNotificationFilters together with the current time. The outcome arrives
 * later through BleReceiver, which hears it only after registerBleReceiver has registered it for
 * SET_AUTO_NOTIFICATION_FILTERS. The running flag links the two: runUseCase sets it, and the
 * receiver acts only while it is true, clearing it before calling onSuccess or onError.
 */
package com.solrerio;

import android.content.Intent;
import android.util.SparseArray;

import com.solrerio.blesdk.device.data.notification.NotificationHandMovingConfig;
import com.solrerio.blesdk.device.data.notification.NotificationVibePattern;
import com.solrerio.wearables.fsl.appfilter.AppFilter;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;
import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilter;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj;
import com.evlaria.frameworks.buttonservice.model.notification.FNotification;
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.InstalledApp;
import com.portfolio.platform.data.model.SKUModel;
import com.portfolio.platform.data.model.setting.SpecialSkuSetting;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.service.BleCommandResultManager;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;
import com.portfolio.platform.util.NotificationAppHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.Boxing;

public final class SetNotificationFiltersUseCase extends CoroutineUseCase<SetNotificationFiltersUseCase.RequestValues, SetNotificationFiltersUseCase.SuccessValue, SetNotificationFiltersUseCase.ErrorValue> {
    public final BleReceiver bleReceiver;
    public final DeviceRepository deviceRepository;
    /**
     * True from the start of runUseCase until the first matching device result or an error. While
     * it is false the receiver ignores results, so late or repeated broadcasts are dropped.
     */
    public boolean running;
    public final NotificationsRepository notificationsRepository;

    static {
        // Creates and discards one Companion, which holds no state.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Observes device command results. It is created once in the constructor and does nothing
     * until registerBleReceiver adds it to BleCommandResultManager.
     */
    public final class BleReceiver implements BleCommandResultManager.BleResultObserver {
        @Override
        public void onReceive2(CommunicateMode communicateMode, Intent intent) {
            Intrinsics.checkParameterIsNotNull(communicateMode, "communicateMode");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String logTag = SetNotificationFiltersUseCase.this.getLogTag();
            local.d(logTag, "Inside .bleReceiver communicateMode= " + communicateMode);
            // Results for other command modes, or results arriving when no run is pending, are
            // only logged.
            if (communicateMode == CommunicateMode.SET_AUTO_NOTIFICATION_FILTERS && SetNotificationFiltersUseCase.this.isRunning()) {
                // Cleared before reporting, so a second broadcast for the same command cannot
                // report twice.
                SetNotificationFiltersUseCase.this.setRunning(false);
                // A missing result extra defaults to -1, and enum ordinals start at 0, so an
                // absent result always counts as a failure.
                boolean z = intent.getIntExtra(ButtonService.Companion.getSERVICE_ACTION_RESULT(), -1) == ServiceActionResult.SUCCEEDED.ordinal();
                if (z) {
                    SetNotificationFiltersUseCase.this.onSuccess(new SuccessValue());
                    return;
                }
                FLogger.INSTANCE.getLocal().d(SetNotificationFiltersUseCase.this.getLogTag(), "onReceive failed");
                // A failure carries error 1201 together with the device's last error state, which
                // is -1 when absent. It also carries the permission codes, replaced by an empty
                // list when that extra is missing, because ErrorValue rejects null.
                int intExtra = intent.getIntExtra(ButtonService.Companion.getLAST_DEVICE_ERROR_STATE(), -1);
                ArrayList<Integer> integerArrayListExtra = intent.getIntegerArrayListExtra(ButtonService.Companion.getLIST_PERMISSION_CODES());
                if (integerArrayListExtra == null) {
                    integerArrayListExtra = new ArrayList<>();
                }
                SetNotificationFiltersUseCase.this.onError(new ErrorValue(1201, intExtra, integerArrayListExtra));
            }
        }
    }

    /**
     * Input for one run: the non-null contact and app selections, and requestType, which
     * runUseCase turns into the hand angle through DateFormatHelper.getHourAngle.
     */
    public static final class RequestValues implements CoroutineUseCase.RequestValues {
        public final List<AppWrapper> appWrappers;
        public final List<ContactWrapper> contactWrappers;
        public final int requestType;

        public RequestValues(List<ContactWrapper> list, List<AppWrapper> list2, int i) {
            Intrinsics.checkParameterIsNotNull(list, "contactWrapperList");
            Intrinsics.checkParameterIsNotNull(list2, "appWrapperList");
            this.contactWrappers = list;
            this.appWrappers = list2;
            this.requestType = i;
        }

        public final List<AppWrapper> getAppWrappers() {
            return this.appWrappers;
        }

        public final List<ContactWrapper> getContactWrappers() {
            return this.contactWrappers;
        }

        public final int getRequestType() {
            return this.requestType;
        }
    }

    /**
     * Failure details. errorCode is 1924 for missing input, 1201 for a failed device result and
     * 600 for an exception in runUseCase. permissionCodes must be non-null.
     */
    public static final class ErrorValue implements CoroutineUseCase.ErrorValue {
        public final int errorCode;
        public final int lastDeviceErrorState;
        public final ArrayList<Integer> permissionCodes;

        public ErrorValue(int i, int i2, ArrayList<Integer> arrayList) {
            Intrinsics.checkParameterIsNotNull(arrayList, "errorCodes");
            this.errorCode = i;
            this.lastDeviceErrorState = i2;
            this.permissionCodes = arrayList;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }

        public final int getLastDeviceErrorState() {
            return this.lastDeviceErrorState;
        }

        public final ArrayList<Integer> getPermissionCodes() {
            return this.permissionCodes;
        }
    }

    /**
     * Carries no data: success is signalled by the value being delivered at all.
     */
    public static final class SuccessValue implements CoroutineUseCase.ResponseValue {
    }

    /**
     * Both repositories must be non-null. The receiver is built here but not registered.
     */
    public SetNotificationFiltersUseCase(NotificationsRepository notificationsRepository2, DeviceRepository deviceRepository2) {
        Intrinsics.checkParameterIsNotNull(notificationsRepository2, "mNotificationsRepository");
        Intrinsics.checkParameterIsNotNull(deviceRepository2, "mDeviceRepository");
        this.notificationsRepository = notificationsRepository2;
        this.deviceRepository = deviceRepository2;
        this.bleReceiver = new BleReceiver();
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final void setRunning(boolean z) {
        this.running = z;
    }

    @Override
    public String getLogTag() {
        return "SetNotificationFiltersUserCase";
    }

    /**
     * Registers only for SET_AUTO_NOTIFICATION_FILTERS results.
     */
    public final void registerBleReceiver() {
        BleCommandResultManager.INSTANCE.registerObserver(this.bleReceiver, CommunicateMode.SET_AUTO_NOTIFICATION_FILTERS);
    }

    /**
     * Builds filters from the saved per-hour notification settings, matched against the current
     * contact and app selections. A saved item with no matching wrapper keeps its saved hour.
     */
    public final List<AppNotificationFilter> createFeatureFilters(SparseArray<List<BaseFeatureModel>> sparseArray, List<ContactWrapper> contactWrappers, List<AppWrapper> appWrappers, short handPosition, boolean isMovemberSku) {
        // Returns an empty list when sparseArray is null. Disabled models are skipped before any
        // matching, so they never produce filters regardless of the current selections.
        List<AppNotificationFilter> arrayList = new ArrayList<>();
        if (sparseArray != null) {
            int size = sparseArray.size();
            // Stays -1 unless isMovemberSku is true. In that case it is overwritten just before
            // each filter with the call, SMS or app angle for that filter's kind.
            short secondHandAngle = -1;
            for (int i = 0; i < size; i++) {
                // Buckets are read by index, which follows ascending key order, so filters from
                // lower keys come first.
                for (BaseFeatureModel model : sparseArray.valueAt(i)) {
                    if (!model.isEnabled()) {
                        continue;
                    }
                    if (model instanceof ContactGroup) {
                        ContactGroup contactGroup = (ContactGroup) model;
                        boolean isFound = false;
                        short hour = -1;
                        for (Contact contact : contactGroup.getContacts()) {
                            ContactWrapper contactWrapper = null;
                            // The first wrapper whose contact id equals this contact's id wins.
                            // Wrappers without a contact are skipped.
                            for (ContactWrapper wrapper : contactWrappers) {
                                if (wrapper.getContact() != null) {
                                    Contact wrappedContact = wrapper.getContact();
                                    if (wrappedContact != null) {
                                        int contactId = wrappedContact.getContactId();
                                        Intrinsics.checkExpressionValueIsNotNull(contact, "existedContact");
                                        if (contactId == contact.getContactId()) {
                                            contactWrapper = wrapper;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Example: a saved contact whose wrapper is still added moves to
                            // handPosition, the hour chosen for this request. A saved contact
                            // absent from the wrappers keeps the group's saved hour instead.
                            if (contactWrapper != null && contactWrapper.isAdded()) {
                                hour = handPosition;
                                isFound = true;
                            } else if (contactWrapper == null) {
                                // The saved hour goes through the same getHourAngle conversion
                                // that produced handPosition, so both values are in the same
                                // units.
                                hour = (short) DateFormatHelper.getHourAngle(contactGroup.getHour());
                                isFound = true;
                            }
                            if (isFound) {
                                Intrinsics.checkExpressionValueIsNotNull(contact, "existedContact");
                                // A contact with both call and SMS enabled yields two filters,
                                // CALL then TEXT, both at the same hour. Call filters use an empty
                                // icon path, while SMS filters take the messages icon path.
                                if (contact.isUseCall()) {
                                    if (isMovemberSku) {
                                        secondHandAngle = (short) SpecialSkuSetting.AngleSubeye.MOVEMBER.getAngleForCall();
                                    }
                                    NotificationHandMovingConfig config = new NotificationHandMovingConfig(hour, hour, secondHandAngle, 10000);
                                    DianaNotificationObj.AApplicationName phoneIncomingCall = DianaNotificationObj.AApplicationName.Companion.getPHONE_INCOMING_CALL();
                                    AppNotificationFilter filter = new AppNotificationFilter(new FNotification(phoneIncomingCall.getAppName(), phoneIncomingCall.getPackageName(), "", phoneIncomingCall.getNotificationType()));
                                    filter.setSender(contact.getDisplayName());
                                    filter.setHandMovingConfig(config);
                                    filter.setVibePattern(NotificationVibePattern.CALL);
                                    arrayList.add(filter);
                                }
                                if (contact.isUseSms()) {
                                    if (isMovemberSku) {
                                        secondHandAngle = (short) SpecialSkuSetting.AngleSubeye.MOVEMBER.getAngleForSms();
                                    }
                                    NotificationHandMovingConfig config = new NotificationHandMovingConfig(hour, hour, secondHandAngle, 10000);
                                    DianaNotificationObj.AApplicationName messages = DianaNotificationObj.AApplicationName.Companion.getMESSAGES();
                                    AppNotificationFilter filter = new AppNotificationFilter(new FNotification(messages.getAppName(), messages.getPackageName(), messages.getIconFwPath(), messages.getNotificationType()));
                                    filter.setSender(contact.getDisplayName());
                                    filter.setHandMovingConfig(config);
                                    filter.setVibePattern(NotificationVibePattern.TEXT);
                                    arrayList.add(filter);
                                }
                            }
                        }
                    } else if (model instanceof AppFilter) {
                        AppFilter appFilter = (AppFilter) model;
                        String type = appFilter.getType();
                        // Null or blank types are skipped, because the type is both the key
                        // matched against InstalledApp.getIdentifier and the identifier written
                        // into the filter.
                        if (type != null && !StringsKt.isBlank(type)) {
                            AppWrapper appWrapper = null;
                            // Takes the first wrapper whose installed app identifier equals the
                            // filter type. Wrappers with no installed app are skipped.
                            for (AppWrapper wrapper : appWrappers) {
                                if (wrapper.getInstalledApp() != null) {
                                    InstalledApp installedApp = wrapper.getInstalledApp();
                                    if (installedApp == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (Intrinsics.areEqual((Object) installedApp.getIdentifier(), (Object) appFilter.getType())) {
                                        appWrapper = wrapper;
                                        break;
                                    }
                                }
                            }
                            boolean isFound = false;
                            short hour = -1;
                            if (appWrapper != null) {
                                InstalledApp installedApp = appWrapper.getInstalledApp();
                                if (installedApp == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Boolean isSelected = installedApp.isSelected();
                                Intrinsics.checkExpressionValueIsNotNull(isSelected, "app.installedApp!!.isSelected");
                                // A matched app that is not selected produces no filter from this
                                // saved item. A null isSelected fails the not-null check and
                                // throws.
                                if (isSelected) {
                                    hour = handPosition;
                                    isFound = true;
                                }
                            } else {
                                // An app with no current wrapper keeps the saved hour, converted
                                // with getHourAngle.
                                hour = (short) DateFormatHelper.getHourAngle(appFilter.getHour());
                                isFound = true;
                            }
                            if (isFound) {
                                if (isMovemberSku) {
                                    secondHandAngle = (short) SpecialSkuSetting.AngleSubeye.MOVEMBER.getAngleForApp();
                                }
                                // A missing name becomes an empty string.
                                String appName = appFilter.getName() == null ? "" : appFilter.getName();
                                NotificationHandMovingConfig config = new NotificationHandMovingConfig(hour, hour, secondHandAngle, 10000);
                                Intrinsics.checkExpressionValueIsNotNull((Object) appName, "appName");
                                String itemType = appFilter.getType();
                                Intrinsics.checkExpressionValueIsNotNull((Object) itemType, "item.type");
                                AppNotificationFilter filter = new AppNotificationFilter(new FNotification(appName, itemType, "", NotificationBaseObj.ANotificationType.NOTIFICATION));
                                filter.setHandMovingConfig(config);
                                filter.setVibePattern(NotificationVibePattern.DEFAULT_OTHER_APPS);
                                arrayList.add(filter);
                            }
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Makes one DEFAULT_OTHER_APPS filter per selected installed app, all at handPosition.
     * Wrappers with no installed app are skipped, and the second-hand angle is fixed once for the
     * whole list.
     */
    public final List<AppNotificationFilter> createAppFilters(List<AppWrapper> appWrappers, short handPosition, boolean isMovemberSku) {
        List<AppNotificationFilter> arrayList = new ArrayList<>();
        short secondHandAngle;
        if (!isMovemberSku) {
            secondHandAngle = -1;
        } else {
            secondHandAngle = (short) SpecialSkuSetting.AngleSubeye.MOVEMBER.getAngleForApp();
        }
        for (AppWrapper wrapper : appWrappers) {
            InstalledApp installedApp = wrapper.getInstalledApp();
            if (installedApp != null) {
                Boolean isSelected = installedApp.isSelected();
                Intrinsics.checkExpressionValueIsNotNull(isSelected, "it.isSelected");
                if (isSelected) {
                    // A null title becomes an empty string. The identifier must be non-null, or
                    // the check throws.
                    String appName = installedApp.getTitle() == null ? "" : installedApp.getTitle();
                    NotificationHandMovingConfig config = new NotificationHandMovingConfig(handPosition, handPosition, secondHandAngle, 10000);
                    Intrinsics.checkExpressionValueIsNotNull((Object) appName, "appName");
                    String title = installedApp.getIdentifier();
                    Intrinsics.checkExpressionValueIsNotNull((Object) title, "it.identifier");
                    AppNotificationFilter filter = new AppNotificationFilter(new FNotification(appName, title, "", NotificationBaseObj.ANotificationType.NOTIFICATION));
                    filter.setHandMovingConfig(config);
                    filter.setVibePattern(NotificationVibePattern.DEFAULT_OTHER_APPS);
                    arrayList.add(filter);
                }
            }
        }
        return arrayList;
    }

    /**
     * Makes filters only for wrappers that are added and hold a contact: a CALL filter if calls
     * are used and a TEXT filter if SMS is. That gives 0, 1 or 2 filters per contact, all at
     * handPosition.
     */
    public final List<AppNotificationFilter> createContactFilters(List<ContactWrapper> contactWrappers, short handPosition, boolean isMovemberSku) {
        List<AppNotificationFilter> arrayList = new ArrayList<>();
        for (ContactWrapper wrapper : contactWrappers) {
            if (wrapper.isAdded()) {
                Contact contact = wrapper.getContact();
                if (contact != null) {
                    // Reset for each contact, so a Movember SMS angle set for one contact never
                    // reaches the next contact's call filter.
                    short secondHandAngle = -1;
                    if (contact.isUseCall()) {
                        if (isMovemberSku) {
                            secondHandAngle = (short) SpecialSkuSetting.AngleSubeye.MOVEMBER.getAngleForCall();
                        }
                        NotificationHandMovingConfig config = new NotificationHandMovingConfig(handPosition, handPosition, secondHandAngle, 10000);
                        DianaNotificationObj.AApplicationName phoneIncomingCall = DianaNotificationObj.AApplicationName.Companion.getPHONE_INCOMING_CALL();
                        AppNotificationFilter filter = new AppNotificationFilter(new FNotification(phoneIncomingCall.getAppName(), phoneIncomingCall.getPackageName(), "", phoneIncomingCall.getNotificationType()));
                        filter.setSender(contact.getDisplayName());
                        filter.setHandMovingConfig(config);
                        filter.setVibePattern(NotificationVibePattern.CALL);
                        arrayList.add(filter);
                    }
                    if (contact.isUseSms()) {
                        if (isMovemberSku) {
                            secondHandAngle = (short) SpecialSkuSetting.AngleSubeye.MOVEMBER.getAngleForSms();
                        }
                        NotificationHandMovingConfig config = new NotificationHandMovingConfig(handPosition, handPosition, secondHandAngle, 10000);
                        DianaNotificationObj.AApplicationName messages = DianaNotificationObj.AApplicationName.Companion.getMESSAGES();
                        AppNotificationFilter filter = new AppNotificationFilter(new FNotification(messages.getAppName(), messages.getPackageName(), messages.getIconFwPath(), messages.getNotificationType()));
                        filter.setSender(contact.getDisplayName());
                        filter.setHandMovingConfig(config);
                        filter.setVibePattern(NotificationVibePattern.TEXT);
                        arrayList.add(filter);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns a plain Object whether or not the device accepts the filters. The real outcome comes
     * later through onSuccess or onError from the receiver, or through onError here when input is
     * missing. An exception is instead returned as an ErrorValue with code 600 after running is
     * cleared.
     */
    @Override
    public Object runUseCase(RequestValues requestValues, Continuation<? super Object> continuation) {
        try {
            FLogger.INSTANCE.getLocal().d(getLogTag(), "running UseCase");
            // Set before any work, so a result broadcast triggered by the send is accepted by the
            // receiver.
            this.running = true;
            List<ContactWrapper> contactWrappers2 = requestValues != null ? requestValues.getContactWrappers() : null;
            List<AppWrapper> appWrappers2 = requestValues != null ? requestValues.getAppWrappers() : null;
            Integer requestType = requestValues != null ? Boxing.boxInt(requestValues.getRequestType()) : null;
            // Any null here means requestValues itself was null, because the lists are checked
            // non-null at construction and requestType is a primitive. The run then ends with
            // error 1924.
            if (contactWrappers2 == null || appWrappers2 == null || requestType == null) {
                this.running = false;
                onError(new ErrorValue(1924, -1, new ArrayList<>()));
                return new Object();
            }
            // The active serial drives three things: the SKU lookup through its prefix, which
            // saved settings are read, and which device receives the filters.
            String str = PortfolioApp.Companion.getInstance().getActiveDeviceSerial();
            SKUModel skuModelBySerialPrefix = this.deviceRepository.getSkuModelBySerialPrefix(DeviceHelper.Companion.getSerialPrefix(str));
            boolean isMovemberSku = NotificationAppHelper.INSTANCE.isMovemberSku(skuModelBySerialPrefix, str);
            // Example: a requestType of 3 becomes getHourAngle(3), and every newly added contact
            // or selected app is pointed at that angle.
            short handPosition = (short) DateFormatHelper.getHourAngle(requestType.intValue());
            ArrayList<AppNotificationFilter> arrayList = new ArrayList<>();
            // The list is built as saved-setting filters, then contact filters, then app filters.
            // The lists are appended without merging, so a saved contact that is also added
            // produces filters in both the first and second groups.
            arrayList.addAll(createFeatureFilters(this.notificationsRepository.getAllNotificationsByHour(str, MFDeviceFamily.DEVICE_FAMILY_SAM.getValue()), contactWrappers2, appWrappers2, handPosition, isMovemberSku));
            arrayList.addAll(createContactFilters(contactWrappers2, handPosition, isMovemberSku));
            arrayList.addAll(createAppFilters(appWrappers2, handPosition, isMovemberSku));
            // Timestamped with the current wall-clock time in milliseconds.
            AppNotificationFilterSettings appNotificationFilterSettings = new AppNotificationFilterSettings(arrayList, System.currentTimeMillis());
            PortfolioApp.Companion.getInstance().setAutoNotificationFilters(appNotificationFilterSettings, str);
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String logTag = getLogTag();
            local.d(logTag, "saveNotificationSettingToDevice, total: " + appNotificationFilterSettings.getNotificationFilters().size() + " items");
            return new Object();
        } catch (Exception e) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String logTag2 = getLogTag();
            local2.e(logTag2, "Error inside " + getLogTag() + ".connectDevice - e=" + e);
            this.running = false;
            return new ErrorValue(600, -1, new ArrayList<>());
        }
    }
}
