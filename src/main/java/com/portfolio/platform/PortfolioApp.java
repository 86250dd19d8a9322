/*
 * Holds the app-wide state and entry points that screens and services reach statically.
 * attachBaseContext must run first: it sets the static instance, opens the private preferences
 * file and builds the component. onCreate later injects the public fields, counts started
 * activities to signal foreground and background, registers the minute-tick receivers and binds
 * the watch service. The active serial and the MAC address of each serial live in that preferences
 * file and are mirrored to a LiveData and, when the service is bound, to the service. Most watch
 * commands go through send, which reads the static binder once and turns an unbound service or a
 * RemoteException into the non-executable time stamp.
 */
package com.portfolio.platform;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.IButtonConnectivity;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.db.DataFileProvider;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo;
import com.evlaria.frameworks.buttonservice.log.model.AppLogInfo;
import com.evlaria.frameworks.buttonservice.log.model.CloudLogConfig;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData;
import com.evlaria.frameworks.buttonservice.model.LocalizationData;
import com.evlaria.frameworks.buttonservice.model.UserBiometricData;
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit;
import com.evlaria.frameworks.buttonservice.model.UserProfile;
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting;
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings;
import com.evlaria.frameworks.buttonservice.model.customrequest.CustomRequest;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj;
import com.evlaria.frameworks.buttonservice.model.pairing.PairingResponse;
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicResponse;
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping;
import com.portfolio.platform.data.model.Installation;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.room.fitness.ActivitySettings;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;
import com.portfolio.platform.data.model.room.sleep.MFSleepDay;
import com.portfolio.platform.data.model.room.sleep.SleepDistribution;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.service.musiccontrol.MusicControlComponent;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.WatchLocalizationRepository;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.manager.validation.DataValidationManager;
import com.solrerio.AppExecutors;
import com.solrerio.AppModule;
import com.solrerio.AppWorkerFactory;
import com.solrerio.ApplicationComponent;
import com.solrerio.DaggerAppComponent;
import com.solrerio.DeviceUseCaseSelector;
import com.solrerio.SdkManager;
import com.solrerio.SharedPreferencesManager;
import com.solrerio.SyncRequest;
import com.solrerio.TimeTickReceiver;
import com.solrerio.TimeZoneReceiver;
import com.solrerio.UnderArmourManager;
import com.solrerio.UseCaseHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The Application: it builds the app's component, binds the watch service (ButtonService) and keeps
 * the state the screens share: the active device's serial and MAC address, the signed-in user, and
 * whether an activity is in front. Screens send their watch commands through it; each command goes
 * to the service's binder and returns the time stamp it was queued at, or
 * ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD while the service is not bound.
 *
 * Written in Java: its callers use it as a Kotlin class with a companion from Java
 * (PortfolioApp.Companion.getInstance()) and, from Kotlin, both as properties (activeDeviceSerial)
 * and as getters (getActiveDeviceSerial()), which only a Java class offers them together.
 */
public class PortfolioApp extends Application {
    public static final String TAG = "PortfolioApp";

    /**
     * Set in attachBaseContext, before onCreate; every static getter and companion accessor
     * returns it, so they return null only if called before the context is attached.
     */
    public static PortfolioApp instance;
    // The application as a plain Context, for callers that only need one.
    public static Context U;
    /**
     * The bound service's binder: set in onServiceConnected and nulled in onServiceDisconnected.
     * Each command reads it once into a local, so the null check and the remote call use the same
     * reference.
     */
    public static IButtonConnectivity buttonConnectivity;
    // The same binder under the name the account screens use.
    public static IButtonConnectivity iButtonConnectivity;

    /**
     * Three names for one companion object, so each spelling that callers use resolves to the same
     * accessors.
     */
    public static final AppCompanion Companion = new AppCompanion();
    public static final AppCompanion companion = Companion;
    public static final AppCompanion get = Companion;

    /**
     * Subscribers for postEvent. The copy-on-write list lets postEvent iterate while a handler
     * registers or unregisters, because each iteration walks the array as it was when the loop
     * began.
     */
    private static final List<Object> subscribers = new CopyOnWriteArrayList<>();

    private static final String PREFS = "PREFERENCE_PORTFOLIO_APP";
    private static final String KEY_ACTIVE_SERIAL = "KEY_ACTIVE_DEVICE_SERIAL";
    private static final String KEY_CURRENT_USER_ID = "KEY_CURRENT_USER_ID";
    /**
     * One key per serial: the address of serial ABC is kept under KEY_MAC_ADDRESS_ABC.
     */
    private static final String KEY_MAC_PREFIX = "KEY_MAC_ADDRESS_";
    private static final String KEY_PENDING_ACTION = "KEY_PENDING_ACTION";
    private static final String KEY_NOTIFICATION_SETTINGS_INITIALIZED = "KEY_NOTIFICATION_SETTINGS_INITIALIZED";
    private static final String KEY_SETUP_COMPLETED = "KEY_SETUP_COMPLETED";
    private static final String KEY_DEVICE_SETUP_STARTED = "KEY_DEVICE_SETUP_STARTED";
    private static final String KEY_CONTACTS_CHANGED = "KEY_CONTACTS_CHANGED";
    /**
     * The percentage that both battery getters of AppSettings report as the low-battery threshold.
     */
    private static final int LOW_BATTERY_LEVEL = 25;

    // Set by the component's injectPortfolioApp.
    public SharedPreferencesManager sharedPreferencesManager;
    public UserRepository userRepository;
    public DeviceRepository deviceRepository;
    public ApiServiceV2 apiServiceV2;
    public DataValidationManager dataValidationManager;
    public ApplicationEventListener applicationEventListener;
    public SummariesRepository summariesRepository;
    public SleepSummariesRepository sleepSummariesRepository;
    public AlarmHelper alarmHelper;
    public GuestApiService guestApiService;
    public AppExecutors appExecutors;
    public UseCaseHandler useCaseHandler;
    public AnalyticsHelper analyticsHelper;
    public DianaPresetRepository dianaPresetRepository;
    public WatchLocalizationRepository watchLocalizationRepository;
    public WatchFaceRepository watchFaceRepository;
    public ThemeRepository themeRepository;
    /**
     * Not injected; getUnderArmourManager creates it on first use.
     */
    private UnderArmourManager underArmourManager;
    /**
     * Not injected; getLocalizationManager creates it on first use, under the instance's lock.
     */
    private LocalizationManager localizationManager;

    /**
     * Built in attachBaseContext. onCreate injects this instance's fields from it, so every
     * injected field stays null until onCreate has run.
     */
    private ApplicationComponent applicationComponent;
    /**
     * The app's private file PREFS holds the active serial, the user id, the MAC addresses, the
     * setup flags and the app key. The active-serial and user-id getters check it for null because
     * they may run before attachBaseContext opens it.
     */
    private SharedPreferences appPrefs;
    /**
     * Mirrors the stored active serial for observers; setActiveDevice sets it on the main thread
     * and posts it from other threads.
     */
    private final MutableLiveData<String> activeSerialLiveData = new MutableLiveData<>();
    /**
     * True after an activity starts, false once the last started activity stops.
     */
    private final MutableLiveData<Boolean> appLiveData = new MutableLiveData<>();
    private final AppSettings appSettings = new AppSettings();
    private final TimeTickReceiver.WidgetDayReceiver widgetDayReceiver = new TimeTickReceiver.WidgetDayReceiver();
    // Its minute tick finds a daylight-saving switch of the offset.
    private final TimeZoneReceiver timeZoneReceiver = new TimeZoneReceiver();
    /**
     * Registered in onCreate for TIME_TICK, like the two receivers above.
     */
    private TimeTickReceiver timeTickReceiver;
    /**
     * The number of started activities not yet stopped. The lifecycle callbacks change it on the
     * main thread, and its steps from 0 to 1 and from 1 to 0 mark foreground and background.
     */
    private int startedActivities;
    /**
     * The serial of a switch in progress; null means none, and setActiveDevice sets it back to
     * null.
     */
    private String currentSerial;

