/*
 * Service item kinds: brake pads, brake fluid, inspections, emissions and oil.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

public enum CbsType {
    BRAKE_PADS_FRONT,
    BRAKE_PADS_REAR,
    BRAKE_FLUID,
    VEHICLE_CHECK,
    VEHICLE_TUV,
    EMISSION_CHECK,
    OIL
}
