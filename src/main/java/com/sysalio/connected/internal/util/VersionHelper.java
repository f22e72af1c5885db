/*
 * Gathers version and environment details of the host application and the device, returned as
 * numbers or as readable text. The two version getters query the PackageManager once and keep the
 * answer in static fields, so later calls skip the lookup. getEnvironmentInfo builds one
 * multi-section report from an extended PackageInfo, Build constants, fixed SDK literals,
 * reflected core build values and SHA-1 fingerprints of signing certificates. Private helpers do
 * the hex formatting. Failures along the way become text in the result rather than exceptions.
 */
package com.sysalio.connected.internal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VersionHelper {
    private static final Logger sLogger = Logger.getLogger("connected.library.util");

    /**
     * Mask that keeps the lowest four bits of an int, so decToHex can pick one hex digit at a
     * time.
     */
    private static final int halfByte = 0x0F;
    /**
     * Uppercase digit table indexed by a value from 0 to 15.
     */
    private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
        'E', 'F', };

    private static final int numberOfBitsInAHalfByte = 4;

    /**
     * An int holds 32 bits, so decToHex always writes exactly eight digits.
     */
    private static final int sizeOfIntInHalfBytes = 8;

    private static final int UNKNOWN_VERSION_CODE = 0;

    private static final String UNKNOWN_VERSION_NAME = "unknown";

    public static final String BUILD_NUMBER = "";

    /**
     * Cache shared by every caller; while it still holds UNKNOWN_VERSION_CODE the package lookup
     * runs again, so an app whose real version code is 0 is queried on each call.
     */
    private static int sVersionCode = UNKNOWN_VERSION_CODE;

    /**
     * Compared by reference in getVersionName; the lookup runs only while this still holds the
     * UNKNOWN_VERSION_NAME constant itself.
     */
    private static String sVersionName = UNKNOWN_VERSION_NAME;

/**
     * Returns the version Code of the application that this app is bound to.
     * 
     * @param context
     *            the context
     * @return the version Code
     */
    public static int getVersionCode(final Context context) {
        // A null context skips the lookup and returns the cached value, which is 0 if nothing was
        // cached yet.
        if ((sVersionCode == UNKNOWN_VERSION_CODE) && (context != null)) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo pi;
                try {
                    pi = pm.getPackageInfo(context.getPackageName(), 0);
                    if (pi != null) {
                        sVersionCode = pi.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    sLogger.e(e, "cannot access package manager");
                }
            }
        }
        return sVersionCode;
    }

