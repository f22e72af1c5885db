package de.torvatec.connected.lib.apis.avs.model

/**
 * A stored directive fetched by its payload id.
 */
data class DirectiveResponse(val directive: AvsDirective? = null)
