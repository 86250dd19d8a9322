/*
 * Turns a FirmwareData into the firmware's bytes and checks bytes against an expected MD5
 * checksum. readFirmware picks the source by isEmbedded() and returns a non-null array in every
 * case, so its result can go straight to verifyFirmware without a null check.
 */
package com.evlaria.frameworks.buttonservice.utils;

import android.content.Context;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.FirmwareData;
import com.evlaria.frameworks.buttonservice.source.Injection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a firmware file: a bundled one from the app's assets ("firmwares/<version>"), a
 * downloaded one from the firmware repository. An unreadable file gives an empty array.
 */
public final class FirmwareUtils {
    private static final String TAG = "FirmwareUtils";

    private FirmwareUtils() {
    }

    public static byte[] readFirmware(FirmwareData firmwareData, Context context) {
        byte[] data = null;
        if (firmwareData.isEmbedded()) {
            // try-with-resources closes the asset stream whether the copy finishes or throws.
            try (InputStream in = context.getAssets().open("firmwares/" + firmwareData.getFirmwareVersion())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream; only the first
                // read bytes of each chunk are written, since the last chunk is usually partial.
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
                data = out.toByteArray();
            } catch (Exception e) {
                FLogger.INSTANCE.getLocal().e(TAG, "readFirmware(), bundled file, ex=" + e);
            }
        } else {
            data = Injection.INSTANCE.provideFilesRepository(context).readFirmware(firmwareData.getFirmwareVersion());
        }
        // A null from the repository, or a bundled read that failed, becomes an empty array
        // instead of null.
        return data == null ? new byte[0] : data;
    }

    public static boolean verifyFirmware(byte[] data, String checkSum) {
        // The comparison ignores letter case, so a checksum in either case matches the same
        // digest.
        return FileUtils.md5(data).equalsIgnoreCase(checkSum);
    }
}
