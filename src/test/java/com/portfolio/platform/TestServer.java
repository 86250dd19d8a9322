package com.portfolio.platform;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.portfolio.platform.data.Auth;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.RepoResult;
import com.solrerio.ServerUrlProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * What the tests against the server stand-in share: the server started and the app pointed at it,
 * a user signed up, the user signed out after each test, the main looper run while the app's
 * work goes on, and a finger's tap on a view where it is on the screen.
 */
public final class TestServer {
    private TestServer() {
    }

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(ServerUrlProvider.SETTING, server.getUrl());
        return server;
    }

    public static void stop(StandInServer server) {
        server.stop();
        System.clearProperty(ServerUrlProvider.SETTING);
    }

    public static void signOut() {
        ((PortfolioApp) RuntimeEnvironment.getApplication()).userRepository.clearAllUser();
    }

    /** Signs the user Al Ray up on the server under the given address, as the app's sign-up does. */
    public static RepoResult<Auth> signUp(PortfolioApp app, String email) throws InterruptedException {
        SignUpEmailAuth signUp = new SignUpEmailAuth(email, "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.signUpEmail(signUp, c));
    }

    /** Taps the view as a finger does: a touch down and up at its middle, sent to its window's root; runs the main looper. */
    public static void tap(View view) {
        tap(view.getRootView(), view);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view at its place within the given view, which the touch is sent to. */
    public static void tap(View within, View view) {
        int[] outer = new int[2];
        int[] inner = new int[2];
        within.getLocationInWindow(outer);
        view.getLocationInWindow(inner);
        float x = inner[0] - outer[0] + view.getWidth() / 2f;
        float y = inner[1] - outer[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        within.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        within.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper for the given number of rounds of a tenth of a second. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
