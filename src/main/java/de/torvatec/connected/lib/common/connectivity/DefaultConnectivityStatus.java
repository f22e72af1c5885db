package de.torvatec.connected.lib.common.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * The phone's network connection as the system's ConnectivityManager reports it.
 */
public class DefaultConnectivityStatus implements ConnectivityStatus {

    private final Context context;

    public DefaultConnectivityStatus(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Emits isConnected() at once and again on each change of the connection, while subscribed. */
    @Override
    public Observable<Boolean> connectivityChanges() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context receiverContext, Intent intent) {
                        emitter.onNext(isConnected());
                    }
                };
                emitter.onNext(isConnected());
                context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
            }
        });
    }

    /** True when a network is connected. */
    @Override
    public boolean isConnected() {
        NetworkInfo network = activeNetwork();
        return network != null && network.isConnected();
    }

    /** True when a network is connected or about to be. */
    @Override
    public boolean isOnline() {
        NetworkInfo network = activeNetwork();
        return network != null && network.isConnectedOrConnecting();
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
