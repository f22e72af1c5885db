/*
 * Watches the Android audio output in two ways. observeBecomingNoisy wraps the
 * audio-becoming-noisy broadcast in an Observable and turns each intent into a Unit signal.
 * isBluetoothOutputConnected asks AudioManager for its output devices and looks for an A2DP one;
 * when none is listed, it falls back to the A2DP-on flag. The broadcast filter is built once in
 * the constructor and shared by every observable.
 */
package de.torvatec.connected.lib.audio.services;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import de.torvatec.connected.lib.wifi.BroadcastOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AndroidAudioOutputMonitor implements AudioOutputMonitor {
    @NotNull private final Logger logger;
    @NotNull private final Context context;
    /**
     * Holds the single AUDIO_BECOMING_NOISY action and is reused for every observable created.
     */
    @NotNull private final IntentFilter noisyIntentFilter;

    @NotNull
    private final Observable<Intent> createNoisyIntentObservable() {
        // Observable.create runs the BroadcastOnSubscribe logic once per subscriber, and nothing
        // is set up until someone subscribes.
        Observable<Intent> observable = Observable.create((ObservableOnSubscribe)(new BroadcastOnSubscribe(this.context, this.noisyIntentFilter)));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create(OnSubs…text, noisyIntentFilter))");
        return observable;
    }

    @Override
    @NotNull
    public Observable<Unit> observeBecomingNoisy() {
        // The intent's contents are dropped, so subscribers only learn that the event happened.
        Observable<Unit> observable = this.createNoisyIntentObservable().map((Function)IntentToUnitMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "becomingNoisyIntentObserver.map { Unit }");
        return observable;
    }

    @Override
    public boolean isBluetoothOutputConnected() {
        AudioManager audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
        boolean connected = false;

        if(audioManager != null) {
            // 2 = AudioManager.GET_DEVICES_OUTPUTS
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            Intrinsics.checkExpressionValueIsNotNull(devices, "devices");
            // The loop breaks at the first match, so this list holds at most one device, and only
            // its emptiness is checked.
            Collection bluetoothDevices = (Collection)(new ArrayList());
            int index = 0;

            int length;
            for(length = devices.length; index < length; ++index) {
                AudioDeviceInfo device = devices[index];
                Intrinsics.checkExpressionValueIsNotNull(device, "it");
                // 8 = AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                boolean isBluetooth = device.getType() == 8;
                if(isBluetooth) {
                    bluetoothDevices.add(device);
                    break;
                }
            }

            // XOR with true negates the test, so this branch runs when an A2DP device was found.
            if(bluetoothDevices.isEmpty() ^ true) {
                this.logger.debug("Connected to a Bluetooth device");
                connected = true;
            } else {
                // Logs the numeric type of every output device, joined with ", ". A limit of -1
                // means the "..." truncation never applies.
                this.logger.debug("No Bluetooth output device found, found: {}", kotlin.collections.ArraysKt.joinToString(devices, (CharSequence)", ", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (Function1)DeviceTypeToString.INSTANCE));
                // This is the fallback when no A2DP device is in the list: a true flag still
                // counts as connected.
                if(audioManager.isBluetoothA2dpOn()) {
                    this.logger.info("Bluetooth A2dpOn, assuming Bluetooth audio");
                    connected = true;
                } else {
                    this.logger.info("No Bluetooth output device found");
                }
            }

            return connected;
        } else {
            // Without an AudioManager the method reports no Bluetooth output.
            this.logger.error("AudioManager was null");
            return false;
        }
    }

    public AndroidAudioOutputMonitor(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.logger = LoggerFactory.getLogger("app");
        this.noisyIntentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
    }
}
