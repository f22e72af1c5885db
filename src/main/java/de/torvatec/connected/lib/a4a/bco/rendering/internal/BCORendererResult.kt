/*
 * Pairs an optional rendered bitmap with a BCOWidgetType value.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal

import android.graphics.Bitmap

/**
 * The bitmap defaults to null, so a result may carry only its type.
 */
data class BCORendererResult(val bitmap: Bitmap? = null, val type: BCOWidgetType)
