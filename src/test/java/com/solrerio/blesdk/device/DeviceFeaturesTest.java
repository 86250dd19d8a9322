package com.solrerio.blesdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import com.solrerio.AlarmArrayCodec;
import com.solrerio.DeviceInformationFeature;
import com.solrerio.MicroAppFeature;
import com.solrerio.PairingFeature;
import com.solrerio.PresetFeature;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.data.alarm.Alarm;
import com.solrerio.blesdk.device.event.request.IFTTTWatchAppRequest;
import com.solrerio.blesdk.model.devicedata.DeviceMessage;
import com.solrerio.blesdk.model.devicedata.IFTTTWatchAppData;
import com.solrerio.blesdk.model.enumerate.DeviceMessageType;
import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.DeviceImplementation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The features a session asks a watch for, as its serial's device type lists them: both kinds of
 * watch fetch their information and pair; only the touch-screen watch takes presets, only the
 * hybrid its button mappings.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFeaturesTest {
    @Test
    public void eachKindOfWatchOffersItsFeatures() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Device touch = DeviceImplementation.Factory.INSTANCE.getDevice(adapter.getRemoteDevice("C0:FF:EE:00:00:01"), "D0F0123456");
        Device hybrid = DeviceImplementation.Factory.INSTANCE.getDevice(adapter.getRemoteDevice("C0:FF:EE:00:00:02"), "W0F0123456");
        for (Device device : new Device[]{touch, hybrid}) {
            assertNotNull(device.getComponent(DeviceInformationFeature.class));
            assertNotNull(device.getComponent(PairingFeature.class));
        }
        assertNotNull(touch.getComponent(PresetFeature.class));
        assertNull(hybrid.getComponent(PresetFeature.class));
        assertNotNull(hybrid.getComponent(MicroAppFeature.class));
        assertNull(touch.getComponent(MicroAppFeature.class));
    }

    /** A watch's information as the SDK stores it (toJSONObject) reads back the same on the next start. */
    @Test
    public void storedWatchInformationReadsBack() throws Exception {
        DeviceInformation stored = DeviceInformation.Companion.fromJson(new JSONObject("{\"name\":\"Watch\","
            + "\"mac_address\":\"C0:FF:EE:00:00:03\",\"current_files_version\":[{\"file_handle\":\"0702\",\"version\":\"1.2\"}],"
            + "\"bond_required\":true}"));
        DeviceInformation read = DeviceInformation.Companion.fromJson(stored.toJSONObject());
        assertEquals(DeviceInformation.BondRequirement.REQUIRE, read.getBondRequired());
        assertEquals(new Version((byte) 1, (byte) 2), read.getCurrentFilesVersion().get((short) 0x0702));
    }

    /** An alarm file read from the watch keeps each alarm's on/off and snooze bits: here off, snoozable, 7:30 every Monday. */
    @Test
    public void alarmReadFromTheWatchKeepsItsOnOffAndSnooze() throws Exception {
        byte[] entry = {(byte) 0x82, 0x47, 30};
        CRC32 crc = new CRC32();
        crc.update(entry);
        byte[] file = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x0AFF).put((byte) 1).put((byte) 0)
            .putInt(0).putInt(entry.length).put(entry).putInt((int) crc.getValue()).array();
        Alarm alarm = AlarmArrayCodec.INSTANCE.decode(file)[0];
        assertEquals(7, alarm.getHour());
        assertFalse(alarm.isEnable());
        assertTrue(alarm.isAllowSnooze());
    }

    /** The answer to an IFTTT watch app's request, as sent to the watch, holds the message and its type as fields. */
    @Test
    public void iftttAnswerHoldsTheMessageAndItsType() throws Exception {
        IFTTTWatchAppData answer = new IFTTTWatchAppData(new IFTTTWatchAppRequest((byte) 1, 7, ButtonEvent.values()[0], "lights"),
            new DeviceMessage("Done", DeviceMessageType.END));
        JSONObject sent = new JSONObject(new String(answer.encodeData((short) 0, new Version((byte) 1, (byte) 0)), StandardCharsets.UTF_8));
        JSONObject message = sent.getJSONObject("res").getJSONObject("set").getJSONObject("iftttApp._.config.query_res_msg");
        assertEquals("Done", message.getString("message"));
        assertEquals("end", message.getString("type"));
    }
}
