package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MapOrientationPerMapTypeDescriptorWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Listener to get informed about changed map orientations per map type.
 *
 */
public interface MapControlMapOrientationPerMapTypeChangedListener {

    /**
     * Get called when the map orientation per map type has changed.
     * 
     * @param rseSide
     * @param mapOrientationPerMapType
     */
    void onMapOrientationPerMapTypeChanged(HeadUnitTypes.RseSide rseSide,
            Collection<MapOrientationPerMapTypeDescriptorWrapper> mapOrientationPerMapType);
}
