/*
 * Wraps the CdsAdapter service of the car connection and offers get, set and subscribe calls,
 * either by int type or by property name. The int-type methods map the type to a name with
 * CarData.toName and delegate to the raw ones; getValue then runs the returned string through
 * CarDataConverter. One server handle is created lazily by the first get, set or subscribe, and it
 * is reused until destroy releases it and resets mCdsHandle to -1; the next call then creates a
 * new handle. PermissionDeniedException and adapter failures surface as CarDataException, except
 * in removal and destroy, which only log them. The action and extra names are shared with
 * CdsBroadcaster and CdsObserver.
 */
package com.sysalio.connected.internal.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;

import java.util.UUID;

public class InternalCarDataManager {
    /**
     * Each action string is used as is as a broadcast action, so senders and receivers must use
     * these same constants.
     */
    public static final String ACTION_QUERY_CDS_VALUE_REQUEST =
            "ACTION_QUERY_CDS_VALUE_REQUEST";

    /**
     * A prefix only. CdsBroadcaster appends its ident, so each instance has its own response
     * action.
     */
    public static final String ACTION_QUERY_CDS_VALUE_RESPONSE =
            "ACTION_QUERY_CDS_VALUE_RESPONSE";

    /**
     * Filtered for by CdsObserver, whose receiver reads the property-name and result extras from
     * it.
     */
    public static final String ACTION_QUERY_CDS_VALUE_UPDATE = "ACTION_QUERY_CDS_VALUE_UPDATE";

    /**
     * Sent by CdsBroadcaster.updateValue with the name, ident and value extras.
     */
    public static final String ACTION_QUERY_CDS_PROPERTY_UPDATE =
            "ACTION_QUERY_CDS_PROPERTY_UPDATE";

    public static final String ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE =
            "ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE";

    /**
     * Carries the UUID of a CdsBroadcaster instance in requests and updates.
     */
    public static final String EXTRA_QUERY_CDS_VALUE_IDENT =
            "EXTRA_QUERY_CDS_VALUE_IDENT";

    public static final String EXTRA_QUERY_CDS_PROPERTY_NAME =
            "EXTRA_QUERY_CDS_PROPERTY_NAME";

    public static final String EXTRA_QUERY_CDS_VALUE_TYPE =
            "EXTRA_QUERY_CDS_VALUE_TYPE";

    /**
     * Holds the string value in responses, in value updates and in CdsBroadcaster.updateValue.
     */
    public static final String EXTRA_QUERY_CDS_VALUE_RESULT =
            "EXTRA_QUERY_CDS_VALUE_RESULT";

    /**
     * Sent by CdsObserver with the property-name and update-interval extras.
     */
    public static final String ACTION_QUERY_CDS_REGISTER_LISTENER =
            "ACTION_QUERY_CDS_REGISTER_LISTENER";

    public static final String EXTRA_QUERY_CDS_UPDATE_INTERVAL =
            "EXTRA_QUERY_CDS_UPDATE_INTERVAL";

    public static final String EXTRA_QUERY_CDS_VALUE_RESULT_CODE =
            "EXTRA_QUERY_CDS_VALUE_RESULT_CODE";

    /** Result code: getValue was ok and the value is in the extra. */
    public static final int EXTRA_CDS_VALUE_RESULT_CODE_OK = 0;

    /**
     * Result code: getValue produced an unexpected exception and the exception message is in the
     * extra.
     */
    public static final int EXTRA_CDS_VALUE_RESULT_CODE_EXCEPTION = 1;

    /**
     * Result code: getValue or setValue produced an IllegalArgumentException and the exception
     * message is in the extra.
     */
    public static final int EXTRA_CDS_VALUE_RESULT_CODE_ILLEGAL_ARG = 2;

    /**
     * The minimum update interval for listeners. The interval must be at least this value.
     */
    private static final int MIN_CDS_UPDATE_INTERVAL = 250;

    /**
     * Used only when subscribing is denied. Other permission failures wrap the exception without
     * this text.
     */
    private static final String PERMISSION_DENIED = "Permission denied! Please make"
                              + " sure that the application certificate includes permission to access the"
                              + " Car Data Server and the requested propery";

    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    private final CdsAdapter mCdsAdapter;

