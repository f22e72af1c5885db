/*
 * Pulls query parameters and the path out of URL strings, using either Android's Uri parsing or
 * UrlQuerySanitizer.
 */
package de.torvatec.connected.lib.common.util

import android.net.Uri
import android.net.UrlQuerySanitizer

class UrlParser {

    fun parseQueryParameters(
        stringUrl: String,
        lowerCaseKeys: Boolean = false
    ): Map<String, String> {
        val parsedUrl = Uri.parse(stringUrl)
        // Each name is looked up once, so a repeated key such as a=1&a=2 keeps only the value
        // getQueryParameter gives for it; null values are dropped.
        val params = parsedUrl.queryParameterNames.mapNotNull { paramName ->
            val paramValue = parsedUrl.getQueryParameter(paramName)
            if (paramValue == null) null else paramName to paramValue
        }.toMap()

        return if (lowerCaseKeys) {
            // Keys that differ only in case, like Id and id, collapse into one entry.
            params.mapKeys { it.key.lowercase() }
        } else {
            params
        }
    }

    fun parseSanitizedParameters(stringUrl: String): Map<String, String> {
        val sanitized = UrlQuerySanitizer(stringUrl)
        // toMap keeps the last pair when a name repeats.
        return sanitized.parameterList.map { it.mParameter to it.mValue }.toMap()
    }

    fun getPath(stringUrl: String): String {
        // A URL without a path gives an empty string rather than null.
        return Uri.parse(stringUrl).path ?: ""
    }
}
