package de.torvatec.connected.lib.remote_software_update.model

import com.google.gson.annotations.SerializedName
import de.torvatec.connected.lib.common.extensions.isEarlierThanNow
import de.torvatec.connected.lib.common.extensions.isNotNullOrEmpty
import de.torvatec.connected.lib.common.extensions.toDate
import java.util.Date

/**
 * Equality and hashing leave out the release notes URLs, isDownloadA4A and both version fields.
 */
data class RsuRequest(@SerializedName("status") var status: RsuStatus,
                      @SerializedName("updateResult") var updateResult: UpdateResult,
                      @SerializedName("requestId") val requestId: String,
                      @SerializedName("dataChunks") var dataChunks: List<RsuChunkInfo>,
                      @SerializedName("releaseNotesUrl") val releaseNotesUrl: String,
                      @SerializedName("releaseNotesWebAppURL") val releaseNotesWebAppUrl: String,
                      @SerializedName("expiryDate") val expiryDate: String,
                      @SerializedName("isDownloadA4A") val isDownloadA4A: Boolean,
                      @SerializedName("versionCurrent") private val versionCurrent: String,
                      @SerializedName("versionNew") val versionNew: String,
                      @SerializedName("vin") val vin: String) {

    /**
     * Set once at construction from dataChunks; later reassignment of dataChunks does not update
     * it.
     */
    val creationTime: Long = calculateTotalVolumeSize()

    /**
     * This method returns [true] if each chunk has an [RsuChunkInfo.filePath]. If there are no chunks
     * or at least one chunk has no filePath, the evaluation returns [false].
     */
    fun allChunkFilesPresent(): Boolean {
        // An empty chunk list counts as not ready, so a request with no chunks never passes as
        // fully present.
        return if (dataChunks.isNotEmpty()) {
            dataChunks.all { it.filePath.isNotNullOrEmpty() }
        } else {
            false
        }
    }

    /**
     * An expiry date that cannot be parsed counts as expired.
     */
    fun isExpired() = parseExpiryDate()?.isEarlierThanNow() ?: true

    /**
     * Chunk lists compare through RsuChunkInfo.equals, so per-chunk download progress does not
     * affect request equality.
     */
    override fun equals(other: Any?): Boolean = if (other == null || other !is RsuRequest) false else {
        other.status == status &&
                other.requestId == requestId &&
                other.expiryDate == expiryDate &&
                other.vin == vin &&
                other.updateResult == updateResult &&
                other.dataChunks == dataChunks
    }

    /**
     * Covers exactly the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + vin.hashCode()
        result = 31 * result + updateResult.hashCode()
        result = 31 * result + dataChunks.hashCode()
        return result
    }

    /**
     * Calculates the current expiry date [Date] of this RsuRequest. The expiry info
     * is given as [String] in ISO 8601 format. Only the first 19 characters of the
     * expiryDate field (up to the seconds) are parsed.
     *
     * @return [Date] The expiration date of the expiryDate field or null if not parseable.
     */
    fun parseExpiryDate(): Date? {
        // A string shorter than 19 characters throws in substring and ends up as null like any
        // parse failure.
        return try {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss"
            val dateString = expiryDate
            // Drops any fraction or zone suffix, e.g. "2020-01-02T03:04:05.000Z" becomes
            // "2020-01-02T03:04:05".
            dateString.substring(0, 19).toDate(pattern)
        } catch (exception: Exception) {
            null
        }
    }

    @Synchronized
    private fun calculateTotalVolumeSize(): Long = dataChunks.map { it.volumeSize }.toList().sum()
}