    /**
     * -1 means no handle. get, set and subscribe create one first. If create fails, the field
     * stays -1 and the next call tries again.
     */
    private int mCdsHandle = -1;

    public InternalCarDataManager(CarContext context, CdsAdapterCallback cdsCallback) {
        // The service is looked up by name and cast, so a service of another type under that name
        // raises ClassCastException here.
        mCdsAdapter = (CdsAdapter) context.getCarConnection().getService("CDS_ADAPTER");
        // The callback is optional. With null, nothing is added to the adapter.
        if (cdsCallback != null) {
            mCdsAdapter.addCdsAdapterCallback(cdsCallback);
        }
    }

    /**
     * Queries the car data server and returns the current value for that property.
     * 
     * @param type
     *            The property to query. Has to be defined in {@link CarData}.
     * @return The {@link Object} returned by the CarDataServer. The returning
     *         {@link Object} has to be casted before it can be used.
     * @throws CarDataException
     *             Thrown if the property stored in the Car Data Server could not
     *             be converted into its Java representation.
     */
    public Object getValue(int type, String ident) throws CarDataException {
        sLogger.d("getValue(%d, %s)", type, ident);
        // The type becomes a name through toName, the raw string is fetched with the caller's
        // ident, and CarDataConverter turns it into the Java value for that type.
        return CarDataConverter.convert(type, getRawValue(CarData.toName(type), ident));
    }

    /**
     * Queries the car data server and returns the current value for that property.
     * 
     * @param name
     *            The name of the property to query.
     * @return The {@link java.lang.String} returned by the CarDataServer.
     * @throws CarDataException
     *             Thrown if the property stored in the Car Data Server could not
     *             be converted into its Java representation.
     */
    public String getRawValue(String name, String ident) throws CarDataException {
        sLogger.d("getRawValue(%s, %s)", name, ident);

        if (mCdsHandle == -1) {
            createCdsHandle();
        }

        try {
            // The caller's ident is passed on as is. Only PermissionDeniedException is wrapped
            // here; a CarDataException from the adapter propagates unchanged.
            return mCdsAdapter.getProperty(mCdsHandle, ident, name);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        } 
    }

    /**
     * Stores the given value for the property via the car data server
     * asynchronously.
     * 
     * @param type
     *            The property to set.
     * @param value
     *            A String representation of the value that should be
     *            set for this property.
     * @throws CarDataException
     *             Thrown if the property stored in the Car Data Server could not
     *             be converted into its Java representation.
     * @throws IllegalArgumentException
     *             Thrown if the value is not valid.
     */
    public void setValue(int type, String value) throws CarDataException,
            IllegalArgumentException {
        sLogger.d("setValue(%d, %s)", type, value);
        setRawValue(CarData.toName(type), value);
    }

    /**
     * Stores the given value for the property via the car data server
     * asynchronously.
     * 
     * @param name
     *            The name of the property to set.
     * @param value
     *            A String representation of the value that should be
     *            set for this property.
     * @throws CarDataException
     *             Thrown if the property stored in the Car Data Server could not
     *             be converted into its Java representation.
     * @throws IllegalArgumentException
     *             Thrown if the value is not valid.
     */
    public void setRawValue(String name, String value) throws CarDataException,
            IllegalArgumentException {
        sLogger.d("setRawValue(%s, %s)", name, value);

        if (mCdsHandle == -1) {
            createCdsHandle();
        }

        // Each set call makes a fresh UUID, whereas reads take the ident from the caller.
        String ident = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", ident);

        try {
            mCdsAdapter.setProperty(mCdsHandle, ident, name, value);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        } 
    }

    public void setRawValueBinary(String name, 
                                  String mimeType, 
                                  byte[] value) throws CarDataException,
                                                       IllegalArgumentException {
        sLogger.d("setRawValueBinary(%s, %s, %s)",
                  name,
                  mimeType,
                  value);

        if (mCdsHandle == -1) {
            createCdsHandle();
        }

        // As in setRawValue, a fresh UUID is made for each binary set.
        String ident = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", ident);

        try {
            mCdsAdapter.setPropertyBinary(mCdsHandle, 
                                          name, 
                                          ident,
                                          mimeType,
                                          value);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        } 
    }

