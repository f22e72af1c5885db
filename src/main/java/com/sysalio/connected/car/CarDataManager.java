/*
 * Reads, writes and observes car data properties for one CarContext. The typed get, set and
 * addListener calls turn an id into its wire name with CarData.toName and reject unknown ids
 * before delegating to the name-based raw calls. Each read or write builds a new CdsBroadcaster
 * from the Android context. Reads pass the raw string to CarDataConverter, and writes serialize a
 * CarDataValue with toJSON. All listener calls go through the single CdsObserver created in the
 * constructor, and destroy hands off to it.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.car.CarDataConverter;
import com.sysalio.connected.internal.car.CdsBroadcaster;
import com.sysalio.connected.internal.car.CdsObserver;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;

public class CarDataManager {

    /**
     * Default timeout used by the getters that take no timeout argument.
     */
    private static final int MAX_WAIT_IN_MILLIS = 5000;

    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    private final CarContext mCarContext;

    private final CdsObserver mCdsObserver;

    public CarDataManager(CarContext carContext) {
        sLogger.d("Constructor.");

        mCarContext = carContext;
        mCdsObserver = new CdsObserver(mCarContext);
    }

    // Get-Methods

    public Object getValue(int type, int timeout)
            throws CarDataException, IllegalArgumentException {
        sLogger.d("getValue(%d, %d)...", type, timeout);

        // An unknown type yields a null name, which getRawValue rejects before any request is
        // broadcast.
        String rawValue = getRawValue(CarData.toName(type), timeout);

        // CarDataConverter receives both the numeric type and the raw string to build the returned
        // object.
        return CarDataConverter.convert(type, rawValue);
    }

    public Object getValue(int type) throws CarDataException, IllegalArgumentException {
        return getValue(type, MAX_WAIT_IN_MILLIS);
    }

    public String getRawValue(String name, int timeout) throws CarDataException,
            IllegalArgumentException {
        checkArgument(name);

        // A new broadcaster is created on every call, and timeout is passed through unchanged.
        String result = new CdsBroadcaster(mCarContext.getAndroidContext()).requestValue(name,
                timeout);
        sLogger.d("result(%s) = %s", name, result);

        return result;
    }

    public String getRawValue(String name) throws CarDataException, IllegalArgumentException {
        return getRawValue(name, MAX_WAIT_IN_MILLIS);
    }

    // Set-Methods
    public void setValue(int type, CarDataValue value) {
        // value must be non-null, because it is dereferenced for logging before the name check;
        // its toJSON output becomes the raw value that is sent.
        sLogger.d("setValue(%d, %s)", type, value.toString());
        checkArgument(CarData.toName(type));

        setRawValue(CarData.toName(type), value.toJSON());
    }

    /**
     * The name is not checked here, so any string, even one unknown to CarData, is forwarded as
     * is; only the typed overloads check it first.
     */
    public void setRawValue(String name, String value) {
        sLogger.d("setRawValue(%s, %s)", name, value);

        new CdsBroadcaster(mCarContext.getAndroidContext()).updateValue(name, value);
    }

    public void setRawValue(int type, String value) {
        sLogger.d("setRawValue(%d, %s)", type, value);
        checkArgument(CarData.toName(type));

        setRawValue(CarData.toName(type), value);
    }

    private void checkArgument(String name) {
        Preconditions.checkArgument(name != null, "%s is an unknown CDS property", name);
    }

    // Interval in milliseconds in which events are delivered to the listener.
    public void addListener(int type, int interval, CarDataEventListener listener)
            throws CarDataException {
        sLogger.d("addListener(%d, %d)", type, interval);

        String name = CarData.toName(type);
        Preconditions.checkArgument(name != null, "%s is an unknown CDS property", type);

        // Both bounds are inclusive: 100 and 10000 pass, while 50 or 20000 are rejected before the
        // observer is touched.
        Preconditions.checkArgument(interval >= 100 && interval <= 10000
                , "You have to specify an interval within range [100 .. 10000]");

        mCdsObserver.startObservingProperty(name, interval, listener);
    }

    public void removeListener(int type, CarDataEventListener listener) throws CarDataException {
        sLogger.d("removeRawListener(%d)", type);

        // Unlike addListener, this does not check the name, so an unknown type reaches the
        // observer as null.
        String name = CarData.toName(type);

        mCdsObserver.stopObservingProperty(name, listener);
    }

    public void addRawListener(String name, int interval, CarDataEventListener listener)
            throws CarDataException {
        sLogger.d("addListener(%s, %d)", name, interval);

        // Only nullness is checked, so a name unknown to CarData is still observed.
        Preconditions.checkArgument(name != null, "%s is an unknown CDS property", name);

        Preconditions.checkArgument(interval >= 100 && interval <= 10000,
                "You have to specify an interval within range [100 .. 10000]");

        mCdsObserver.startObservingProperty(name, interval, listener);
    }

    public void removeRawListener(String name, CarDataEventListener listener)
            throws CarDataException {
        sLogger.d("removeRawListener(%s)", name);

        mCdsObserver.stopObservingProperty(name, listener);
    }

    /**
     * Hands off to the one shared observer that every add and remove call has used.
     */
    public void destroy() {
        mCdsObserver.destroy();
    }
}
