package de.torvatec.connected.lib.audio.playlist;

import f.v;

import java.util.List;

public interface StreamResolverRegistry {

    /**
     * Returns every resolver matching the path or media type, possibly none.
     */
    List<StreamResolver> resolversFor(String urlPath, v mediaType);

}
