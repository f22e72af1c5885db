/*
 * RsuUploadManager offers the update when observeConnected emits true, fetches the adapter at that
 * point, and treats the IllegalStateException as a connection without an adapter.
 */
package de.torvatec.connected.lib.remote_software_update.connection;

import com.sysalio.connected.sdk.remoting.rsu.RsuAdapter;
import io.reactivex.Observable;

/**
 * The vehicle's side of the update upload: whether the vehicle is connected, and its software
 * update adapter while it is.
 */
public interface RsuStatusProvider {

    Observable<Boolean> observeConnected();

    /** The adapter of the current connection; throws IllegalStateException when not connected. */
    RsuAdapter getRsuAdapter();
}
