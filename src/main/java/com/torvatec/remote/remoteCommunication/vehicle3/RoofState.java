package com.torvatec.remote.remoteCommunication.vehicle3;

/**
 * Convertible roof positions, including secured, loading, hardtop-mounted and emergency-locked
 * states.
 */
public enum RoofState {
    CLOSEDSECURED,
    INTERMEDIATE,
    OPENSECURED,
    LOADINGPOSITION,
    HARDTOPMOUNTED,
    CLOSED,
    OPEN,
    EMERGENCYLOCKED,
    LOADINGPOSITIONINTERMEDIATE,
    INVALID
}
