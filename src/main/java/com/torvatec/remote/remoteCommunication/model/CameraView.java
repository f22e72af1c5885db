/*
 * Fixed set of eight camera view positions, each a singleton constant.
 */
package com.torvatec.remote.remoteCommunication.model;

public enum CameraView {
    FRONTSIDE,
    FRONT,
    REARSIDE,
    REAR,
    SIDE,
    DASHBOARD,
    DRIVERDOOR,
    REARBIRDSEYE
}
