package com.sysalio.connected.sdk.remoting.tc.mapcontrol;

import com.sysalio.connected.sdk.remoting.tc.structs.MapAppearancePerMapTypeDescriptorWrapper;
import com.sysalio.messaging.HeadUnitTypes;

import java.util.Collection;

/**
 * Listener to get informed about changed map appearance per map type.
 *
 */
public interface MapControlMapAppearancePerMapTypeChangedListener {

    /**
     * Get called when the map appearance per map type has changed.
     *
     * @param rseSide
     * @param mapAppearancePerMapType
     */
    void onMapAppearancePerMapTypeChanged(HeadUnitTypes.RseSide rseSide, Collection<MapAppearancePerMapTypeDescriptorWrapper> mapAppearancePerMapType);
}
