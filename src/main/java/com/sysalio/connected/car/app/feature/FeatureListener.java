package com.sysalio.connected.car.app.feature;

/**
 * Common FeatureListener Interface, which abstracts a basic Listener for
 * managing Feature callbacks by the connected app.
 */
public interface FeatureListener {

}
