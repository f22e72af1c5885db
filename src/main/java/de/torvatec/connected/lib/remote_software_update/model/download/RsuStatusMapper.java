/*
 * Converts an API status response into the app's RsuRequest model; RsuStatusMapperImpl implements
 * it.
 */
package de.torvatec.connected.lib.remote_software_update.model.download;

import de.torvatec.connected.lib.apis.rsu.model.RsuStatusResponse;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

public interface RsuStatusMapper {
    RsuRequest map(RsuStatusResponse rsuStatusResponse);
}
