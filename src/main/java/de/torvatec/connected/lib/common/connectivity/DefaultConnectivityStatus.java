/*
 * Reports whether the device has NFC and whether it is switched on, and turns the platform's
 * adapter state broadcasts into an RxJava stream. Every query calls NfcAdapter.getDefaultAdapter
 * afresh, so no state is cached between calls. The kept context is the only shared state: each
 * subscription to connectivityChanges registers its own receiver through it and unregisters it
 * through it again when disposed.
 */
package de.torvatec.connected.lib.common.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * The phone's NFC as the smart access features need it (they receive this status as their NFC
 * information provider): whether the phone has NFC (isOnline) and whether it is switched on
 * (isConnected, connectivityChanges).
 */
public class DefaultConnectivityStatus implements ConnectivityStatus {

    private final Context context;

    public DefaultConnectivityStatus(Context context) {
        // The application context is kept when there is one, so a long-lived instance and the
        // receivers it registers do not hold on to an activity; a context whose
        // getApplicationContext returns null is kept as given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Emits isConnected() at once and again each time NFC is switched on or off, while subscribed. */
    @Override
    public Observable<Boolean> connectivityChanges() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context receiverContext, Intent intent) {
                        // The broadcast's extras are not read; the state is queried again, so
                        // every emission means exactly what isConnected means.
                        emitter.onNext(isConnected());
                    }
                };
                // The current state goes out first, so a subscriber has a value without waiting
                // for the next switch.
                emitter.onNext(isConnected());
                context.registerReceiver(receiver, new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
                // The stream never completes by itself, so this unregistering runs only when the
                // subscriber disposes; each subscriber has its own receiver.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
            }
        });
    }

    /** True while the phone's NFC is switched on. */
    @Override
    public boolean isConnected() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        // A missing adapter means a device without NFC, which is reported the same as NFC switched
        // off.
        return adapter != null && adapter.isEnabled();
    }

    /** True when the phone has NFC. */
    @Override
    public boolean isOnline() {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }
}
