/*
 * Receives deletion events and only writes a debug line to the a4a logger. The Singleton argument,
 * which may be null, is never read, and no screen or state is changed.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.cache.Singleton
import org.slf4j.LoggerFactory
import rx.functions.Action1

/**
 * Shared handler for the trip and location deletions of the detail screen. It holds no activity,
 * so it only records that the shown trip is gone.
 */
internal object BCODetailTripCarActivityCloseActivitySubscriberClosure : Action1<Singleton> {

    private val logger = LoggerFactory.getLogger("a4a")

    override fun call(singleton: Singleton?) {
        logger.debug("The shown trip or its location was deleted")
    }
}
