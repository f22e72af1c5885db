/*
 * IOException that keeps the status code and URL of a failed HTTP request for callers that branch
 * on them.
 */
package de.torvatec.connected.lib.audio.player;

import java.io.IOException;

/**
 * A stream or playlist request that the server answered with an unsuccessful HTTP status.
 */
public final class HttpStatusException extends IOException {

    private final int statusCode;
    private final String url;

    public HttpStatusException(int statusCode, String statusMessage, String url) {
        // For 404, Not Found and u, the message reads "HTTP 404 Not Found for u"; the status text
        // is kept only there.
        super("HTTP " + statusCode + " " + statusMessage + " for " + url);
        this.statusCode = statusCode;
        this.url = url;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getUrl() {
        return url;
    }
}
