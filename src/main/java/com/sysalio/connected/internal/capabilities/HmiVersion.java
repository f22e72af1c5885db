package com.sysalio.connected.internal.capabilities;

/**
 * The possible HMI versions that are known at the moment.
 */
public enum HmiVersion {
    /** Default value. */
    VEHICLE_HMI_VERSION_UNKNOWN("UNKNOWN_VERSION"),
    VEHICLE_HMI_VERSION_1011("1011_Release"),
    VEHICLE_HMI_VERSION_1103("1103_Release"),
    VEHICLE_HMI_VERSION_1107("1107_Release"),
    VEHICLE_HMI_VERSION_1111("1111_Release"),
    VEHICLE_HMI_VERSION_1203("1203_Release"),
    VEHICLE_HMI_VERSION_1207("1207_Release"),
    VEHICLE_HMI_VERSION_1211("1211_Release"),
    VEHICLE_HMI_VERSION_1303("1303_Release"),
    VEHICLE_HMI_VERSION_1307("1307_Release"),
    VEHICLE_HMI_VERSION_1309("1309_Release"),
    VEHICLE_HMI_VERSION_1311("1311_Release"),
    VEHICLE_HMI_VERSION_1403("1403_Release"),
    VEHICLE_HMI_VERSION_1407("1407_Release"),
    VEHICLE_HMI_VERSION_1411("1411_Release"),
    VEHICLE_HMI_VERSION_1503("1503_Release"),
    VEHICLE_HMI_VERSION_1507("1507_Release"),
    VEHICLE_HMI_VERSION_1511("1511_Release"),
    VEHICLE_HMI_VERSION_1603("1603_Release"),
	VEHICLE_HMI_VERSION_1607("1607_Release"),
    VEHICLE_HMI_VERSION_1611("1611_Release"),
    VEHICLE_HMI_VERSION_1703("1703_Release"),
    VEHICLE_HMI_VERSION_1707("1707_Release"),
	VEHICLE_HMI_VERSION_1711("1711_Release"),
	VEHICLE_HMI_VERSION_1803("1803_Release"),
	VEHICLE_HMI_VERSION_1807("1807_Release"),
	VEHICLE_HMI_VERSION_1811("1811_Release"),
	/**
	 * New releases must be appended in chronological order, because callers compare ordinals to
	 * decide whether a feature is supported.
	 */
	VEHICLE_HMI_VERSION_1903("1903_Release");

	/** Version string as it is communicated by the capability service. */
    private final String mVersionString;

	/**
	 * Private constructor that is used by the enum values.
	 * 
	 * @param versionString
	 *            The version string.
	 */
    private HmiVersion(String versionString) {
        // This string is matched against the capability value in fromVersionString.
        mVersionString = versionString;
    }

	/**
	 * Returns the appropriate {@link HmiVersion} for the specified version string.
	 * 
	 * @param versionString
	 *            The version string.
	 * @return The appropriate {@link HmiVersion}.
	 */
    public static HmiVersion fromVersionString(String versionString) {
        // Values are scanned in declaration order and the first one whose string is contained in
        // the input wins. The "UNKNOWN_VERSION" entry comes first, so an input containing it maps
        // to unknown. A null input throws a NullPointerException.
        for (HmiVersion version : values()) {
            // This is a substring match, so a capability value such as "HMI_1407_Release_x" still
            // resolves to VEHICLE_HMI_VERSION_1407.
            if (versionString.contains(version.mVersionString)) {
                return version;
            }
        }
        // No known release string was found, for example for an input naming a release newer than
        // 1903.
        return VEHICLE_HMI_VERSION_UNKNOWN;
    }
}
