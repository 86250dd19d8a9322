/*
 * Trims a presented certificate chain to the leading run where each certificate signs the one
 * before it, then appends any issuer the trust store holds for the last kept certificate.
 * isIssuedBy checks both name linkage and signature, and cleanChain walks the array in order with
 * it. The chain is returned only if some kept certificate is trusted or a store issuer was added;
 * otherwise a CertificateException is thrown.
 */
package com.solrerio;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;

public final class CertificateChainCleaner {
    /**
     * The first argument is the candidate issuer and the second is the certificate it may have
     * signed. A matching name is not enough: the signature must verify with the issuer's key, and
     * any GeneralSecurityException yields false.
     */
    public static boolean isIssuedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2) {
        if (!x509Certificate.getSubjectX500Principal().equals(x509Certificate2.getIssuerX500Principal())) {
            return false;
        }
        try {
            x509Certificate2.verify(x509Certificate.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    public static X509Certificate[] cleanChain(X509Certificate[] x509CertificateArr, TrustStore trustStore) throws CertificateException {
        boolean z = false;
        LinkedList linkedList = new LinkedList();
        // Assumes a non-empty array, and the leaf at index 0 is kept whether or not it is trusted.
        if (trustStore.isTrusted(x509CertificateArr[0])) {
            z = true;
        }
        linkedList.add(x509CertificateArr[0]);
        int i = 1;
        boolean z2 = z;
        while (i < x509CertificateArr.length) {
            // Stops at the first certificate that did not sign its predecessor; for leaf,
            // intermediate, unrelated, only two are kept and i ends at 2.
            if (!isIssuedBy(x509CertificateArr[i], x509CertificateArr[i - 1])) {
                break;
            }
            if (trustStore.isTrusted(x509CertificateArr[i])) {
                z2 = true;
            }
            linkedList.add(x509CertificateArr[i]);
            i++;
        }
        // i - 1 is the last kept certificate, so the store is asked for its issuer even when the
        // loop broke early.
        X509Certificate findIssuerCertificate = trustStore.findIssuerCertificate(x509CertificateArr[i - 1]);
        if (findIssuerCertificate != null) {
            linkedList.add(findIssuerCertificate);
            z2 = true;
        }
        if (z2) {
            return (X509Certificate[]) linkedList.toArray(new X509Certificate[linkedList.size()]);
        }
        throw new CertificateException("Didn't find a trust anchor in chain cleanup!");
    }
}