    /**
     * Subscribes for changes of the property specified by the given type with the
     * specified updateInterval.
     * 
     * @param type
     *            The type, which should be for changes. It has to be defined in
     *            {@link CarData}
     * @param updateInterval
     *            The update interval in milliseconds, which is used by the CarDataServer to update
     *            the value.
     * @throws CarDataException
     *             is thrown if CDS-Manager cannot be initialized or the CDS throws an exception.
     */
    public void addListener(int type, int updateInterval) throws CarDataException {
        sLogger.d("addListener(%d, %d)", type, updateInterval);
        addRawListener(CarData.toName(type), updateInterval);

    }

    /**
     * Subscribes for changes of the property specified by the given name with the
     * specified updateInterval.
     * 
     * @param name
     *            The name, which should be observed for changes.
     * @param updateInterval
     *            The update interval in milliseconds, which is used by the CarDataServer to update
     *            the value.
     * @throws CarDataException
     *             is thrown if CDS-Manager cannot be initialized or the CDS throws an exception.
     */
    public void addRawListener(String name, int updateInterval) throws CarDataException {
        sLogger.d("addRawListener(%s, %d)", name, updateInterval);

        if (mCdsHandle == -1) {
            createCdsHandle();
        }

        try {
            // Intervals below 250 ms are raised to 250: 100 becomes 250, while 1000 stays 1000.
            // The name is passed both as the property and as the argument after it.
            mCdsAdapter.subscribePropertyChangedEvent(mCdsHandle, name, name,
                    Math.max(MIN_CDS_UPDATE_INTERVAL, updateInterval));
        } catch (CarDataException e) {
            // Adapter failures are re-wrapped with the property name in the message. Permission
            // failures get the fixed PERMISSION_DENIED text.
            throw new CarDataException("Failed to add raw listener for '"
                                       + name + "'", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(
                     PERMISSION_DENIED, e);
        } 
    }

    /**
     * Unregisters the listener for the given type. Every subscribe to an event has
     * to be unregistered with removeListener.
     * 
     * @param type
     *            The type has to be defined in {@link CarData}
     */
    public void removeListener(int type) throws CarDataException {
        sLogger.d("removeRawListener(%d)", type);
        removeRawListener(CarData.toName(type));
    }

    /**
     * Unregisters the listener for the given name. Every subscribe to an event has
     * to be unregistered with removeListener. Failures are only logged.
     * 
     * @param name
     *            The name, which should unregister a listener.
     */
    public void removeRawListener(String name) throws CarDataException {
        sLogger.d("removeRawListener(%s)", name);
        try {
            // Uses mCdsHandle as it stands and never creates a handle first. Both failure kinds
            // are only logged, so callers tearing down can go on.
            mCdsAdapter.unsubscribePropertyChangedEvent(mCdsHandle, name, name);
        } catch (CarDataException e) {
            sLogger.e(e, "Failed to remove listener for '" + name + "'");
        } catch (PermissionDeniedException e) {
            sLogger.e(e, "Failed to remove listener for '" + name + "'");
        } 
    }

    /**
     * Creates a handle for the CarDataServer
     * 
     * @throws CarDataException
     *             if the CarDataServer could not be created.
     */
    private void createCdsHandle() throws CarDataException {
        try {
            // The field is assigned only when create returns. On failure the old value stays,
            // which is -1 on the lazy paths.
            mCdsHandle = mCdsAdapter.create();
        } catch (CarDataException e) {
            throw new CarDataException("Failed to connect to the Car Data Server", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException("Failed to connect to the Car Data Server", e);
        } 
    }

    /**
     * Destroys the CdsManager
     */
    public void destroy() {
        // The manager stays usable afterwards, because the next get, set or subscribe creates a
        // new handle.
        destroyCdsHandle();
    }

    /**
     * Destroys the CarDataServerHandle
     */
    private void destroyCdsHandle() {
        try {
            // Any exception from the adapter, including one for a -1 handle, is only logged.
            mCdsAdapter.destroy(mCdsHandle);
        } catch (Exception e) {
            sLogger.e(e, "Failed to destroy CDS handle");
        }
        // Reset even when destroy failed, so the old handle is never passed to the adapter again.
        mCdsHandle = -1;
    }
}
