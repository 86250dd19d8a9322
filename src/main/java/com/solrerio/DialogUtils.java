/*
 * Each public method creates a new AlertDialogFragment.Builder for a layout resource, fills its
 * text views with strings looked up through LanguageHelper against the application instance, and
 * shows it on the caller's FragmentManager under a string tag. Confirmations about one item also
 * pass a Bundle to show, under a fixed key. Two routers map a numeric response code and optional
 * server message onto the error dialogs defined here. Several short methods only pick strings and
 * delegate to a shared builder method. The only fields are constants set at class load, so the
 * methods can be called in any order.
 */
package com.solrerio;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.evlaria.frameworks.buttonservice.R;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.network.utils.ReturnCodeRangeChecker;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.DashbarData;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;
import com.portfolio.platform.enums.GoalType;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;
import com.portfolio.platform.view.NumberPickerLarge;

import java.util.Arrays;

/**
 * Builds and shows the alert dialogs that are shared across the app's screens.
 */
public final class DialogUtils {
    /**
     * The one shared instance. It holds no mutable state, so any screen can call it without setup.
     */
    public static final DialogUtils INSTANCE = new DialogUtils();
    /**
     * Tag used only by showBackgroundLocationPermissionRequestDialog. It is exposed both as this
     * public constant and through getBackgroundLocationPermissionTag, so callers can match that
     * dialog by tag.
     */
    public static final String backgroundLocationPermissionTag = "REQUEST_BACKGROUND_LOCATION_SERVICE_PERMISSION";
    /**
     * Set once in the static block to the class's simple name, "DialogUtils". It is read as the
     * log tag by the two response-code routers.
     */
    public static final String TAG;

    static {
        String simpleName = DialogUtils.class.getSimpleName();
        TAG = simpleName;
    }

