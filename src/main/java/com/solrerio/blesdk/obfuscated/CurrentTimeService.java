/*
 * Serves the phone's clock to a connected peer as a GATT service with two characteristics. Current
 * Time supports read and notify and has a client configuration descriptor, and Local Time
 * Information supports read only. Read requests are answered by encoding the time at that moment
 * with the Companion helpers. Between onStarted and onStopped, a broadcast receiver listens for
 * manual time changes and time zone changes. It logs each change, maps it to an adjust reason, and
 * pushes the new Current Time value to subscribers.
 */
package com.solrerio.blesdk.obfuscated;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solrerio.BaseDeviceLogWriter;
import com.solrerio.BleConstants;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.LogDispatcher;
import com.solrerio.SdkEventLogger;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

public final class CurrentTimeService extends GattService {

    /**
     * The reason codes are powers of two, like bit flags, but each update in this class sends
     * exactly one of them.
     */
    public enum AdjustReason {
        ADJUST_NONE((byte) 0),
        ADJUST_MANUAL((byte) 1),
        ADJUST_EXTERNAL((byte) 2),
        ADJUST_TIMEZONE((byte) 4),
        ADJUST_DST((byte) 8);

        public final byte value;

        AdjustReason(byte b) {
            this.value = b;
        }

        public final byte getValue() {
            return this.value;
        }
    }

    /**
     * Numbers the days from Monday=1 to Sunday=7, with 0 meaning unknown; toDayOfWeek converts
     * from Calendar's numbering.
     */
    public enum DayOfWeek {
        DAY_UNKNOWN((byte) 0),
        DAY_MONDAY((byte) 1),
        DAY_TUESDAY((byte) 2),
        DAY_WEDNESDAY((byte) 3),
        DAY_THURSDAY((byte) 4),
        DAY_FRIDAY((byte) 5),
        DAY_SATURDAY((byte) 6),
        DAY_SUNDAY((byte) 7);

        public final byte value;

        DayOfWeek(byte b) {
            this.value = b;
        }

        public final byte getValue() {
            return this.value;
        }
    }

    /**
     * toDstOffset maps 30 minutes to 2, one hour to 4 and two hours to 8, so these values count
     * 15-minute units. DST_UNKNOWN is 255, which Java stores as the signed byte -1.
     */
    public enum DstOffset {
        DST_STANDARD((byte) 0),
        DST_HALF((byte) 2),
        DST_SINGLE((byte) 4),
        DST_DOUBLE((byte) 8),
        DST_UNKNOWN((byte) 255);

        public final byte value;

        DstOffset(byte b) {
            this.value = b;
        }

        public final byte getValue() {
            return this.value;
        }
    }

    /**
     * Both characteristics are built and added in the constructor. The descriptor on Current Time
     * is the client configuration descriptor, which lets a client turn notifications on.
     */
    public CurrentTimeService(GattService.Delegate delegate) {
        super("CurrentTimeService", BleConstants.INSTANCE.getCurrentTimeServiceUuid(), 0, delegate);
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        BleConstants bleConstants = BleConstants.INSTANCE;
        // Properties: read + notify; permission: read
        BluetoothGattCharacteristic bluetoothGattCharacteristic = new BluetoothGattCharacteristic(bleConstants.getCurrentTimeUuid(), 18, 1);
        // Permissions: read + write
        bluetoothGattCharacteristic.addDescriptor(new BluetoothGattDescriptor(bleConstants.getClientConfigDescriptorUuid(), 17));
        // Properties: read; permission: read
        BluetoothGattCharacteristic bluetoothGattCharacteristic2 = new BluetoothGattCharacteristic(bleConstants.getLocalTimeInformationUuid(), 2, 1);
        addCharacteristic(bluetoothGattCharacteristic);
        addCharacteristic(bluetoothGattCharacteristic2);
    }

    /**
     * Static bridge that the anonymous timeChangeReceiver calls to reach applyTimeUpdate on its
     * outer instance.
     */
    public static final void access$applyTimeUpdate(CurrentTimeService currentTimeService, long timeMillis, AdjustReason adjustReason) {
        currentTimeService.applyTimeUpdate(timeMillis, adjustReason);
    }

