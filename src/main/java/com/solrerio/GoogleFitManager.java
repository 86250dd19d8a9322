/*
 * Wraps one Google Fit API client and a stored user-enabled flag. The client and the callback
 * listener are static, so all instances share them, and the most recently set FitCallbacks
 * receives connection events. The first constructor builds the client with the history, sessions
 * and config APIs and three write scopes. connect and disconnect change both the client state and
 * the flag, disableFit changes only the flag, and the constructor reconnects when the flag is
 * already set.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;

import java.util.concurrent.Executor;

public class GoogleFitManager {
    public static final String TAG = "a03";
    public static FitCallbacks listener;
    public static GoogleApiClient fitClient;
    public final Executor executor;
    public SharedPreferencesManager settings;

    public interface FitCallbacks {
        void onConnected();

        void onConnectionFailed(ConnectionResult connectionResult);

        void onResult(PendingResult<Status> pendingResult);
    }

    public GoogleFitManager(Context context, Executor executor2, SharedPreferencesManager settings2) {
        // The client is built only while fitClient is still null, so the Context given to later
        // constructors is not used.
        if (fitClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
            builder.addApiIfAvailable(Fitness.HISTORY_API, new Scope[0]);
            builder.addApiIfAvailable(Fitness.SESSIONS_API, new Scope[0]);
            builder.addApiIfAvailable(Fitness.CONFIG_API, new Scope[0]);
            builder.addScopeNames(new String[]{"https://www.googleapis.com/auth/fitness.activity.write",
                    "https://www.googleapis.com/auth/fitness.body.write",
                    "https://www.googleapis.com/auth/fitness.location.write"});
            builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle connectionHint) {
                    if (GoogleFitManager.listener != null) {
                        GoogleFitManager.listener.onConnected();
                    }
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    // Only causes 2 and 1 are logged, with the messages naming them. Any other
                    // cause is ignored.
                    if (cause == 2) {
                        FLogger.INSTANCE.getLocal().d(GoogleFitManager.TAG, "Connection lost.  Cause: Network Lost.");
                    } else if (cause == 1) {
                        FLogger.INSTANCE.getLocal().d(GoogleFitManager.TAG, "Connection lost.  Reason: Service Disconnected");
                    }
                }
            });
            builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult result) {
                    if (GoogleFitManager.listener != null) {
                        GoogleFitManager.listener.onConnectionFailed(result);
                    }
                }
            });
            fitClient = builder.build();
        }
        this.settings = settings2;
        // settings must be assigned before this check because isFitEnabled and connect both read
        // it. A user who enabled Fit before is reconnected at once.
        if (isFitEnabled()) {
            connect();
        }
        this.executor = executor2;
    }

    public void connect() {
        // connect returns before the connection completes, and onConnected or onConnectionFailed
        // reports the outcome later. The flag is set to true regardless of that outcome.
        fitClient.connect();
        this.settings.setGoogleFitUserEnable(true);
    }

    public void requestPermissions(Fragment fragment) {
        FitnessOptions fitnessOptions = buildFitnessOptions();
        // Request code 1 identifies this request in the fragment's result callback. The account
        // used is the last signed-in one for PortfolioApp.U.
        GoogleSignIn.requestPermissions(fragment, 1, GoogleSignIn.getLastSignedInAccount(PortfolioApp.U), fitnessOptions);
    }

    public void setListener(FitCallbacks listener2) {
        listener = listener2;
    }

    public void disconnect() {
        fitClient.disconnect();
        this.settings.setGoogleFitUserEnable(false);
    }

    public final FitnessOptions buildFitnessOptions() {
        FitnessOptions.Builder builder = FitnessOptions.builder();
        builder.addDataAccess(DataType.n, 1);
        return builder.build();
    }

    public boolean hasPermissions() {
        FitnessOptions fitnessOptions = buildFitnessOptions();
        return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(PortfolioApp.U), fitnessOptions);
    }

    public boolean isFitConnected() {
        // True only when the shared client is connected and the last signed-in account holds the
        // options from buildFitnessOptions.
        return fitClient.isConnected() && hasPermissions();
    }

    public boolean isFitEnabled() {
        return this.settings.isGoogleFitUserEnable();
    }

    public void readHistory() {
        // Runs on the injected executor. The listener receives the PendingResult as returned,
        // before it completes, and the enabled flag is cleared whatever the outcome.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                PendingResult<Status> result = Fitness.ConfigApi.disableFit(GoogleFitManager.fitClient);
                if (GoogleFitManager.listener != null) {
                    GoogleFitManager.listener.onResult(result);
                }
                GoogleFitManager.this.settings.setGoogleFitUserEnable(false);
            }
        });
    }

    public void signOut() {
        try {
            // disconnect clears the enabled flag before sign-out. Any exception from either step
            // is printed and swallowed.
            disconnect();
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
            GoogleSignIn.getClient(PortfolioApp.U, gso).signOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disableFit() {
        this.settings.setGoogleFitUserEnable(false);
    }
}
