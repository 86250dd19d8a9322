/*
 * Stand-in for the watch, a device that is not rebuilt: it lets the app's own code (the device
 * service, the watch SDK and its phases) run against the host's Bluetooth as Robolectric offers it.
 * It advertises through the host's LE scanner (service 3dda0001-..., maker data with its 10-character
 * serial), accepts the GATT connection the SDK opens (ShadowBluetoothDevice's connection
 * interceptor), offers the watch's service (characteristics 0002-0007, each with descriptor 2902)
 * and Device Information (180a: model, serial, firmware and software revision), and answers each
 * request written to it with the reply that request's parser reads as success, as notifications
 * through the GATT callback's onCharacteristicChanged. It keeps nothing but its identity and what
 * the app gave it: files put on it are kept by handle and read back; other files are empty.
 * Where pairing exchanges or checks keys it does its side with the JDK's crypto. Once connected it
 * subscribes to the phone's current time service (the SDK's GATT server) and takes its time from
 * the phone's notifications, playing the host's stack under that server, which Robolectric lacks.
 */
package com.portfolio.platform.watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.IBluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.AttributionSource;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.solrerio.SessionConfig;
import com.solrerio.blesdk.adapter.BluetoothLeAdapter;
import com.solrerio.blesdk.obfuscated.GattServer;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

public final class StandInWatch {
    private static final String BASE = "-957f-7d4a-34a6-74696673696d";
    public static final UUID SERVICE = UUID.fromString("3dda0001" + BASE);
    private static final UUID INFO_SERVICE = sig(0x180a);
    private static final UUID CONFIG_DESCRIPTOR = sig(0x2902);
    private static final int DC = 2, FTC = 3, FTD = 4, AUTH = 5, ASYNC = 6;

    private final String serial;
    private final String model;
    private final String firmware;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Files the app put on the watch, by handle (type in the high byte, index in the low byte). */
    private final Map<Short, byte[]> files = new HashMap<>();
    /** Requests that arrive in several writes (a file being put), by channel. */
    private final List<String> log = new ArrayList<>();
    private static final int MTU = 247;
    /** Connection interval, latency and supervision timeout, as the app last set them. */
    private short[] connection = {0, 0, 600};
    /** The file being put, its handle and its announced length. */
    private final ByteArrayOutputStream put = new ByteArrayOutputStream();
    private Short putHandle;
    private int putTotal;
    private final SecureRandom random = new SecureRandom();
    /** The watch's own key, which the pre-shared key type names. */
    private final byte[] ownKey = new byte[16];
    /** The secret agreed with the phone at pairing, and the random numbers of the running exchange. */
    private byte[] secretKey;
    private byte[] phoneRandom;
    private byte[] deviceRandom;
    private int bondState = BluetoothDevice.BOND_NONE;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    /** The watches near the phone, by address, to which the phone's notifications go. */
    private static final Map<String, StandInWatch> NEAR = new HashMap<>();
    /** The watch's time, as the phone's time service last gave it. */
    private LocalDateTime time;
    /** Its protocol revision, read as its software revision: by default the one whose device information comes as a file. */
    private String revision = SessionConfig.INSTANCE.getMinOtaVersion().getShortDescription();

    /** A watch with this serial (10 letters or digits) and Bluetooth address, near the host. */
    public StandInWatch(String serial, String macAddress, String model, String firmware) {
        this.serial = serial;
        this.model = model;
        this.firmware = firmware;
        random.nextBytes(ownKey);
        files.put((short) 0x0B00, deviceInformation());
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        shadowOf(device).setName("Watch " + serial.substring(serial.length() - 4));
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        shadowOf(device).setCreatedBond(true);
        NEAR.put(macAddress, this);
    }

    /** A watch of another protocol revision ("major.minor"), before it connects. */
    public StandInWatch withRevision(String revision) {
        this.revision = revision;
        return this;
    }

    public String getSerial() {
        return serial;
    }

    public String getMacAddress() {
        return device.getAddress();
    }

    /** What the watch was asked, one line a request, in order. */
    public List<String> getLog() {
        return log;
    }

    /** The watch's time (the phone's local time when it was set), or null before the phone sets it. */
    public LocalDateTime getTime() {
        return time;
    }

    /** The content last put under a file handle, or null. */
    public byte[] getFile(int handle) {
        return files.get((short) handle);
    }

