package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;
import de.torvatec.idrive.RemoteBMWRemotingServer;

import java.util.Map;

/** Utility determining the HmiType and Product & Unit from a RemoteBMWRemotingServer */
public enum HmiTypeHelper {
    /** the instance */
    INSTANCE;

    private static final String HMI_TYPE = "hmi.type";
    private static final String HMI_VERSION = "hmi.version";
    private static final String ALL_CAPS = "";

    private static final Logger sLogger = Logger
            .getLogger("connected.library.rhmi");

    /**
     * Performs an info_getSystemInfo on the given server, and creates a type and Product Unit string
     * from the result.
     * <p>
     * The type string in the system info is split at spaces and its second token is taken as the
     * HMI type. The version string in the system info is split at underscores and its 3rd token is
     * used as our PU value.
     *
     * @param server the server to create HMI Info for
     * @return the HMI Info for the server
     * @throws BMWRemoting.IllegalArgumentException
     *          if the given arguments are invalid.
     * @throws BMWRemoting.ServiceException
     *          if the RPC returns with failure.
     * @throws BMWRemoting.SecurityException
     *          if the app does not have the required permissions.
     */
    public HMIInfo getHMIInfo(final RemoteBMWRemotingServer server)
            throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException,
            BMWRemoting.SecurityException {
        // Fallback when the type entry is missing, has fewer than two space-separated tokens, or
        // names no known constant.
        HMIType hmiType = HMIType.ID4PP;
        String hmiVersionString;
        String hmiPuString = "";

        // An empty capability filter is passed, and the returned map is read with raw keys, so
        // both values are cast to String.
        Map<?, ?> systemInfo = server.info_getSystemInfo(ALL_CAPS);

        final Object hmiType2 = systemInfo.get(HMI_TYPE);
        if (hmiType2 != null) {
            // Example: "HMI ID5" splits into ["HMI", "ID5"], and the second token is looked up by
            // exact constant name, which is case sensitive.
            final String[] split = ((String) hmiType2).split("\\ ");
            if (split.length > 1) {
                try {
                    // valueOf throws for names outside the enum; that is caught so an unknown type
                    // keeps the default instead of failing the call.
                    hmiType = HMIType.valueOf(split[1]);
                } catch (final IllegalArgumentException e) {
                    // unknown type names keep the default type
                }
            }
        }

        // A non-String value here would throw ClassCastException, which is not caught.
        hmiVersionString = (String) systemInfo.get(HMI_VERSION);
        if (hmiVersionString != null) {
            hmiPuString = getPU(hmiVersionString);
        }

        return new HMIInfo(hmiType, hmiPuString);
    }

    /**
     * Gets the PU string from HMI Version string. See {@link #getHMIInfo(RemoteBMWRemotingServer)} to get an explanation
     * on how the PU string can be parsed from the HMI Version.
     *
     * @param hmiVersion the HMI Version string to parse
     * @return the PU, or empty string if none can be found
     */
    static String getPU(final String hmiVersion) {
        String hmiPuString = "";
        // Null or empty input yields the empty string and logs nothing.
        if (hmiVersion == null || hmiVersion.equals("")) {
            //String will already be "" from initialisation
        } else {
            final String[] split = hmiVersion.split("_");

            // Example: "A_B_C_D" gives "C"; fewer than three parts only logs and returns the empty
            // string.
            if (split.length < 3) {
                sLogger.i("HMI Version format invalid : %s", hmiVersion);
            } else {
                hmiPuString = split[2];
            }
        }
        return hmiPuString;
    }
}
