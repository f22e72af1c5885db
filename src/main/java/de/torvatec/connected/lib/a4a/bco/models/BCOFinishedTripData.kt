package de.torvatec.connected.lib.a4a.bco.models

/**
 * general data class for simple name and text ids
 */
data class BCOFinishedTripData(
        val name : String,
        val textId : Int)