    /**
     * Keeps both static binder fields in step with the service's connection.
     */
    private final ServiceConnection buttonServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in the interface; both static names then hold the
            // same object.
            buttonConnectivity = IButtonConnectivity.Stub.asInterface(service);
            iButtonConnectivity = buttonConnectivity;
            FLogger.INSTANCE.getLocal().d(TAG, "ButtonService connected");
            // The service learns the active device again after each (re)connection.
            String serial = getActiveDeviceSerial();
            // With no active device there is nothing to tell the service.
            if (!TextUtils.isEmpty(serial)) {
                try {
                    // The MAC address stored for the serial, or an empty string when none was
                    // saved.
                    buttonConnectivity.setActiveSerial(serial, getMacAddress(serial));
                } catch (RemoteException e) {
                    FLogger.INSTANCE.getLocal().e(TAG, "setActiveSerial failed, e=" + e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            FLogger.INSTANCE.getLocal().d(TAG, "ButtonService disconnected");
            // From here on, commands routed through send return
            // TIME_STAMP_FOR_NON_EXECUTABLE_METHOD until the service connects again.
            buttonConnectivity = null;
            iButtonConnectivity = null;
        }
    };

    /**
     * The companion object as the Java callers see it: PortfolioApp.Companion.getInstance(),
     * PortfolioApp.get.instance(), PortfolioApp.companion.getInstance().
     */
    public static final class AppCompanion {
        /**
         * Every accessor of the companion returns the same static instance, which is null before
         * attachBaseContext.
         */
        public PortfolioApp getInstance() {
            return instance;
        }

        public PortfolioApp instance() {
            return instance;
        }

        public IButtonConnectivity getButtonApi() {
            return buttonConnectivity;
        }

        // PortfolioApp.get() from Kotlin
        public PortfolioApp invoke() {
            return instance;
        }
    }

    public static PortfolioApp getInstance() {
        return instance;
    }

    public static PortfolioApp instance() {
        return instance;
    }

    public static IButtonConnectivity getButtonConnectivity() {
        return buttonConnectivity;
    }

    public static boolean isDebug() {
        // False while no instance exists; otherwise true for a debuggable build (see isProd).
        return instance != null && !instance.isProd();
    }

    public static IButtonConnectivity bleCommandServiceConnection() {
        return buttonConnectivity;
    }

    public static void registerSubscriber(Object subscriber) {
        // The check uses equals, so registering the same object twice keeps a single entry and its
        // handlers run once per event.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        // An object that was never registered is simply absent; removing it raises no error.
        subscribers.remove(subscriber);
    }

    public static void register(Object subscriber) {
        registerSubscriber(subscriber);
    }

    public static void unregister(Object subscriber) {
        unregisterSubscriber(subscriber);
    }

    /**
     * Hands the event to every registered subscriber's public one-argument handlers (methods named
     * on...) that accept its type.
     */
    public static void postEvent(Object event) {
        for (Object subscriber : subscribers) {
            // getMethods lists public methods only, inherited ones included, so a handler declared
            // in a superclass also receives events.
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // A handler qualifies by its name starting with "on", exactly one parameter, that
                // parameter not declared as Object, and the event being an instance of it.
                // Example: for an event of class E that extends B, both onE(E) and onB(B) run,
                // while onAny(Object) and handle(E) do not.
                if (method.getName().startsWith("on") && types.length == 1 && types[0] != Object.class && types[0].isInstance(event)) {
                    try {
                        // A handler that throws arrives here wrapped by invoke; it is logged, and
                        // the loop goes on to the next method and subscriber.
                        method.invoke(subscriber, event);
                    } catch (Exception e) {
                        FLogger.INSTANCE.getLocal().e(TAG, "postEvent to " + subscriber + " failed, e=" + e);
                    }
                }
            }
        }
    }

    /**
     * The instance and its component are ready once the context is attached: the manifest's receivers
     * inject themselves in their constructors, and a host may construct them before onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set first, so that code run from the component or from receivers can reach the
        // application through the static getters.
        instance = this;
        U = this;
        // Opened before the component is built, so the preference getters work from this point on.
        appPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The component is only built here; this instance is not injected from it until onCreate.
        applicationComponent = DaggerAppComponent.createBuilder().appModule(new AppModule(this)).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The log upload address is the server setting; its keys, which this build doesn't hold,
        // are the settings portfolio.log.key and portfolio.log.secret.
        FLogger.INSTANCE.init("App", getAppLogInfo(), new ActiveDeviceInfo(getActiveDeviceSerial(), "", ""),
                new CloudLogConfig(getBrandName(), com.solrerio.ServerUrlProvider.Companion.getBaseUrl(this, 0),
                        System.getProperty("portfolio.log.key", ""), System.getProperty("portfolio.log.secret", "")),
                this, true, "App");
        // Seeds observers with the stored serial before any screen subscribes.
        activeSerialLiveData.setValue(getActiveDeviceSerial());
        // Fills the public injected fields. The code below that uses them (the event listener, the
        // preset repository, the token registration) depends on this running first.
        applicationComponent.inject(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment: the check sees the count before this start, so only the start
                // that takes it from 0 to 1 calls onAppEnterForeground.
                if (startedActivities++ == 0) {
                    applicationEventListener.onAppEnterForeground();
                }
                // Set on every start, not only on the first one.
                appLiveData.setValue(Boolean.TRUE);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement: only the stop that brings the count back to 0 signals the
                // background. Example: A starts (1), B starts (2), A stops (1, nothing happens), B
                // stops (0, background).
                if (--startedActivities == 0) {
                    appLiveData.setValue(Boolean.FALSE);
                    applicationEventListener.onAppEnterBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The watch SDK: its Bluetooth receivers and the phone's time service, then its native
        // libraries, which this build lacks.
        try {
            // A failure is logged and startup goes on, so the app runs without the parts of the
            // SDK that did not start.
            SdkManager.instance.init(this);
        } catch (IllegalStateException | SecurityException | UnsatisfiedLinkError e) {
            FLogger.INSTANCE.getLocal().e(TAG, "watch SDK not fully started, e=" + e);
        }
        // TIME_TICK reaches only receivers registered at run time.
        timeTickReceiver = new TimeTickReceiver();
        // One filter serves all three receivers.
        IntentFilter tick = new IntentFilter("android.intent.action.TIME_TICK");
        registerReceiver(timeTickReceiver, tick);
        registerReceiver(widgetDayReceiver, tick);
        registerReceiver(timeZoneReceiver, tick);
        // The music control is made here, on the main thread that its preset observer needs.
        MusicControlComponent.Companion.getInstance(this).setPresetRepository(dianaPresetRepository);
        // The app's workers are built with their injected parts.
        androidx.work.WorkManager.initialize(this, new androidx.work.Configuration.Builder()
                .setWorkerFactory(new AppWorkerFactory(applicationComponent.getWorkerBuilderMap())).build());
        // Binding is asynchronous: buttonConnectivity stays null until onServiceConnected runs, so
        // a command sent right after startup can return the non-executable time stamp.
        startAppServices();
        // Needs sharedPreferencesManager from the injection above, and does nothing while no user
        // id is stored.
        registerFcmTokenOfUser();
    }

    /**
     * Binds the watch service; the binder arrives in onServiceConnected.
     */
    public void startAppServices() {
        // BIND_AUTO_CREATE creates the service if it is not running; onUserLoggedIn calls this
        // method again.
        bindService(new Intent(this, ButtonService.class), buttonServiceConnection, Context.BIND_AUTO_CREATE);
    }

