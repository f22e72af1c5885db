/*
 * Keeps what is known about the connected head unit and vehicle in static fields shared by the
 * whole process. initialize reads the HMI type, HMI version, version text, vehicle type and
 * country through the car capability service and HMI manager. Anything missing or unmatched
 * becomes an UNSPECIFIED or unknown default, and the getters and observables then read those
 * fields. The connection type is stored separately through setConnectionType and is mapped to USB
 * or Bluetooth when it is read.
 */
package de.torvatec.connected.lib.a4a.common.connection;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.internal.remoting.etch.HMIType;

import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.errors.DataException;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Holds the detected connection type, head unit type and vehicle data
 * of the connected vehicle as static state.
 */
public class A4AConnectionData {
    //--------------------------------------------------------------------------
    // PRIVATE STATIC FINAL FIELDS
    //--------------------------------------------------------------------------
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");
    /**
     * Fills each part of a version the HMI manager did not report, so an unknown version logs as
     * -1.-1.-1.
     */
    private static final int UNKNOWN_VERSION = -1;
    //--------------------------------------------------------------------------
    // PRIVATE STATIC FIELDS
    //--------------------------------------------------------------------------
    private static Integer connectionType = null;
    /**
     * These defaults hold until initialize runs, so reads before it see UNSPECIFIED, the -1
     * version and a null descriptor.
     */
    private static SafeHMIType hmiType = SafeHMIType.UNSPECIFIED;
    private static Version hmiVersion = new Version(UNKNOWN_VERSION, UNKNOWN_VERSION, UNKNOWN_VERSION);
    private static String hmiVersionDescriptor = null;
    private static VehicleType vehicleType = VehicleType.UNSPECIFIED;
    private static VehicleCountry vehicleCountry = VehicleCountry.UNSPECIFIED;

    //--------------------------------------------------------------------------
    // PUBLIC STATIC METHODS
    //--------------------------------------------------------------------------

    @CarThread
    public static void initialize(final CarApplication app) {
        // The service is fetched by name and cast; every setup method below calls into it, so it
        // must be non-null here.
        CapabilityManager capabilityManager = ((CapabilityManager) app.getService("CAR_CAPABILITIES_SERVICE"));

        // Setup the data.
        hmiType = setupHmiType(capabilityManager);
        // Unlike the other steps, the version comes from the HMI manager rather than the
        // capability service.
        hmiVersion = setupHmiVersion(app);
        hmiVersionDescriptor = setupHmiVersionDescriptor(capabilityManager);
        vehicleType = setupVehicleType(capabilityManager);
        vehicleCountry = setUpVehicleCountry(capabilityManager);

        // Only the type, version and vehicle type are logged; the descriptor and country are not.
        LOGGER.debug("Connection to A4A Vehicle Detected");
        LOGGER.debug("----------------------------------");
        LOGGER.debug("() Type: " + hmiType);
        LOGGER.debug("() Version:" +
                        hmiVersion.getMajor() +
                        "." +
                        hmiVersion.getMinor() +
                        "." +
                        hmiVersion.getRevision());
        LOGGER.debug("() Vehicle: " + vehicleType);
        LOGGER.debug("----------------------------------");
    }

    /**
     * Only this setter writes connectionType, so the field holds either null or a value from 12 to
     * 15; for example, 16 throws and leaves the previous value in place.
     */
    public static void setConnectionType(int type) throws DataException {
        // valid connection types are 12 to 15
        if (type < 12 || type > 15) {
            throw new DataException("Invalid connection type: " + type);
        }
        A4AConnectionData.connectionType = type;
    }

    /**
     * Because the setter admits only 12 to 15 and each of those maps to USB or Bluetooth, UNKNOWN
     * comes back only while no valid type has been set.
     */
    public static A4AConnectionType getConnectionType() {
        A4AConnectionType result = A4AConnectionType.UNKNOWN;
        if (connectionType != null) {
            // 12, 13 and 15 are USB connection types, 14 is Bluetooth
            if (connectionType == 12
                            || connectionType == 13
                            || connectionType == 15) {
                result = A4AConnectionType.USB;
            } else if (connectionType == 14) {
                result = A4AConnectionType.BLUETOOTH;
            }
        }
        return result;
    }

    //--------------------------------------------------------------------------
    // getters and setters
    //--------------------------------------------------------------------------

    public static Observable<SafeHMIType> hmiTypeObservable() {
        // Observable.just captures the value at call time, so a subscriber sees the field as it
        // was then and not the result of a later initialize.
        return Observable.just(hmiType);
    }

