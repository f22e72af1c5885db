package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.find_mate.tag.alarm.FindMateAlarmResult;

import io.reactivex.Observable;

/**
 * Reactive source of per-tag state and battery, tag reconnection and unregistration, plus Bluetooth availability and
 * locating controls.
 */
public interface TagDataSource {
    Observable<FindMateAlarmResult> observeState(final String tagId);

    Observable<FindMateAlarmResult> observeBattery(final String tagId);


    Observable<String> observeTagIds();

    Observable<String> reconnectTag(final String tagId);

    Observable<String> unregisterTag(final String tagId);

    Observable<Boolean> observeBluetooth();


    void startLocating();

    void stopLocating();

    void stopAll();

    void disconnect();
}