    // ---- component

    public ApplicationComponent getAppComponent() {
        // Every component getter returns the one component built in attachBaseContext.
        return applicationComponent;
    }

    public ApplicationComponent appComponent() {
        return applicationComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public ApplicationComponent applicationComponent() {
        return applicationComponent;
    }

    public ApplicationComponent getComponent() {
        return applicationComponent;
    }

    public ApplicationComponent component() {
        return applicationComponent;
    }

    public ApplicationComponent getIfaceComponent() {
        return applicationComponent;
    }

    public PortfolioApp get() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    // ---- the active device

    public String getActiveDeviceSerial() {
        // Empty when no device is active or before attachBaseContext opens the file.
        // setActiveDevice stores an empty string, never null, for a cleared serial.
        return appPrefs == null ? "" : appPrefs.getString(KEY_ACTIVE_SERIAL, "");
    }

    public String getActiveSerial() {
        // Each of these aliases reads the same stored serial.
        return getActiveDeviceSerial();
    }

    public String activeSerial() {
        return getActiveDeviceSerial();
    }

    public String activeDeviceSerial() {
        return getActiveDeviceSerial();
    }

    public String getDeviceSerial() {
        return getActiveDeviceSerial();
    }

    public String getCurrentDeviceSerial() {
        return getActiveDeviceSerial();
    }

    public String getActiveDeviceId() {
        return getActiveDeviceSerial();
    }

    public String getCurrentSelectedDevice() {
        return getActiveDeviceSerial();
    }

    public String getActiveDeviceName() {
        return getActiveDeviceSerial();
    }

    public String getNameDevice() {
        return getActiveDeviceSerial();
    }

    /**
     * The serial that a switch of device is about to make active; the active one until then.
     */
    public String getCurrentSerial() {
        // Example: with A active, after setCurrentSerial("B") this returns B; setActiveDevice then
        // resets the field to null, and the result follows the stored serial again.
        return currentSerial != null ? currentSerial : getActiveDeviceSerial();
    }

    public void setCurrentSerial(String serial) {
        this.currentSerial = serial;
    }

    public MutableLiveData<String> getActiveDeviceSerialLiveData() {
        // Both getters hand out the mutable LiveData itself, so callers can also set its value.
        return activeSerialLiveData;
    }

    public MutableLiveData<String> getActiveSerialLiveData() {
        return activeSerialLiveData;
    }

    public LiveData<String> getPresetNameLiveData() {
        // The diana customize tab reads the active serial under this name.
        return activeSerialLiveData;
    }

    public LiveData<Boolean> getAppLiveData() {
        return appLiveData;
    }

    /**
     * Stores the serial and MAC address and tells the service. An empty serial leaves no active
     * device.
     */
    public void setActiveDevice(String serial, String macAddress) {
        // Read before the write, so the service can be told to drop the previous device.
        String old = getActiveDeviceSerial();
        // A null serial is stored as empty. apply writes to disk later, but the in-memory value is
        // visible to the reads below at once.
        appPrefs.edit().putString(KEY_ACTIVE_SERIAL, serial == null ? "" : serial).apply();
        if (!TextUtils.isEmpty(serial)) {
            // Runs after the serial is stored, so saveDeviceMacAddress sees it as active and also
            // copies the address into sharedPreferencesManager.
            saveDeviceMacAddress(serial, macAddress);
        }
        // Setting a device ends any pending switch.
        currentSerial = null;
        // setValue may only be called on the main thread; from any other thread postValue delivers
        // the value later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activeSerialLiveData.setValue(serial);
        } else {
            activeSerialLiveData.postValue(serial);
        }
        // When the service is unbound only the stored state changes; onServiceConnected hands the
        // stored serial to the service once it connects.
        IButtonConnectivity service = buttonConnectivity;
        if (service != null) {
            try {
                // Example: switching from A to B removes A, then sets B. Setting A again while A
                // is active removes nothing. Clearing (an empty serial) removes A and sets
                // nothing.
                if (!TextUtils.isEmpty(old) && !old.equals(serial)) {
                    service.removeActiveSerial(old);
                }
                if (!TextUtils.isEmpty(serial)) {
                    service.setActiveSerial(serial, macAddress == null ? "" : macAddress);
                }
            } catch (RemoteException e) {
                // The removal and the set share one try, so a failed removal also skips the set.
                FLogger.INSTANCE.getLocal().e(TAG, "setActiveDevice failed, e=" + e);
            }
        }
    }

    public void setActiveDeviceSerial(String serial, String macAddress) {
        setActiveDevice(serial, macAddress);
    }

    public void removeActiveDeviceSerial() {
        // Clears the active device, its LiveData and the service's active serial; stored MAC
        // addresses are kept.
        setActiveDevice("", "");
    }

    public void onDeviceUnlinked(String serial) {
        // Only the active device is cleared; unlinking any other serial leaves the active one in
        // place.
        if (serial != null && serial.equals(getActiveDeviceSerial())) {
            removeActiveDeviceSerial();
        }
        if (!TextUtils.isEmpty(serial)) {
            // The address is removed after the active serial is cleared.
            appPrefs.edit().remove(KEY_MAC_PREFIX + serial).apply();
        }
        // A null or empty serial is skipped there.
        deleteDataFile(serial);
    }

    public void saveDeviceMacAddress(String serial, String macAddress) {
        // A null address is stored as an empty string.
        appPrefs.edit().putString(KEY_MAC_PREFIX + serial, macAddress == null ? "" : macAddress).apply();
        // The active device's address is also copied into sharedPreferencesManager; this is
        // skipped before injection, while that field is still null.
        if (serial != null && serial.equals(getActiveDeviceSerial()) && sharedPreferencesManager != null) {
            sharedPreferencesManager.setActiveDeviceAddress(macAddress);
        }
    }

    public void saveMacAddress(String serial, String macAddress) {
        saveDeviceMacAddress(serial, macAddress);
    }

    public String getMacAddress(String serial) {
        // Empty when no address was saved for the serial.
        return appPrefs.getString(KEY_MAC_PREFIX + serial, "");
    }

    /**
     * The watch that shows the pushed weather: the active one.
     */
    public String getWatchFaceId() {
        return getActiveDeviceSerial();
    }

