package de.torvatec.connected.lib.legal.views

import android.content.Context
import android.content.Intent

/**
 * The list of destinations the app has learned, reached from the Legal screen.
 */
fun learnedDestinationsIntent(context: Context): Intent = Intent(context, LearnedDestinationsActivity::class.java)
