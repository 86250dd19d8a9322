/*
 * Builds its certificates with fresh RSA keys and puts two self-signed ones, Root and Other, into
 * a BKS trust store. cleanChain must keep a leaf signed by Root together with Root. It must reject
 * a chain that ends at Other with a CertificateException, because Other did not sign the
 * certificate before it.
 */
package com.solrerio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Test;

/** A server's chain is kept up to a trusted certificate only when that certificate signed the one before it. */
public class CertificateChainCleanerTest {

    @Test
    public void aTrustedCertificateCountsOnlyWhenItSignedTheChain() throws Exception {
        KeyPair rootKeys = keys();
        KeyPair otherKeys = keys();
        KeyPair leafKeys = keys();
        X509Certificate root = certificate("CN=Root", "CN=Root", rootKeys.getPublic(), rootKeys.getPrivate());
        X509Certificate other = certificate("CN=Other", "CN=Other", otherKeys.getPublic(), otherKeys.getPrivate());
        // The leaf names Root as issuer and is signed with Root's private key, so Root truly
        // signed it.
        X509Certificate leaf = certificate("CN=Root", "CN=leaf.example.com", leafKeys.getPublic(), rootKeys.getPrivate());
        // Self-signed with the leaf's own key, so neither trusted certificate signed it, though
        // Other follows it in the chain.
        X509Certificate stranger = certificate("CN=Elsewhere", "CN=leaf.example.com", leafKeys.getPublic(), leafKeys.getPrivate());
        TrustStore trustStore = trustStore(root, other);

        // A valid chain comes back unchanged: leaf first, then the trusted root.
        assertArrayEquals(new X509Certificate[] {leaf, root}, CertificateChainCleaner.cleanChain(new X509Certificate[] {leaf, root}, trustStore));
        try {
            CertificateChainCleaner.cleanChain(new X509Certificate[] {stranger, other}, trustStore);
            fail("a chain that no trusted certificate signed is accepted");
        } catch (CertificateException expected) {
        }
    }

    private static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 2048-bit keys are large enough for SHA256withRSA signatures.
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static X509Certificate certificate(String issuer, String subject, PublicKey key, PrivateKey signer) throws Exception {
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        // The serial number comes from nanoTime, so certificates made one after another get
        // distinct serials.
        generator.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
        generator.setIssuerDN(new X500Principal(issuer));
        generator.setSubjectDN(new X500Principal(subject));
        // 86400000 ms is 24 hours, so each certificate is valid from a day before now until a day
        // after.
        generator.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        generator.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        generator.setPublicKey(key);
        generator.setSignatureAlgorithm("SHA256withRSA");
        return generator.generate(signer);
    }

    private static TrustStore trustStore(X509Certificate... trusted) throws Exception {
        // The store reads BKS, as on the phone.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // Loading with a null stream creates an empty store to fill.
        keyStore.load(null, null);
        for (int i = 0; i < trusted.length; i++) {
            // Each trusted certificate gets its own alias, ca0, ca1 and so on, since entries with
            // the same alias would replace one another.
            keyStore.setCertificateEntry("ca" + i, trusted[i]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        keyStore.store(out, "secret".toCharArray());
        // The store is written out and read back from its bytes with the same password it was
        // stored with, so TrustStore can open it.
        return new TrustStore(new ByteArrayInputStream(out.toByteArray()), "secret");
    }
}
