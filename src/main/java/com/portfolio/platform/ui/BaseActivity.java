/*
 * Gives subclasses shared screen plumbing on top of AppCompatActivity and the support
 * FragmentManager. A coroutine scope on the main dispatcher lives as long as the screen. onDestroy
 * cancels it and unbinds every service still recorded in boundServices. The loading dialog is
 * looked up by its fixed fragment tag, so showing and hiding it needs no stored reference. Every
 * dialog-result entry point funnels into onDialogFragmentResult, which only logs unless a subclass
 * overrides it.
 */
package com.portfolio.platform.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.solrerio.AlertDialogFragment;
import com.solrerio.DialogUtils;
import com.solrerio.GetRssiUseCase;
import com.solrerio.ProgressDialogFragment;
import com.solrerio.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of every screen: adds fragments into a container, shows the shared loading dialog, binds
 * services for the time a screen asks, and receives the results of AlertDialogFragment buttons.
 * The five fields are set by BaseActivityInjector when the screen is injected.
 */
public abstract class BaseActivity extends AppCompatActivity implements AlertDialogFragment.DialogListener {
    /**
     * Fixed fragment tag for the progress dialog, so showLoadingDialog and hideLoadingDialog reach
     * the same instance through the FragmentManager.
     */
    private static final String LOADING_DIALOG_TAG = "LOADING_DIALOG";

    public SharedPreferencesManager sharedPreferencesManager;
    public GetRssiUseCase getRssiUseCase;
    public MigrationManager migrationManager;
    public DeviceRepository deviceRepository;
    public UserRepository userRepository;

    /**
     * The screen's log tag, its class's simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Copy of TAG used by the logging calls here and returned by all three tag getters below.
     */
    private final String tag = TAG;
    /**
     * The SupervisorJob lets one failed child fail alone, leaving its siblings and the scope
     * running, and Dispatchers.Main runs children on the UI thread; onDestroy cancels the scope so
     * launched work stops with the screen.
     */
    private final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    /**
     * Maps each service class to the connection it was bound with; an entry exists only when
     * bindService returned true, which lets unbindServices and onDestroy unbind exactly what was
     * bound.
     */
    private final Map<Class<?>, ServiceConnection> boundServices = new HashMap<>();

    public String getTag() {
        return tag;
    }

    public String getTAG() {
        return tag;
    }

    public String getLogTag() {
        return tag;
    }

    public CoroutineScope getMainScope() {
        return mainScope;
    }

    public CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }

    /**
     * Adds the fragment into the container; the fragment's class name is its tag.
     */
    public void addFragment(Fragment fragment, int containerId) {
        // The simple class name becomes the tag, so two fragments of one class added this way
        // share a tag.
        addFragment(fragment, fragment.getClass().getSimpleName(), containerId);
    }

    public void addFragment(Fragment fragment, String fragmentTag, int containerId) {
        // commit() runs the transaction later and throws if the FragmentManager has already saved
        // state.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, fragmentTag).commit();
    }

    public void addFragmentWithTag(Fragment fragment, String fragmentTag, int containerId) {
        addFragment(fragment, fragmentTag, containerId);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String title) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Returns early after state is saved, since showing a DialogFragment then throws, and when
        // a dialog with the tag is already attached, so repeated calls keep one dialog.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) != null) {
            return;
        }
        // A null title is shown as the empty string.
        ProgressDialogFragment.Companion.newInstance(title == null ? "" : title).show(fragmentManager, LOADING_DIALOG_TAG);
    }

    public void hideLoadingDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment dialog = fragmentManager.findFragmentByTag(LOADING_DIALOG_TAG);
        // The instanceof check also covers nothing being shown (null); dismissAllowingStateLoss
        // lets hiding work even after state is saved, unlike the show path.
        if (dialog instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Called from onResume like setFullScreen, with the same meaning.
     */
    public void updateResumeState(boolean fullScreen) {
        // Same effect as setFullScreen with the same argument.
        setFullScreen(fullScreen);
    }

    /**
     * Binds each service class for as long as the screen keeps it; a class already bound is
     * skipped.
     */
    public void bindServices(Class<?>... services) {
        for (Class<?> service : services) {
            // A class already in the map is not bound again, so calling twice leaves a single
            // binding.
            if (boundServices.containsKey(service)) {
                continue;
            }
            // Each service gets its own connection object, the handle unbindService needs later;
            // its callbacks only log.
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    FLogger.INSTANCE.getLocal().d(tag, "service connected " + name);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    FLogger.INSTANCE.getLocal().d(tag, "service disconnected " + name);
                }
            };
            // BIND_AUTO_CREATE creates the service if it is not running; when bindService returns
            // false the connection is not recorded.
            if (bindService(new Intent(this, service), connection, Context.BIND_AUTO_CREATE)) {
                boundServices.put(service, connection);
            }
        }
    }

    public void unbindServices(Class<?>... services) {
        for (Class<?> service : services) {
            // remove drops the entry and returns its connection; a class never bound, or already
            // unbound, gives null and is skipped.
            ServiceConnection connection = boundServices.remove(service);
            if (connection != null) {
                unbindService(connection);
            }
        }
    }

    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the app-details settings screen at this app.
        intent.setData(android.net.Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void openNetworkSettings() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public void handleNoInternetConnection() {
        DialogUtils.INSTANCE.showNetworkErrorDialog(getSupportFragmentManager());
    }

    /**
     * Receives the button a dialog of this screen closed with. Screens override it for their
     * own dialog tags.
     */
    @Override
    public void onDialogFragmentResult(String tag, int actionId, Intent data) {
        // Default handling only logs the dialog tag and button id.
        FLogger.INSTANCE.getLocal().d(this.tag, "onDialogFragmentResult tag=" + tag + " actionId=" + actionId);
    }

    public void onDialogResult(String tag, int actionId, Intent data) {
        // Forwards here so that overriding onDialogFragmentResult covers this entry point too.
        onDialogFragmentResult(tag, actionId, data);
    }

    public void forwardActivityResult(String tag, int actionId, Intent data) {
        // Same forwarding as onDialogResult.
        onDialogFragmentResult(tag, actionId, data);
    }

    /**
     * While a screen is in front, shaking the phone opens the feedback dialog on it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Started after super.onResume and stopped before super.onPause, so the listener runs only
        // while the screen is resumed.
        PortfolioApp.instance.getApplicationComponent().shakeFeedbackService().startShakeListener(this);
    }

    @Override
    protected void onPause() {
        PortfolioApp.instance.getApplicationComponent().shakeFeedbackService().stopShakeListener();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the scope before unbinding. The key set is copied into an array because
        // unbindServices removes entries from the same map while looping over its argument.
        CoroutineScopeKt.cancel(mainScope, null);
        unbindServices(boundServices.keySet().toArray(new Class<?>[0]));
        super.onDestroy();
    }
}
