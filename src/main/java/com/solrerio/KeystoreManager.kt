/*
 * Wraps the platform AndroidKeyStore to create, fetch and delete keys by alias: AES keys limited
 * to GCM, and RSA key pairs with a self-signed certificate. A single KeyStore, loaded when the
 * object is first used, serves every lookup and delete. Key generation goes through KeyGenerator
 * or KeyPairGenerator on the same provider, which stores each new key under its alias.
 */
package com.solrerio

import android.annotation.TargetApi
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.portfolio.platform.PortfolioApp
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.PrivateKey
import java.util.Calendar
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.security.auth.x500.X500Principal

object KeystoreManager {
    /**
     * Initialized on the object's first access; every later call reuses this loaded store.
     */
    private val keyStore = loadKeyStore()

    @TargetApi(23)
    fun getSecretKeyEntry(aliasName: String): KeyStore.SecretKeyEntry {
        return keyStore.getEntry(aliasName, null) as KeyStore.SecretKeyEntry
    }

    @TargetApi(23)
    fun generateAesKey(alias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        // The key may both encrypt and decrypt, but only in GCM mode with no padding.
        val keyGenSpec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(keyGenSpec)
        return keyGenerator.generateKey()
    }

    @TargetApi(23)
    fun getOrCreateSecretKey(aliasName: String): SecretKey {
        // An existing alias returns the stored key, so repeated calls give the same key; otherwise
        // a new key is generated and stored under the alias.
        return if (keyStore.containsAlias(aliasName)) {
            val secretKeyEntry = keyStore.getEntry(aliasName, null) as KeyStore.SecretKeyEntry
            secretKeyEntry.secretKey
        } else {
            generateAesKey(aliasName)
        }

    }


    fun loadKeyStore(): KeyStore {
        val ks = KeyStore.getInstance("AndroidKeyStore")
        // AndroidKeyStore is loaded with a null parameter before any entry can be read.
        ks.load(null)
        return ks
    }

    fun createKeyPair(alias: String): KeyPair {
        val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")

        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The certificate is valid from the moment of creation until twenty years later.
        end.add(Calendar.YEAR, 20)
        val builder = KeyPairGeneratorSpec.Builder(PortfolioApp.get.instance())
            .setAlias(alias)
            .setSerialNumber(BigInteger.ONE)
            .setSubject(X500Principal("CN=$alias CA Certificate"))
            .setStartDate(start.time)
            .setEndDate(end.time)

        generator.initialize(builder.build())

        return generator.generateKeyPair()
    }

    fun getKeyPair(alias: String): KeyPair? {
        // Both halves are needed: a missing private key or a missing certificate yields null.
        val privateKey = keyStore.getKey(alias, null) as PrivateKey?
        val publicKey = keyStore.getCertificate(alias)?.publicKey

        return if (privateKey == null || publicKey == null) {
            null
        } else {
            KeyPair(publicKey, privateKey)
        }
    }

    @Throws(KeyStoreException::class)
    fun deleteKey(alias: String) {
        keyStore.deleteEntry(alias)
    }
}
