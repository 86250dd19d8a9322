/*
 * Loads a BKS key store from a stream and indexes its certificates by subject name. It then
 * answers two questions: which stored certificate signed a given certificate, and whether a
 * certificate is stored with the same public key. The index is built once in the constructor and
 * is only read afterwards.
 */
package com.solrerio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * A source of trusted certificates loaded from a BKS key store. Used to find
 * the issuers of certificates.
 */
public class TrustStore {
    /**
     * Keyed by subject principal; if two stored certificates share a subject, only the one
     * enumerated last is kept.
     */
    public final HashMap<Principal, X509Certificate> certificatesByPrincipal;
    public final KeyStore keyStore;

    public TrustStore(InputStream data, String password) {
        // Loading must finish before indexing. A failure in either step is rethrown as
        // AssertionError, so a bad stream or a wrong password aborts construction.
        KeyStore keyStore = loadKeyStore(data, password);
        this.certificatesByPrincipal = indexCertificates(keyStore);
        this.keyStore = keyStore;
    }

    public final HashMap<Principal, X509Certificate> indexCertificates(KeyStore keyStore) {
        try {
            // Index the available certificates by subject name.
            HashMap<Principal, X509Certificate> result = new HashMap<Principal, X509Certificate>();
            for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements();) {
                final String alias = aliases.nextElement();
                // Aliases with no certificate give null and are skipped.
                final X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
                if (cert != null) {
                    result.put(cert.getSubjectX500Principal(), cert);
                }
            }
            return result;
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    public final KeyStore loadKeyStore(InputStream data, String passwordString) {
        try {
            // Needs a security provider that supports the BKS type; if none does, the failure
            // surfaces as AssertionError.
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream bis = new BufferedInputStream(data);
            try {
                char[] password = passwordString.toCharArray();
                keyStore.load(bis, password);
            } finally {
                // Closing the buffered stream also closes the caller's stream, and this happens
                // even when load throws.
                bis.close();
            }
            return keyStore;
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (CertificateException e) {
            throw new AssertionError(e);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the trusted certificate that signed {@code cert}, or null if no such certificate is
     * found.
     */
    public X509Certificate findIssuerCertificate(X509Certificate cert) {
        // Looks up by the certificate's issuer name, and only one candidate is kept per name, so a
        // stored certificate with a matching name but a different key yields null.
        X509Certificate possibleIssuer = certificatesByPrincipal.get(cert.getIssuerX500Principal());
        if (possibleIssuer == null) {
            return null;
        }
        if (possibleIssuer.getSubjectX500Principal().equals(cert.getSubjectX500Principal())) {
            return null; // Do not consider self-signed certificates.
        }
        try {
            // verify throws unless the candidate's public key checks the signature, and any such
            // security exception yields null.
            cert.verify(possibleIssuer.getPublicKey());
            return possibleIssuer;
        } catch (GeneralSecurityException e) {
            // Did not sign this certificate.
            return null;
        }
    }

    /**
     * Trusted means a stored certificate has the same subject name and an equal public key; the
     * two need not be byte-identical. For example, a reissued certificate with the same subject
     * and key but a new serial number is trusted.
     */
    public boolean isTrusted(X509Certificate cert) {
        X509Certificate trustedCert = certificatesByPrincipal.get(cert.getSubjectX500Principal());
        return trustedCert != null && trustedCert.getPublicKey().equals(cert.getPublicKey());
    }
}
