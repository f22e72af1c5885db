package de.torvatec.connected.lib.database.tables

import com.raizlabs.android.dbflow.structure.BaseModel
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult

/**
 * Stored metadata of a remote software update request, keyed by requestId. Cancelled requests
 * stay as rows with isDeleted set.
 */
data class RsuRequestMetadataTable(
    var requestId: String = "",
    var status: RsuStatus? = null,
    var updateResult: UpdateResult? = null,
    var releaseNotesUrl: String? = null,
    var releaseNotesWebAppUrl: String? = null,
    var expiryDate: String? = null,
    var isDownloadA4A: Boolean? = null,
    var versionNew: String? = null,
    var vin: String? = null,
    var isDeleted: Boolean = false
) : BaseModel()