    /**
     * TIME_SET is broadcast when the clock is set and TIMEZONE_CHANGED when the zone changes.
     * These are the only two actions the receiver maps to a reason other than ADJUST_NONE.
     */
    public final IntentFilter createTimeIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        return intentFilter;
    }

    /**
     * Re-encodes the given time into the Current Time characteristic and then notifies. If that
     * characteristic is not found, nothing is stored or sent.
     */
    public final void applyTimeUpdate(long timeMillis, AdjustReason adjustReason) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(BleConstants.INSTANCE.getCurrentTimeUuid());
        if (characteristic != null) {
            characteristic.setValue(Companion.encodeCurrentTime(timeMillis, adjustReason));
            notifyCharacteristicChanged(characteristic);
        }
    }

    @Override
    public boolean handleRequest(GattServerRequest request) {
        byte[] value;
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Only characteristic reads are answered here.
        if (!(request instanceof CharacteristicReadRequest)) {
            return false;
        }
        UUID uuid = ((CharacteristicReadRequest) request).getCharacteristic().getUuid();
        boolean handled = Intrinsics.areEqual(uuid, BleConstants.INSTANCE.getCurrentTimeUuid());
        if (handled) {
            // A read always reports ADJUST_NONE; other reasons are sent only from the receiver.
            value = Companion.encodeCurrentTime(System.currentTimeMillis(), AdjustReason.ADJUST_NONE);
        } else if (Intrinsics.areEqual(uuid, BleConstants.INSTANCE.getLocalTimeInformationUuid())) {
            // Local Time Information gets the 2-byte encoding of zone offset and DST offset.
            value = Companion.encodeTime(System.currentTimeMillis());
            handled = true;
        } else {
            value = null;
        }
        // A read of any other characteristic returns false without sending a response.
        if (!handled) {
            return false;
        }
        // Both encodings use the clock at the moment of the read, so repeated reads can return
        // different bytes.
        sendResult(request, 0, 0, value);
        return true;
    }

    @Override
    public void onStarted() {
        super.onStarted();
        // Time changes are pushed only between this call and onStopped.
        registerTimeReceiver();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        unregisterTimeReceiver();
    }

    public final void registerTimeReceiver() {
        getDelegate().getContext().registerReceiver(this.timeChangeReceiver, createTimeIntentFilter());
    }

    public final void unregisterTimeReceiver() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered. The
            // catch logs that exception, or any other, instead of letting onStopped fail.
            getDelegate().getContext().unregisterReceiver(this.timeChangeReceiver);
        } catch (Exception e) {
            SdkEventLogger.logger.logError(e);
        }
    }

    /**
     * Stateless encoding helpers, shared through the static Companion field.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Calendar numbers the days SUNDAY=1 through SATURDAY=7. For example, 1 becomes DAY_SUNDAY
         * (7) and 2 becomes DAY_MONDAY (1); any value outside 1 to 7 gives DAY_UNKNOWN.
         */
        public final DayOfWeek toDayOfWeek(int i) {
            switch (i) {
                case 2:
                    return DayOfWeek.DAY_MONDAY;
                case 3:
                    return DayOfWeek.DAY_TUESDAY;
                case 4:
                    return DayOfWeek.DAY_WEDNESDAY;
                case 5:
                    return DayOfWeek.DAY_THURSDAY;
                case 6:
                    return DayOfWeek.DAY_FRIDAY;
                case 7:
                    return DayOfWeek.DAY_SATURDAY;
                case 1:
                    return DayOfWeek.DAY_SUNDAY;
                default:
                    return DayOfWeek.DAY_UNKNOWN;
            }
        }

        /**
         * The input is the DST offset in whole half hours, as computed in encodeTime. For example,
         * 3,600,000 / 1,800,000 = 2 gives DST_SINGLE. Any count other than 0, 1, 2 or 4, such as 3
         * or a negative value, gives DST_UNKNOWN.
         */
        public final DstOffset toDstOffset(int i) {
            if (i == 0) {
                return DstOffset.DST_STANDARD;
            }
            if (i == 1) {
                return DstOffset.DST_HALF;
            }
            if (i == 2) {
                return DstOffset.DST_SINGLE;
            }
            if (i == 4) {
                return DstOffset.DST_DOUBLE;
            }
            return DstOffset.DST_UNKNOWN;
        }

        /**
         * Builds the 10-byte Current Time value in the default time zone, in this order: year low
         * byte, year high byte, month, day, hour, minute, second, day of week, fraction of a
         * second, and adjust reason.
         */
        public final byte[] encodeCurrentTime(long timeMillis, AdjustReason adjustReason) {
            Intrinsics.checkParameterIsNotNull(adjustReason, "adjustReason");
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "time");
            instance.setTimeInMillis(timeMillis);
            // Calendar field 1 is YEAR. The fields read below are 2 MONTH, 5 DAY_OF_MONTH, 11
            // HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 7 DAY_OF_WEEK and 14 MILLISECOND.
            int year = instance.get(1);
            // MONTH is zero-based, so 1 is added to make January 1. Milliseconds become units of
            // 1/256 second: 500 ms gives 500*256/1000 = 128, and 999 ms gives 255, so the value
            // always fits in the byte.
            return new byte[]{(byte) (year & 255), (byte) ((year >> 8) & 255), (byte) (instance.get(2) + 1), (byte) instance.get(5), (byte) instance.get(11), (byte) instance.get(12), (byte) instance.get(13), toDayOfWeek(instance.get(7)).getValue(), (byte) ((instance.get(14) * 256) / 1000), adjustReason.getValue()};
        }

        /**
         * Builds the 2-byte Local Time Information value from Calendar fields 15 ZONE_OFFSET and
         * 16 DST_OFFSET for the given instant.
         */
        public final byte[] encodeTime(long timeMillis) {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "time");
            instance.setTimeInMillis(timeMillis);
            // Zone offset in 15-minute steps, DST offset in 30-minute steps
            return new byte[]{(byte) (instance.get(15) / 900000), toDstOffset(instance.get(16) / 1800000).getValue()};
        }
    }

    /**
     * Runs on each TIME_SET or TIMEZONE_CHANGED broadcast while the receiver is registered.
     */
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            AdjustReason adjustReason;
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            long currentTimeMillis = System.currentTimeMillis();
            long seconds = currentTimeMillis / 1000;
            // Splits the clock into whole seconds and the remainder; for example, 1,234,567 ms
            // gives second=1234 and millisecond=567.
            long milliseconds = currentTimeMillis - (1000 * seconds);
            // Unlike encodeTime, this offset includes DST, because TimeZone.getOffset adds it for
            // the given instant.
            int offsetInMinutes = TimeZone.getDefault().getOffset(currentTimeMillis) / 1000 / 60;
            LogDispatcher instance = LogDispatcher.instance;
            String serviceName = CurrentTimeService.this.getServiceName();
            instance.debug(serviceName, "onTimeChanged: second=" + seconds + ", " + "millisecond=" + milliseconds + ", " + "timeZoneOffsetInMinute=" + offsetInMinutes + '.');
            BaseDeviceLogWriter baseDeviceLogWriter = SdkEventLogger.logger;
            String logName = SystemEventType.TIME_CHANGED.getLogName();
            LogEventType logEventType = LogEventType.SYSTEM_EVENT;
            // Each log entry gets a new random phase UUID.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
            // 448: default session uuid, device information and system information
            baseDeviceLogWriter.writeLogEntry(new EventLogEntry(logName, logEventType, "", "", uuid, true, null, null, null, JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.SECOND, Long.valueOf(seconds)), BleDataField.MILLISECOND, Long.valueOf(milliseconds)), BleDataField.TIMEZONE_OFFSET_IN_MINUTE, Integer.valueOf(offsetInMinutes)), 448, null));
            String action = intent.getAction();
            if (action != null) {
                // Hash codes of TIMEZONE_CHANGED and TIME_SET
                int hashCode = action.hashCode();
                // The hash is compared first, then equals makes sure a different action with the
                // same hash is not matched.
                if (hashCode != 502473491) {
                    if (hashCode == 505380757 && action.equals("android.intent.action.TIME_SET")) {
                        adjustReason = AdjustReason.ADJUST_MANUAL;
                    } else {
                        adjustReason = AdjustReason.ADJUST_NONE;
                    }
                } else if (action.equals("android.intent.action.TIMEZONE_CHANGED")) {
                    adjustReason = AdjustReason.ADJUST_TIMEZONE;
                } else {
                    adjustReason = AdjustReason.ADJUST_NONE;
                }
            } else {
                adjustReason = AdjustReason.ADJUST_NONE;
            }
            // The time pushed to subscribers is read from the clock again, so it can differ by a
            // few milliseconds from the time that was logged.
            CurrentTimeService.access$applyTimeUpdate(CurrentTimeService.this, System.currentTimeMillis(), adjustReason);
        }
    };
    /**
     * Static instance that handleRequest and applyTimeUpdate use for encoding.
     */
    public static final Companion Companion = new Companion(null);
}
