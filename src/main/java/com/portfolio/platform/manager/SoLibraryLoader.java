package com.portfolio.platform.manager;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.portfolio.platform.data.Access;
import com.portfolio.platform.data.AccessGroup;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SoLibraryLoader {

    public Gson gson;
    public char[][] charTables;

    static {
        System.loadLibrary("res-c");
    }

    public SoLibraryLoader() {
        charTables = new char[][]{
                {'A', 1, '1', 'D', 'E', 'F'},
                {'F', 2, 'H', 'L', 'K', '~'},
                {'#', 'O', 'P', 'Q', 'R', 'S'},
                {'T', '1', 'V', 'W', ')', 'Y'},
                {'$', 'I', 'D', 'O', '0', 'E'},
                {'X', 'V', '%', '^', 'G', '3'},
                {'a', 'b', 'c', '&', 'e', 'f'},
                {'g', 'h', 'i', 'j', 'l', 'k'},
                {'k', 'm', 'n', 'o', 'p', 'q'},
                {'1', '2', '\b', '4', '5', '6'},
                {'7', '(', '9', '0', '+', '-'},
                {',', '.', '!', '@', '#', '$'},
                {'^', '&', '|', ']', '[', ';'}
        };
        gson = new Gson();
    }

    public Access loadAccess(Context context) {
        String jsonAccessGroup = "";
        Access access = null;
        Random r = new Random();
        // Pick a random prime in 1..1000 as the index passed to the native side
        int number = r.nextInt(1000);
        while (!isPrime(++number)) {
            number = r.nextInt(1000);
        }

        int flavor;
        switch ("release") {
            case "release":
                flavor = 0;
                break;
            case "staging":
                flavor = 1;
                break;
            default:
                flavor = 2;
                break;
        }

        try {
            byte[] payload = getData(number, flavor);
            byte[] blob = find(context, number);
            String encryptPayloadXor = new String(payload, StandardCharsets.UTF_8);
            String encryptBlobXor = new String(blob, StandardCharsets.UTF_8);

            String encryptPayload = decodeXor(encryptPayloadXor, number);
            String encryptBlob = decodeXor(encryptBlobXor, number);
            String keyBlob = encryptBlob.trim();
            jsonAccessGroup = decrypt(encryptPayload, keyBlob);

            AccessGroup accessGroup = gson.fromJson(jsonAccessGroup, AccessGroup.class);

            if (accessGroup == null) return null;

            switch ("release") {
                case "release":
                    access = accessGroup.getPie();
                    break;
                case "staging":
                    access = accessGroup.getOreo();
                    break;
                default:
                    access = accessGroup.getLollipop();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return access;
    }

    public final boolean isPrime(final int number) {
        if (number == 2 || number == 3) return true;
        if (number % 2 == 0 || number <= 3) return false;

        int i = 3;
        while (i <= Math.sqrt(number) && (number % i) != 0) {
            i += 2;
        }

        return (number % i) != 0;
    }

    public final String decodeXor(String encryptedMeta, int idx) {
        final char[] key = new char[]{
                charTables[1][5],
                charTables[0][1],
                charTables[1][1],
                charTables[2][0],
                charTables[4][0],
                charTables[5][2],
                charTables[5][3],
                charTables[6][3],
                charTables[9][2],
                charTables[10][1],
                charTables[3][4],
                '\u0000'
        };

        StringBuilder xorStr = new StringBuilder();
        for (int i = 0; i < encryptedMeta.length(); i++) {
            xorStr.append((char) (encryptedMeta.charAt(i) ^ key[(i + idx) % key.length]));
        }

        return xorStr.toString();
    }

    public final String decrypt(String encryptedText, String password) throws Exception {
        final String SPLITTER = "]";
        final String FULL_ENCRYPTION_ALGO = "AES/GCM/NoPadding";
        final String CHARSET = "UTF-8";
        final int keySize = 128;

        String[] parts = encryptedText.split(SPLITTER);
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid encypted text format");
        }

        try {
            byte[] saltBytes = Base64.decode(parts[0], Base64.DEFAULT);
            byte[] ivBytes = Base64.decode(parts[1], Base64.DEFAULT);
            byte[] encTextBytes = Base64.decode(parts[2], Base64.DEFAULT);
            SecretKey secretKey = deriveKey(saltBytes, password);
            Cipher cipher = Cipher.getInstance(FULL_ENCRYPTION_ALGO);
            GCMParameterSpec spec = new GCMParameterSpec(keySize, ivBytes);

            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
            byte[] decryptedTextBytes = cipher.doFinal(encTextBytes);

            return new String(decryptedTextBytes, CHARSET);
        } catch (Throwable t) {
            throw new Exception("Error while decryption", t);
        }
    }

    public final SecretKey deriveKey(byte[] saltBytes, String password) throws Exception {
        try {
            final String DERIVATION_ALGO = "PBKDF2WithHmacSHA1";
            final String ENCRYPTION_ALGO = "AES";
            final int keySize = 128;
            final int iterations = 1000;

            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), saltBytes, iterations, keySize);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(DERIVATION_ALGO, "BC");

            return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), ENCRYPTION_ALGO);
        } catch (Throwable t) {
            throw new Exception("Error while generating key", t);
        }
    }

    public final native byte[] find(Context context, int number);

    public final native byte[] getData(int number, int flavor);
}
