// Replacement for the accessors that the Kotlin Android Extensions compiler plugin (kotlinx.android.synthetic)
// generated from the layout activity_debug_feature_toggles.xml; the plugin is not to be had for Kotlin 2.1. Only the ids that the
// app's code reads are here, each typed as the layout declares it, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_debug_feature_toggles

import android.app.Activity
import android.widget.LinearLayout
import de.torvatec.connected.lib.R

/**
 * A missing id throws here, where the plugin's accessor returned null.
 */
val Activity.feature_toggle_list: LinearLayout
    get() = findViewById<LinearLayout>(R.id.feature_toggle_list)!!
