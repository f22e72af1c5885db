package com.velmeto.api.services.autonavimap;

/**
 * Exception thrown when the AutoNavi Map API is selected, which this library version does not support.
 */
public class AutoNaviMapNotSupportedException extends RuntimeException {
    public AutoNaviMapNotSupportedException() {
        super("AutoNaviMaps (AMaps) is not supported in this version of the VelmeToFramework library!");
    }
}
