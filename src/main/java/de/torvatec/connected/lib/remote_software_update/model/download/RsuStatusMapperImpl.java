/*
 * Turns an API status response into an RsuRequest by copying its fields across one to one and
 * rebuilding its chunk list.
 */
package de.torvatec.connected.lib.remote_software_update.model.download;

import de.torvatec.connected.lib.apis.rsu.model.RsuChunkInfoResponse;
import de.torvatec.connected.lib.apis.rsu.model.RsuStatusResponse;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RsuStatusMapperImpl implements RsuStatusMapper {
    @Override
    public RsuRequest map(RsuStatusResponse rsuStatusResponse) {
        Intrinsics.checkParameterIsNotNull(rsuStatusResponse, "rsuStatusResponse");
        // Each response field is read once and passed on unchanged; the chunk list is the only
        // field rebuilt.
        return new RsuRequest(rsuStatusResponse.getPhase(), rsuStatusResponse.getUpdateResult(), rsuStatusResponse
                .getRequestId(), this.mapChunks(rsuStatusResponse.getUpdateChunks()), rsuStatusResponse
                .getReleaseNotesUrl(), rsuStatusResponse.getReleaseNotesWebAppUrl(), rsuStatusResponse
                .getExpiryDate(), rsuStatusResponse.isDownloadA4A(), rsuStatusResponse.getCurrentSoftwareVersion(), rsuStatusResponse
                .getNewSoftwareVersion(), rsuStatusResponse.getVin());
    }

    /**
     * Keeps the response order and size: each chunk response yields one RsuChunkInfo with its url,
     * hash sum and volume size, the remaining three arguments fixed at null, null and 0; an empty
     * list gives an empty list, and a null list throws NullPointerException on iteration.
     */
    private final List<RsuChunkInfo> mapChunks(List<RsuChunkInfoResponse> chunkResponses) {
        List<RsuChunkInfo> chunkInfos = new ArrayList<>();

        for (RsuChunkInfoResponse chunkResponse : chunkResponses) {
            chunkInfos.add(new RsuChunkInfo(chunkResponse.getUrl(), chunkResponse.getHashSum(), chunkResponse.getVolumeSize(), null, null, 0));
        }

        return chunkInfos;
    }
}
