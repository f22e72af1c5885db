/*
 * Fixed registry that returns, in registration order, the resolvers whose matches method accepts a
 * URL path and media type.
 */
package de.torvatec.connected.lib.audio.playlist;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

public final class DefaultStreamResolverRegistry implements StreamResolverRegistry {

    /**
     * This order (HLS, M3U, PLS) carries into every returned list; if no resolver matches, the
     * list is empty.
     */
    private final List<StreamResolver> resolvers = kotlin.collections.CollectionsKt.listOf(new StreamResolver[]{new HlsStreamResolver(), new M3uStreamParser(), new PlsStreamParser()});

    @Override
    public List<StreamResolver> resolversFor(String urlPath, MediaType mediaType) {
        List<StreamResolver> matching = new ArrayList<>();
        for (StreamResolver resolver : resolvers) {
            if (resolver.matches(urlPath, mediaType)) {
                matching.add(resolver);
            }
        }
        return matching;
    }

}
