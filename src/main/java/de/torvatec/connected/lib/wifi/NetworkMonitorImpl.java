package de.torvatec.connected.lib.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Proxy for the Connectivity Manager built-in classes. To Tell whether the device has a real
 * connection to internet or not.
 */

public final class NetworkMonitorImpl implements NetworkMonitor {

    /**
     * Used both to look up the ConnectivityManager and to register the broadcast receivers.
     */
    private final Context context;

    public NetworkMonitorImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<NetworkType> observeNetworkType() {
        // Each subscription registers its own receiver for connectivity broadcasts. The intent
        // contents are ignored; the state is always read from the ConnectivityManager, so the
        // empty start intent yields the current type without waiting for a broadcast.
        return BroadcastObservable
                .observeBroadcast(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .startWith(new Intent()) // To force initialisation
                .map(new Function<Intent, NetworkType>() {
                    @Override
                    public NetworkType apply(Intent intent) {
                        NetworkInfo network = getNetworkInfo();

                        // A network that is still connecting already counts here, unlike
                        // observeConnected, which needs a fully connected network.
                        if (network == null || !network.isConnectedOrConnecting()) {
                            return NetworkType.NONE;
                        }

                        switch (network.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                return NetworkType.WIFI;
                            // TYPE_MOBILE_DUN is reported as MOBILE as well; any other type
                            // becomes UNKNOWN.
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                                return NetworkType.MOBILE;
                            default:
                                return NetworkType.UNKNOWN;
                        }
                    }
                })
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> observeConnected() {
        // Emits the current state first, then only real changes, so repeated broadcasts with the
        // same result produce no new value.
        return BroadcastObservable.observeBroadcast(
                context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .startWith(new Intent()) // To force initialisation
                .map(new Function<Intent, Boolean>() {
                    @Override
                    public Boolean apply(Intent intent) {
                        return isNetworkConnected();
                    }
                })
                .distinctUntilChanged();
    }

    /**
     * Check whether the device is connected to a real network or not.
     * @return true if a the device is connected to an Internet network. Otherwise returns false.
     */
    private boolean isNetworkConnected() {
        // True only when the active network is fully connected; connecting or no active network
        // gives false.
        NetworkInfo networkInfo = getNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Lookup the network information about the active network if any.
     *
     * @return the current information about the network as an object, or null if there is no
     * connectivity manager or no active network.
     *
     * @see android.net.ConnectivityManager#getActiveNetworkInfo()
     */
    private NetworkInfo getNetworkInfo() {
        // The service lookup can return null, and then the network is treated as absent.
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return null;
        }

        return manager.getActiveNetworkInfo();
    }
}
