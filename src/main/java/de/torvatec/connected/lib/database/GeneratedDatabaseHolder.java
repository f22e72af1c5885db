/*
 * Registers two things on DBFlow's holder: a type converter for RsuStatus values, and the app's
 * database definition. The converter goes into the map first, so it is already there when the
 * database is built against this holder.
 */
package de.torvatec.connected.lib.database;

import com.raizlabs.android.dbflow.config.DatabaseHolder;

import de.torvatec.connected.lib.database.converter.SoftwareUpdateStateConverter;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;

/**
 * The app's database holder, as DBFlow's annotation processor would have generated it: the app's
 * global type converter and its one database. FlowManager.init finds it here, beside DatabaseMarker,
 * whose settings ConnectedApp gives.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        typeConverters.put(RsuStatus.class, new SoftwareUpdateStateConverter());
        // The definition's reference is not kept. It is built only for what its constructor does
        // with this holder.
        new DatabaseMarker_Database(this);
    }
}
