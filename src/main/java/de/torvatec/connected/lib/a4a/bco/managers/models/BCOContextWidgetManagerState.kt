package de.torvatec.connected.lib.a4a.bco.managers.models

import android.graphics.Bitmap

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData

import java.util.Collections
import java.util.HashMap

/**
 * Model class for holding the internal state of the [BCOContextWidgetManager]
 */
data class BCOContextWidgetManagerState(var widgetData: BCOContextWidgetData,
                                        var trafficInitialTripLength: Int = 0,
                                        var trafficLastStoredTripLength: Int = 0,
                                        val widgetMap: MutableMap<BCOWidgetType, Bitmap> = Collections.synchronizedMap<BCOWidgetType, Bitmap>(HashMap<BCOWidgetType, Bitmap>()))
