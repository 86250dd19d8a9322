package com.evlaria.frameworks.buttonservice.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.evlaria.frameworks.buttonservice.extensions.SynchronizeSetQueue;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj;
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicResponse;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Control priority and count for queue.
 *
 */
public final class QuickCommandQueue {
    /**
     * Holds no state; only the shared instance is created here.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Notification count in delay queue
     */
    public static final int NOTIFICATION_THRESHOLD = 20;

    /**
     * Internal object lock
     */
    public final Object locker = new Object();

    /**
     * HashMap data of Device App Response with a DeviceEventId
     */
    public final HashMap<DeviceEventId, DeviceAppResponse> mDeviceAppResponseMap = new HashMap<>();

    /**
     * HashMap data of Music response keyed by its type
     */
    public final HashMap<String, MusicResponse> mMusicResponseMap = new HashMap<>();

    /**
     * Notification queue,
     * contains notification which need to be delivered.
     */
    public SynchronizeSetQueue<NotificationBaseObj> mNotificationQueue = new SynchronizeSetQueue<>();

    // ================ Complication App Response
    /**
     * Add complication app response in to mDeviceAppResponseMap.
     * A response replaces the stored one for the same DeviceEventId only when its life is longer.
     *
     * @param deviceAppResponse Complication response
     */
    private void addForComplicationResponse(DeviceAppResponse deviceAppResponse) {
        // A response with equal life keeps the stored one, so the earlier of two equal responses
        // for an event stays.
        DeviceAppResponse currentDeviceAppResponse = mDeviceAppResponseMap.get(deviceAppResponse.getDeviceEventId());
        if (currentDeviceAppResponse == null || deviceAppResponse.getLifeTimeObject().life() > currentDeviceAppResponse.getLifeTimeObject().life()) {
            mDeviceAppResponseMap.put((deviceAppResponse.getDeviceEventId()), deviceAppResponse);
        }
    }

    /**
     * Add music response in to mMusicResponseMap.
     * A response replaces the stored one of the same type only when it was created later.
     *
     * @param musicResponse Music response
     */
    private void addForMusicResponse(MusicResponse musicResponse) {
        MusicResponse currentMusicResponse = mMusicResponseMap.get(musicResponse.getType());
        // On equal created time the stored response stays, so the map keeps one response per type,
        // the newest by created time.
        if (currentMusicResponse == null || musicResponse.getCreatedTime() > currentMusicResponse.getCreatedTime()) {
            mMusicResponseMap.put(musicResponse.getType(), musicResponse);
        }
    }

    /**
     * Add a notification into the notification queue.
     * The queue is sorted by life count down and its head is dropped
     * when the queue grows over NOTIFICATION_THRESHOLD.
     *
     * @param obj NotificationBaseObj
     */
    private void addForNotificationResponse(NotificationBaseObj obj) {
        // The new item is sorted in with the others before the size check, so it can itself be the
        // one dropped below.
        mNotificationQueue.add(obj);
        // The whole queue is re-sorted on every add, so order never depends on insertion order
        // alone.
        mNotificationQueue.sortWith(new Comparator<NotificationBaseObj>() {
            @Override
            public int compare(NotificationBaseObj lhs, NotificationBaseObj rhs) {
                return ComparisonsKt.compareValues(lhs.getLifeCountDownObject().getCount(), rhs.getLifeCountDownObject().getCount());
            }
        });
        // At most one item is dropped per add. Adding to a full queue of 20 gives 21, and one poll
        // brings it back to 20.
        if (mNotificationQueue.getSize() > NOTIFICATION_THRESHOLD) {
            mNotificationQueue.poll();
        }
    }

    private DeviceAppResponse pollNextComplicationResponse() {
        // Only the first key is taken. HashMap order is unspecified, so which of several stored
        // responses comes out first is not fixed. Returning right after remove keeps the loop from
        // advancing over a modified key set, which would throw ConcurrentModificationException.
        for (DeviceEventId deviceEventId : mDeviceAppResponseMap.keySet()) {
            DeviceAppResponse deviceAppResponse = mDeviceAppResponseMap.get(deviceEventId);
            mDeviceAppResponseMap.remove(deviceEventId);
            return deviceAppResponse;
        }
        return null;
    }

    private MusicResponse pollNextMusicResponse() {
        // Same rule as for complication responses: one entry per call, in unspecified HashMap
        // order.
        for (String musicType : mMusicResponseMap.keySet()) {
            MusicResponse musicResponse = mMusicResponseMap.get(musicType);
            mMusicResponseMap.remove(musicType);
            return musicResponse;
        }
        return null;
    }

    private NotificationBaseObj pollNextNotification() {
        return mNotificationQueue.poll();
    }

    // ================ PUBLIC METHOD

    /**
     * Add a response into queue
     * Response will be put in correct chanel (map or queue) by the type
     * eg: DeviceAppResponse will be put into mDeviceAppResponseMap.
     *
     * @param command response to queue
     */
    public void add(Object command) {
        Intrinsics.checkParameterIsNotNull(command, "command");
        // Both maps and the notification queue are only touched while holding locker. The private
        // helpers take no lock, so they must only be called from inside such a block.
        synchronized (locker) {
            // Objects of any other type are ignored without error.
            if (command instanceof DeviceAppResponse) {
                addForComplicationResponse((DeviceAppResponse) command);
            } else if (command instanceof MusicResponse) {
                addForMusicResponse((MusicResponse) command);
            } else if (command instanceof NotificationBaseObj) {
                addForNotificationResponse((NotificationBaseObj) command);
            }
        }
    }

    /**
     * Clean all data on the queue
     * It will clear all Complication response, music response and notification
     */
    public void clear() {
        synchronized (locker) {
            mDeviceAppResponseMap.clear();
            mMusicResponseMap.clear();
            mNotificationQueue.clear();
        }
    }

    /**
     * Poll a response out of the queue
     * This queue will poll out by priority:
     * complication response first, then music response, then notification.
     *
     * @return Response command
     */
    public final Object poll() {
        // A music response only comes out when no complication response is stored, and a
        // notification only when both maps are empty. Returns null when all three are empty.
        synchronized (locker) {
            Object object = pollNextComplicationResponse();
            if (object == null) {
                object = pollNextMusicResponse();
            }
            if (object == null) {
                object = pollNextNotification();
            }
            return object;
        }
    }

    /**
     * Remove an object out of queue
     *
     * @param command object
     */
    public void remove(Object command) {
        Intrinsics.checkParameterIsNotNull(command, "command");
        synchronized (locker) {
            if (command instanceof DeviceAppResponse) {
                // Removal is keyed, not searched by value. The response stored under the same key
                // is compared with command, and the entry is removed only when that comparison
                // holds, so a different response stored under the key stays.
                DeviceAppResponse oldDeviceAppResponse = mDeviceAppResponseMap.get(((DeviceAppResponse) command).getDeviceEventId());
                if (Intrinsics.areEqual(command, oldDeviceAppResponse)) {
                    mDeviceAppResponseMap.remove(((DeviceAppResponse) command).getDeviceEventId());
                }
            } else if (command instanceof MusicResponse) {
                MusicResponse oldMusicResponse = mMusicResponseMap.get(((MusicResponse) command).getType());
                if (Intrinsics.areEqual(command, oldMusicResponse)) {
                    mMusicResponseMap.remove(((MusicResponse) command).getType());
                }
            } else if (command instanceof DianaNotificationObj) {
                mNotificationQueue.remove((DianaNotificationObj) command);
            }
        }
    }

    /**
     * Companion object of QuickCommandQueue
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
