package de.torvatec.connected.lib.a4a.bco.managers.models

import android.os.Bundle

import com.sysalio.connected.ui.CarActivity

/**
 * A data class to hold references to the class to start with parameters to pass
 */
data class BCORouteData(val bundle: Bundle, val routeClass: Class<out CarActivity>)
