/*
 * Declares every event the car core can report to a car application, with positional parameters.
 * CarSdkReceiver turns each incoming broadcast back into one of these calls and forwards it to the
 * session's CarSdk proxy.
 */
package com.sysalio.connected.car.internal.remoting;

/**
 * Events of the car core for a car application (the SDK side): clicks, input and data that
 * the head unit reports. Each event travels as a broadcast (see gen/CarSdkSender).
 */
public interface CarSdk {

    void onFastBackwardStopped();

    void onRequestPlaylist();

    void onFastForwardStopped();

    void onPopupActionClick(String arg0);

    void onSuggestionSelected(String arg0, int arg1);

    void onWaitingAnimationCanceled(String arg0);

    void onOptionsSelected(String arg0, int[] arg1);

    void onVehicleLanguageChanged(String arg0);

    void onTransferringError();

    void onTransferringDone();

    void onExit(String arg0);

    void onCreate(String arg0);

    void onDestroy(String arg0);

    void onInput(String arg0, String arg1);

    void onCDSUpdate(int arg0, String[] arg1);

    void onRecording();

    void onClick(String arg0);

    void onTransferring(int arg0, byte[] arg1);

    void onPlaylistClick(int arg0);

    void onInputResult(String arg0, String arg1);

    void onPlay();

    void onPlayerNext();

    void onPlayerPrev();

    void onSelect(String arg0);

    void onRawCdsUpdate(String arg0, String arg1);

    void onPause();

    void onFastForward();

    void onFastBackward();

    void onEnter(String arg0);

    /**
     * The two onInit overloads are told apart only by their signatures, so each has its own
     * broadcast action and its own receiver in CarSdkReceiver.
     */
    void onInit(String[] arg0, String[] arg1);

    void onInit(String[] arg0, String[] arg1, boolean arg2);
}
