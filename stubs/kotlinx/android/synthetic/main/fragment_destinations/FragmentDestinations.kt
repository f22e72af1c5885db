// Replacement for the accessors that the Kotlin Android Extensions compiler plugin (kotlinx.android.synthetic)
// generated from the layout fragment_destinations.xml; the plugin is not to be had for Kotlin 2.1. Only the ids that the
// app's code reads are here, each typed as the layout declares it, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_destinations

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.torvatec.connected.lib.R

/**
 * Looks the view up on every access, where the plugin kept a per-fragment cache.
 */
val Fragment.destination_generic_search_button: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.destination_generic_search_button)!!

val Fragment.destinations_view_pager: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.destinations_view_pager)!!
