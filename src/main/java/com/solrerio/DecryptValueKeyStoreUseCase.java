/*
 * Decrypts a value stored under an alias and reports the UTF-8 plaintext through onSuccess, or
 * error code 600 through onError. The Base64 ciphertext comes from SharedPreferencesManager, and
 * the key comes from KeystoreManager under the same alias. On API 23 and later it uses AES/GCM
 * with a 128-bit tag and an IV that is also read from preferences. Earlier versions use
 * RSA/ECB/PKCS1Padding with the private key of a key pair, and create the pair if it is missing.
 * The result travels only through the callbacks; the object that runUseCase returns carries
 * nothing.
 */
package com.solrerio;

import android.os.Build;
import android.util.Base64;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.CoroutineUseCase;

import java.security.KeyPair;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptValueKeyStoreUseCase extends CoroutineUseCase<DecryptValueKeyStoreUseCase.RequestValues, DecryptValueKeyStoreUseCase.ResponseValues, DecryptValueKeyStoreUseCase.ErrorValues> {
    /**
     * Supplies both the stored IV and the stored ciphertext, each looked up by the request's
     * alias.
     */
    public final SharedPreferencesManager mSharedPreferencesManager;

    static {
        // Creates a companion instance when the class loads and does not keep it.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Only the message is checked for null; neither the code nor the message is kept in this
     * object.
     */
    public static final class ErrorValues implements CoroutineUseCase.ErrorValue {
        public ErrorValues(int i, String errorMessage) {
            Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        }
    }

    /**
     * The alias names both the preference entries and the keystore entry, so all three lookups
     * below must use the same string.
     */
    public static final class RequestValues implements CoroutineUseCase.RequestValues {
        public final String aliasName;

        public RequestValues(String aliasName) {
            Intrinsics.checkParameterIsNotNull(aliasName, "aliasName");
            this.aliasName = aliasName;
        }

        public final String getAliasName() {
            return this.aliasName;
        }
    }

    public static final class ResponseValues implements CoroutineUseCase.ResponseValue {
        public final String decryptedValue;

        public ResponseValues(String decryptedValue) {
            Intrinsics.checkParameterIsNotNull(decryptedValue, "decryptedValue");
            this.decryptedValue = decryptedValue;
        }

        public final String getDecryptedValue() {
            return this.decryptedValue;
        }
    }

    public DecryptValueKeyStoreUseCase(SharedPreferencesManager sharedPreferencesManager) {
        Intrinsics.checkParameterIsNotNull(sharedPreferencesManager, "mSharedPreferencesManager");
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Every outcome is reported by a callback inside the try: success through onSuccess, and any
     * exception, including a null request, through onError.
     */
    @Override
    public Object runUseCase(RequestValues requestValues, Continuation<? super Object> continuation) {
        try {
            // The branch follows API level, so a value must be decrypted on the same side of API
            // 23 that encrypted it, or the lookups and cipher will not match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SharedPreferencesManager sharedPreferencesManager = this.mSharedPreferencesManager;
                // A null request throws a null-pointer exception here, which the catch below turns
                // into error 600.
                if (requestValues != null) {
                    String iv = sharedPreferencesManager.getCipherIv(requestValues.getAliasName());
                    String encryptedValue = this.mSharedPreferencesManager.getEncryptedDataInKeyStore(requestValues.getAliasName());
                    KeyStore.SecretKeyEntry secretKeyEntry = KeystoreManager.INSTANCE.getSecretKeyEntry(requestValues.getAliasName());
                    Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                    // Tag length is 128 bits; the IV is decoded from Base64 with flag 0, the
                    // default alphabet.
                    GCMParameterSpec spec = new GCMParameterSpec(128, Base64.decode(iv, 0));
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    instance.init(2, secretKeyEntry.getSecretKey(), spec);
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    local.d("DecryptValueKeyStoreUseCase", "Start decrypt with iv " + iv + " encryptedValue " + encryptedValue);
                    // For GCM, doFinal also checks the authentication tag, so a wrong key, a wrong
                    // IV or changed ciphertext throws here rather than returning garbage.
                    byte[] doFinal = instance.doFinal(Base64.decode(encryptedValue, 0));
                    Intrinsics.checkExpressionValueIsNotNull((Object) doFinal, "decryptedByteArray");
                    String decryptedValue = new String(doFinal, EncodingConstants.UTF_8);
                    ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                    local2.d("DecryptValueKeyStoreUseCase", "Decrypted success");
                    onSuccess(new ResponseValues(decryptedValue));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                SharedPreferencesManager sharedPreferencesManager = this.mSharedPreferencesManager;
                if (requestValues != null) {
                    String encryptedValue = sharedPreferencesManager.getEncryptedDataInKeyStore(requestValues.getAliasName());
                    // Only the ciphertext is read on this path; RSA/ECB needs no IV.
                    KeyPair keyPair = KeystoreManager.INSTANCE.getKeyPair(requestValues.getAliasName());
                    if (keyPair == null) {
                        // Creating a pair when none exists keeps getPrivate below from running on
                        // null.
                        keyPair = KeystoreManager.INSTANCE.createKeyPair(requestValues.getAliasName());
                    }
                    Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // Mode 2 is decrypt mode; the private key undoes PKCS#1 v1.5 encryption made
                    // with the public key.
                    rsaCipher.init(2, keyPair.getPrivate());
                    byte[] doFinal2 = rsaCipher.doFinal(Base64.decode(encryptedValue, 0));
                    Intrinsics.checkExpressionValueIsNotNull((Object) doFinal2, "decryptedByte");
                    String decryptedValue = new String(doFinal2, EncodingConstants.UTF_8);
                    ILocalFLogger local3 = FLogger.INSTANCE.getLocal();
                    local3.d("DecryptValueKeyStoreUseCase", "Decrypted success");
                    onSuccess(new ResponseValues(decryptedValue));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } catch (Exception e) {
            // Missing entries, bad Base64, a failed tag check or a wrong key all end here with the
            // same code 600 and an empty message, so callers cannot tell them apart.
            ILocalFLogger local4 = FLogger.INSTANCE.getLocal();
            local4.e("DecryptValueKeyStoreUseCase", "Exception when decrypt value " + e);
            onError(new ErrorValues(600, ""));
        }
        // A fresh Object, not the plaintext; callers must use the callbacks.
        return new Object();
    }

    @Override
    public String getLogTag() {
        return "DecryptValueKeyStoreUseCase";
    }
}
