/*
 * Callback delivering traffic and weather entries, registered via subscribeTrafficWeatherList;
 * selectTrafficWeather picks an item by Long id.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.TrafficWeatherListEntryWrapper;

import java.util.Collection;

public interface MediaTunerSdarsTrafficWeatherListChangedListener {

    void onTrafficWeatherListChanged(Collection<TrafficWeatherListEntryWrapper> trafficWeatherList);

}
