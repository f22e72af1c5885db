/*
 * Parses a PLS playlist: parseReader checks the header and gathers numbered File, Title and Length
 * keys into per-index maps, then joins them into entries ordered by index. toStreamEntries keeps
 * each entry whose file converts to a URL as an unresolved stream. matches picks the format by a
 * .pls path or an scpls subtype.
 */
package de.torvatec.connected.lib.audio.playlist

import de.torvatec.connected.lib.common.extensions.toUrl
import okhttp3.MediaType
import java.io.BufferedReader
import java.io.Reader
import java.text.ParseException
import java.util.Locale

class PlsStreamParser : StreamResolver {

    override fun getName(): String = "PLS"

    override fun matches(urlPath: String, contentType: MediaType?): Boolean {
        return PlsFormatMatcher.matchesPath(urlPath) ||
                contentType?.let { PlsFormatMatcher.matchesContentType(contentType) } == true
    }

    override fun resolve(input: StreamResolver.StreamInput, streamInformation: StreamInformation): List<StreamInformation> =
            parseReader(input.openReader()).toStreamEntries()

    fun parseReader(input: Reader): PlaylistEntries {
        // readLine needs a BufferedReader, so any other reader is wrapped first.
        val reader = if (input is BufferedReader) input else BufferedReader(input, DEFAULT_BUFFER_SIZE)
        // Empty input, where readLine returns null, and a first line not starting with
        // "[playlist]" (ignoring case) both throw ParseException at offset 0.
        reader.readLine()?.let { firstLine ->
            if (!firstLine.startsWith("[playlist]", true)) {
                throw ParseException("[playlist] header not present", 0)
            }
        } ?: throw ParseException("[playlist] header not present", 0)

        // Sorted by index, so File2 written before File1 still comes out as 1 then 2; a repeated
        // index keeps the last value.
        val fileMap = sortedMapOf<Int, String>()
        val titleMap = mutableMapOf<Int, String>()
        val lengthMap = mutableMapOf<Int, Int>()

        reader.lineSequence().forEach { line ->
            EntryPattern.matchEntire(line)?.let { matchResult ->
                val (type, indexString, value) = matchResult.destructured
                val index = indexString.toInt()
                // Keys are lowercased, so "FILE1=x" still counts as a file.
                when (type.lowercase(Locale.getDefault())) {
                    "length" -> value.toIntOrNull()?.let { lengthMap[index] = it }
                    "file" -> fileMap[index] = value
                    "title" -> titleMap[index] = value
                }
            }
        }

        // Only indices that have a File line produce entries; a Title or Length without a File is
        // discarded.
        val entries = fileMap.entries.mapTo(mutableListOf()) { (key, file) ->
            PlaylistEntries.Entry(file, titleMap[key], lengthMap[key])
        }

        return PlaylistEntries(entries)
    }

    private fun PlaylistEntries.toStreamEntries(): List<StreamInformation> =
            entries.mapNotNull { entry ->
                val absolutePath = entry.file.toUrl() ?: return@mapNotNull null

                StreamInformation(null, absolutePath, StreamInformation.StreamType.UNRESOLVED)
            }

    private companion object PlsFormatMatcher {
        private val contentTypes = setOf(
            "x-scpls",
            "scpls"
        )

        fun matchesPath(path: String) = path.endsWith(".pls", ignoreCase = true)
        fun matchesContentType(contentType: MediaType) = contentTypes.contains(
                contentType.subtype().lowercase(Locale.getDefault()))

        /**
         * Letters, digits, '=' and the rest: "Title3=Foo" gives type Title, index 3, value Foo,
         * while "NumberOfEntries=2" has no digits before '=' and is ignored.
         */
        private val EntryPattern = Regex("([a-zA-Z]+)(\\d+)=(.*)")
    }
}
