package com.sysalio.connected.car.app.feature.consumption;

import com.sysalio.connected.car.app.feature.Feature;

/**
 * The ConsumptionFeature provides car data regarding energy consumption, e.g. electric power consumption.
 */
public interface ConsumptionFeature extends Feature {

}
