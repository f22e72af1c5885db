/*
 * Builds a multi-section plain-text report about the running app, its package, the device build,
 * its installation and other installed apps whose package names contain a fixed prefix. The
 * constructor loads the package record once, with permissions, receivers, services, GIDs and
 * signatures requested, and every later section reads from that stored record. getEnvironmentInfo
 * is the only public entry point: it calls the private section builders in a fixed order and joins
 * their buffers into one string. Signing certificates are reduced to colon-separated SHA1 hex
 * fingerprints, and certificate or digest failures become error text inside the report instead of
 * exceptions.
 */
package com.sysalio.connected.util.logging.internal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Collects app, device and installation information as a text header.
 */
public class VersionHelper {

    private final static ConsoleLoggingTree LOGGER = new ConsoleLoggingTree();

    /**
     * Loaded once in the constructor, so every report shows the package state as of construction,
     * not the state at the time getEnvironmentInfo is called.
     */
    private final PackageInfo mPackageInfo;

    /**
     * Holds the application context, so the helper does not keep the caller's context, such as an
     * activity, reachable; it is used for the installed-app lookups.
     */
    private final Context mContext;

    /**
     * Constructor.
     * 
     * @param context the context, may not be null
     * @throws NullPointerException if the context is null
     * @throws NameNotFoundException if the own package cannot be found
     */
    public VersionHelper(Context context) throws NameNotFoundException, NullPointerException {
        // The explicit check fails with a clear message before getApplicationContext would be
        // called on null.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        mContext = context.getApplicationContext();
        // The package lookup uses the caller's context; its package name is the one whose record
        // is loaded.
        mPackageInfo = getPackageInfo(context);
    }

    /**
     * @return Environment Infos
     */
    public String getEnvironmentInfo() {
        // The section order below fixes the report layout: app and device summary, build fields,
        // application details, other installed apps, then install times and signatures, ending
        // with the generation timestamp.
        final StringBuffer environmentInfos = new StringBuffer();

        environmentInfos.append(getAppInfos());
        environmentInfos.append(getDeviceAndBuildMessages());
        environmentInfos.append("========== APPLICATION MESSAGE ===========\n");
        // When the package has no shared user id, the id appends as the text "null" and the label
        // as 0.
        environmentInfos.append("Shared user id: ").append(mPackageInfo.sharedUserId).append(" / ")
                .append(mPackageInfo.sharedUserLabel).append("\n");
        environmentInfos.append(getPermissionInfo());
        environmentInfos.append(getActivityInfo());
        environmentInfos.append(getServiceInfo());
        environmentInfos.append(getInstalledBMWAppsInfo());
        environmentInfos.append("========== OTHER MESSAGE ==========\n");
        environmentInfos.append(getAppInstallInfo());

        return environmentInfos.toString();
    }

    /**
     * Writes out infos about app and device.
     */
    private StringBuffer getAppInfos() {
        final StringBuffer messageAppInfos = new StringBuffer();
        messageAppInfos.append("App version: ").append(mPackageInfo.versionName).append(" / ")
                .append(mPackageInfo.versionCode).append("\n");
        // These two lines print fixed literals that do not come from mPackageInfo, so they can
        // differ from the values on the line above.
        messageAppInfos.append("VersionName: ").append("0.34.3").append("\n");
        messageAppInfos.append("VersioCode: ").append(714).append("\n");
        messageAppInfos.append("App package: ").append(mPackageInfo.packageName).append("\n");
        messageAppInfos.append("Device: ").append(Build.MANUFACTURER).append(" ")
                .append(Build.MODEL).append("\n");
        messageAppInfos.append("Android version: ").append(Build.VERSION.RELEASE).append(" / API ")
                .append(Build.VERSION.SDK_INT).append(" / ").append(Build.VERSION.CODENAME)
                .append(" / ").append(Build.VERSION.INCREMENTAL).append("\n");

        return messageAppInfos;
    }

    /**
     * Returns the Build Info Strings.
     */
    private StringBuffer getDeviceAndBuildMessages() {
        final StringBuffer messageDeviceAndBuildInfos = new StringBuffer();
        messageDeviceAndBuildInfos.append("========== DEVICE / BUILD MESSAGE ==========\n");
        messageDeviceAndBuildInfos.append("Board: ").append(Build.BOARD).append("\n");
        messageDeviceAndBuildInfos.append("Bootloader: ").append(Build.BOOTLOADER).append("\n");
        messageDeviceAndBuildInfos.append("Brand: ").append(Build.BRAND).append("\n");
        messageDeviceAndBuildInfos.append("CPU ABI: ").append(Build.CPU_ABI).append("\n");
        messageDeviceAndBuildInfos.append("CPU ABI2: ").append(Build.CPU_ABI2).append("\n");
        messageDeviceAndBuildInfos.append("Device ").append(Build.DEVICE).append("\n");
        messageDeviceAndBuildInfos.append("Display ").append(Build.DISPLAY).append("\n");
        messageDeviceAndBuildInfos.append("Fingerprint ").append(Build.FINGERPRINT).append("\n");
        messageDeviceAndBuildInfos.append("Hardware ").append(Build.HARDWARE).append("\n");
        messageDeviceAndBuildInfos.append("Host ").append(Build.HOST).append("\n");
        messageDeviceAndBuildInfos.append("Id ").append(Build.ID).append("\n");
        messageDeviceAndBuildInfos.append("Product ").append(Build.PRODUCT).append("\n");
        messageDeviceAndBuildInfos.append("Radio ").append(Build.getRadioVersion()).append("\n");
        messageDeviceAndBuildInfos.append("Serial ").append(Build.SERIAL).append("\n");
        messageDeviceAndBuildInfos.append("Tags ").append(Build.TAGS).append("\n");
        messageDeviceAndBuildInfos.append("Time ").append(Build.TIME).append("\n");
        messageDeviceAndBuildInfos.append("Type ").append(Build.TYPE).append("\n");
        messageDeviceAndBuildInfos.append("User ").append(Build.USER).append("\n");

        return messageDeviceAndBuildInfos;
    }