    public static SafeHMIType hmiType() {
        return hmiType;
    }

    public static String hmiVersionDescriptor() {
        return hmiVersionDescriptor;
    }

    public static Observable<Version> hmiVersionObservable() {
        return Observable.just(hmiVersion);
    }

    public static Version hmiVersion() {
        return hmiVersion;
    }

    public static Observable<VehicleType> vehicleTypeObservable() {
        return Observable.just(vehicleType);
    }

    public static VehicleType vehicleType() {
        return vehicleType;
    }

    public static VehicleCountry vehicleCountry() {
        return vehicleCountry;
    }

    /**
     * Both checks read hmiType as set by initialize, so they are false before it has run.
     */
    public static boolean isID4orID4PP() {
        return hmiType == SafeHMIType.ID4 || hmiType == SafeHMIType.ID4PP;
    }

    public static boolean isID5() {
        return hmiType == SafeHMIType.ID5;
    }

    //--------------------------------------------------------------------------
    // PRIVATE STATIC METHODS
    //--------------------------------------------------------------------------

    @CarThread
    private static Version setupHmiVersion(final CarApplication app) {
        // A missing version is replaced by a fresh unknown version, so callers never get null from
        // hmiVersion.
        final Version version = app.getHmiManager().getVersion();
        return version == null
                        ? new Version(UNKNOWN_VERSION, UNKNOWN_VERSION, UNKNOWN_VERSION)
                        : version;
    }

    @CarThread
    private static String setupHmiVersionDescriptor(final CapabilityManager capabilityManager) {
        final String result = capabilityManager.getHmiVersion();
        // Null becomes the text UNDEFINED, while an empty string is kept as it is.
        return result == null
                        ? "UNDEFINED"
                        : result;
    }

    @CarThread
    private static SafeHMIType setupHmiType(final CapabilityManager capabilityManager) {
        final String hmi = capabilityManager.getHmiType();

        SafeHMIType result = null;
        if (!StringUtils.isNullOrEmpty(hmi)) {
            // Substring matching keeps the longest matching name, so "ID4PP" gives ID4PP
            // rather than ID4.
            for (SafeHMIType hmiType : SafeHMIType.values()) {
                // contains is case-sensitive, so a reported name in lower case matches no constant
                // here and ends as UNSPECIFIED unless the ID6L check below applies.
                if (hmi.contains(hmiType.name())
                                && (result == null || hmiType.name().length() > result.name().length())) {
                    result = hmiType;
                }
            }
            // An exact match with the name of ID6L, in any letter case, overrides the substring
            // result and maps to ID6.
            if (hmi.equalsIgnoreCase(HMIType.ID6L.name())) {
                result = SafeHMIType.ID6;
            }
        }
        return result == null
                        ? SafeHMIType.UNSPECIFIED
                        : result;
    }

    @CarThread
    private static VehicleType setupVehicleType(final CapabilityManager capabilityManager) {
        final String vehicleType = capabilityManager.getVehicleType();
        VehicleType result = null;
        if (!StringUtils.isNullOrEmpty(vehicleType)) {
            // Lowercasing comes before a case-insensitive compare, so only a full name match
            // ignoring case selects a value; partial matches fall through to UNSPECIFIED.
            final String vehicleTypeLowercase = vehicleType.toLowerCase(Locale.getDefault());
            for (VehicleType value : VehicleType.values()) {
                if (vehicleTypeLowercase.equalsIgnoreCase(value.name())) {
                    result = value;
                    break;
                }
            }
        }
        return result == null
                        ? VehicleType.UNSPECIFIED
                        : result;
    }

    @CarThread
    private static VehicleCountry setUpVehicleCountry(final CapabilityManager capabilityManager) {
        final String vehicleCountry = capabilityManager.getVehicleCountry();

        VehicleCountry result = null;
        if (!StringUtils.isNullOrEmpty(vehicleCountry)) {
            for (VehicleCountry value : VehicleCountry.values()) {
                // The first constant whose name equals the reported text, ignoring case, wins;
                // null, empty or unknown text gives UNSPECIFIED.
                if (vehicleCountry.equalsIgnoreCase(value.name())) {
                    result = value;
                    break;
                }
            }
        }
        return result == null
                        ? VehicleCountry.UNSPECIFIED
                        : result;
    }

    //--------------------------------------------------------------------------
    // INNER CLASSES
    //--------------------------------------------------------------------------

    public enum A4AConnectionType {
        USB,
        BLUETOOTH,
        UNKNOWN
    }
}
