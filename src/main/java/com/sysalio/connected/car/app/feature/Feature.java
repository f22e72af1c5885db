package com.sysalio.connected.car.app.feature;

/**
 * Common Feature Interface, which abstracts a single feature.
 */
public interface Feature {

}
