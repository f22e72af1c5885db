/*
 * Carries the one optional message a walking hint widget shows.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.walking_hint

data class BCOWalkingHintWidgetData(val message: String?)
