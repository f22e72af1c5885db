package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic

import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOTrafficCondition

/**
 * Traffic info data model
 *
 * @property trafficCondition The traffic condition. One of [BCOTrafficCondition]
 * @property start The start position of the segment
 * @property end The end position of the segment
 */
data class BCOTrafficInfo(val trafficCondition: BCOTrafficCondition, val start: Double, val end: Double)