    public boolean isActiveDeviceOta() {
        String serial = getActiveDeviceSerial();
        // The service reports the mode as an ordinal. An unbound service counts as IDLE, so the
        // result is false then.
        return !TextUtils.isEmpty(serial) && getDeviceCommunicateMode(serial) == CommunicateMode.OTA.ordinal();
    }

    public boolean isDeviceOtaing() {
        return isActiveDeviceOta();
    }

    // ---- the service's state

    public int getDeviceConnectionState(String serial) {
        IButtonConnectivity service = buttonConnectivity;
        try {
            // 0 is returned both when the service is unbound and when the remote call fails.
            return service == null ? 0 : service.getGattState(serial);
        } catch (RemoteException e) {
            return 0;
        }
    }

    public int getConnectionState(String serial) {
        return getDeviceConnectionState(serial);
    }

    public int getDeviceCommunicateMode(String serial) {
        IButtonConnectivity service = buttonConnectivity;
        try {
            // IDLE's ordinal also stands for an unbound service or a failed call, the same
            // fallback that getCurrentCommunicateMode uses.
            return service == null ? CommunicateMode.IDLE.ordinal() : service.getCommunicatorModeBySerial(serial);
        } catch (RemoteException e) {
            return CommunicateMode.IDLE.ordinal();
        }
    }

    public CommunicateMode getCurrentCommunicateMode(String serial) {
        int mode = getDeviceCommunicateMode(serial);
        CommunicateMode[] modes = CommunicateMode.values();
        // A negative or too-large ordinal maps to IDLE instead of indexing past the end of the
        // array.
        return mode >= 0 && mode < modes.length ? modes[mode] : CommunicateMode.IDLE;
    }

    public boolean isSyncing(String serial) {
        IButtonConnectivity service = buttonConnectivity;
        try {
            // Short-circuits: an unbound service or an empty serial gives false without any remote
            // call.
            return service != null && !TextUtils.isEmpty(serial) && service.isSyncing(serial);
        } catch (RemoteException e) {
            return false;
        }
    }

    public boolean isSyncing() {
        return isSyncing(getActiveDeviceSerial());
    }

    public boolean isDeviceSyncing(String serial) {
        return isSyncing(serial);
    }

    // ---- commands sent to the watch

    private interface Command {
        /**
         * A remote call that returns the service's time stamp; the wrappers of void calls return
         * 0.
         */
        long run(IButtonConnectivity service) throws RemoteException;
    }

    /**
     * The shared path of the watch commands; the label only names the command in the log.
     */
    private long send(String what, Command command) {
        // Read once, so the null check and the call below use the same binder.
        IButtonConnectivity service = buttonConnectivity;
        if (service == null) {
            FLogger.INSTANCE.getLocal().d(TAG, what + " - service not bound");
            // Both an unbound service and a remote failure give this sentinel, so callers compare
            // against it to learn that the command was not queued.
            return ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD;
        }
        try {
            // The wrappers of void calls return 0, so their success yields 0 rather than a time
            // stamp.
            return command.run(service);
        } catch (RemoteException e) {
            FLogger.INSTANCE.getLocal().e(TAG, what + " failed, e=" + e);
            return ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD;
        }
    }

    /**
     * Starts a sync of the active device through the device's own sync use case.
     */
    public void startSync(DeviceUseCaseSelector selector, boolean isNewDevice, int syncMode) {
        String serial = getActiveDeviceSerial();
        // With no active device or no selector nothing runs, and the caller is not told.
        if (TextUtils.isEmpty(serial) || selector == null) {
            FLogger.INSTANCE.getLocal().d(TAG, "startSync - no active device");
            return;
        }
        // The selector picks the sync use case for the serial; no callback is passed, so no result
        // comes back here.
        selector.getSyncUseCase(serial).executeUseCase(new SyncRequest(syncMode, isNewDevice, serial), null);
    }

    public void syncDevice(DeviceUseCaseSelector selector, boolean isNewDevice, int syncMode) {
        // Each of these aliases starts the same sync of the active device, with the same
        // arguments.
        startSync(selector, isNewDevice, syncMode);
    }

    public void syncDeviceData(DeviceUseCaseSelector selector, boolean isNewDevice, int syncMode) {
        startSync(selector, isNewDevice, syncMode);
    }

    public void startDeviceSync(DeviceUseCaseSelector selector, boolean isNewDevice, int syncMode) {
        startSync(selector, isNewDevice, syncMode);
    }

    public void applyDeviceSettings(DeviceUseCaseSelector selector, boolean isNewDevice, int syncMode) {
        startSync(selector, isNewDevice, syncMode);
    }

    public void setDeviceSetting(DeviceUseCaseSelector selector, boolean isNewDevice, int syncMode) {
        startSync(selector, isNewDevice, syncMode);
    }

    /**
     * Sends the sync to the service; false when it could not be queued.
     */
    public boolean syncDevice(final String serial, final UserProfile userProfile) {
        // Compared against the sentinel: any other value, 0 included, counts as queued.
        return send("syncDevice", service -> service.deviceStartSync(serial, userProfile)) != ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD;
    }

    public long setFrontLightEnable(final String serial, final boolean enable) {
        return send("setFrontLightEnable", service -> service.deviceSetFrontLightEnable(serial, enable));
    }

    public long updateStepGoal(final String serial, final int stepGoal) {
        return send("updateStepGoal", service -> service.deviceSetStepGoal(serial, stepGoal));
    }

    public long setAlarms(final String serial, final List<AlarmSetting> alarms) {
        return send("setAlarms", service -> service.deviceSetMultipleAlarms(serial, alarms));
    }

    public long setAlarms(List<AlarmSetting> alarms) {
        // Targets the active device; with none stored, the serial passed is empty.
        return setAlarms(getActiveDeviceSerial(), alarms);
    }

    public long setAutoAlarms(final List<AlarmSetting> alarms) {
        final String serial = getActiveDeviceSerial();
        // Uses the service's automatic alarm call, unlike the multiple-alarm call of setAlarms;
        // updateAlarms routes here.
        return send("setAutoAlarms", service -> service.deviceSetAutoListAlarm(serial, alarms));
    }

    public long updateAlarms(List<AlarmSetting> alarms) {
        return setAutoAlarms(alarms);
    }

    public long setSecondTimezone(final String timezoneId) {
        final String serial = getActiveDeviceSerial();
        // The explicit variant; updateSecondTimezone below sends the automatic one. Both target
        // the active device.
        return send("setSecondTimezone", service -> service.deviceSetSecondTimezone(serial, timezoneId));
    }

    public long updateSecondTimezone(final String timezoneId) {
        final String serial = getActiveDeviceSerial();
        return send("updateSecondTimezone", service -> service.deviceSetAutoSecondTimezone(serial, timezoneId));
    }

    public void setSecretKey(final String secretKey, final String serial) {
        // The void call is wrapped to return 0; the caller gets no result either way.
        send("setSecretKey", service -> {
            service.setSecretKey(serial, keyBytes(secretKey));
            return 0;
        });
    }

    public void updateSecretKey(String secretKey, String serial) {
        setSecretKey(secretKey, serial);
    }