/**
     * Returns the version name of the application that this app is bound to.
     * 
     * @param context
     *            the context
     * @return the version Name
     */
    public static String getVersionName(final Context context) {
        // Same caching scheme as getVersionCode; once any result from PackageInfo is stored, the
        // condition fails and the stored value is returned.
        if ((sVersionName == UNKNOWN_VERSION_NAME) && (context != null)) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo pi;
                try {
                    pi = pm.getPackageInfo(context.getPackageName(), 0);
                    if (pi != null) {
                        sVersionName = pi.versionName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    sLogger.e(e, "cannot access package manager");
                }
            }
        }
        return sVersionName;
    }

    /**
     * Produces the report in three sections: application header, device and build data, then
     * application components, install times, GIDs and signatures. It returns a short WARNING or
     * ERROR string when no context or PackageManager is available.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getEnvironmentInfo(Context context) {

        if (context == null) {
            return "WARNING: no android context given";
        }

        StringBuffer buf = new StringBuffer();

        try {
            PackageManager pm = context.getPackageManager();

            if (pm == null) {
                return "ERROR: failed to retrieve PackageManager";
            }

            PackageInfo pi;
            try {
                // These flags ask PackageManager to fill the activity, service, permission,
                // signature, receiver, feature and GID fields that the loops below read; without a
                // flag the matching field is not filled.
                pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES
                    | PackageManager.GET_SERVICES | PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES
                    | PackageManager.GET_RECEIVERS | PackageManager.GET_CONFIGURATIONS | PackageManager.GET_GIDS);
            } catch (PackageManager.NameNotFoundException e) {
                sLogger.e(e, "cannot access package manager");
                return "ERROR: failed to access PackageManager";
            }

            buf.append("App version: ").append(pi.versionName).append(" / ").append(pi.versionCode).append("\n");
            buf.append("App package: ").append(pi.packageName).append("\n");
            // The SDK version lines use fixed literals, not values read at runtime.
            buf.append("ConnectedSdk version: ").append(394).append("\n");
            buf.append("ConnectedSdk version name: ").append("2.2.389.2").append("\n");
            buf.append("ConnectedSdk build type: ").append("release").append("\n");
            // Adds three lines when the core BuildConfig class is present, or an empty string when
            // it is missing.
            buf.append(getConnectedCoreVersionInfo());
            buf.append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n");
            buf.append("Android version: ").append(Build.VERSION.RELEASE).append(" / API ").append(Build.VERSION.SDK_INT)
                .append(" / ").append(Build.VERSION.CODENAME).append(" / ").append(Build.VERSION.INCREMENTAL)
                .append("\n");

            buf.append("========== DEVICE / BUILD MESSAGE ==========\n");
            buf.append("Board: ").append(Build.BOARD).append("\n");
            buf.append("Bootloader: ").append(Build.BOOTLOADER).append("\n");
            buf.append("Brand: ").append(Build.BRAND).append("\n");
            buf.append("CPU ABI: ").append(Build.CPU_ABI).append("\n");
            buf.append("CPU ABI2: ").append(Build.CPU_ABI2).append("\n");
            buf.append("Device: ").append(Build.DEVICE).append("\n");
            buf.append("Display: ").append(Build.DISPLAY).append("\n");
            buf.append("Fingerprint: ").append(Build.FINGERPRINT).append("\n");
            buf.append("Hardware: ").append(Build.HARDWARE).append("\n");
            buf.append("Host: ").append(Build.HOST).append("\n");
            buf.append("Id: ").append(Build.ID).append("\n");
            buf.append("Product: ").append(Build.PRODUCT).append("\n");
            // getRadioVersion is a method call, unlike the other Build fields, which are static
            // constants.
            buf.append("Radio: ").append(Build.getRadioVersion()).append("\n");
            buf.append("Serial: ").append(Build.SERIAL).append("\n");
            buf.append("Tags: ").append(Build.TAGS).append("\n");
            buf.append("Time: ").append(Build.TIME).append("\n");
            buf.append("Type: ").append(Build.TYPE).append("\n");
            buf.append("User: ").append(Build.USER).append("\n");

            buf.append("Build Number: ").append(BUILD_NUMBER).append("\n");

            buf.append("========== APPLICATION MESSAGE ==========\n");
            buf.append("Shared user id: ").append(pi.sharedUserId).append(" / ").append(pi.sharedUserLabel)
                .append("\n");
            buf.append("Requested permissions: ").append("\n");
            // Each list below is printed as one " - " line per entry under its heading.
            for (String p : pi.requestedPermissions) {
                buf.append(" - ").append(p).append("\n");
            }
            buf.append("Receivers: ").append("\n");
            for (ActivityInfo ri : pi.receivers) {
                buf.append(" - ").append(ri.packageName).append(".").append(ri.name).append("\n");
            }
            buf.append("Requested features: ").append("\n");
            for (FeatureInfo fi : pi.reqFeatures) {
                // The GLES version is printed as eight uppercase hex digits after the "0x" prefix.
                buf.append(" - ").append(fi.name).append(", req ").append(fi.flags).append(", gles 0x")
                    .append(decToHex(fi.reqGlEsVersion)).append("\n");
            }
            buf.append("Activities: ").append("\n");
            for (ActivityInfo ai : pi.activities) {
                buf.append(" - ").append(ai.packageName).append(".").append(ai.name).append("\n");
            }
            buf.append("Services: ").append("\n");
            for (ServiceInfo si : pi.services) {
                buf.append(" - ").append(si.packageName).append(".").append(si.name).append(", permission: ")
                    .append(si.permission).append("\n");
            }
            buf.append("========== OTHER MESSAGE ==========\n");
            // Dates use the device default time zone; the raw millisecond value follows in
            // parentheses so the instant stays exact.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            buf.append("First installed: ").append(sdf.format(new Date(pi.firstInstallTime))).append(" (")
                .append(pi.firstInstallTime).append(")\n");
            buf.append("Updated: ").append(sdf.format(new Date(pi.lastUpdateTime))).append(" (").append(pi.lastUpdateTime)
                .append(")\n");
            buf.append("GIDs: ").append("\n");
            for (int gid : pi.gids) {
                buf.append(" - ").append(gid).append("\n");
            }
            buf.append("Signatures: ").append("\n");
            for (Signature s : pi.signatures) {
                // A signature that cannot be parsed or hashed yields an ERROR text line in place
                // of the fingerprint, and the loop goes on.
                buf.append(" - ").append(getCertificateSHA1Fingerprint(s)).append("\n");
            }
            buf.append("=================================").append("\n\n");
        } catch (Exception e) {
            buf.append("ERROR during info preparation: ").append(e);
            sLogger.e(e, "ERROR during info preparation");
        }
        return buf.toString();
    }

    /**
     * Parses the raw signature bytes as an X.509 certificate and hashes its DER encoding with
     * SHA-1. Each failure step returns a labelled ERROR string instead of throwing.
     */
    private static String getCertificateSHA1Fingerprint(Signature sig) {
        byte[] cert = sig.toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            return String.format("ERROR: CertificateException #1 %s", e);
        }
        X509Certificate c;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            return String.format("ERROR: CertificateException #2 %s", e);
        }
        try {
            MessageDigest lDigest = MessageDigest.getInstance("SHA1");
            return byte2HexFormatted(lDigest.digest(c.getEncoded()));
        } catch (NoSuchAlgorithmException e1) {
            return String.format("ERROR: NoSuchAlgorithmException %s", e1);
        } catch (CertificateEncodingException e2) {
            return String.format("ERROR: CertificateEncodingException %s", e2);
        }
    }

    /**
     * Formats bytes as uppercase two-digit hex joined by colons; for example, the bytes 10 and -1
     * become "0A:FF".
     */
    private static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString sign-extends a byte, so -1 gives "ffffffff" and 10 gives "a";
            // the two checks below cut the first down to its last two digits and pad the second to
            // "0a".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) {
                h = "0" + h;
            }
            if (l > 2) {
                h = h.substring(l - 2, l);
            }
            str.append(h.toUpperCase(Locale.US));
            // A colon goes only between bytes, never after the last one.
            if (i < (arr.length - 1)) {
                str.append(':');
            }
        }
        return str.toString();
    }

    /**
     * Writes the int as exactly eight uppercase hex digits, filling from the right; for example,
     * 0x30000 becomes "00030000".
     */
    private static String decToHex(int value) {
        StringBuilder strValueList = new StringBuilder(sizeOfIntInHalfBytes);
        strValueList.setLength(sizeOfIntInHalfBytes);
        for (int i = sizeOfIntInHalfBytes - 1; i >= 0; --i) {
            strValueList.setCharAt(i, hexDigits[value & halfByte]);
            // Shifts the next four bits into the lowest position. For negative values the sign
            // bits shifted in are never read, because the loop stops after eight digits.
            value >>= numberOfBitsInAHalfByte;
        }
        return strValueList.toString();
    }

    /**
     * Reads VERSION_CODE, VERSION_NAME and BUILD_TYPE from the core BuildConfig class by
     * reflection, passing null as the target because the fields are static.
     */
    private static String getConnectedCoreVersionInfo() {

        StringBuffer buf = new StringBuffer();
        try {
            Class<?> klass = Class.forName("com.sysalio.connected.core.BuildConfig");

            Field f1 = klass.getDeclaredField("VERSION_CODE");
            buf.append("ConnectedCore version: ").append(f1.getInt(null)).append("\n");

            Field f2 = klass.getDeclaredField("VERSION_NAME");
            buf.append("ConnectedCore version name: ").append((String) f2.get(null)).append("\n");

            Field f3 = klass.getDeclaredField("BUILD_TYPE");
            buf.append("ConnectedCore build type: ").append((String) f3.get(null)).append("\n");

        } catch (ClassNotFoundException e) {
            sLogger.d(e.getMessage());
        } catch (NoSuchFieldException e) {
            sLogger.d(e.getMessage());
        } catch (IllegalAccessException e) {
            sLogger.d(e.getMessage());
        }

        return buf.toString();
    }
}
