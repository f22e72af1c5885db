/*
 * Fragment that turns its argument Bundle into the connection event for the hub web app. The
 * companion's newInstance writes the section ordinal, the VIN and the feature flags taken from a
 * Vehicle into the Bundle. getWebApp reads them back, puts defaults in place of anything absent,
 * and picks the event type by section. Both sides share the "extra..." keys and HubSection's
 * ordinal order, so they must change together.
 */
package de.torvatec.connected.lib.app_hub;

import android.os.Bundle;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class AppHubFragment extends Humorbot50Fragment {
    public static final AppHubFragment.Companion Companion = new AppHubFragment.Companion(null);
    private HashMap viewCache;

    /**
     * Every missing value falls back: the section to MAIN, the VIN to an empty string and each
     * flag to false; so newInstance(ALEXA_IN_CAR, null) yields HubAlexaInCarStatus with VIN "" and
     * all flags false.
     */
    @Override
    public ConnectionEvent getWebApp() {
        Integer sectionOrdinal;
        Bundle sectionArguments = this.getArguments();
        if (sectionArguments != null) {
            sectionOrdinal = Integer.valueOf(sectionArguments.getInt("extraHubTabSection", AppHubFragment.HubSection.MAIN.ordinal()));
        } else {
            sectionOrdinal = null;
        }
        Bundle vinArguments = this.getArguments();
        String vin;
        if (vinArguments != null) {
            vin = vinArguments.getString("extraVin");
            if (vin == null) {
                vin = "";
            }
        } else {
            vin = "";
        }

        Bundle mguArguments = this.getArguments();
        boolean isCarCloud = false;
        boolean isMgu = mguArguments != null ? mguArguments.getBoolean("extraMgu") : false;
        Bundle ipaArguments = this.getArguments();
        boolean isIpa = ipaArguments != null ? ipaArguments.getBoolean("extraIpa") : false;
        Bundle carCloudArguments = this.getArguments();
        if (carCloudArguments != null) {
            isCarCloud = carCloudArguments.getBoolean("extraCarCloud");
        }

        // The stored ordinal indexes HubSection.values(), so reordering the enum changes which
        // event is built, and an ordinal out of range throws ArrayIndexOutOfBoundsException.
        switch (AppHubFragment.HubSection.values()[(sectionOrdinal != null ? sectionOrdinal : AppHubFragment.HubSection.MAIN.ordinal())]) {
            case MAIN:
                return new ConnectionEvent.HubStatus(vin, isMgu, isIpa, isCarCloud);
            case ALEXA_IN_CAR:
                return new ConnectionEvent.HubAlexaInCarStatus(vin, isMgu, isIpa, isCarCloud);
            default:
                // Both constants are handled above, so this branch isn't reached.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied after the view is torn down, so View references from the
        // destroyed view aren't reused.
        this.clearViewCache();
    }

    public enum HubSection {
        MAIN,
        ALEXA_IN_CAR
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null vehicle stores only the section and a null VIN. MGU and IPA are written only when
         * the vehicle reports them, and IPA is true only for ACTIVATED status.
         */
        public final AppHubFragment newInstance(AppHubFragment.HubSection hubSection, Vehicle vehicle) {
            Bundle arguments;
            AppHubFragment fragment;
            fragment = new AppHubFragment();
            arguments = new Bundle();
            arguments.putInt("extraHubTabSection", hubSection.ordinal());

            String vin = null;
            if (vehicle != null) {
                vin = vehicle.getVin();
            }
            arguments.putString("extraVin", vin);

            Boolean isMgu = vehicle != null ? vehicle.getMguSupported() : null;
            if (isMgu != null) {
                arguments.putBoolean("extraMgu", isMgu.booleanValue());
            }

            VehicleData.ServiceStatus ipaStatus = vehicle != null ? vehicle.getIpa() : null;
            if (ipaStatus != null) {
                arguments.putBoolean("extraIpa", ipaStatus == VehicleData.ServiceStatus.ACTIVATED);
            }

            if (vehicle != null) {
                arguments.putBoolean("extraCarCloud", vehicle.isCarCloudActivated());
            }
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