    /**
     * Uses layout 2131558475; every use of that layout in this class sets tv_title, tv_description
     * and tv_ok. The title and button strings (2131821558, 2131821010) also appear in
     * showServerMaintenanceWarningDialog, showSetAlarmFailedDialog and
     * showWrongFormatPasswordDialog, so those four dialogs differ only in description and tag.
     */
    public final void showProcessImageErrorDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        // Strings are looked up again on every call, since nothing is cached in this class.
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821558));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821114));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "PROCESS_IMAGE_ERROR");
    }

    /**
     * Uses layout 2131558473; every use of that layout here sets only tv_description and tv_ok.
     * Its button string 2131820683 is shared with showLocationMaximumReachedErrorDialog.
     */
    public final void showMaxNumberOfAlarmsDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820547));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820683));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "MAX_NUMBER_OF_ALARMS");
    }

    /**
     * Uses layout 2131558476; every use of it here sets tv_description, tv_ok and tv_cancel. This
     * is the only description in the class given by a named string resource rather than a numeric
     * id. The ok/cancel pair 2131820603/2131820602 is the same one both reassign confirmations
     * use.
     */
    public final void showConfirmRemoveWatchFaceDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558476);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.remove_watch_face_confirm_description));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820603));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820602));
        dialogBuilder.show(fragmentManager, "CONFIRM_REMOVE_WATCH_FACE");
    }

    /**
     * Uses layout 2131558477 with title, description, cancel and ok texts. The cancel/ok strings
     * 2131821271 and 2131821010 are the same pair used by showOpenLocationServiceRequestDialog,
     * showBluetoothOffDialog and showRequestNotificationAccessDialog.
     */
    public final void showRequestContactPhoneSmsPermissionDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821490));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821683));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821271));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.show(fragmentManager, "REQUEST_CONTACT_PHONE_SMS_PERMISSION");
    }

    /**
     * Looks up one string and passes it as the title to
     * showBackgroundLocationPermissionRequestDialog. The dialog therefore gets
     * backgroundLocationPermissionTag as its tag and has no description text set.
     */
    public final void showFindDeviceDialog(FragmentManager fragmentManager) {
        String text = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821046);
        showBackgroundLocationPermissionRequestDialog(fragmentManager, text);
    }

    /**
     * Delegates title 2131821139 and message 2131821140 to
     * showLocationServicePermissionRequestDialog. showBluetoothPermissionDialog passes the same
     * title under the same tag, so a listener matching "REQUEST_LOCATION_SERVICE_PERMISSION" gets
     * both dialogs.
     */
    public final void showLocationPermissionDialog(FragmentManager fragmentManager) {
        String title = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821139);
        String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821140);
        showLocationServicePermissionRequestDialog(fragmentManager, title, message);
    }

    /**
     * Same path as showLocationPermissionDialog with message 2131821025, the message id
     * showTurnOnBluetoothLocationDialog also uses.
     */
    public final void showBluetoothPermissionDialog(FragmentManager fragmentManager) {
        String title = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821139);
        String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821025);
        showLocationServicePermissionRequestDialog(fragmentManager, title, message);
    }

    /**
     * Both routers show this dialog for codes 500, 503 and 504. showServerMaintenanceWarningDialog
     * uses the same tag "SERVER_MAINTENANCE", so the tag alone cannot tell the two apart.
     */
    public final void showServerMaintenanceDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821092));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821093));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821091));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "SERVER_MAINTENANCE");
    }

    /**
     * Both routers show this dialog for code 429. It differs from showServerMaintenanceDialog in
     * its description and in its title and button strings, but not in its tag.
     */
    public final void showServerMaintenanceWarningDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821558));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821186));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "SERVER_MAINTENANCE");
    }

    /**
     * Uses the same title and button ids as showProcessImageErrorDialog, with description
     * 2131821668 and tag "CONFIRM_SET_ALARM_FAILED".
     */
    public final void showSetAlarmFailedDialog(FragmentManager fragment) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821558));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821668));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragment, "CONFIRM_SET_ALARM_FAILED");
    }

    /**
     * Sets no text, so layout 2131558593 shows only what it holds itself. Only view 2131362495 is
     * passed to hideView; showEmailOtpVerificationDialog passes that same view id.
     */
    public final void showDeviceSetDataFailedDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558593);
        dialogBuilder.hideView(2131362495);
        dialogBuilder.hideView(2131362495);
        dialogBuilder.show(fragmentManager, "DEVICE_SET_DATA_FAILED");
    }

    /**
     * Shown under "SYNC_FAILED". showSyncFailedNoCancelDialog builds the same texts under the same
     * tag and adds setCancelable(false).
     */
    public final void showSyncFailedDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821095));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.show(fragmentManager, "SYNC_FAILED");
    }

    /**
     * Matches showUnsavedChangeWarningDialog call for call: same layout, strings and tag
     * "UNSAVED_CHANGE". Callers get the same dialog from either method.
     */
    public final void showUnsavedChangeDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558476);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820625));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820624));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820623));
        dialogBuilder.show(fragmentManager, "UNSAVED_CHANGE");
    }

    /**
     * setCancelable(false) goes to the builder before show, so this firmware-failure dialog is
     * built non-cancelable. Its three strings (2131821009, 2131821008, 2131821005) are used
     * nowhere else in this class.
     */
    public final void showFirmwareUpdateFailDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821009));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821008));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821005));
        dialogBuilder.setCancelable(false);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "FIRMWARE_UPDATE_FAIL");
    }

    /**
     * Returns the same constant as the public field, for callers that prefer a getter.
     */
    public final String getBackgroundLocationPermissionTag() {
        return backgroundLocationPermissionTag;
    }

    /**
     * Tests the code in this order: success range (per ReturnCodeRangeChecker) logs only; 408
     * shows the network error; 429 shows the maintenance warning; 601 shows the no-internet
     * dialog; 500, 503 and 504 show maintenance. Any other code shows the server's own message if
     * there is one, or the generic network error if not.
     */
    public final void showErrorForResponseCode(int i, String message, FragmentManager fragmentManager) {
        // A 401 shows no dialog.
        if (ReturnCodeRangeChecker.isSuccessReturnCode(i)) {
            FLogger.INSTANCE.getLocal().d(TAG, "Response is OK, no need to show error message");
        } else if (i != 401) {
            if (i != 408) {
                if (i != 429) {
                    // Code 601 is the only case where this router differs from
                    // showResponseErrorBlockingDialog. Here it opens the cancelable four-text
                    // showNoInternetConnectionDialog.
                    if (i == 601) {
                        showNoInternetConnectionDialog(fragmentManager);
                    } else if (!(i == 500 || i == 503 || i == 504)) {
                        // TextUtils.isEmpty is true for both null and "". Example: 404 with
                        // message "Not found" shows that text through showServerErrorDialog, while
                        // 404 with null or "" falls back to showNetworkErrorDialog.
                        if (!TextUtils.isEmpty(message)) {
                            showServerErrorDialog(message, fragmentManager);
                        } else {
                            showNetworkErrorDialog(fragmentManager);
                        }
                    } else {
                        showServerMaintenanceDialog(fragmentManager);
                    }
                } else {
                    showServerMaintenanceWarningDialog(fragmentManager);
                }
            } else {
                // A 408 gets the same generic network error dialog as a failure code that comes
                // with no message.
                showNetworkErrorDialog(fragmentManager);
            }
        }
    }

    /**
     * Shown under "NOTIFICATION_WARNING". showGoalTypeWarningDialog also uses this tag with a
     * different description.
     */
    public final void showNotificationWarningDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820610));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820609));
        dialogBuilder.show(fragmentManager, "NOTIFICATION_WARNING");
    }

    /**
     * Builds a time picker on layout 2131558471 with three pickers: hour 1 to 12, minute 0 to 59,
     * and a third picker with values 0 and 1 labelled by displayedValues. The hour, minute and
     * amPmIndex arguments are the pickers' starting values.
     */
    public final void showGoalTrackingAddDialog(FragmentManager fragmentManager, int hour, int minute, int amPmIndex, String[] displayedValues) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558471);
        // The day label and unit views are passed to hideView before any picker is set up.
        dialogBuilder.hideView(R.id.ftv_day_label_measure_1);
        dialogBuilder.hideView(R.id.ftv_day_unit_measure_1);
        dialogBuilder.setNumberPicker(R.id.npc_measure_hour, 1, 12, hour);
        dialogBuilder.setNumberPicker(R.id.npc_measure_minute, 0, 59, minute);
        // The two-digit formatter and the display labels go only to the third picker; the hour and
        // minute pickers use the four-argument overload.
        dialogBuilder.setNumberPicker(R.id.npc_measure_type, 0, 1, amPmIndex, NumberPickerLarge.getTwoDigitFormatter(), displayedValues);
        // The OK button, whose id GoalTrackingDetailFragment reads as the add action.
        dialogBuilder.addButton(R.id.fb_ok);
        dialogBuilder.show(fragmentManager, "GOAL_TRACKING_ADD");
    }

    /**
     * Builds a non-cancelable dialog on layout 2131558529. It shows emailAddress as the OTP
     * description and carries a DashbarData built from container fl_dashbar and the caller's i and
     * j. Background dimming is on while the builder's background is the transparent colour
     * resource.
     */
    public final void showEmailOtpVerificationDialog(FragmentManager fragmentManager, int i, int j, String emailAddress) {
        DashbarData dashbarData = new DashbarData(R.id.fl_dashbar, i, j);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558529);
        dialogBuilder.setText(R.id.tv_email_otp_description, emailAddress);
        dialogBuilder.setDashbarData(dashbarData);
        dialogBuilder.hideView(2131362495);
        dialogBuilder.hideView(R.id.cl_close);
        dialogBuilder.setBackgroundDim(true);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBackgroundColor(R.color.transparent);
        // Uses create and the fragment's own show instead of the builder's show so setStyle can be
        // applied first. DialogFragment needs its style set before its dialog is created.
        AlertDialogFragment dialog = dialogBuilder.create("EMAIL_OTP_VERIFICATION");
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with theme 2131886092.
        dialog.setStyle(0, 2131886092);
        dialog.show(fragmentManager, "EMAIL_OTP_VERIFICATION");
    }

    /**
     * Has the same branches as showErrorForResponseCode, including the empty-message fallback,
     * except for code 601. Here 601 opens showNetworkErrorWithoutCancelDialog, which is built with
     * setCancelable(false). A change to the codes handled in one router leaves the other as it
     * was, so the two can drift apart.
     */
    public final void showResponseErrorBlockingDialog(FragmentManager fragmentManager, int i, String message) {
        // A 401 shows no dialog.
        if (ReturnCodeRangeChecker.isSuccessReturnCode(i)) {
            FLogger.INSTANCE.getLocal().d(TAG, "Response is OK, no need to show error message");
        } else if (i != 401) {
            if (i != 408) {
                if (i != 429) {
                    if (i == 601) {
                        // This is the only branch whose dialog differs from the other router's.
                        showNetworkErrorWithoutCancelDialog(fragmentManager);
                    } else if (!(i == 500 || i == 503 || i == 504)) {
                        if (!TextUtils.isEmpty(message)) {
                            showServerErrorDialog(message, fragmentManager);
                        } else {
                            showNetworkErrorDialog(fragmentManager);
                        }
                    } else {
                        showServerMaintenanceDialog(fragmentManager);
                    }
                } else {
                    showServerMaintenanceWarningDialog(fragmentManager);
                }
            } else {
                showNetworkErrorDialog(fragmentManager);
            }
        }
    }

    /**
     * Puts the whole ContactGroup in the Bundle under "CONFIRM_REMOVE_CONTACT_BUNDLE" and passes
     * it to show. The handler for "CONFIRM_REMOVE_CONTACT" can then read back which group was
     * confirmed. putSerializable only accepts a Serializable, so ContactGroup is one.
     */
    public final void showRemoveContactConfirmDialog(FragmentManager fragmentManager, ContactGroup contactGroup) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CONFIRM_REMOVE_CONTACT_BUNDLE", contactGroup);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821653));
        String text = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821654);
        Object[] formatArgs = new Object[1];
        // Only the first contact's display name fills the single format slot, so the group must
        // hold at least one contact for get(0) to succeed. Example: if the first contact is named
        // "Ann", the description is string 2131821654 formatted with "Ann".
        Contact firstContact = contactGroup.getContacts().get(0);
        formatArgs[0] = firstContact.getDisplayName();
        // Arrays.copyOf gives String.format a same-length copy of the argument array as its
        // varargs. The elements are the same, so the result equals formatting formatArgs directly;
        // every String.format call in this class follows this pattern.
        String format = String.format(text, Arrays.copyOf(formatArgs, formatArgs.length));
        dialogBuilder.setText(R.id.tv_description, format);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821376));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820834));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        // This three-argument show hands the Bundle over together with the tag.
        dialogBuilder.show(fragmentManager, "CONFIRM_REMOVE_CONTACT", bundle);
    }

    /**
     * Carries the GoalTrackingData to be deleted in the Bundle under
     * "GOAL_TRACKING_DELETE_BUNDLE", shown under "GOAL_TRACKING_DELETE".
     */
    public final void showGoalTrackingDeleteConfirmDialog(FragmentManager fragmentManager, GoalTrackingData goalTrackingData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("GOAL_TRACKING_DELETE_BUNDLE", goalTrackingData);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820961));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820960));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820959));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820958));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "GOAL_TRACKING_DELETE", bundle);
    }

    /**
     * Chooses one format string by switch index and formats it with i as its only argument: 1
     * gives 2131821316, 2 gives 2131821307, 3 gives 2131821309, 4 gives 2131821311, 5 gives
     * 2131821324. Example: index 4 with i = 10000 shows string 2131821311 with 10000 inserted. The
     * dialog uses tag "NOTIFICATION_WARNING", the same as showNotificationWarningDialog.
     */
    public final void showGoalTypeWarningDialog(FragmentManager fragmentManager, GoalType type, int i) {
        String format;
        // The branch follows whatever value DialogUtilsGoalTypeSwitchMap holds at type's ordinal,
        // not the ordinal itself. A null type fails here at ordinal().
        int index = DialogUtilsGoalTypeSwitchMap.$SwitchMap$com$portfolio$platform$enums$GoalType[type.ordinal()];
        if (index == 1) {
            String formatText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821316);
            Object[] formatArgs = {Integer.valueOf(i)};
            format = String.format(formatText, Arrays.copyOf(formatArgs, formatArgs.length));
        } else if (index != 2) {
            // message starts as "" and is only replaced for indexes 3 to 5. An index outside 1 to
            // 5 still gives a non-null, empty description rather than an exception.
            String message = "";
            if (index != 3) {
                if (index == 4) {
                    String formatText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821311);
                    Object[] formatArgs = {Integer.valueOf(i)};
                    message = String.format(formatText, Arrays.copyOf(formatArgs, formatArgs.length));
                } else if (index == 5) {
                    String formatText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821324);
                    Object[] formatArgs = {Integer.valueOf(i)};
                    message = String.format(formatText, Arrays.copyOf(formatArgs, formatArgs.length));
                }
            } else {
                String formatText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821309);
                Object[] formatArgs = {Integer.valueOf(i)};
                message = String.format(formatText, Arrays.copyOf(formatArgs, formatArgs.length));
            }
            format = message;
        } else {
            String formatText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821307);
            Object[] formatArgs = {Integer.valueOf(i)};
            format = String.format(formatText, Arrays.copyOf(formatArgs, formatArgs.length));
        }
        // The dialog is built only after the description is chosen, on the description-and-ok
        // layout with button string 2131821315.
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_description, format);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821315));
        dialogBuilder.show(fragmentManager, "NOTIFICATION_WARNING");
    }

    /**
     * Puts the ContactWrapper in the Bundle under "CONFIRM_REASSIGN_CONTACT_CONTACT_WRAPPER". It
     * then formats string 2131820604 with a name and then i and j. Contact id -100 takes its name
     * from string 2131820605, id -200 from 2131820606, and any other id from getDisplayName.
     */
    public final void showReassignContactConfirmDialog(FragmentManager fragmentManager, ContactWrapper contactWrapper, int i, int j) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CONFIRM_REASSIGN_CONTACT_CONTACT_WRAPPER", contactWrapper);
        String contactName;
        Contact contact = contactWrapper.getContact();
        // A null contact fails both id checks and reaches getDisplayName with no null check. The
        // wrapper must therefore hold a contact.
        if (contact != null && contact.getContactId() == -100) {
            contactName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820605);
        } else {
            Contact contact2 = contactWrapper.getContact();
            if (contact2 != null && contact2.getContactId() == -200) {
                contactName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820606);
            } else {
                Contact contact3 = contactWrapper.getContact();
                contactName = contact3.getDisplayName();
            }
        }
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558476);
        String formatText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820604);
        // Argument order is name, i, j. Example: "Ann", 2, 3 gives ("Ann", 2, 3).
        // showReassignAppConfirmDialog fills the same format string in the same order, but passes
        // i and j as strings.
        Object[] formatArgs = {contactName, Integer.valueOf(i), Integer.valueOf(j)};
        String format = String.format(formatText, Arrays.copyOf(formatArgs, formatArgs.length));
        dialogBuilder.setText(R.id.tv_description, format);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820603));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820602));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "CONFIRM_REASSIGN_CONTACT", bundle);
    }

    /**
     * Shows the caller's description under "DND_SCHEDULED_TIME_ERROR". The title is set to a
     * literal "" instead of a looked-up string. Button string 2131820577 is used nowhere else
     * here.
     */
    public final void showDndScheduledTimeErrorDialog(FragmentManager fragmentManager, String description) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, "");
        dialogBuilder.setText(R.id.tv_description, description);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820577));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "DND_SCHEDULED_TIME_ERROR");
    }

    /**
     * Uses the same format string and ok/cancel pair as the contact version. Here the caller
     * supplies name directly, and i and j are turned into strings with String.valueOf. The
     * AppWrapper goes in the Bundle under "CONFIRM_REASSIGN_APPWRAPPER", with tag
     * "CONFIRM_REASSIGN_APP".
     */
    public final void showReassignAppConfirmDialog(FragmentManager fragmentManager, String name, int i, int j, AppWrapper appWrapper) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CONFIRM_REASSIGN_APPWRAPPER", appWrapper);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558476);
        String text = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820604);
        Object[] formatArgs = {name, String.valueOf(i), String.valueOf(j)};
        String format = String.format(text, Arrays.copyOf(formatArgs, formatArgs.length));
        dialogBuilder.setText(R.id.tv_description, format);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820603));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820602));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "CONFIRM_REASSIGN_APP", bundle);
    }

    /**
     * Takes the title and description from the caller and adds fixed cancel/ok strings.
     * showTurnOnLocationDialog and showTurnOnBluetoothLocationDialog both call it, so both share
     * tag "REQUEST_OPEN_LOCATION_SERVICE".
     */
    public final void showOpenLocationServiceRequestDialog(FragmentManager fragmentManager, String title, String description) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_title, title);
        dialogBuilder.setText(R.id.tv_description, description);
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821271));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.show(fragmentManager, "REQUEST_OPEN_LOCATION_SERVICE");
    }

    /**
     * Shows message as the description exactly as given. Both routers call it for a failure code
     * outside their special cases when message is not empty. The title and button ids (2131821013,
     * 2131821011) are the same as showNetworkErrorDialog's.
     */
    public final void showServerErrorDialog(String message, FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821013));
        dialogBuilder.setText(R.id.tv_description, message);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821011));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "SERVER_ERROR");
    }

    /**
     * Builds the same dialog as showUnsavedChangeDialog, with the same calls in the same order and
     * the same "UNSAVED_CHANGE" tag.
     */
    public final void showUnsavedChangeWarningDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558476);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820625));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820624));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820623));
        dialogBuilder.show(fragmentManager, "UNSAVED_CHANGE");
    }

    /**
     * Shown under "CONFIRM_REMOVE_DEVICE" with no Bundle, unlike the device dialogs that take a
     * serial and store it under "SERIAL".
     */
    public final void showRemoveDeviceConfirmDialog(FragmentManager fragmentManager, String deviceName) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821378));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821377));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821376));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821375));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "CONFIRM_REMOVE_DEVICE");
    }

    /**
     * Shared by showLocationPermissionDialog and showBluetoothPermissionDialog. It adds ok/cancel
     * strings 2131821016 and 2131821017 to the title and description it is given.
     */
    public final void showLocationServicePermissionRequestDialog(FragmentManager fragmentManager, String title, String description) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_title, title);
        dialogBuilder.setText(R.id.tv_description, description);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821016));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821017));
        dialogBuilder.show(fragmentManager, "REQUEST_LOCATION_SERVICE_PERMISSION");
    }

    /**
     * Uses serial twice: in the Bundle under "SERIAL" for the "REMOVE_DEVICE_WORKOUT" handler, and
     * as the one argument of description format 2131821042. Example: serial "ABC123" is inserted
     * into that string.
     */
    public final void showRemoveDeviceWorkoutConfirmDialog(String serial, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("SERIAL", serial);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821041));
        String text = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821042);
        Object[] formatArgs = {serial};
        String format = String.format(text, Arrays.copyOf(formatArgs, formatArgs.length));
        dialogBuilder.setText(R.id.tv_description, format);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821039));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821037));
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "REMOVE_DEVICE_WORKOUT", bundle);
    }

    /**
     * Is made non-cancelable twice: the builder gets setCancelable(false), and the
     * BaseDialogFragment returned by show gets it directly as well. This is the only method here
     * that uses the return value of show.
     */
    public final void showCancelWorkoutConfirmDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821045));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821043));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821038));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821036));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setCancelable(false);
        BaseDialogFragment show = dialogBuilder.show(fragmentManager, "ASK_TO_CANCEL_WORKOUT");
        show.setCancelable(false);
    }

    /**
     * Sets a title plus ok/cancel strings 2131821021 and 2131821022, with no description. It is
     * shown under backgroundLocationPermissionTag, the value getBackgroundLocationPermissionTag
     * returns; showFindDeviceDialog calls it.
     */
    public final void showBackgroundLocationPermissionRequestDialog(FragmentManager fragmentManager, String title) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_title, title);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821021));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821022));
        dialogBuilder.show(fragmentManager, backgroundLocationPermissionTag);
    }

    /**
     * Uses the same four strings as showSwitchDeviceEraseFailedDialog and
     * showSwitchDeviceSyncFailedDialog. Each of the three puts serial in the Bundle under
     * "SERIAL", so only the tag, here "REMOVE_DEVICE_SYNC_FAIL", tells a handler which flow
     * failed.
     */
    public final void showRemoveDeviceSyncFailedDialog(String serial, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("SERIAL", serial);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821035));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821034));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821033));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821032));
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "REMOVE_DEVICE_SYNC_FAIL", bundle);
    }

    /**
     * A four-text confirmation under "APP_RATING_CONFIRM" with no Bundle. Its strings are used
     * nowhere else in this class.
     */
    public final void showAppRatingConfirmDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821085));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821084));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821081));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821079));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "APP_RATING_CONFIRM");
    }

    /**
     * The second of the three failure dialogs with the same texts; tag "SWITCH_DEVICE_ERASE_FAIL"
     * tells it apart.
     */
    public final void showSwitchDeviceEraseFailedDialog(String serial, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("SERIAL", serial);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821035));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821034));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821033));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821032));
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "SWITCH_DEVICE_ERASE_FAIL", bundle);
    }

    /**
     * Uses the four-text layout with cancel/ok strings 2131821271 and 2131821010.
     * setCancelable(false) is given to the builder before show.
     */
    public final void showBluetoothOffDialog(FragmentManager activity) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821111));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821141));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821271));
        dialogBuilder.setCancelable(false);
        dialogBuilder.show(activity, "BLUETOOTH_OFF");
    }

    /**
     * Like showRemoveDeviceWorkoutConfirmDialog with the same ok/cancel strings. Its description
     * 2131821044 is set without formatting, so the serial reaches the "SWITCH_DEVICE_WORKOUT"
     * handler only through the Bundle.
     */
    public final void showSwitchDeviceWorkoutConfirmDialog(String serial, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("SERIAL", serial);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821040));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821044));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821039));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821037));
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "SWITCH_DEVICE_WORKOUT", bundle);
    }

    /**
     * Account deletion confirmation under "CONFIRM_DELETE_ACCOUNT", with its own four strings and
     * no Bundle.
     */
    public final void showDeleteAccountConfirmDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821292));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821291));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821287));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821286));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "CONFIRM_DELETE_ACCOUNT");
    }

    /**
     * The third failure dialog with the same texts, under "SWITCH_DEVICE_SYNC_FAIL", again
     * carrying serial in the Bundle.
     */
    public final void showSwitchDeviceSyncFailedDialog(String serial, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("SERIAL", serial);
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821035));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821034));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821033));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821032));
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "SWITCH_DEVICE_SYNC_FAIL", bundle);
    }

    /**
     * A two-button confirmation on the description-and-ok-and-cancel layout. It carries no Bundle,
     * so the dialog names no alarm beyond its tag "CONFIRM_DELETE_ALARM".
     */
    public final void showDeleteAlarmConfirmDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558476);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820564));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820563));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820562));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "CONFIRM_DELETE_ALARM");
    }

    /**
     * A description-and-ok dialog with button string 2131821420, under
     * "FAIL_DUE_TO_DEVICE_DISCONNECTED".
     */
    public final void showDeviceDisconnectedFailureDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821094));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821420));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "FAIL_DUE_TO_DEVICE_DISCONNECTED");
    }

    /**
     * A four-text confirmation under "FEEDBACK_CONFIRM", with no Bundle.
     */
    public final void showFeedbackConfirmDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821090));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821089));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821088));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821087));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "FEEDBACK_CONFIRM");
    }

    /**
     * A description-and-ok dialog under "GOAL_TRACKING_ADD_FUTURE_ERROR". Its strings 2131820957
     * and 2131820956 are used only here.
     */
    public final void showGoalTrackingAddFutureErrorDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820957));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820956));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "GOAL_TRACKING_ADD_FUTURE_ERROR");
    }

    /**
     * The fallback of both routers, for 408 and for a failure code with no message. Its tag
     * "NETWORK_ERROR" is shared with showNetworkErrorWithoutCancelDialog.
     */
    public final void showNetworkErrorDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821013));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821048));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821011));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "NETWORK_ERROR");
    }

    /**
     * A four-text confirmation under "HAPPINESS_CONFIRM", with no Bundle.
     */
    public final void showHappinessConfirmDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821086));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821083));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821082));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821080));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "HAPPINESS_CONFIRM");
    }

    /**
     * The three commute-time dialogs share button string 2131820656; this one alone has tag
     * "COMMUTE_TIME_LOAD_LOCATION_FAIL".
     */
    public final void showCommuteTimeLoadLocationFailDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820806));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820656));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "COMMUTE_TIME_LOAD_LOCATION_FAIL");
    }

    /**
     * Shares its button string 2131820683 with showMaxNumberOfAlarmsDialog and differs from it in
     * description and tag.
     */
    public final void showLocationMaximumReachedErrorDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820684));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820683));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "LOCATION_MAXIMUM_REACHED_ERROR");
    }

    /**
     * Shares tag "COMMUTE_TIME_MAXIMUM_REACHED_ERROR" with
     * showCommuteTimeMaximumReachedWarningDialog. Only the descriptions, 2131820658 here and
     * 2131820657 there, differ.
     */
    public final void showCommuteTimeMaximumReachedErrorDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820658));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820656));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "COMMUTE_TIME_MAXIMUM_REACHED_ERROR");
    }

    /**
     * Uses the error variant's tag, so a handler keyed on that tag treats this warning the same as
     * the error.
     */
    public final void showCommuteTimeMaximumReachedWarningDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820657));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820656));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(fragmentManager, "COMMUTE_TIME_MAXIMUM_REACHED_ERROR");
    }

    /**
     * Uses its own layout, 2131558480, with the title and button of showNetworkErrorDialog and
     * description 2131821012, the one showNoInternetConnectionDialog uses. setCancelable(false)
     * makes it non-cancelable. showResponseErrorBlockingDialog shows it for code 601.
     */
    public final void showNetworkErrorWithoutCancelDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558480);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821013));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821012));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821011));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setCancelable(false);
        dialogBuilder.show(fragmentManager, "NETWORK_ERROR");
    }

    /**
     * Sets a title and ok/cancel strings but no description, under "CONFIRM_LOGOUT_ACCOUNT".
     */
    public final void showLogoutAccountConfirmDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821306));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821305));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821304));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "CONFIRM_LOGOUT_ACCOUNT");
    }

    /**
     * showErrorForResponseCode shows this for code 601. Its title and description match
     * showNetworkErrorWithoutCancelDialog, but it uses the four-text layout with cancel string
     * 2131821014 and ok string 2131821015, and stays cancelable.
     */
    public final void showNoInternetConnectionDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821013));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821012));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821014));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821015));
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.show(fragmentManager, "NO_INTERNET_CONNECTION");
    }

    public final void showGenericErrorDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        // This one lookup uses the application context instead of the application instance passed
        // elsewhere.
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance().getApplicationContext(), 2131820759));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821047));
        dialogBuilder.hideView(R.id.tv_ok);
        // Shown under an empty tag, the same as showPhotoLimitDialog.
        dialogBuilder.show(fragmentManager, "");
    }

    /**
     * Asks for notification access under "REQUEST_NOTIFICATION_ACCESS", with the same cancel/ok
     * pair as the contact permission request.
     */
    public final void showRequestNotificationAccessDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558477);
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.hideView(R.id.tv_cancel);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821101));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821102));
        dialogBuilder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821271));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.show(fragmentManager, "REQUEST_NOTIFICATION_ACCESS");
    }

    /**
     * Passes title 2131821112 and message 2131821140 to showOpenLocationServiceRequestDialog. That
     * message id is the same one showLocationPermissionDialog uses, under a different tag and
     * buttons.
     */
    public final void showTurnOnLocationDialog(FragmentManager fragmentManager) {
        String title = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821112);
        String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821140);
        showOpenLocationServiceRequestDialog(fragmentManager, title, message);
    }

    /**
     * Passes title 2131821126 and message 2131821025, the message also used by
     * showBluetoothPermissionDialog, through showOpenLocationServiceRequestDialog.
     */
    public final void showTurnOnBluetoothLocationDialog(FragmentManager fragmentManager) {
        String title = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821126);
        String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821025);
        showOpenLocationServiceRequestDialog(fragmentManager, title, message);
    }

    /**
     * Repeats showSyncFailedDialog under the same "SYNC_FAILED" tag and adds setCancelable(false)
     * on the builder.
     */
    public final void showSyncFailedNoCancelDialog(FragmentManager fragmentManager) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821095));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.setCancelable(false);
        dialogBuilder.show(fragmentManager, "SYNC_FAILED");
    }

    /**
     * Uses the shared title/button pair of layout 2131558475 with description 2131821194, under
     * "WRONG_FORMAT_PASSWORD".
     */
    public final void showWrongFormatPasswordDialog(FragmentManager activity) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
        dialogBuilder.setText(R.id.tv_title, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821558));
        dialogBuilder.setText(R.id.tv_description, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821194));
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821010));
        dialogBuilder.hideView(R.id.tv_ok);
        dialogBuilder.show(activity, "WRONG_FORMAT_PASSWORD");
    }

    /**
     * Formats string 2131820754, looked up with the application context, with the integer 20 as
     * its only argument. The number shown is fixed here rather than passed in by the caller.
     */
    public final void showPhotoLimitDialog(FragmentManager fragmentManager) {
        String text = LanguageHelper.getString(PortfolioApp.Companion.getInstance().getApplicationContext(), 2131820754);
        Object[] formatArgs = {20};
        String format = String.format(text, Arrays.copyOf(formatArgs, formatArgs.length));
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558473);
        dialogBuilder.setText(R.id.tv_description, format);
        dialogBuilder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821047));
        dialogBuilder.hideView(R.id.tv_ok);
        // Shown under an empty tag, the same as showGenericErrorDialog.
        dialogBuilder.show(fragmentManager, "");
    }
}
