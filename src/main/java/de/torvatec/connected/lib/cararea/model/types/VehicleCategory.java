/*
 * Classifies a vehicle: each constant fixes an info type plus three flags read through getters,
 * named for remote services, electric display and eDrive.
 */
package de.torvatec.connected.lib.cararea.model.types;

public enum VehicleCategory {

    /**
     * Arguments run infoType, showRemoteServices, showAsElectric, showEdrive. For example,
     * LSC_ELECTRIC_NO_EDRIVE is LSC_INFO with remote services and electric set but eDrive unset.
     */
    NO_VEHICLE(InfoType.NONE, false, false, false),
    LSC_BASIS(InfoType.LSC_INFO, true, false, false),
    LSC_ELECTRIC_NO_EDRIVE(InfoType.LSC_INFO, true, true, false),
    LSC_ELECTRIC_EDRIVE(InfoType.LSC_INFO, true, true, true),
    A4A_ONLY(InfoType.A4A_INFO, false, false, false),
    MAPPED_A4A(InfoType.A4A_INFO, true, false, false),
    NOT_SUPPORTED(InfoType.A4A_INFO, true, false, false);

    public final InfoType getInfoType() {
        return infoType;
    }

    private final InfoType infoType;

    public final boolean getShowRemoteServices() {
        return showRemoteServices;
    }

    private final boolean showRemoteServices;

    public final boolean getShowAsElectric() {
        return showAsElectric;
    }

    private final boolean showAsElectric;

    public final boolean getShowEdrive() {
        return showEdrive;
    }

    private final boolean showEdrive;

    VehicleCategory(InfoType infoType, boolean showRemoteServices, boolean showAsElectric, boolean showEdrive) {
        this.infoType = infoType;
        this.showRemoteServices = showRemoteServices;
        this.showAsElectric = showAsElectric;
        this.showEdrive = showEdrive;
    }

    /**
     * ServiceInfoPagerAdapter tests for A4A_INFO to pick its status fragment.
     */
    public enum InfoType {
        NONE,
        A4A_INFO,
        LSC_INFO
    }
}