    /**
     * Keys travel between the server, the app and the service as Base64 text (NO_WRAP); the service
     * takes their bytes. An empty key gives null.
     */
    private static byte[] keyBytes(String key) {
        // Example: the text "AQID" decodes to the three bytes 1, 2 and 3. Text that is not valid
        // Base64 makes decode throw IllegalArgumentException, which send does not catch.
        return TextUtils.isEmpty(key) ? null : Base64.decode(key, Base64.NO_WRAP);
    }

    /**
     * The server's answer to the pairing key exchange, handed back to the waiting session.
     */
    public void onServerSecretKeySwapped(final String serial, final String secretKey, final int errorCode) {
        send("onServerSecretKeySwapped", service -> {
            // The error code travels with the bytes; a null key is passed when the key text is
            // empty.
            service.sendServerSecretKey(serial, keyBytes(secretKey), errorCode);
            return 0;
        });
    }

    public void onRandomKeyGenerated(final String serial, final String randomKey, final int errorCode) {
        send("onRandomKeyGenerated", service -> {
            service.sendRandomKey(serial, keyBytes(randomKey), errorCode);
            return 0;
        });
    }

    public void handleAskForCurrentSecretKey(String serial) {
        // Only logged here; nothing is sent to the service.
        addLog(CommunicateMode.EXCHANGE_SECRET_KEY, serial, "the watch asks for the current secret key");
    }

    public void onCurrentSecretKeyVerified(final String serial, final String secretKey) {
        send("onCurrentSecretKeyVerified", service -> {
            service.sendCurrentSecretKey(serial, keyBytes(secretKey));
            return 0;
        });
    }

    /**
     * No verified key: the session learns it from an empty key.
     */
    public void onCurrentSecretKeyVerifyFailed(String serial, int errorCode) {
        addLog(CommunicateMode.EXCHANGE_SECRET_KEY, serial, "current secret key not verified, error=" + errorCode);
        // A null key becomes a null byte array through keyBytes.
        onCurrentSecretKeyVerified(serial, null);
    }

    public void cancelPairing(String serial) {
        // Cancelling interrupts the device's current session.
        setDeviceConnection(serial, false);
    }

    public void sendLinkServerResult(final String serial, final boolean isSuccess, final int errorCode) {
        send("sendLinkServerResult", service -> {
            service.sendLinkServerResult(serial, isSuccess, errorCode);
            return 0;
        });
    }

    /**
     * The watch is linked: it becomes the app's active device.
     */
    public void pairDevice(final String serial, final String macAddress) {
        // Stores the serial and MAC address, clears any pending switch and tells the service,
        // exactly as setActiveDevice does.
        setActiveDeviceSerial(serial, macAddress);
    }

    public void setDeviceConnection(final String serial, final boolean connect) {
        send("setDeviceConnection", service -> {
            // true forces a reconnect, with false as its second argument; false interrupts the
            // current session instead.
            if (connect) {
            service.deviceForceReconnect(serial, false);
            } else {
            service.interruptCurrentSession(serial);
            }
            return 0;
        });
    }

    /**
     * Starts linking the watch: the device service pairs with it, asking the app for the keys and
     * the server link on the way.
     */
    public long connectDevice(final String serial, final String macAddress) {
        // Saved first, so the address is stored even when the service is unbound and the pairing
        // itself is not sent.
        saveDeviceMacAddress(serial, macAddress);
        // null while nobody is signed in; the service receives it as is.
        final UserProfile profile = getUserProfile();
        return send("connectDevice", service -> service.pairDevice(serial, macAddress, profile));
    }

    public void removeBleCommand(String serial) {
        // Like cancelPairing, both of these interrupt the serial's current session.
        setDeviceConnection(serial, false);
    }

    public void stopDeviceScan(String serial) {
        setDeviceConnection(serial, false);
    }

    public void removePairedDevice(final String serial) {
        send("removePairedDevice", service -> {
            // Only the service forgets the serial; the app's stored active serial and MAC address
            // remain (onDeviceUnlinked clears those).
            service.removeActiveSerial(serial);
            return 0;
        });
    }

    public long setNotificationFilterSettings(final AppNotificationFilterSettings settings, final String serial) {
        // The explicit call; setAutoNotificationFilters below uses the service's automatic
        // variant.
        return send("setNotificationFilterSettings", service -> service.deviceSetNotificationFilterSettings(serial, settings));
    }

    public long saveNotificationSettingToDevice(AppNotificationFilterSettings settings, String serial) {
        return setNotificationFilterSettings(settings, serial);
    }

    public long setAppNotificationFilters(AppNotificationFilterSettings settings, String serial) {
        return setNotificationFilterSettings(settings, serial);
    }

    public long setAutoNotificationFilters(final AppNotificationFilterSettings settings, final String serial) {
        return send("setAutoNotificationFilters", service -> service.deviceSetAutoNotificationFilterSettings(serial, settings));
    }

    public void sendNotificationToDevice(final String serial, final NotificationBaseObj notification) {
        send("sendNotificationToDevice", service -> {
            service.deviceSendNotification(serial, notification);
            return 0;
        });
    }

    /**
     * Answers a request of an app on the watch (weather, chance of rain, commute time...).
     */
    public void sendComplicationAppInfo(DeviceAppResponse response, String serial) {
        sendDeviceAppResponse(response, serial, false);
    }

    /**
     * Data pushed without a request of the watch (forceUpdate): the watch shows it at once.
     */
    public void sendCustomizeRealData(DeviceAppResponse response, String serial) {
        sendDeviceAppResponse(response, serial, true);
    }

    private void sendDeviceAppResponse(final DeviceAppResponse response, final String serial, final boolean forceUpdate) {
        send("sendDeviceAppResponse", service -> {
            // forceUpdate is the only difference between the two public entry points above.
            service.deviceSendDeviceAppResponse(serial, response, forceUpdate);
            return 0;
        });
    }

    public void sendStringCommand(DeviceAppResponse response, String serial) {
        // Both of these aliases send a requested answer, with forceUpdate false.
        sendComplicationAppInfo(response, serial);
    }

    public void setCommuteTimeWatchAppInfo(DeviceAppResponse response, String serial) {
        sendComplicationAppInfo(response, serial);
    }

    public void sendMusicResponse(final MusicResponse response, final String serial) {
        send("sendMusicResponse", service -> {
            service.deviceSendMusicResponse(serial, response);
            return 0;
        });
    }

    public long setWatchApps(final WatchAppMappingSettings settings, final String serial) {
        return send("setWatchApps", service -> service.deviceSetWatchApps(serial, settings));
    }

    public long setWatchAppsToWatch(WatchAppMappingSettings settings, String serial) {
        return setWatchApps(settings, serial);
    }

    public long setComplicationApps(final ComplicationAppMappingSettings settings, final String serial) {
        return send("setComplicationApps", service -> service.deviceSetComplicationApps(serial, settings));
    }

    public long setComplicationsToWatch(ComplicationAppMappingSettings settings, String serial) {
        return setComplicationApps(settings, serial);
    }

    public long setBackgroundConfig(final BackgroundConfig config, final String serial) {
        return send("setBackgroundConfig", service -> service.deviceSetBackgroundImageConfig(serial, config));
    }

