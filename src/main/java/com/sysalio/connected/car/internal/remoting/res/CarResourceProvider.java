package com.sysalio.connected.car.internal.remoting.res;

import com.sysalio.connected.car.util.Logger;

/**
 * Provides implementations of the {@link CarResource} interface related to a
 * specific API version.
 */
public class CarResourceProvider {
    private static final Logger sLogger = Logger
            .getLogger("connected.car.core");

    /**
     * One shared instance per version, made when the class loads, so every caller of getVersion
     * gets back the same object for a given version.
     */
    private static final CarRv1 sCarRv1 = new CarRv1();

    private static final CarRv2 sCarRv2 = new CarRv2();

    private static final CarRv3 sCarRv3 = new CarRv3();

    private static final CarRv4 sCarRv4 = new CarRv4();

    /**
     * Gets the appropriate CarResource implementation for a given version.
     *
     * @param pVersion
     *            the version to get the CarResource for
     * @return the implementation; v1 for a null version, v4 for any unknown
     *         version.
     */
    public static CarResource getVersion(String pVersion) {
        // A null version is logged but not rejected, and it falls through to v1 below.
        if (pVersion == null) {
            sLogger.w("getVersion() called with null version");
        }

        // The version is matched ignoring case, so "V2" and "v2" select the same set. A null must
        // be tested first, because calling equalsIgnoreCase on null would throw.
        if (pVersion == null || pVersion.equalsIgnoreCase("v1")) {
            return sCarRv1;
        } else if (pVersion.equalsIgnoreCase("v2")) {
            return sCarRv2;
        } else if (pVersion.equalsIgnoreCase("v3")) {
            return sCarRv3;
        } else {
            // Any other text, including an empty string, gets v4.
            return sCarRv4;
        }
    }
}
