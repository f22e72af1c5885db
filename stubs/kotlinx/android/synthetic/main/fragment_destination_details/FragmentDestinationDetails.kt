// Replacement for the accessors that the Kotlin Android Extensions compiler plugin (kotlinx.android.synthetic)
// generated from the layout fragment_destination_details.xml; the plugin is not to be had for Kotlin 2.1. Only the ids that the
// app's code reads are here, each typed as the layout declares it, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_destination_details

import android.widget.Button
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView

/**
 * Throws when the fragment has no view, where the plugin's accessor gave null.
 */
val Fragment.destination_favorite_star: FavoriteStarView
    get() = requireView().findViewById<FavoriteStarView>(R.id.destination_favorite_star)!!

val Fragment.send_to_vehicle_button: Button
    get() = requireView().findViewById<Button>(R.id.send_to_vehicle_button)!!
