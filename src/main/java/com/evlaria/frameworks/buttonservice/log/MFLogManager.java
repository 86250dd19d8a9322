package com.evlaria.frameworks.buttonservice.log;

import android.content.Context;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the active session log of each watch: a log starts with its session and is handed back
 * when the session ends.
 */
public final class MFLogManager {
    private static MFLogManager instance;
    private final ConcurrentHashMap<String, MFLog> activeLogs = new ConcurrentHashMap<>();

    private MFLogManager() {
    }

    public static synchronized MFLogManager getInstance(Context context) {
        if (instance == null) {
            instance = new MFLogManager();
        }
        return instance;
    }

    public MFLog getActiveLog(String serial) {
        return activeLogs.get(serial);
    }

    public void addLogForActiveLog(String serial, String message) {
        MFLog log = activeLogs.get(serial);
        if (log != null) {
            log.log(message);
        }
    }

    public MFSyncLog startSyncLog(String serial) {
        MFSyncLog log = new MFSyncLog();
        log.setSerial(serial);
        activeLogs.put(serial, log);
        return log;
    }

    /**
     * Ends the serial's active log and returns it; null when none was started.
     */
    public MFLog end(CommunicateMode communicateMode, String serial) {
        MFLog log = activeLogs.remove(serial);
        if (log != null) {
            log.log("End of " + communicateMode);
        }
        return log;
    }
}