    public long setPresetApps(final WatchAppMappingSettings apps, final ComplicationAppMappingSettings complications, final BackgroundConfig background, final String serial) {
        // One command carries the apps, the complications and the background together.
        return send("setPresetApps", service -> service.deviceSetPresetApps(serial, apps, complications, background));
    }

    public long setMicroAppMapping(final String serial, final List<?> mappings) {
        // The list's element type is left open here; the service receives it as given.
        return send("setMicroAppMapping", service -> service.deviceSetMapping(serial, mappings));
    }

    public long setLinkMappings(String serial, List<?> mappings) {
        return setMicroAppMapping(serial, mappings);
    }

    public long setInactiveNudgeData(final String serial, final InactiveNudgeData data) {
        return send("setInactiveNudgeData", service -> service.deviceSetInactiveNudgeConfig(serial, data));
    }

    public void onGetWatchParamResponse(final String serial, final boolean isSuccess, final WatchParamsFileMapping watchParams) {
        send("onGetWatchParamResponse", service -> {
            service.onGetWatchParamResponse(serial, isSuccess, watchParams);
            return 0;
        });
    }

    public long sendCustomRequest(final String serial, final CustomRequest request) {
        return send("sendCustomRequest", service -> service.deviceSendCustomRequest(serial, request));
    }

    public long simulateDisconnection(final int delay, final int duration, final int repeat, final int delayEachTime) {
        final String serial = getActiveDeviceSerial();
        // All four timing arguments go unchanged to the service, for the active device.
        return send("simulateDisconnection", service -> service.deviceSimulateDisconnection(serial, delay, duration, repeat, delayEachTime));
    }

    /**
     * The watch service knows no firmware command that restores the default settings, so this
     * one cannot be executed.
     */
    public long resetDeviceSettingToDefault() {
        FLogger.INSTANCE.getLocal().d(TAG, "resetDeviceSettingToDefault - no such command in the watch service");
        return ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD;
    }

    public void sendPairingResponse(final String serial, final PairingResponse response) {
        send("sendPairingResponse", service -> {
            service.sendPairingResponse(serial, response);
            return 0;
        });
    }

    public void authorizeDevice(String serial, PairingResponse response) {
        sendPairingResponse(serial, response);
    }

    /**
     * Drops the files that the service kept from the device's last sync.
     */
    public void deleteDataFile(String serial) {
        if (!TextUtils.isEmpty(serial)) {
            // Files are addressed by serial; a null or empty serial skips the provider.
            DataFileProvider.getInstance(this).deleteDataFiles(serial);
        }
    }

    /**
     * Watches of the Diana family take the app's language file.
     */
    public boolean isWatchLocalizationSupported() {
        // Decided from the pattern of the active serial alone.
        return FossilDeviceSerialPatternUtil.isDianaDevice(getActiveDeviceSerial());
    }

    /**
     * Sends the language file stored for the current locale (see WatchLocalizationRepository) to
     * the active watch; nothing is sent while no such file has been downloaded.
     */
    public long setLocalization() {
        final String serial = getActiveDeviceSerial();
        // listFiles returns null when the folder is missing or cannot be read; the check below
        // then treats it as no file.
        File[] files = new File(getFilesDir(), "localization").listFiles();
        // Example: the locale fr_CA gives the prefix "localization_fr_CA.", which matches
        // "localization_fr_CA.bin" but not "localization_fr.bin"; a locale with no country, such
        // as "de", gives "localization_de.".
        String prefix = "localization_" + getLocale() + ".";
        File file = null;
        if (files != null) {
            for (File candidate : files) {
                // When several files match, the last one listed wins, and listFiles guarantees no
                // order.
                if (candidate.getName().startsWith(prefix)) {
                    file = candidate;
                }
            }
        }
        // With no file or no active device, nothing is sent and the same sentinel as for an
        // unbound service comes back.
        if (file == null || TextUtils.isEmpty(serial)) {
            FLogger.INSTANCE.getLocal().d(TAG, "setLocalization - no localization file for " + getLocale());
            return ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD;
        }
        // The file's absolute path is passed, with an empty second field.
        final LocalizationData data = new LocalizationData(file.getAbsolutePath(), "");
        return send("setLocalization", service -> service.deviceSetLocalizationData(serial, data));
    }

    public long changeWatchLanguageLocalization() {
        return setLocalization();
    }

    public void sendCommunicateMessage(CommunicateMode mode, String serial, String message) {
        // Only logged locally; nothing goes to the service.
        FLogger.INSTANCE.getLocal().d(TAG, "[" + mode + "] " + serial + ": " + message);
    }

    public void addLog(CommunicateMode mode, String serial, String message) {
        sendCommunicateMessage(mode, serial, message);
    }

    /**
     * The app is done with a sync's data; the outcome goes to the log.
     */
    public void endSyncProcess(boolean failed) {
        // Logged against whichever serial is active when this is called.
        addLog(CommunicateMode.SYNC, getActiveDeviceSerial(), failed ? "sync process ended with failure" : "sync process ended");
    }

    public void sendLinkTimeoutTracking(CommunicateMode mode, String serial, String message) {
        sendCommunicateMessage(mode, serial, message);
    }

    /**
     * The watch took the new alarms; recorded in the device's log.
     */
    public void onAlarmsUpdated(String serial) {
        // Only logged; sendSetAlarmsRequest is an alias and also sends nothing to the watch.
        FLogger.INSTANCE.getLocal().d(TAG, "alarms updated on " + serial);
    }

    public void sendSetAlarmsRequest(String serial) {
        onAlarmsUpdated(serial);
    }

    public void updateBatteryLevel(int batteryLevel) {
        // Only logged against the active serial; the value is not stored.
        FLogger.INSTANCE.getLocal().d(TAG, "battery of " + getActiveDeviceSerial() + " = " + batteryLevel);
    }

    // ---- the user

    public String getCurrentUserId() {
        return appPrefs == null ? "" : appPrefs.getString(KEY_CURRENT_USER_ID, "");
    }

    public void setCurrentUserId(String userId) {
        // A null id is stored as empty.
        appPrefs.edit().putString(KEY_CURRENT_USER_ID, userId == null ? "" : userId).apply();
        // The remote log's user id follows the stored one at once, so log events after a sign-out
        // carry an empty id.
        FLogger.INSTANCE.updateAppLogInfo(getAppLogInfo());
    }

    /**
     * Who and what the remote log's events are from; nothing is logged remotely while no user is
     * signed in.
     */
    public AppLogInfo getAppLogInfo() {
        // Rebuilt on every call from the stored user id; getAppKey may create and store a new key
        // on its first use.
        return new AppLogInfo(getCurrentUserId(), getAppVersion(), "android", Build.VERSION.RELEASE, getAppKey(),
                com.solrerio.SdkContext.instance.getSdkVersion(), Build.MODEL);
    }

    public MFUser getCurrentUser() {
        // null before injection, as well as when no user is stored.
        return userRepository == null ? null : userRepository.getCurrentUser();
    }

    public void onCurrentUserChanged() {
        MFUser user = getCurrentUser();
        // A missing user clears the stored id.
        setCurrentUserId(user == null ? "" : user.getUserId());
        // Runs after the id is stored, so the registration sees the new user; for a signed-out
        // user it does nothing.
        registerFcmTokenOfUser();
    }

