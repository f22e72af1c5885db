/*
 * Lists the model series codes a vehicle can report, as plain enum constants with no data or
 * behaviour of their own. UNSPECIFIED is the first constant and INVALID the last.
 */
package com.sysalio.connected.car.data;

/**
 * The type (model series) of the vehicle, as the vehicle reports it.
 */
public enum VehicleType {
    /**
     * ordinal() follows declaration order, so a constant inserted here shifts the ordinal of every
     * constant after it.
     */
    UNSPECIFIED, E60, E61, E63, E64, E65, E66, E67, E90, RR01,
    E81, E82, E87, E91, E92, E93, E70, E71, E88, R55,
    R56, R57, E89, E72, F01, F02, F03, F07, F10, F11,
    F12, F13, F04, F31, F32, F33, F20, F30, F22, F23,
    E84, F25, F26, R60, RR4, F21, F15, F16, F18, F55,
    F56, F06, F34, F35, F36, F80, F82, F83, F85, F86,
    G11, G12, G30, G31, G32, G38, I01, I12, RR5, R61,
    F46, F49, E94, E99, AST, F54, F57, Joy3, Joy5, MAT,
    G05, G01, G14, G16, G15, G06, RR6, F47, F48, F60,
    F52, M13, F87, F39, F40, F41, F90, F91, F92, F93,
    F42, F43, F45, G02, G07, G08, G20, G21, G22, G23,
    G24, G26, G28, G29, RR11, RR12, RR21, RR22, RR24, RR25,
    RR31, G80, G82, G83, F95, F96, F97, F98, G13, J29,
    I15, F88, INVALID
}
