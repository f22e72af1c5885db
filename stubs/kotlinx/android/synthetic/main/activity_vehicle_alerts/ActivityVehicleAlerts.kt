// Replacement for the accessors that the Kotlin Android Extensions compiler plugin (kotlinx.android.synthetic)
// generated from the layout activity_vehicle_alerts.xml; the plugin is not to be had for Kotlin 2.1. Only the ids that the
// app's code reads are here, each typed as the layout declares it, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_vehicle_alerts

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator

/**
 * Each access calls findViewById anew and throws on a missing id, where the plugin's accessors
 * cached views and gave null instead.
 */
val Activity.close_screen_image_button: ImageButton
    get() = findViewById<ImageButton>(R.id.close_screen_image_button)!!

val Activity.toolbar_title: TextView
    get() = findViewById<TextView>(R.id.toolbar_title)!!

val Activity.vehicle_alerts_container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.vehicle_alerts_container)!!

val Activity.vehicle_alerts_progress_bar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.vehicle_alerts_progress_bar)!!

val Activity.vehicle_alerts_view_pager: ViewPager
    get() = findViewById<ViewPager>(R.id.vehicle_alerts_view_pager)!!

val Activity.vehicle_alerts_view_pager_indicator: ViewPagerIndicator
    get() = findViewById<ViewPagerIndicator>(R.id.vehicle_alerts_view_pager_indicator)!!