    /**
     * Writes out the requested Permissions.
     */
    private StringBuffer getPermissionInfo() {
        final StringBuffer messagePermissionInfos = new StringBuffer();
        messagePermissionInfos.append("Requested permissions: \n");
        // A null array is swapped for an empty one so the loop simply runs zero times; the heading
        // is still written even when no permissions are listed.
        final String[] permissions = mPackageInfo.requestedPermissions == null ? new String[0]
                : mPackageInfo.requestedPermissions;
        for (final String permission : permissions) {
            messagePermissionInfos.append(" - ");
            messagePermissionInfos.append(permission);
            messagePermissionInfos.append("\n");
        }

        return messagePermissionInfos;
    }

    /**
     * Writes out the registered Receivers.
     */
    private StringBuffer getActivityInfo() {
        final StringBuffer messageActivityInfos = new StringBuffer();

        // Reads the receivers array, not activities; a null array is treated as empty, and the
        // heading appears only when at least one receiver exists.
        final ActivityInfo[] activities = mPackageInfo.receivers == null ? new ActivityInfo[0]
                : mPackageInfo.receivers;
        if (activities.length > 0) {
            messageActivityInfos.append("Receivers: \n");
        }
        for (ActivityInfo activityInfo : activities) {
            messageActivityInfos.append(" - ");
            messageActivityInfos.append(activityInfo.packageName);
            messageActivityInfos.append(".");
            messageActivityInfos.append(activityInfo.name);
            messageActivityInfos.append("\n");
        }
        return messageActivityInfos;
    }

    /**
     * Writes out the used Services.
     */
    private StringBuffer getServiceInfo() {
        final StringBuffer messageServiceInfos = new StringBuffer();
        // Like receivers, a null array becomes empty and the heading is skipped, so a package with
        // no services adds nothing to the report.
        final ServiceInfo[] services = mPackageInfo.services == null ? new ServiceInfo[0]
                : mPackageInfo.services;
        if (services.length > 0) {
            messageServiceInfos.append("Services: \n");
        }

        for (ServiceInfo serviceInfo : services) {
            messageServiceInfos.append(" - ");
            messageServiceInfos.append(serviceInfo.packageName);
            messageServiceInfos.append(".");
            messageServiceInfos.append(serviceInfo.name);
            messageServiceInfos.append(", permission: ");
            // A service declared without a permission has a null permission field, which appends
            // as "null".
            messageServiceInfos.append(serviceInfo.permission);
            messageServiceInfos.append("\n");
        }

        return messageServiceInfos;
    }

    /**
     * Returns Installation specific informations.
     */
    private StringBuffer getAppInstallInfo() {
        final StringBuffer messageInstallInfos = new StringBuffer();
        // One formatter serves all three timestamps; it uses the default locale and time zone, and
        // "Z zzzz" prints both the numeric offset and the long zone name.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss Z zzzz");

        messageInstallInfos.append("First installed: ");
        // The install times are milliseconds since the epoch; the raw number follows in
        // parentheses so the value survives even if the zone rendering is unclear.
        messageInstallInfos.append(sdf.format(new Date(mPackageInfo.firstInstallTime)));
        messageInstallInfos.append(" (");
        messageInstallInfos.append(mPackageInfo.firstInstallTime);
        messageInstallInfos.append(")\n");
        messageInstallInfos.append("Updated: ");
        messageInstallInfos.append(sdf.format(new Date(mPackageInfo.lastUpdateTime)));
        messageInstallInfos.append(" (");
        messageInstallInfos.append(mPackageInfo.lastUpdateTime);
        messageInstallInfos.append(")\n");

        // Each of the GID and signature sections is left out entirely when its array is null,
        // rather than printed with an empty heading.
        if (mPackageInfo.gids != null) {
            messageInstallInfos.append("GIDs: \n");
            for (int i : mPackageInfo.gids) {
                messageInstallInfos.append(" - ");
                messageInstallInfos.append(i);
                messageInstallInfos.append("\n");
            }
        }

        if (mPackageInfo.signatures != null) {
            messageInstallInfos.append("Signatures: \n");
            for (Signature signature : mPackageInfo.signatures) {
                messageInstallInfos.append(" - ");
                messageInstallInfos.append(getCertificateSHA1Fingerprint(signature));
                messageInstallInfos.append("\n");
            }
        }

        messageInstallInfos.append("=================================\n");
        // This timestamp is taken now, at report time, unlike the install times, which come from
        // the record loaded in the constructor.
        messageInstallInfos.append("Generate header at: ").append(sdf.format(new Date()))
                .append("\n");
        messageInstallInfos.append("=================================\n\n");
        return messageInstallInfos;
    }

