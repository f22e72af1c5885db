package de.torvatec.connected.lib.a4a.bco.models

/**
 * Used for view data classes to store an image id and a top text id
 */
data class BCOImageIdTextIdContainer(
    val textId: Int,
    val imageId: Int
)
