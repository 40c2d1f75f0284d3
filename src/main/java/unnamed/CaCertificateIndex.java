/*
 * Indexes a fixed set of CA certificates by subject name and finds which of them issued a given
 * certificate. The constructor groups the certificates into insertion-ordered sets keyed by
 * subject X500Principal. findIssuerCertificate takes the set stored under the certificate's issuer
 * name and returns the first member whose public key verifies the certificate's signature.
 * Equality and hash code depend on that map alone.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements IssuerCertificateIndex {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of certificates, so several CAs sharing a
     * subject name share one entry, and equal certificates collapse into one.
     */
    public final LinkedHashMap trustedCertsBySubject;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Checks.checkParameterNotNull(caCerts, "caCerts");
        LinkedHashMap certsBySubject = new LinkedHashMap();
        X509Certificate caCert;

        for (int i = 0; i < caCerts.length; ++i) {
            caCert = caCerts[i];
            X500Principal subject = caCert.getSubjectX500Principal();
            Checks.checkExpressionNotNull(subject, "caCert.subjectX500Principal");
            Object certs = certsBySubject.get(subject);
            if (certs == null) {
                certs = new LinkedHashSet();
                certsBySubject.put(subject, certs);
            }

            ((Set) certs).add(caCert);
        }

        this.trustedCertsBySubject = certsBySubject;
    }

    @Override
    public final X509Certificate findIssuerCertificate(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set candidates = (Set) this.trustedCertsBySubject.get(issuerX500Principal);
        X509Certificate issuer = null;
        // When no CA has a subject equal to the issuer name, there is nothing to verify against.
        if (candidates == null) {
            return null;
        }

        // the first candidate whose key verifies the certificate is its issuer
        for (Object ca : candidates) {
            Certificate candidate = (X509Certificate) ca;
            try {
                cert.verify(candidate.getPublicKey());
                issuer = (X509Certificate) ca;
            } catch (Exception e) {
                continue;
            }
            break;
        }

        return issuer;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || other instanceof CaCertificateIndex && Checks.areEqual(((CaCertificateIndex) other).trustedCertsBySubject, this.trustedCertsBySubject);
    }

    @Override
    public final int hashCode() {
        return this.trustedCertsBySubject.hashCode();
    }


}
