/*
 * Converts between android.net.Uri and java.net.URL through their string forms, and splits a URL's
 * query or fragment into key-value pairs. queryParams reads only one of the two: a query, even an
 * empty one, wins over the fragment.
 */
package de.torvatec.connected.lib.common.extensions;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UrlUtilsKt {
    /**
     * Parses the query, or the fragment if there is no query, into a key-value map.
     * Returns null if the URL has neither.
     */
    public static final Map<String, String> queryParams(URL url) {
        Map<String, String> result = (Map)null;
        // A null url, or one with neither query nor fragment, skips both branches and yields null
        // rather than an empty map.
        if((url != null?url.getQuery():null) != null) {
            String queryString = url.getQuery();
            Intrinsics.checkExpressionValueIsNotNull(queryString, "query");
            // An empty query gives one empty piece, which has no = and is skipped, so the result
            // is an empty map.
            List<String> params = StringsKt.split((CharSequence)queryString, new String[]{"&"}, false, 0);
            // Capacity is only sized from the piece count, at least 16; LinkedHashMap keeps keys
            // in first-seen order.
            result = (Map)(new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault((Iterable)params, 10)), 16)));

            for(String it : params) {
                // Parameters without "=" are skipped, and "a=b=c" keeps only "b". Repeated keys
                // keep the last value.
                if(!it.contains("=")) {
                    continue;
                }
                result.put(StringsKt.split((CharSequence)it, new String[]{"="}, false, 0).get(0), StringsKt.split((CharSequence)it, new String[]{"="}, false, 0).get(1));
            }
        } else if((url != null?url.getRef():null) != null) {
            String queryString = url.getRef();
            Intrinsics.checkExpressionValueIsNotNull(queryString, "ref");
            List<String> params = StringsKt.split((CharSequence)queryString, new String[]{"&"}, false, 0);
            result = (Map)(new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault((Iterable)params, 10)), 16)));

            for(String it : params) {
                if(!it.contains("=")) {
                    continue;
                }
                result.put(StringsKt.split((CharSequence)it, new String[]{"="}, false, 0).get(0), StringsKt.split((CharSequence)it, new String[]{"="}, false, 0).get(1));
            }
        }

        return result;
    }

    /**
     * Throws MalformedURLException when the Uri string has no protocol java.net.URL recognizes,
     * such as a relative Uri.
     */
    public static final URL toURL(Uri uri) throws MalformedURLException {
        Intrinsics.checkParameterIsNotNull(uri, "$this$toURL");
        return new URL(uri.toString());
    }

    public static final Uri toUri(URL url) {
        Intrinsics.checkParameterIsNotNull(url, "$this$toUri");
        Uri uri = Uri.parse(url.toString());
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(this.toString())");
        return uri;
    }
}