    /** Sends one advertisement to each scan that runs on the host. */
    public void advertise() {
        ByteBuffer ad = ByteBuffer.allocate(62).order(ByteOrder.LITTLE_ENDIAN);
        ad.put((byte) 2).put((byte) 0x01).put((byte) 0x06);
        ad.put((byte) 17).put((byte) 0x07);
        ad.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        ad.put((byte) 13).put((byte) 0xFF).putShort((short) 0x00C3).put(serial.getBytes(StandardCharsets.US_ASCII));
        byte[] bytes = Arrays.copyOf(ad.array(), ad.position());
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(bytes), -50, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService own = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int i = DC; i <= 7; i++) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(channel(i),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(CONFIG_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            own.addCharacteristic(c);
            shadow.allowCharacteristicNotification(c);
        }
        BluetoothGattService info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(readable(0x2a24, model));
        info.addCharacteristic(readable(0x2a25, serial));
        info.addCharacteristic(readable(0x2a26, firmware));
        info.addCharacteristic(readable(0x2a28, revision));
        shadow.addDiscoverableService(own);
        shadow.addDiscoverableService(info);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        handler.post(() -> shadow.notifyConnection(device.getAddress()));
        handler.post(this::watchBond);
        handler.post(this::subscribeToPhoneTime);
    }

    /**
     * As a watch does once connected, it subscribes to the phone's current time (the SDK's GATT
     * server, service 1805, characteristic 2a2b) and sets its time from what the phone notifies.
     * The host's Bluetooth stack, which Robolectric leaves out for a server, is played as well:
     * the services the phone added are confirmed, and its notifications reach the watch.
     */
    private void subscribeToPhoneTime() {
        GattServer server = BluetoothLeAdapter.INSTANCE.getConnectionManager();
        BluetoothGattServer phone = server == null ? null : ReflectionHelpers.<BluetoothGattServer>getField(server, "gattServer");
        BluetoothGattService timeService = phone == null ? null : phone.getService(sig(0x1805));
        if (timeService == null) {
            return;
        }
        BluetoothGattServerCallback callback = shadowOf(phone).getGattServerCallback();
        ReflectionHelpers.setField(phone, "mService", ReflectionHelpers.createDelegatingProxy(IBluetoothGatt.class, new PhoneStack(callback)));
        ReflectionHelpers.setField(phone, "mServerIf", 1);
        for (BluetoothGattService service : phone.getServices()) {
            callback.onServiceAdded(BluetoothGatt.GATT_SUCCESS, service);
        }
        shadowOf(phone).notifyConnection(device);
        BluetoothGattDescriptor subscription = timeService.getCharacteristic(sig(0x2a2b)).getDescriptor(CONFIG_DESCRIPTOR);
        callback.onDescriptorWriteRequest(device, 0, subscription, false, true, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** The host's stack under the phone's GATT server: a notification goes to the watch it names. */
    public static final class PhoneStack {
        private final BluetoothGattServerCallback callback;

        PhoneStack(BluetoothGattServerCallback callback) {
            this.callback = callback;
        }

        public int sendNotification(int server, String address, int handle, boolean confirm, byte[] value, AttributionSource source) {
            StandInWatch watch = NEAR.get(address);
            if (watch == null) {
                return BluetoothGatt.GATT_FAILURE;
            }
            watch.handler.post(() -> {
                watch.onPhoneTime(value);
                callback.onNotificationSent(watch.device, BluetoothGatt.GATT_SUCCESS);
            });
            return BluetoothGatt.GATT_SUCCESS;
        }
    }

    /** The current time: year (little endian), month, day, hours, minutes, seconds, then the rest. */
    private void onPhoneTime(byte[] v) {
        log.add("time:" + hex(v));
        System.out.println("WATCH <- time: " + hex(v));
        time = LocalDateTime.of((v[0] & 0xFF) | (v[1] & 0xFF) << 8, v[2], v[3], v[4], v[5], v[6]);
    }

    /**
     * The host bonds with the watch at once when asked (createBond); as its stack would, the bond's
     * new state is then announced, while the watch is connected.
     */
    private void watchBond() {
        if (gatt == null || shadowOf(gatt).isClosed()) {
            return;
        }
        int state = device.getBondState();
        if (state != bondState) {
            Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, bondState)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state);
            bondState = state;
            RuntimeEnvironment.getApplication().sendBroadcast(intent);
        }
        handler.postDelayed(this::watchBond, 100);
    }

    /**
     * The device information file (type 0x0B): handle, version 1.0, payload length, then items
     * (key, length, value): serial, firmware, model, the file versions it takes (the update file,
     * type 0, at 1.0: a hybrid below it is taken as needing an update first), the device config
     * keys it takes (every one the SDK names) and its micro app system version (1.0, whose micro
     * app variants a hybrid's buttons take); CRC32 of the payload last.
     */
    private byte[] deviceInformation() {
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        item(items, 0x01, serial.getBytes(StandardCharsets.US_ASCII));
        item(items, 0x03, firmware.getBytes(StandardCharsets.US_ASCII));
        item(items, 0x04, model.getBytes(StandardCharsets.US_ASCII));
        item(items, 0x0A, new byte[] {0, 1, 0});
        ByteBuffer keys = ByteBuffer.allocate(2 * DeviceConfigKey.values().length).order(ByteOrder.LITTLE_ENDIAN);
        for (DeviceConfigKey key : DeviceConfigKey.values()) {
            keys.putShort(key.getCode());
        }
        item(items, 0x0C, keys.array());
        item(items, 0x11, new byte[] {1, 0});
        byte[] payload = items.toByteArray();
        return ByteBuffer.allocate(16 + payload.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x0BFF)
            .put((byte) 1).put((byte) 0).putInt(0).putInt(payload.length).put(payload).putInt((int) crc(payload)).array();
    }