    /**
     * Loads the package info of the own package, or null if there is no package manager.
     */
    private PackageInfo getPackageInfo(Context context) throws NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // Each flag asks the package manager to fill one array that a section reads; without, for
        // example, GET_SIGNATURES the signatures array stays null and that section is skipped.
        // With no package manager this returns null.
        return packageManager != null ? packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_RECEIVERS
                        | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                        | PackageManager.GET_GIDS | PackageManager.GET_CONFIGURATIONS
                        | PackageManager.GET_SIGNATURES)
                : null;
    }

    /**
     * Returns the SHA1 fingerprint of the signing certificate, or an error text.
     */
    private String getCertificateSHA1Fingerprint(Signature signature) {
        // Each failure step returns its own error text, with #1 for the factory lookup and #2 for
        // parsing, so a bad signature still yields a report line that tells where it failed.
        byte[] cert = signature.toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            // "X509" names the certificate type; the signature bytes are parsed as an encoded
            // X.509 certificate.
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            return String.format("ERROR: CertificateException #1 %s", e);
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            return String.format("ERROR: CertificateException #2 %s", e);
        }

        String hexString = null;
        try {
            // The digest covers the certificate's whole encoded form, giving the fingerprint that
            // hex formatting then renders with colons.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = byte2HexFormatted(publicKey);
        } catch (NoSuchAlgorithmException e) {
            return String.format("ERROR: NoSuchAlgorithmException %s", e);
        } catch (CertificateEncodingException e) {
            return String.format("ERROR: CertificateEncodingException %s", e);
        }

        return hexString;
    }

    /**
     * Returns a listing of the other installed apps of the same vendor.
     */
    private StringBuffer getInstalledBMWAppsInfo() {
        final StringBuffer installedBMWApps = new StringBuffer();
        final Set<String> otherBMWApps = getNamesOfOtherBMWApps();
        // The heading is always written; app names follow one per line in HashSet order, which is
        // not stable between runs.
        installedBMWApps.append("========== OTHER INSTALLED ACME APPS ==========\n");
        if (!otherBMWApps.isEmpty()) {
            for (String appName : otherBMWApps) {
                installedBMWApps.append(appName);
                installedBMWApps.append("\n");
            }
        }

        return installedBMWApps;
    }

    /**
     * Returns a set of the names of other apps of the same vendor.
     * 
     * @return Set of app names
     */
    private Set<String> getNamesOfOtherBMWApps() {
        final List<ApplicationInfo> installedApps = getAllInstalledApps();
        // A set removes duplicate labels, so two packages sharing a visible name appear once.
        final Set<String> appNameList = new HashSet<String>();
        for (ApplicationInfo app : installedApps) {
            // An app counts as this one when its label equals the own app's label, so any other
            // package with the same label is excluded too.
            final boolean mine = mContext.getApplicationInfo()
                    .loadLabel(mContext.getPackageManager()).equals(app.loadLabel(mContext.getPackageManager()));
            // Only packages whose name contains the prefix anywhere, not just at the start, are
            // listed, and the label rather than the package name is stored.
            if (app.packageName.contains("com.sysalio") && !mine) {
                appNameList.add(String.valueOf(app.loadLabel(mContext.getPackageManager())));
            }
        }
        return appNameList;
    }

    /**
     * @return List of all installed apps
     */
    private List<ApplicationInfo> getAllInstalledApps() {
        // Every call queries the package manager afresh, so the list reflects the apps installed
        // when the report is built.
        return mContext.getPackageManager().getInstalledApplications(
                PackageManager.GET_META_DATA);
    }

    /**
     * Formats the byte array and returns a hexadecimal string representation.
     * 
     * @param array The byte array
     * @return Formated string
     */
    private String byte2HexFormatted(final byte[] array) {
        // Integer.toHexString sign-extends negative bytes, so the digit string is trimmed or
        // padded to exactly two. Example: bytes {0x0A, -100, 0} give "a" padded to "0A",
        // "ffffff9c" cut to "9C", and "0" padded to "00", producing "0A:9C:00". The capacity is
        // only an initial size, since colons add about one more character per byte.
        final StringBuilder buf = new StringBuilder(array.length * 2);
        for (int index = 0; index < array.length; index++) {
            String hexString = Integer.toHexString(array[index]);
            final int length = hexString.length();
            if (length == 1) {
                hexString = "0" + hexString;
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            buf.append(hexString.toUpperCase(Locale.US));
            // A colon goes between bytes but not after the last one; an empty array yields an
            // empty string.
            if (index < array.length - 1) {
                buf.append(':');
            }
        }
        return buf.toString();
    }
}
