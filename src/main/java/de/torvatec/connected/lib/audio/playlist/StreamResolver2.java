package de.torvatec.connected.lib.audio.playlist;

import com.google.android.exoplayer2.util.Util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import de.torvatec.connected.lib.audio.player.HttpStatusException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Locates the stream or playlist associated with a URL.
 */
public final class StreamResolver2 implements UrlStreamResolver {
    /**
     * The file extensions that are known to be streams.
     */
    private final List<String> supportedExtensions;

    /**
     * Builds every HTTP call, both for the page or playlist itself and for the reachability checks
     * of its entries.
     */
    private final okhttp3.Call.Factory httpCallFactory;
    private final StreamResolverRegistry playlistParsers;

    /**
     * @param httpCallFactory used for the HTTP calls, also to check reachability of playlist streams
     * @param playlistParsersProvider contains the parsers that can read playlists
     */
    public StreamResolver2(okhttp3.Call.Factory httpCallFactory, StreamResolverRegistry playlistParsersProvider) {
        Intrinsics.checkParameterIsNotNull(httpCallFactory, "httpCallFactory");
        Intrinsics.checkParameterIsNotNull(playlistParsersProvider, "playlistParsersProvider");
        this.httpCallFactory = httpCallFactory;
        this.playlistParsers = playlistParsersProvider;

        // Matched as suffixes of the URL's file part, so "flv" and "amr" also match names without
        // a dot before them.
        this.supportedExtensions = CollectionsKt.listOf(
                ".mp3",
                ".m4a",
                ".mp4",
                ".fmp4",
                ".webm",
                ".mkv",
                ".ogg",
                ".wav",
                "flv",
                "amr"
        );
    }

