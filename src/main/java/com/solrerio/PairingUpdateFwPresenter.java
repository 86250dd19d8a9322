/*
 * Drives the pairing screen while a device's firmware updates: it forwards OTA progress broadcasts
 * for one serial to the view and fills the view with four explore cards. startListening registers
 * the receiver, shows the cards and tells the view the update has started. stopListening
 * unregisters the receiver, so the two calls must come in pairs, with stopListening after
 * startListening. checkFirmwareUpdate reports only devices that are not Diana.
 */
package com.solrerio;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.OtaEvent;
import com.evlaria.frameworks.buttonservice.utils.DeviceIdentityUtils;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.Explore;
import com.portfolio.platform.uirenew.onboarding.ota.UpdateFirmwarePresenter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PairingUpdateFwPresenter {
    public static final String TAG = "PairingUpdateFWPresenter";
    /**
     * Built once per presenter, so the same instance is registered and later unregistered.
     */
    public final BroadcastReceiver otaProgressReceiver;
    public final String serial;
    public final PairingStatusFragment view;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public PairingUpdateFwPresenter(String serial, PairingStatusFragment pairingStatusFragment) {
        Intrinsics.checkParameterIsNotNull(serial, "serial");
        Intrinsics.checkParameterIsNotNull(pairingStatusFragment, "mView");
        this.serial = serial;
        this.view = pairingStatusFragment;
        // Forwards OTA progress of this presenter's device to the view
        this.otaProgressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intrinsics.checkParameterIsNotNull(intent, "intent");
                // "ota_process" is the extra key the sender must use, and the event's serial
                // decides whether this presenter reacts.
                OtaEvent otaEvent = (OtaEvent) intent.getParcelableExtra("ota_process");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = UpdateFirmwarePresenter.Companion.getTAG();
                local.d(tag, "otaProgressReceiver - progress=" + otaEvent.getProcess() + ", serial=" + otaEvent.getSerial());
                // Events without a serial cannot be matched to a device and are dropped.
                if (TextUtils.isEmpty(otaEvent.getSerial())) {
                    return;
                }
                // The serial comparison ignores case, so "abc1" and "ABC1" match.
                if (kotlin.text.StringsKt.equals(otaEvent.getSerial(), PairingUpdateFwPresenter.this.getSerial(), true)) {
                    // The process value is scaled by ten and then truncated toward zero: a process
                    // of 4.56 gives 45.6, which becomes 45 before it reaches the view.
                    int progress = (int) (otaEvent.getProcess() * 10);
                    PairingUpdateFwPresenter.this.getView().updateOtaProgress(progress);
                }
            }
        };
    }

    /**
     * Builds four explore cards whose texts and backgrounds depend on whether the serial maps to a
     * Diana device; the list order is the order in which the view receives them.
     */
    public final void prepareExplores() {
        ArrayList arrayList = new ArrayList();
        Explore explore = new Explore();
        Explore explore2 = new Explore();
        Explore explore3 = new Explore();
        Explore explore4 = new Explore();
        FossilDeviceSerialPatternUtil.DEVICE deviceBySerial = FossilDeviceSerialPatternUtil.getDeviceBySerial(this.serial);
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = TAG;
        local.d(tag, "serial=" + this.serial + ", mCurrentDeviceType=" + deviceBySerial);
        // Any other device type, including a null result for an unrecognised serial, takes the
        // else branch.
        if (deviceBySerial == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            explore.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821129));
            // The first and third cards get the same backgrounds in both branches; only the texts
            // and the second and fourth backgrounds differ.
            explore.setBackground(2131231359);
            explore2.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821130));
            explore2.setBackground(2131231357);
            explore3.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821127));
            explore3.setBackground(2131231360);
            explore4.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821128));
            explore4.setBackground(2131231356);
        } else {
            explore.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821136));
            explore.setBackground(2131231359);
            explore2.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821135));
            explore2.setBackground(2131231361);
            explore3.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821133));
            explore3.setBackground(2131231360);
            explore4.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821134));
            explore4.setBackground(2131231358);
        }
        arrayList.add(explore);
        arrayList.add(explore2);
        arrayList.add(explore3);
        arrayList.add(explore4);
        this.view.showExplores(arrayList);
    }

    public final PairingStatusFragment getView() {
        return this.view;
    }

    public final String getSerial() {
        return this.serial;
    }

    public final void startListening() {
        Application application = PortfolioApp.Companion.getInstance();
        BroadcastReceiver broadcastReceiver = this.otaProgressReceiver;
        // The action is the app package name followed by the ButtonService OTA action, so senders
        // must build the same concatenated string.
        application.registerReceiver(broadcastReceiver, new IntentFilter(PortfolioApp.Companion.getInstance().getPackageName() + ButtonService.Companion.getACTION_OTA_PROGRESS()));
        // Cards are shown and the view is told the update started only after registration, so
        // progress sent from this point on is not missed.
        prepareExplores();
        this.view.onUpdateStarted();
    }

    public final void stopListening() {
        Application application = PortfolioApp.Companion.getInstance();
        BroadcastReceiver broadcastReceiver = this.otaProgressReceiver;
        // Android throws IllegalArgumentException if this receiver is not currently registered,
        // for example on a second call.
        application.unregisterReceiver(broadcastReceiver);
    }

    public final void checkFirmwareUpdate() {
        // Diana devices get no callback here.
        if (!DeviceIdentityUtils.isDianaDevice(this.serial)) {
            this.view.onNotDianaDevice();
        }
    }
}