    private static void item(ByteArrayOutputStream out, int key, byte[] value) {
        out.write(key);
        out.write(key >> 8);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    private static BluetoothGattCharacteristic readable(int uuid, String value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(sig(uuid),
            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value.getBytes(StandardCharsets.US_ASCII));
        return c;
    }

    private static UUID sig(int uuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid));
    }

    private static UUID channel(int id) {
        return UUID.fromString(String.format("3dda%04x", id) + BASE);
    }

    /** The app's GATT callback as the host calls it, with the watch reading each write first. */
    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            int id = (int) (c.getUuid().getMostSignificantBits() >>> 32) & 0xFFFF;
            handler.post(() -> receive(id, value));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }

    /** Sends a notification on the channel. */
    @SuppressWarnings("deprecation")
    private void send(int id, byte[] value) {
        BluetoothGattCharacteristic c = gatt.getService(SERVICE).getCharacteristic(channel(id));
        c.setValue(value);
        app.onCharacteristicChanged(gatt, c);
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private void receive(int id, byte[] value) {
        log.add(id + ":" + hex(value));
        System.out.println("WATCH <- " + id + ": " + hex(value));
        if (id == DC) {
            onDeviceCommand(value);
        } else if (id == FTC) {
            onFileRequest(value);
        } else if (id == FTD && putHandle != null) {
            onFileData(value);
        } else if (id == AUTH) {
            onAuthentication(value);
        }
    }

    /**
     * A step of authentication: type, command, then its data. The phone's and the watch's random
     * numbers go encrypted (AES-CBC, zero IV) under the key the type names: the watch's own key
     * (pre-shared, 1) or the secret agreed by X25519 at pairing (its first 16 bytes, 2 and 3).
     */
    private void onAuthentication(byte[] v) {
        int command = v[1];
        try {
            if (command == 1) {
                phoneRandom = Arrays.copyOfRange(v, 3, 11);
                deviceRandom = new byte[8];
                random.nextBytes(deviceRandom);
                byte[] key = v[2] == 1 ? ownKey : secretKey;
                byte[] numbers = concat(deviceRandom, phoneRandom);
                send(AUTH, key == null ? new byte[] {3, 1, (byte) 0xFF} : concat(new byte[] {3, 1, v[2]}, aes(Cipher.ENCRYPT_MODE, key, numbers)));
            } else if (command == 2) {
                byte[] key = v[2] == 1 ? ownKey : secretKey;
                byte[] numbers = key == null || phoneRandom == null ? new byte[0] : aes(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(v, 3, 19));
                boolean ok = Arrays.equals(numbers, concat(phoneRandom, deviceRandom)) || Arrays.equals(numbers, concat(deviceRandom, phoneRandom));
                send(AUTH, new byte[] {3, 2, (byte) (ok ? 0 : 0xFF)});
            } else if (command == 3) {
                KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
                BigInteger phone = new BigInteger(1, reverse(Arrays.copyOfRange(v, 2, 34)));
                KeyAgreement agreement = KeyAgreement.getInstance("XDH");
                agreement.init(pair.getPrivate());
                agreement.doPhase(KeyFactory.getInstance("XDH").generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, phone)), true);
                secretKey = Arrays.copyOf(agreement.generateSecret(), 16);
                byte[] u = ((XECPublicKey) pair.getPublic()).getU().toByteArray();
                byte[] own = new byte[32];
                for (int i = 0; i < 32 && i < u.length; i++) {
                    own[i] = u[u.length - 1 - i];
                }
                send(AUTH, concat(new byte[] {3, 3}, own));
            } else {
                send(AUTH, new byte[] {3, (byte) command, 0});
            }
        } catch (GeneralSecurityException e) {
            send(AUTH, new byte[] {3, (byte) command, (byte) 0xFF});
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    private static byte[] reverse(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[bytes.length - 1 - i];
        }
        return out;
    }

    /** A request on the file channel: opcode, file handle (little endian), arguments. */
    private void onFileRequest(byte[] v) {
        ByteBuffer in = ByteBuffer.wrap(v).order(ByteOrder.LITTLE_ENDIAN);
        int op = in.get();
        short handle = in.getShort();
        switch (op) {
            case 0x01: // get: offset, length
                int offset = in.getInt();
                byte[] file = files.getOrDefault(handle, new byte[0]);
                sendFile(op, handle, Arrays.copyOfRange(file, Math.min(offset, file.length), file.length));
                break;
            case 0x02: // list the files of a type: handle, size and CRC of each
                ByteBuffer list = ByteBuffer.allocate(10 * files.size()).order(ByteOrder.LITTLE_ENDIAN);
                for (Map.Entry<Short, byte[]> f : files.entrySet()) {
                    if (f.getKey() >> 8 == handle >> 8 || handle == (short) 0xFFFF) {
                        list.putShort(f.getKey()).putInt(f.getValue().length).putInt((int) crc(f.getValue()));
                    }
                }
                sendFile(op, handle, Arrays.copyOf(list.array(), list.position()));
                break;
            case 0x03: // put: offset, length, total length; the data follows on the data channel
                in.getInt();
                in.getInt();
                putHandle = handle;
                putTotal = in.getInt();
                put.reset();
                reply(FTC, 0x83, handle, (byte) FTD);
                break;
            case 0x05: // verify the file just put: it replaces the one kept under its handle
                if (putHandle != null && putHandle == handle) {
                    files.put(handle, put.toByteArray());
                    putHandle = null;
                }
                reply(FTC, 0x85, handle, (byte) 0);
                break;
            case 0x07: // erase
                files.remove(handle);
                reply(FTC, 0x87, handle, (byte) 0);
                break;
            case 0x09: // bytes of a put written so far, and their CRC
                byte[] written = putHandle != null && putHandle == handle ? put.toByteArray() : new byte[0];
                reply(FTC, 0x89, handle, ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) 0).putInt(written.length).putInt((int) crc(written)).array());
                break;
            default: // abort and the rest: done
                putHandle = null;
                reply(FTC, op | 0x80, handle, (byte) 0);
        }
    }

    /** A packet of a put: type, socket, then the data. At the end the watch tells size and CRC. */
    private void onFileData(byte[] v) {
        put.write(v, 2, v.length - 2);
        if (put.size() >= putTotal) {
            byte[] data = put.toByteArray();
            reply(FTC, 0x84, putHandle, ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) 0).putInt(data.length).putInt((int) crc(data)).array());
        }
    }

    /** Sends a file's bytes: header with size and data socket, numbered packets, then size and CRC. */
    private void sendFile(int op, short handle, byte[] data) {
        reply(FTC, 0x80 | op, handle, ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length).put((byte) FTD).array());
        if (data.length == 0) {
            return;
        }
        int chunk = MTU - 4;
        for (int at = 0, seq = 0; at < data.length; at += chunk, seq++) {
            int end = Math.min(data.length, at + chunk);
            byte[] packet = new byte[end - at + 1];
            packet[0] = (byte) ((seq & 0x3F) | (end == data.length ? 0x80 : 0));
            System.arraycopy(data, at, packet, 1, end - at);
            send(FTD, packet);
        }
        reply(FTC, 0x84, handle, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length).putInt((int) crc(data)).array());
    }

    private void reply(int channel, int code, short handle, byte... rest) {
        send(channel, ByteBuffer.allocate(3 + rest.length).order(ByteOrder.LITTLE_ENDIAN)
            .put((byte) code).putShort(handle).put(rest).array());
    }

    private static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /** A command on the device config channel: type (1 get, 2 set), group, payload; answered as type 3. */
    private void onDeviceCommand(byte[] v) {
        int group = v[1] & 0xFF;
        ByteBuffer reply = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN).put((byte) 3);
        if (group == 0xF1 && v.length > 2 && v[2] == 40) {
            reply.put(v[1]).put(v[2]).putShort((short) (MTU - 3));
        } else if (group == 9 || group == 10) {
            if (v[0] == 2 && v.length >= 10) {
                ByteBuffer asked = ByteBuffer.wrap(v, 2, 8).order(ByteOrder.LITTLE_ENDIAN);
                asked.getShort();
                connection = new short[] {asked.getShort(), asked.getShort(), asked.getShort()};
            }
            reply.put((byte) 10).putShort(connection[0]).putShort(connection[1]).putShort(connection[2]);
        } else if (group == 3 && v[0] == 1) {
            // the workout session: none runs, so the last one (id 0) has ended (state 1)
            reply.put(v[1]).put(v[2]).putInt(0).put((byte) 0).put((byte) 1).putInt(0).putInt(0);
        } else {
            reply.put(v[1]).put((byte) 0);
        }
        send(DC, Arrays.copyOf(reply.array(), reply.position()));
    }
}
