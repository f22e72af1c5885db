package de.torvatec.connected.lib.a4a.bco.models

/**
 * BCO Data class for imageid, text middle, text right
 */
data class BCOImageIdTextStringTextStringContainer(var imageId : Int,
                                                   var textMiddle : String = "",
                                                   var textRight : String = "")
