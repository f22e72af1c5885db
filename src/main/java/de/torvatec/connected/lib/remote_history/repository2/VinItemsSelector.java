/*
 * Kotlin function object that picks one VIN's item list out of a map keyed by VIN; storageStream
 * uses it.
 */
package de.torvatec.connected.lib.remote_history.repository2;

import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;

final class VinItemsSelector extends Lambda implements Function1 {
    final String vin;

    @Override
    public Object invoke(Object pdid) {
        return selectItems((Map)pdid);
    }

    public final List<RemoteHistoryItem> selectItems(Map it) {
        
        // Map.get returns null when the VIN has no entry; a value that isn't a List throws on the
        // cast.
        return (List)it.get(vin);
    }

    VinItemsSelector(String vin) {
        super(1);
        this.vin = vin;
    }
}
