/*
 * A contract for observing audio-becoming-noisy events as Unit emissions and for asking whether a
 * Bluetooth output is connected.
 */
package de.torvatec.connected.lib.audio.services;

import kotlin.Unit;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface AudioOutputMonitor {
    @NotNull
    Observable<Unit> observeBecomingNoisy();

    boolean isBluetoothOutputConnected();
}
