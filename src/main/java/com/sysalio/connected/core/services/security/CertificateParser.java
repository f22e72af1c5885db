/*
 * Static helpers for handling certificates taken from Android package signatures.
 * createCertificate wraps a Signature without inspecting it. The private helpers decode a
 * Signature into an X509Certificate and decide whether a certificate is a feature-app certificate.
 * That decision matches the subject's common name against an a4a_app_ prefix, then reads
 * name=value pairs from one non-critical extension.
 */
package com.sysalio.connected.core.services.security;

import android.content.pm.Signature;
import android.util.Log;

import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Set;
import java.util.StringTokenizer;

import javax.security.auth.x500.X500Principal;

public class CertificateParser {

    /**
     * Name of the pair in the extension value that must carry the expected make.
     */
    private static final String MAKE = "make";

    /**
     * Only the non-critical extension with this OID is parsed for name=value pairs.
     */
    private static final String OIDv2 = "1.3.6.1.4.1.513.59.4.2";

    private static final String TAG = "CertificateParser";

    /**
     * This pair name, together with the value APP, marks a certificate as an app certificate; both
     * are compared case-sensitively.
     */
    private static final String SAS_CERTIFICATE_TYPE = "SAS.CertificateType";

    private static final String SAS_CERTIFICATE_TYPE_APP = "APP";

    /**
     * Lower-cased before use, and the CN is lower-cased too, so the prefix match ignores case.
     */
    private static final String A4A_APP_CN_PREFIX = "a4a_app_";

    private static final Logger sLogger = Logger
            .getLogger("connected.library.sas");

    /**
     * Wraps aSignature directly in a Certificate.
     */
    public static Certificate createCertificate(Signature aSignature,
            String aAppname, String aMake) throws CertificateException {
        return new Certificate(aSignature);
    }

    /**
     * Checks if the given certificate certified the public-key included in this
     * certificate.
     * 
     * @param aX509Cert
     *            - the X509Certificate to verify
     * @return true - certificate is a root certificate, false otherwise
     */
    @SuppressWarnings("unused")
    private static boolean isRootCertificate(X509Certificate aX509Cert) {

        PublicKey pk = aX509Cert.getPublicKey();

        try {
            aX509Cert.verify(pk);
        } catch (InvalidKeyException e) {
            return false;
        } catch (NoSuchAlgorithmException e) {
            return false;
        } catch (NoSuchProviderException e) {
            return false;
        } catch (SignatureException e) {
            return false;
        } catch (CertificateException e) {
            return false;
        }

        return true;
    }

    /**
     * Checks if this certificate is a certificate for the CAR.e Feature
     * application.
     * 
     * @param aX509
     *            - the certificate to check
     * @param applicationName
     *            - the application name expected in the subject
     * @param aMake
     *            - the make expected in the extension
     * @return true - if certificate is a CAR.e Feature Certificat
     */
    private static boolean isFeatureCertificate(X509Certificate aX509,
            String applicationName, String aMake) {

        sLogger.d("checking if Cert is feature certificate for %s", applicationName);

        X500Principal subjectEntry = (X500Principal) aX509.getSubjectDN();

        // getCommonName returns an empty string when there is no CN, and an empty CN fails both
        // contains checks below.
        String cn = getCommonName(subjectEntry).toLowerCase();

        // Passes when the CN contains the prefix followed by the app name or, failing that, the
        // prefix alone; e.g. CN a4a_app_nav with applicationName radio passes through the second
        // test. Only a CN without the prefix returns false.
        if (!cn.contains((A4A_APP_CN_PREFIX.toLowerCase() + applicationName.toLowerCase()))) {
            sLogger.d("subject does not contain application name%s", applicationName);

            if (!cn.contains(A4A_APP_CN_PREFIX.toLowerCase())) {
                sLogger.d("subject does not contain %s", A4A_APP_CN_PREFIX.toLowerCase());
                return false;
            }
        }

        // Both flags can only be set by pairs inside the OIDv2 extension; other extensions are
        // ignored.
        boolean foundMake = false;
        boolean foundAPPCertType = false;

        Set<String> nonCritExtensionOIDs = aX509.getNonCriticalExtensionOIDs();
        if (nonCritExtensionOIDs != null) {

            for (String oid : nonCritExtensionOIDs) {

                // check if it is OID version 2 (read extension Value from
                // extensionValue)
                if (oid.equals(OIDv2)) {
                    byte[] arr;

                    arr = aX509.getExtensionValue(oid);

                    // skip the encoding header in front of the extension value
                    String objString = new String(arr).substring(4);

                    // Splits the value on & into pairs and each pair on = into name and value;
                    // e.g. make=X&SAS.CertificateType=APP sets both flags when aMake equals X,
                    // ignoring case.
                    StringTokenizer tokenizer = new StringTokenizer(objString, "&");

                    while (tokenizer.hasMoreTokens()) {
                        String nameValuePair = tokenizer.nextToken();

                        StringTokenizer nameValueTokenizer = new StringTokenizer(
                                nameValuePair, "=");

                        String namePart = nameValueTokenizer.nextToken();
                        String valuePart = nameValueTokenizer.nextToken();

                        // The make value is matched ignoring case, while the certificate type
                        // value must match exactly.
                        if (namePart.equals(MAKE) && valuePart.equalsIgnoreCase(aMake)) {
                            Log.v(TAG, "make " + aMake + " found");
                            foundMake = true;
                        }
                        if (namePart.equals(SAS_CERTIFICATE_TYPE)
                                && valuePart.equals(SAS_CERTIFICATE_TYPE_APP)) {
                            Log.v(TAG, SAS_CERTIFICATE_TYPE + " " + SAS_CERTIFICATE_TYPE_APP
                                    + " found");
                            foundAPPCertType = true;
                        }
                    }

                }
            }
        }

        // Needs both the make and the APP type; either one alone gives false.
        if (foundMake && foundAPPCertType) {
            Log.v(TAG, "Feature App Certificate found");
            return true;
        }

        return false;

    }

    /**
     * Parses the Signature bytes with the platform X.509 CertificateFactory, which throws
     * CertificateException if the bytes are not a certificate.
     */
    private static X509Certificate toX509Certificate(Signature aSignature)
            throws CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X509");
        InputStream in = new ByteArrayInputStream(aSignature.toByteArray());
        return (X509Certificate) cf.generateCertificate(in);
    }

    /**
     * Walks the comma-separated RFC 2253 form from getName and returns the value of the first
     * attribute named CN, case-insensitively, or an empty string. Example:
     * CN=a4a_app_nav,O=Example gives a4a_app_nav.
     */
    private static String getCommonName(X500Principal subjectEntry) {
        String commonNamePart = "";

        StringTokenizer tokenizer = new StringTokenizer(subjectEntry.getName(), ",");

        while (tokenizer.hasMoreTokens()) {
            String nameValuePair = tokenizer.nextToken();
            nameValuePair.trim();
            StringTokenizer nameValueTokenizer = new StringTokenizer(nameValuePair, "=");

            String namePart = nameValueTokenizer.nextToken();
            String valuePart = nameValueTokenizer.nextToken();

            // Stops at the first CN; any later CN attributes are ignored.
            if (namePart.equalsIgnoreCase("CN")) {
                commonNamePart = valuePart;
                break;
            }

        }

        return commonNamePart;
    }

}
