/*
 * Computes MD5 digests as lowercase hex, for a byte array or for a file on disk, and checks a
 * downloaded file against an expected checksum.
 */
package com.evlaria.frameworks.buttonservice.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Checksums of firmware files: the MD5 digest as hex, compared without regard to case.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static String md5(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            // Gives the empty string when the digest cannot be made, such as for a null array.
            return "";
        }
    }

    public static boolean verifyDownloadFile(String filePath, String checkSum) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                digest.update(buffer, 0, read);
            }
            // Case is ignored, so an uppercase checksum matches. A null checksum or any read error
            // gives false.
            return toHex(digest.digest()).equalsIgnoreCase(checkSum);
        } catch (Exception e) {
            return false;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte gives two lowercase digits, negatives included (-1 gives ff), so a 16-byte
            // MD5 becomes 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
