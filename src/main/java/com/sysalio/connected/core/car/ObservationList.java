/*
 * Keeps the last known value of each observed car data property by key and ties map changes to raw
 * listeners on an InternalCarDataManager. put, remove and clear add or drop listeners as entries
 * come and go. updateValue records incoming values and adds a new 1000 ms entry for keys not seen
 * before.
 */
package com.sysalio.connected.core.car;

import com.sysalio.connected.car.CarData;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.util.Logger;

import java.util.HashMap;

public class ObservationList extends HashMap<String, CdsProperty> {

    private static final String CDS_REPLAYER_STATUS_OFF = "{\"replaying\":0}";

    private static final long serialVersionUID = 1L;
    
    private static final Logger sLogger = Logger
            .getLogger("connected.core.car");
    
    private InternalCarDataManager mCdsManager;

    public ObservationList(InternalCarDataManager cdsManager) {
        sLogger.v("ObservationList()");
        mCdsManager = cdsManager;
        // The replaying status entry goes through super.put, so no raw listener is registered for
        // it; it starts as not replaying.
        CdsProperty replayingProperty = new CdsProperty(
                CarData.toName(0), 1000);
        replayingProperty.lastKnownValue = CDS_REPLAYER_STATUS_OFF;
        super.put("replaying", replayingProperty);
    }

    public void setDataManager(InternalCarDataManager cdsManager) {
        mCdsManager = cdsManager;
    }

    @Override
    public CdsProperty put(String key, CdsProperty value) {
        sLogger.v("put(%s, %s)", key, value.lastKnownValue);

        if (mCdsManager != null) {
            if (containsKey(key)) {
                // Re-registers only for a shorter interval: replacing a 1000 ms entry with 500 ms
                // re-adds at 500, while 2000 ms keeps the existing 1000 ms registration but stores
                // 2000 in the map.
                if (value.interval < get(key).interval) {
                    mCdsManager.removeRawListener(value.name);
                    mCdsManager.addRawListener(value.name,
                            value.interval);
                }
                // The new entry inherits the old cached value, so a replacement does not lose it.
                value.lastKnownValue = get(key).lastKnownValue;
            } else {
                mCdsManager.addRawListener(value.name,
                        value.interval);
            }
        }

        return super.put(key, value);
    }

    @Override
    public CdsProperty remove(Object key) {
        sLogger.v("remove(%s)", (String) key);
        CdsProperty value = get(key);
        if (value != null && mCdsManager != null) {
            mCdsManager.removeRawListener(value.name);
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        // Iterating over a clone lets remove change the map during the loop, and routing through
        // remove drops every listener.
        for (String key : ((HashMap<String, CdsProperty>) this.clone()).keySet()) {
            remove(key);
        }
    }

    public void updateValue(String key, String value) {
        sLogger.v("updateValue(%s, %s)", key, value);
        updateProperty(key, value);
    }

    public String getLastKnownValue(String name) {
        CdsProperty valueClass = get(name);
        return valueClass != null ? valueClass.lastKnownValue : null;
    }

    private void updateProperty(String name, String lastValue) {
        CdsProperty property = get(name);
        if (property != null) {
            sLogger.v("updateProperty(%s, %s)", name, lastValue);
            property.lastKnownValue = lastValue;
        } else {
            sLogger.v("updateProperty(%s) - key not found", name);
            CdsProperty newProperty = new CdsProperty(
                    name, 1000);
            newProperty.lastKnownValue = lastValue;
            // Goes through put, so an unseen key also gets a raw listener at 1000 ms when a
            // manager is set.
            this.put(name, newProperty);
            sLogger.v("key %s added - updateProperty(%s, %s)", name, name,
                    lastValue);
        }
    }

}