    /**
     * A signed-in user's installation takes the stored messaging token, which came at the first
     * start, before sign-in; registered in the background.
     */
    private void registerFcmTokenOfUser() {
        if (!TextUtils.isEmpty(getCurrentUserId())) {
            // registerFcmToken blocks its thread until the server call ends, so it runs on the
            // executor rather than on the caller's thread.
            AppExecutors.getExecutorService().execute(this::registerFcmToken);
        }
    }

    public void onUserLoggedIn() {
        onCurrentUserChanged();
        // Binds the service again after sign-in.
        startAppServices();
    }

    public void initAfterLogin() {
        onCurrentUserChanged();
    }

    /**
     * The profile the watch is synced with; null while nobody is signed in.
     */
    public UserProfile getUserProfile() {
        MFUser user = getCurrentUser();
        if (user == null) {
            return null;
        }
        // The user's biometrics and units, and today's goals, activity and sleep as stored.
        com.portfolio.platform.enums.Gender gender = com.portfolio.platform.enums.Gender.Companion.fromString(user.getGender());
        // Example: a height of 175 cm and a weight of 70000 g give 1.75 and 70.0, the metre and
        // kilogram figures the biometrics take. Any gender other than MALE or FEMALE is sent as
        // UNSPECIFIED, and the wrist is always unspecified.
        UserBiometricData biometrics = new UserBiometricData(MFUser.getAge(user.getBirthday()),
                gender == com.portfolio.platform.enums.Gender.MALE ? UserBiometricData.BiometricGender.MALE
                        : gender == com.portfolio.platform.enums.Gender.FEMALE ? UserBiometricData.BiometricGender.FEMALE
                        : UserBiometricData.BiometricGender.UNSPECIFIED,
                user.getHeightInCentimeters() / 100f, user.getWeightInGrams() / 1000f,
                UserBiometricData.BiometricWearingPosition.UNSPECIFIED_WRIST);
        // Each unit is either IMPERIAL or not: Fahrenheit and miles for IMPERIAL, Celsius and
        // kilometres for anything else, null included.
        UserDisplayUnit units = new UserDisplayUnit(
                user.getTemperatureUnit() == com.portfolio.platform.enums.Unit.IMPERIAL ? UserDisplayUnit.TemperatureUnit.F : UserDisplayUnit.TemperatureUnit.C,
                user.getDistanceUnit() == com.portfolio.platform.enums.Unit.IMPERIAL ? UserDisplayUnit.DistanceUnit.MILE : UserDisplayUnit.DistanceUnit.KM);
        Calendar today = Calendar.getInstance();
        ActivitySettings goals = summariesRepository.getCurrentActivitySettings();
        // With no stored record for today, the activity fields below fall back to zero.
        ActivitySummary activity = summariesRepository.getSummary(today);
        MFSleepDay sleep = sleepSummariesRepository.getSleepSummaryFromDb(today.getTime());
        // A missing sleep day or a missing distribution gives zero minutes awake, light and deep.
        SleepDistribution sleepStates = sleep == null || sleep.getSleepStateDistInMinute() == null ? new SleepDistribution(0, 0, 0) : sleep.getSleepStateDistInMinute();
        // Distance is multiplied by 100 and truncated to a long, so 3.456 becomes 345. The
        // trailing fields are fixed (null, false, 0, 0) apart from the current time in
        // milliseconds.
        return new UserProfile(biometrics, goals.getCurrentStepGoal(), activity == null ? 0L : (long) activity.getSteps(),
                goals.getCurrentActiveTimeGoal(), activity == null ? 0 : activity.getActiveTime(),
                goals.getCurrentCaloriesGoal(), activity == null ? 0L : (long) activity.getCalories(),
                activity == null ? 0L : (long) (activity.getDistance() * 100), units,
                sleep == null ? 0 : sleep.getSleepMinutes(), sleepStates.getAwake(), sleepStates.getLight(), sleepStates.getDeep(),
                null, false, 0, 0, System.currentTimeMillis());
    }

    public UserProfile getCurrentUserProfile() {
        return getUserProfile();
    }

    /**
     * The day the user registered (falling back to the account's creation); null when unknown.
     */
    public Date getUserRegisterDate() {
        MFUser user = getCurrentUser();
        if (user == null) {
            return null;
        }
        // The creation date is used only when the registration date is null or empty.
        String value = !TextUtils.isEmpty(user.getRegisterDate()) ? user.getRegisterDate() : user.getCreatedAt();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Tried in order, and the first that parses wins: a timestamp with milliseconds and an ISO
        // zone, one without milliseconds, then a bare day. parse does not need to consume the
        // whole text, so the bare-day form also accepts a timestamp the first two rejected and
        // keeps only its day.
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                // A new formatter for each attempt, since SimpleDateFormat keeps state while
                // parsing; the bare-day form parses in the device's default zone.
                return new SimpleDateFormat(format, Locale.US).parse(value);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        // null when none of the three forms parses.
        return null;
    }

    public Date getRegisterDate() {
        return getUserRegisterDate();
    }

    public Date getCreatedDate() {
        return getUserRegisterDate();
    }

    /**
     * The day the user signed up; the epoch when unknown (signed out), so that no day counts as
     * before it, as FitnessHelper compares it.
     */
    public Date getSignUpDate() {
        Date date = getUserRegisterDate();
        // Millisecond 0 of the epoch when no date is known.
        return date != null ? date : new Date(0);
    }

    public void clearUserSession() {
        // Clears the user id (and the remote log's user), then the active device; MAC addresses
        // and the setup flags stay.
        setCurrentUserId("");
        removeActiveDeviceSerial();
    }

    public void clearUserPreferences() {
        if (sharedPreferencesManager != null) {
            // Skipped before injection.
            sharedPreferencesManager.clearAllPreferences();
        }
    }

    public void resetDeviceData() {
        // Clears the whole private file: the active serial, the user id, the MAC addresses, the
        // setup flags and the app key, so the next getAppKey call creates a new key.
        appPrefs.edit().clear().apply();
        // Posted, so the call also works off the main thread; observers see the empty serial
        // later.
        activeSerialLiveData.postValue("");
    }

    /**
     * The server refused the session: the user is signed out here and on the next start.
     */
    public void forceLogout(ServerError serverError) {
        FLogger.INSTANCE.getLocal().d(TAG, "forceLogout, serverError=" + serverError);
        if (userRepository != null) {
            // Users are removed first; clearUserSession then clears the stored id and the active
            // device.
            userRepository.clearAllUser();
        }
        clearUserSession();
    }

    public UnderArmourManager getUnderArmourManager() {
        // Created on first call, without any locking.
        if (underArmourManager == null) {
            underArmourManager = new UnderArmourManager();
        }
        return underArmourManager;
    }

    public UnderArmourManager getUaManager() {
        return getUnderArmourManager();
    }

    /**
     * Loads the server's list of the app's text localizations; made on first use.
     */
    public synchronized LocalizationManager getLocalizationManager() {
        if (localizationManager == null) {
            // Made with the injected guestApiService, so the first call has to come after
            // onCreate.
            localizationManager = new LocalizationManager(this, guestApiService);
        }
        return localizationManager;
    }

