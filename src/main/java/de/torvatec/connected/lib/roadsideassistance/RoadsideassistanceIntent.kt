@file:JvmName("RoadsideassistanceIntentKt")

package de.torvatec.connected.lib.roadsideassistance

import android.content.Context
import android.content.Intent
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.humorbot50.GenericWebAppIntents

/**
 * Opens the roadside assistance web app.
 */
fun Context.roadsideassistanceIntent(): Intent =
        GenericWebAppIntents.genericWebAppIntent(this, getString(R.string.ROADSIDE_ASSISTANCE_URL_PATH))
