/*
 * Enumerates country and region codes, ending with UNSPECIFIED and INVALID.
 */
package com.sysalio.connected.car.data;

public enum VehicleCountry {
    AU, BE, BR, CA, CN, DE, EG, GB, HK, ID, IN, JP, KR, MX, MY, PH, TH, TW, VN, US, ZA, EAST_CENTRAL_EUROPE, GULF_STATES, UNSPECIFIED, INVALID
}