    /**
     * Hands the changed profile to the active device.
     */
    public long updateUserProfile(final UserProfile profile) {
        final String serial = getActiveDeviceSerial();
        // The profile goes to the active device as its implicit config; a null profile is passed
        // on unchanged.
        return send("updateUserProfile", service -> service.deviceSetImplicitDeviceConfig(serial, profile));
    }

    public DataValidationManager getDataValidationManager() {
        return dataValidationManager;
    }

    public SharedPreferencesManager getSharedPreferencesManager() {
        return sharedPreferencesManager;
    }

    public ApiServiceV2 getApiServiceV2() {
        return apiServiceV2;
    }

    // ---- preferences seen by the screens

    public AppSettings getAppSettings() {
        // Every settings getter returns the same AppSettings object.
        return appSettings;
    }

    public AppSettings getPreferences() {
        return appSettings;
    }

    public AppSettings getSettings() {
        return appSettings;
    }

    public AppSettings getAppPreferences() {
        return appSettings;
    }

    public AppSettings getUserPreferences() {
        return appSettings;
    }

    public AppSettings getSetupState() {
        return appSettings;
    }

    public AppSettings getAppState() {
        return appSettings;
    }

    public void registerContactObserver() {
        // AppSettings.isContactObserverRegistered reads this flag back through the same injected
        // manager.
        sharedPreferencesManager.setRegisteredContactObserver(true);
    }

    public void initNotificationSettings() {
        // Each of these four methods only ever sets its flag to true; only the clear in
        // resetDeviceData turns them back to false.
        appPrefs.edit().putBoolean(KEY_NOTIFICATION_SETTINGS_INITIALIZED, true).apply();
    }

    public void completeSetup() {
        appPrefs.edit().putBoolean(KEY_SETUP_COMPLETED, true).apply();
    }

    public void startDeviceSetup() {
        appPrefs.edit().putBoolean(KEY_DEVICE_SETUP_STARTED, true).apply();
    }

    public void notifyContactsChanged() {
        // isOnboardingDone reports the inverse of this flag, so it returns false after this call.
        appPrefs.edit().putBoolean(KEY_CONTACTS_CHANGED, true).apply();
    }

    /**
     * One view over the stored settings, under the names the screens ask for.
     */
    public final class AppSettings {
        public boolean isContactObserverRegistered() {
            return sharedPreferencesManager.isRegisterContactObserver();
        }

        public boolean isNotificationSettingsInitialized() {
            // Each flag is read with a default of false, so an unset flag or a cleared file reads
            // as not done.
            return appPrefs.getBoolean(KEY_NOTIFICATION_SETTINGS_INITIALIZED, false);
        }

        public boolean isCompleted() {
            return appPrefs.getBoolean(KEY_SETUP_COMPLETED, false);
        }

        public boolean isReady() {
            // True once startDeviceSetup has run.
            return appPrefs.getBoolean(KEY_DEVICE_SETUP_STARTED, false);
        }

        public boolean isOnboardingDone() {
            // True until notifyContactsChanged sets its flag.
            return !appPrefs.getBoolean(KEY_CONTACTS_CHANGED, false);
        }

        public int getLowBatteryThreshold() {
            return LOW_BATTERY_LEVEL;
        }

        public int getLowBatteryLevel() {
            return LOW_BATTERY_LEVEL;
        }

        public long getLastSyncTime(String serial) {
            return sharedPreferencesManager.getLastSyncTime(serial);
        }

        public void setInstallationId(String installationId) {
            sharedPreferencesManager.setInstallationId(installationId);
        }
    }

    // ---- the app itself

    public boolean isActivityVisible() {
        // True while the count of started activities is above zero.
        return startedActivities > 0;
    }

    public boolean isMainThreadRunning() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isProd() {
        // A build counts as production when its debuggable flag is unset; isDebug is the negation
        // of this.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public boolean isNotificationListenerEnabled() {
        String listeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        // A plain substring test on the secure setting's list of enabled listener components.
        return listeners != null && listeners.contains(getPackageName());
    }

    public String getAppVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Empty when the version name is missing or the package lookup fails.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    public String getBrandName() {
        return getAppName();
    }

    public String getAppPackageName() {
        return getPackageName();
    }

    public String getAppNameFromPackage(String packageName) {
        try {
            PackageManager manager = getPackageManager();
            return manager.getApplicationLabel(manager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the package name itself when that package is not installed.
            return packageName;
        }
    }

    /**
     * Key of this installation, kept with the app's settings.
     */
    public String getAppKey() {
        // The first call stores a random UUID, and later calls read it back until resetDeviceData
        // clears the file.
        String key = appPrefs.getString("KEY_APP_KEY", "");
        if (TextUtils.isEmpty(key)) {
            key = java.util.UUID.randomUUID().toString();
            appPrefs.edit().putString("KEY_APP_KEY", key).apply();
        }
        return key;
    }

    public String getLocale() {
        Locale locale = Locale.getDefault();
        // Example: French in Canada gives "fr_CA"; a locale with no country gives the language
        // alone, such as "fr".
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    public String getCurrentLocale() {
        return getLocale();
    }

    public String getPendingAction() {
        // Empty when none is stored; no method of this class writes this key.
        return appPrefs.getString(KEY_PENDING_ACTION, "");
    }

    /**
     * The line the foreground notification shows: the active device, or that none is linked.
     */
    public String getNotificationContent() {
        String serial = getActiveDeviceSerial();
        // Example: with serial X active the line reads "<app name> - X"; with none, just the app
        // name.
        return TextUtils.isEmpty(serial) ? getAppName() : getAppName() + " - " + serial;
    }

    /**
     * Registers this installation, with the messaging token it was given, at the server; the
     * server's installation id is kept by saveInstallation. Runs on the caller's (background)
     * thread.
     */
    public void registerFcmToken() {
        String token = sharedPreferencesManager.getFirebaseToken();
        // Without a stored token nothing is registered.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The installation id stored in the device preferences (null when none is stored), the
        // token, the app version, the model, the OS release, the locale and the time zone id.
        final Installation installation = new Installation(
                sharedPreferencesManager.devicePrefs.getString("installation_id_android", null), token, "android",
                getAppVersion(), Build.MODEL, Build.VERSION.RELEASE, getLocale(), TimeZone.getDefault().getID());
        try {
            // runBlocking holds this thread until saveInstallation finishes, which is why
            // registerFcmTokenOfUser moves this work to the executor.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> PortfolioAppSaveInstallationKt.saveInstallation(PortfolioApp.this, installation, continuation));
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so code higher up this thread can still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }

    public void loadCachedData() {
        // Re-posts the stored serial to observers; the value arrives later on the main thread.
        activeSerialLiveData.postValue(getActiveDeviceSerial());
    }

    /**
     * The phone's offset changed: the active watch takes the phone's time again.
     */
    public void onTimeZoneOffsetChanged() {
        final String serial = getActiveDeviceSerial();
        FLogger.INSTANCE.getLocal().d(TAG, "onTimeZoneOffsetChanged, serial=" + serial);
        if (!TextUtils.isEmpty(serial)) {
            // Nothing is sent without an active device; the time stamp or sentinel that send
            // returns is dropped.
            send("deviceUpdateCurrentTime", service -> service.deviceUpdateCurrentTime(serial));
        }
    }
}