    /**
     * Attempts to determine the stream type and location of the content for a URL.
     * If the content seems to be a media stream, a list containing a single StreamInformation instance
     * is returned, otherwise if the link leads to a playlist the contained sources are converted to
     * stream informations and returned in the specified order.
     *
     * @param url the URL to check
     * @param parse whether the content should be parsed as a playlist
     * @return the list of stream informations
     * @throws IOException if resolving the stream failed
     */
    @Override
    public List<StreamInformation> resolveStreamsFromUrl(URL url, boolean parse) throws IOException {

        Intrinsics.checkParameterIsNotNull(url, "url");

        // Decided from the URL alone, with no network request.
        if (isDirectStream(url)) {
            logger.info("Resolved as a direct stream based on the URL: " + url);
            return CollectionsKt.listOf(
                    new StreamInformation(null, url, StreamInformation.StreamType.DIRECT)
            );
        }

        logger.info("Resolving streams from url: " + url);

        Request.Builder builder = new Request.Builder()
                .url(url);

        // hands the request builder to the AppDynamics agent
        com.appdynamics.eumagent.runtime.a.b_2.c_2.a_2.a_3.a(builder);

        Request request = builder
                .build();

        // Blocking call; a failing connection surfaces as IOException to the caller.
        Response response = httpCallFactory
                .newCall(request)
                .execute();

        Intrinsics.checkExpressionValueIsNotNull(response, "response");
        // Any status outside the successful range is reported with its code and message rather
        // than parsed.
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusException(response.code(), response.message(), url.toString());
        }

        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("HTTP response has no body");
        }

        Intrinsics.checkExpressionValueIsNotNull(body, "response.body() ?: throw\u2026TP response has no body\")");

        MediaType mediaType = body.contentType();
        StreamInformation streamInfo = new StreamInformation(mediaType, url, StreamInformation.StreamType.UNRESOLVED);

        // With parse false the body is never read and the URL is taken as a direct stream with the
        // server's content type kept.
        if (parse) {
            return resolveResponse(response, streamInfo);
        }
        // Released here because nothing will read it; the parse path closes the response after
        // parsing instead.
        body.close();
        return CollectionsKt.listOf(streamInfo.copy(streamInfo.getContentType(), streamInfo.getUrl(), StreamInformation.StreamType.DIRECT));
    }

    private List<StreamInformation> resolveResponse(Response response, StreamInformation streamInfo) {
        // Parse the response body as a playlist
        List<StreamInformation> entries = parsePlaylist(streamInfo, response);
        response.close();

        // Null means no parser accepted the body, so the URL itself is played as a direct stream.
        if (entries == null) {
            logger.warn("Assuming that " + streamInfo.getUrl() + " is a stream");
            entries = CollectionsKt.listOf(streamInfo.copy(streamInfo.getContentType(), streamInfo.getUrl(), StreamInformation.StreamType.DIRECT));
        } else if (entries.size() == 1){
            StreamInformation onlyStream = (StreamInformation) CollectionsKt.first((List) entries);
            logger.debug("Checking resulted in one stream of type " + onlyStream.getStreamType() + ": " + onlyStream.getUrl());
        } else {
            // check for connectivity issues when loading the playlist and skip unreachable entries
            List<StreamInformation> reachableStreams = filterReachable(entries);

            int skipped = entries.size() - reachableStreams.size();
            // Reachable streams keep the order of the playlist; an empty result means every entry
            // failed.
            if (!reachableStreams.isEmpty()) {
                logger.debug("Skipping first " + skipped + " items of list that could not be loaded");
            }

            entries = reachableStreams;
        }
        return entries;
    }

    private List<StreamInformation> parsePlaylist(StreamInformation streamInfo, Response response){
        // find and use a playlist parser that understands the body
        String playlistFormat;
        List<StreamInformation> result;

        // Parsers are chosen by both the URL path and the content type, and are tried in the
        // returned order.
        List<StreamResolver> resolvers = this.playlistParsers.resolversFor(streamInfo.getUrl().getPath(), streamInfo.getContentType());

        // One source is shared by all parsers; it peeks rather than consumes, so each parser sees
        // the body from the start.
        ResponseSource playlistSource = new ResponseSource(response);

        // Use the first parser that successfully parses the body
        for (StreamResolver parser : resolvers) {
            try {
                result = parser.resolve(playlistSource, streamInfo);
                playlistFormat = parser.getName();
                logger.info("Resolved " + result.size() + " streams from playlist of type " + playlistFormat);

                return result;
            } catch (Exception e) {
                logger.debug("Could not parse the content as a " + parser.getName() + " playlist: " + e.getMessage());
            }
        }

        return null;
    }

    // Returns the entries starting at the first reachable one, or an empty list if none is reachable.
    private List<StreamInformation> filterReachable(List<StreamInformation> entries) {

        int index = 0;
        for (StreamInformation streamInfo : entries) {
            index++;

            try {
                // Called with parse false, so an entry is never expanded as a nested playlist
                // here.
                List<StreamInformation> streamsFromUrl = resolveStreamsFromUrl(streamInfo.getUrl(), false);
                if (!streamsFromUrl.isEmpty()) {
                    // Keeps the first reachable entry and everything after it; later entries are
                    // not checked. Example: entries A, B, C with A failing gives B, C.
                    List<StreamInformation> reachableEntries = CollectionsKt.toMutableList((Collection) entries.subList(index - 1, entries.size()));

                    // Only a single resolved result replaces the entry, bringing in its content
                    // type and DIRECT type.
                    if (streamsFromUrl.size() == 1) {
                        // replace the entry with its resolved stream information
                        reachableEntries.set(0, streamsFromUrl.get(0));
                    }

                    return reachableEntries;
                }
            } catch (Exception e) {
                logger.info("Could not resolve stream at " + streamInfo.getUrl(), (Throwable) e);
            }
        }

        logger.info("None of the " + entries.size() + " entries of the playlist is reachable");
        return CollectionsKt.emptyList();
    }

    private boolean isDirectStream(URL url){
        // Query and fragment must not hide the extension, hence the normalised file part.
        String path = Util.toLowerInvariant(url.getFile());

        Iterable<String> extensions = supportedExtensions;
        boolean matches = false;

        Iterator<String> iterator = extensions.iterator();
        String extension;
        do {
            if (!iterator.hasNext()) {
                return matches;
            }

            extension = iterator.next();

            Intrinsics.checkExpressionValueIsNotNull(path, "path");
        } while (!StringsKt.endsWith(path, extension, false));

        matches = true;

        return matches;
    }

    private static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ResponseSource implements StreamResolver.StreamInput {
        private final Response response;

        public ResponseSource(Response response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            this.response = response;
        }

        private final ResponseBody peekBody() throws IOException {
            Response peekedResponse = this.response;
            StreamResolver2.getCompanion();
            // 16777216 bytes is 16 MiB; a longer body is cut off at this size for parsing.
            long maxPlaylistSize = 16777216L;

            // peeks at the body, limited to 16 MiB
            ResponseBody body = peekedResponse.peekBody(maxPlaylistSize);

            Intrinsics.checkExpressionValueIsNotNull(body, "response.peekBody(MAX_PLAYLIST_SIZE)");
            return body;
        }

        @Override
        public Reader openReader() throws IOException {
            // Every call peeks again, so each reader starts at the beginning of the body.
            Reader reader = this.peekBody().charStream();
            Intrinsics.checkExpressionValueIsNotNull(reader, "responseBody.charStream()");

            return reader;
        }

        @Override
        public InputStream openStream() throws IOException {
            InputStream inputStream = this.peekBody().byteStream();
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "responseBody.byteStream()");

            return inputStream;
        }
    }

    public static final StreamResolver2.Companion getCompanion() {
        return companion;
    }

    @Deprecated
    public static final StreamResolver2.Companion companion = new StreamResolver2.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private static final Logger logger = LoggerFactory.getLogger("app");
}
