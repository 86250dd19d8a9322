/*
 * Puts the logger settings in system properties before the app starts, then writes one local and
 * one remote log line. It polls until the local line is in the app's log file and the remote event
 * has reached the test server, then checks that the event carries the current user's id.
 */
package com.evlaria.frameworks.buttonservice.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.ServerUrlProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's logs as PortfolioApp sets the logger up: written to the local log file, and, once a
 * user is signed in, uploaded signed with the log keys to the server setting's log endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    private static StandInServer server;

    /** The app sets the logger up when it starts, so the settings come before that. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // The server is given the same key and secret that the properties hand the app, so both
        // sides hold the same pair.
        server.setLogKey("log-access", "log-secret");
        System.setProperty(ServerUrlProvider.SETTING, server.getUrl());
        System.setProperty("portfolio.log.key", "log-access");
        System.setProperty("portfolio.log.secret", "log-secret");
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
        // TestServer.stop already clears the server URL property; the two log properties are
        // cleared here so that later test classes start without them.
        System.clearProperty("portfolio.log.key");
        System.clearProperty("portfolio.log.secret");
    }

    @Test
    public void logsAreWrittenLocallyAndUploadedForTheSignedInUser() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        FLogger.INSTANCE.getLocal().d("LogUploadTest", "kept on the phone");
        // The user is set before the remote session starts, so the event checked below is logged
        // while "user-42" is the current user.
        app.setCurrentUserId("user-42");
        IRemoteFLogger remote = FLogger.INSTANCE.getRemote();
        remote.startSession(FLogger.Session.SYNC, "SERIAL1", "LogUploadTest");
        remote.i(FLogger.Component.APP, FLogger.Session.SYNC, "SERIAL1", "LogUploadTest", "sent to the server");
        // a session's summary sends what the session logged
        remote.summary(0, FLogger.Component.APP, FLogger.Session.SYNC, "SERIAL1", "LogUploadTest");

        File localLog = new File(app.getFilesDir(), "logs/app_log_0.txt");
        // Runs up to 100 rounds of 100 ms of looper time plus a 50 ms real sleep, which is at
        // least five seconds of real waiting in the worst case. It stops as soon as both the
        // upload and the local line are seen, and the asserts below then show which one never
        // arrived.
        for (int i = 0; i < 100 && (uploaded("sent to the server") == null || !read(localLog).contains("LogUploadTest /D: kept on the phone")); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(read(localLog).contains("LogUploadTest /D: kept on the phone"));
        JsonObject event = uploaded("sent to the server");
        assertEquals("user-42", event.get("userId").getAsString());
    }

    /**
     * Returns the first item, across all uploads received, whose logMessage equals the text, or
     * null while none has arrived.
     */
    private static JsonObject uploaded(String message) {
        for (JsonObject upload : server.getLogs()) {
            for (JsonElement item : upload.getAsJsonArray("_items")) {
                if (item.getAsJsonObject().get("logMessage").getAsString().equals(message)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String read(File file) throws Exception {
        // A missing file reads as empty text, so polling before the first write does not throw.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
