package com.solrerio.crypto

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.interfaces.XECPublicKey
import java.security.spec.NamedParameterSpec
import java.security.spec.XECPublicKeySpec
import javax.crypto.KeyAgreement

/**
 * A Curve25519 key pair for the key exchange with the device. Public keys travel as their 32-byte
 * little-endian u-coordinate; the shared secret is the 32-byte X25519 result.
 */
class EllipticCurveKeyPair private constructor(private val keyPair: KeyPair) {

    fun publicKey(): ByteArray {
        val magnitude = (keyPair.public as XECPublicKey).u.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
        return (ByteArray(KEY_SIZE - magnitude.size) + magnitude).reversedArray()
    }

    fun calculateSecretKey(otherPublicKey: ByteArray): ByteArray {
        val u = BigInteger(1, otherPublicKey.reversedArray())
        val otherKey = KeyFactory.getInstance("XDH").generatePublic(XECPublicKeySpec(NamedParameterSpec.X25519, u))
        val agreement = KeyAgreement.getInstance("XDH")
        agreement.init(keyPair.private)
        agreement.doPhase(otherKey, true)
        return agreement.generateSecret()
    }

    companion object {
        private const val KEY_SIZE = 32

        @JvmStatic
        fun create(): EllipticCurveKeyPair = EllipticCurveKeyPair(KeyPairGenerator.getInstance("X25519").generateKeyPair())
    }
}
