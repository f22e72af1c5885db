/*
 * Forwards persistent text and image resources between the app and the car through an adapter
 * fetched by name from the car connection. Each call first maps the local PersistResourceType onto
 * the remoting enum, then hands the work to the adapter, which does the actual transfer. No
 * per-call state is kept between calls.
 */
package com.sysalio.connected.internal.persist;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.PersistAdapter;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * The manager class of the persist service. Communicates with the car via the
 * {@link PersistAdapter}.
 */
public class PersistManager {

    private static final Logger logger = Logger.getLogger("connected.library.persist");

    private final PersistAdapter mPersistAdapter;

    private final int mHandle = -1;

    /**
     * The public constructor of the PersistManager.
     * 
     * @param context
     *            The CarContext instance associated with this CarApplication instance
     */
    public PersistManager(CarContext context) {
        // The service is looked up by name and cast, so a different object type registered under
        // that name fails here with ClassCastException.
        mPersistAdapter = (PersistAdapter) context.getCarConnection().getService("PERSIST_ADAPTER");
    }

    public void setPersistentResource(PersistResourceType persistResourceType, int extID,
            byte[] data) {

        BMWRemoting.PersistentResourceType remoteResourceType;

        // Only TEXTDB maps to the text database; every other value, null included, falls through
        // to IMAGEDB.
        if (persistResourceType == PersistResourceType.TEXTDB) {
            remoteResourceType = BMWRemoting.PersistentResourceType.TEXTDB;
        } else {
            remoteResourceType = BMWRemoting.PersistentResourceType.IMAGEDB;
        }
        mPersistAdapter.persist_setResource(remoteResourceType, extID, data);

    }

    public Map getPersistentResources(PersistResourceType persistResourceType) {
        BMWRemoting.PersistentResourceType remoteResourceType;

        if (persistResourceType == PersistResourceType.TEXTDB) {
            remoteResourceType = BMWRemoting.PersistentResourceType.TEXTDB;
        } else {
            remoteResourceType = BMWRemoting.PersistentResourceType.IMAGEDB;
        }
        // Returns the adapter's map unchanged and untyped; the same TEXTDB-or-else-IMAGEDB mapping
        // as in setPersistentResource decides which database is queried.
        return mPersistAdapter.persist_checkPresistentResources(remoteResourceType);
    }

}
