/*
 * Contract for a playlist format handler: matches decides from the URL path and media type, and
 * resolve turns the opened content into stream entries.
 */
package de.torvatec.connected.lib.audio.playlist;

import okhttp3.MediaType;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.List;

public interface StreamResolver {
    String getName();

    boolean matches(String urlPath, MediaType mediaType);

    List<StreamInformation> resolve(StreamInput input, StreamInformation streamInformation) throws IOException;

    /**
     * Supplies the content as characters or as bytes; the HLS resolver reads bytes.
     */
    interface StreamInput {

        Reader openReader() throws IOException;

        InputStream openStream() throws IOException;
    }
}
