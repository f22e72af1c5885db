/*
 * Resolves a URL into stream descriptions; ResolvingMediaSource calls it with resolveNested set to
 * true.
 */
package de.torvatec.connected.lib.audio.playlist;

import java.io.IOException;
import java.net.URL;
import java.util.List;

public interface UrlStreamResolver {

    List<StreamInformation> resolveStreamsFromUrl(URL url, boolean resolveNested) throws IOException;

}
