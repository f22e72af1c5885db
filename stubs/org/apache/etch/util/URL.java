// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** A transport address: scheme://host:port/path?term=value&amp;term=value. */
public class URL {
    private final String scheme;
    private final String host;
    private final int port;
    private final Map<String, String> terms = new LinkedHashMap<String, String>();

    public URL(String url) {
        int i = url.indexOf("://");
        if (i < 0) {
            throw new IllegalArgumentException("missing scheme: " + url);
        }
        scheme = url.substring(0, i);
        String rest = url.substring(i + 3);
        int q = rest.indexOf('?');
        if (q >= 0) {
            for (String term : rest.substring(q + 1).split("&")) {
                int eq = term.indexOf('=');
                if (eq > 0) {
                    terms.put(term.substring(0, eq), term.substring(eq + 1));
                }
            }
            rest = rest.substring(0, q);
        }
        int slash = rest.indexOf('/');
        if (slash >= 0) {
            rest = rest.substring(0, slash);
        }
        int colon = rest.lastIndexOf(':');
        host = colon >= 0 ? rest.substring(0, colon) : rest;
        port = colon >= 0 ? Integer.parseInt(rest.substring(colon + 1)) : 0;
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getTerm(String name) {
        return terms.get(name);
    }

    @Override
    public String toString() {
        // This stub prints only scheme, host and port, while Etch's URL also writes back the path
        // and terms.
        return scheme + "://" + host + ":" + port;
    }
}
