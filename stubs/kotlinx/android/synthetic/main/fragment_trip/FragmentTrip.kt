// Replacement for the accessors that the Kotlin Android Extensions compiler plugin (kotlinx.android.synthetic)
// generated from the layout fragment_trip.xml; the plugin is not to be had for Kotlin 2.1. Only the ids that the
// app's code reads are here, each typed as the layout declares it, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_trip

import android.widget.Button
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.R

/**
 * Found anew each read; the plugin's accessors cache it.
 */
val Fragment.send_to_vehicle_button: Button
    get() = requireView().findViewById<Button>(R.id.send_to_vehicle_button)!!
