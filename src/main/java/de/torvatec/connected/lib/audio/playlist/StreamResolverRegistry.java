/*
 * Finds which stream resolvers apply to a URL path and media type.
 */
package de.torvatec.connected.lib.audio.playlist;

import okhttp3.MediaType;

import java.util.List;

public interface StreamResolverRegistry {

    List<StreamResolver> resolversFor(String urlPath, MediaType mediaType);

}
