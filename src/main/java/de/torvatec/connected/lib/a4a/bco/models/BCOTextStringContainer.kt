package de.torvatec.connected.lib.a4a.bco.models

/**
 * simple string to be displayed on the bco
 */
data class BCOTextStringContainer(
        val text : String)
