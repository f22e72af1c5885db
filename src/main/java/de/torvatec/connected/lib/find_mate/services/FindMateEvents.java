/*
 * Lets consumers follow the Find Mate library as Rx streams of tag registration changes, Bluetooth
 * availability, alarm results and connection failures. Call initialize to make events start
 * arriving.
 */
package de.torvatec.connected.lib.find_mate.services;

import de.torvatec.connected.lib.errors.tag.TagException;
import de.torvatec.connected.lib.find_mate.tag.alarm.FindMateAlarmResult;

import io.reactivex.Observable;

/**
 * Streams of the Find Mate library's events.
 */
public interface FindMateEvents
{
    /**
     * Starts the library, so that its events begin to arrive.
     */
    void initialize();

    /**
     * Failures are delivered as TagException items on this stream.
     */
    Observable<TagException> getConnectionEvents();

    Observable<String> getRegisteredTagIds();

    Observable<String> getDeregisteredTagIds();

    Observable<String> getReconnectedTagIds();

    Observable<String> getUnknownTagIds();

    Observable<Boolean> getBluetoothAvailable();

    /**
     * Results of started alarms.
     */
    Observable<FindMateAlarmResult> getStartedAlarms();

    /**
     * Results of stopped alarms.
     */
    Observable<FindMateAlarmResult> getStoppedAlarms();
}
