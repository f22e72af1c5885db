/*
 * Holds an image id with mutable text, empty by default.
 */
package de.torvatec.connected.lib.a4a.bco.models

data class BCOImageIdTextStringContainer(
        val imageId : Int,
        var text : String = "")
