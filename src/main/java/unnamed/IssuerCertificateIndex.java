/*
 * Interface for looking up a certificate's issuer; the default returns null.
 */
package unnamed;

import java.security.cert.X509Certificate;

/** Library internal; only the members its callers use. */
public interface IssuerCertificateIndex {
    default X509Certificate findIssuerCertificate(X509Certificate cert) { return null; }
}
