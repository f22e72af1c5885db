package de.torvatec.connected.lib.remote_software_update.model

import com.google.gson.annotations.SerializedName

/**
 * Holds information about a single data volume of a [RsuRequest].
 *
 * @param url [String] The URL of the original file.
 * @param hashSum [String] The checksum of the original file.
 * @param volumeSize [Long] The size of the allocated volume.
 * @param filePath [String] A path to where the downloaded chunk is stored.
 * @param downloadId [Long] An ID reference to the download of the file.
 * @param chunkCompletionFailedCount [Int] How often the completion of this chunk has failed.
 */
data class RsuChunkInfo(@SerializedName("url") val url: String,
                        @SerializedName("hashSum") val hashSum: String,
                        @SerializedName("volumeSize") val volumeSize: Long,
                        @SerializedName("filePath") var filePath: String? = null,
                        @SerializedName("downloadId") var downloadId: Long? = null,
                        @SerializedName("chunkCompletionFailedCount") var chunkCompletionFailedCount: Int = 0) {
    val fileName: String = url.substring(url.lastIndexOf('/') + 1)

    /**
     * Equality uses only url, hashSum and volumeSize, so two copies differing in filePath,
     * downloadId or failure count still compare equal.
     */
    override fun equals(other: Any?): Boolean = if (other == null || other !is RsuChunkInfo) {
        false
    } else {
        other.url == url &&
                other.hashSum == hashSum &&
                other.volumeSize == volumeSize
    }

    /**
     * Hashes the same three fields as equals, keeping equal chunks in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + hashSum.hashCode()
        result = 31 * result + volumeSize.hashCode()
        return result
    }
}
