package de.torvatec.connected.lib.a4a.bco.map

import de.torvatec.connected.lib.a4a.bco.map.models.KmzFile
import de.torvatec.connected.lib.common.safecall.runIfEnabled
import io.reactivex.functions.Consumer

/**
 * Keeps the loaded KMZ data in memory and then starts the data import on the map.
 */
internal class BCOMapHandlerServiceUpdateMapWithInlinedWithLambda1(val kmzFile: KmzFile, val service: BCOMapHandlerService) : Consumer<ByteArray> {

    /**
     * The buffer must be stored on the service before onEnabled runs, because the import size is
     * read from it.
     */
    override fun accept(kmzFileInMemory: ByteArray) {
        service.logger.debug("..kmz file is ready ${kmzFile.filename} with size ${kmzFileInMemory.size} bytes")
        // keep the kmz in memory
        service.kmzByteArray = kmzFileInMemory

        // Nothing is stored or imported beyond the buffer when sdk is null.
        service.sdk?.runIfEnabled(service.isInitialized, ::onEnabled)
    }

    /**
     * Initializes the data import of the current KMZ file so it can be drawn on the map.
     */
    private fun onEnabled() {
        val file = service.kmzFile
        if (file != null) {
            service.logger.debug("..initializing data import")
            // The size passed here comes from the buffer stored in accept.
            val canHandleSize = service.mapManager?.initializeImport(
                    service.transferId,
                    file.filename,
                    service.kmzByteArray.size)
            // When mapManager is null or returns null, kmzSize becomes 0.
            service.kmzSize = canHandleSize ?: 0
            service.importingData = true
        }
    }

}
