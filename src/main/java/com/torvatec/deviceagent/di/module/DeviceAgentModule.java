/*
 * Holds the context and app settings, and supplies each object the component needs: the
 * OTDeviceAgent, a listener, two device flags, and the SecureElementService that combines these
 * with the stored settings. The flag methods read the platform every time they run, checking the
 * Build brand and manufacturer fields and querying the package manager. Every create method
 * returns a new instance, so any sharing depends on the component's caching.
 */
package com.torvatec.deviceagent.di.module;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torvatec.smartaccess.agent.BmwDeviceAgentListener;
import com.torvatec.smartaccess.applet.SecureElementService;
import com.torvatec.smartaccess.applet.SecureElementServiceImpl;
import com.brilavio.deviceagent.OTDeviceAgent;
import com.brilavio.deviceagent.OTDeviceAgentAPI;

import kotlin.text.StringsKt;

/**
 * Module of Dagger for providing dependencies
 */
public final class DeviceAgentModule {
    private final Context context;
    private final String appName;
    private final String appVersion;
    private final String destinationUri;
    private final String tsmNotificationUrl;
    /**
     * Compared ignoring case, so BRAND values such as "Samsung" or "SAMSUNG" also match.
     */
    private final String vendorName = "samsung";

    /**
     * @param context              Context
     * @param appName              Application name
     * @param appVersion           Application version
     * @param tsmNotificationUrl   Notification URL
     * @param destinationUri       Destination URI
     */
    public DeviceAgentModule(
            final Context context,
            final String appName,
            final String appVersion,
            final String tsmNotificationUrl,
            final String destinationUri
    ) {
        this.context = context;
        this.appName = appName;
        this.appVersion = appVersion;
        this.tsmNotificationUrl = tsmNotificationUrl;
        this.destinationUri = destinationUri;
    }

    public SecureElementService createDeviceAgent(
            final OTDeviceAgentAPI deviceAgent,
            final BmwDeviceAgentListener bmwDeviceAgentListener,
            final boolean isSamsung,
            final boolean isSkmsInstalled
    ) {
        // The argument order must match the SecureElementServiceImpl constructor; the four
        // trailing values are all Strings, so a swapped pair would still compile.
        return new SecureElementServiceImpl(
                deviceAgent,
                bmwDeviceAgentListener,
                isSamsung,
                isSkmsInstalled,
                appName,
                appVersion,
                tsmNotificationUrl,
                destinationUri
        );
    }

    public boolean isSkmsAgentInstalled() {
        boolean packageInstalled;
        try {
            // GET_SERVICES also requests the package's service list; an uninstalled package throws
            // NameNotFoundException, which is mapped to false below.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.skms.android.agent", PackageManager.GET_SERVICES);
            packageInstalled = packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            packageInstalled = false;
        }
        return packageInstalled;
    }

    public boolean isSamsungDevice() {
        // True when either field matches; for example, BRAND "samsung" yields true whatever
        // MANUFACTURER holds.
        return StringsKt.equals(Build.BRAND, vendorName, true) || StringsKt.equals(Build.MANUFACTURER, vendorName, true);
    }

    public OTDeviceAgentAPI createOtDeviceAgent() {
        return new OTDeviceAgent(context);
    }

    public BmwDeviceAgentListener createListener() {
        return new BmwDeviceAgentListener();
    }
}
