/*
 * Presenter for a screen that shows OTA progress broadcasts and a list of four explore items.
 * start registers otaProgressReceiver, fills currentSerial from the app's active serial when it is
 * still empty, and builds the explore list with texts and backgrounds chosen by the device type of
 * that serial. The receiver stores each broadcast's serial in currentSerial and forwards progress
 * to the view only for the active device, matched ignoring case. stop unregisters the receiver.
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
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.Explore;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeUpdateFirmwarePresenter extends UpdateFirmwareBasePresenter {
    /**
     * Serial whose device type picks the explore list; set by start when empty and overwritten by
     * every OTA broadcast, even one carrying an empty serial.
     */
    public String currentSerial;
    /**
     * Created once in the constructor so start and stop register and unregister the same instance.
     */
    public final BroadcastReceiver otaProgressReceiver;
    public final HomeUpdateFirmwareView view;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public HomeUpdateFirmwarePresenter(HomeUpdateFirmwareView homeUpdateFirmwareView) {
        Intrinsics.checkParameterIsNotNull(homeUpdateFirmwareView, "mView");
        this.view = homeUpdateFirmwareView;
        this.currentSerial = "";
        this.otaProgressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intrinsics.checkParameterIsNotNull(intent, "intent");
                OtaEvent otaEvent = (OtaEvent) intent.getParcelableExtra("ota_process");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.d("HomeUpdateFirmwarePresenter", "otaProgressReceiver - progress=" + otaEvent.getProcess() + ", serial=" + otaEvent.getSerial());
                // The serial is stored before the empty check, so a broadcast with an empty serial
                // still clears currentSerial.
                HomeUpdateFirmwarePresenter.access$setCurrentSerial$p(HomeUpdateFirmwarePresenter.this, otaEvent.getSerial());
                if (TextUtils.isEmpty(otaEvent.getSerial())) {
                    return;
                }
                // Only the active device's progress is shown
                if (StringsKt.equals(otaEvent.getSerial(), PortfolioApp.Companion.getInstance().getActiveSerial(), true)) {
                    // Scales the process value by 10 and converts to int, so a process of 5 sends
                    // 50 to the view; any fraction left after scaling is dropped.
                    int progress = (int) (otaEvent.getProcess() * 10);
                    HomeUpdateFirmwarePresenter.this.getView().updateOTAProgress(progress);
                }
            }
        };
    }

    /**
     * Static setter the anonymous receiver calls to write currentSerial on the enclosing
     * presenter.
     */
    public static final void access$setCurrentSerial$p(HomeUpdateFirmwarePresenter homeUpdateFirmwarePresenter, String str) {
        homeUpdateFirmwarePresenter.currentSerial = str;
    }

    /**
     * Registers this presenter with its view; it does not register the receiver, which only start
     * does.
     */
    public void attachView() {
        this.view.setPresenter(this);
    }

    public final HomeUpdateFirmwareView getView() {
        return this.view;
    }

    @Override
    public void start() {
        Application c = PortfolioApp.Companion.getInstance();
        BroadcastReceiver broadcastReceiver = this.otaProgressReceiver;
        StringBuilder sb = new StringBuilder();
        // The action is the package name followed by ButtonService's OTA progress action, so only
        // broadcasts with exactly that combined action reach the receiver.
        sb.append(PortfolioApp.Companion.getInstance().getPackageName());
        sb.append(ButtonService.Companion.getACTION_OTA_PROGRESS());
        c.registerReceiver(broadcastReceiver, new IntentFilter(sb.toString()));
        // Runs right after registration. currentSerial holds whatever the last broadcast set, or
        // the active serial when no broadcast has set one yet.
        if (TextUtils.isEmpty(this.currentSerial)) {
            this.currentSerial = PortfolioApp.Companion.getInstance().getActiveSerial();
        }
        // Within this class only start calls loadExploreList, so a serial changed later by a
        // broadcast affects the list only when start runs again.
        loadExploreList();
    }

    @Override
    public void stop() {
        // unregisterReceiver throws if the receiver is not registered, for example when stop runs
        // without a preceding start or runs twice; the failure is logged instead of propagated.
        try {
            PortfolioApp.Companion.getInstance().unregisterReceiver(this.otaProgressReceiver);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.e("HomeUpdateFirmwarePresenter", "stop - e=" + e);
        }
    }

    public final void loadExploreList() {
        ArrayList arrayList = new ArrayList();
        Explore explore = new Explore();
        Explore explore2 = new Explore();
        Explore explore3 = new Explore();
        Explore explore4 = new Explore();
        FossilDeviceSerialPatternUtil.DEVICE deviceBySerial = FossilDeviceSerialPatternUtil.getDeviceBySerial(this.currentSerial);
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("HomeUpdateFirmwarePresenter", "serial=" + this.currentSerial + ", mCurrentDeviceType=" + deviceBySerial);
        // Only the DIANA type selects the first set of texts; every other result, whatever
        // getDeviceBySerial returns for an empty serial, takes the else branch.
        if (deviceBySerial == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            explore.setDescription(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821129));
            // The first and third items use the same backgrounds in both branches; only the second
            // and fourth differ.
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
        // Items are added in a fixed order, which is the order the view receives through
        // showExploreList.
        arrayList.add(explore);
        arrayList.add(explore2);
        arrayList.add(explore3);
        arrayList.add(explore4);
        this.view.showExploreList(arrayList);
    }
}
