/*
 * Holds the changeable fields of a weather widget: an optional city name, a drawable id, an
 * optional provider icon URL and bitmap, a whole-number temperature with its unit, and an optional
 * error message.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.weather

import android.graphics.Bitmap
import com.sysalio.connected.internal.car.Unit

data class BCOWeatherWidgetData(var cityName: String?,
                                var weatherDrawableId: Int,
                                var weatherProviderIconUrl: String?,
                                var weatherProviderBitmap: Bitmap?,
                                var temperature: Int,
                                var temperatureUnit: Unit.Temperature,
                                var errorMessage: String?)
