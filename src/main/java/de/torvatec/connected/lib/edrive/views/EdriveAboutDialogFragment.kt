/*
 * Shows a dialog that explains one edrive statistic section. newInstance stores the section and an
 * optional drivetrain as serializable arguments, and onCreate runs injection and reads both values
 * back. onCreateDialog then builds an AlertDialog whose title comes from getSectionTitle and whose
 * body is a RecyclerView of rows from buildAboutItems. Those rows depend on the section and, for
 * some sections, on whether the drivetrain is PHEV. The injector fetched in onCreate is cleared
 * again in onDestroy, so the two calls stay paired.
 */
package de.torvatec.connected.lib.edrive.views

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.common.extensions.setupRecyclerView
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.edrive.info.EdriveAboutListItem
import de.torvatec.connected.lib.edrive.tutorial.TutorialItemsAdapter
import de.torvatec.connected.lib.edrive.units.EdriveUnits
import de.torvatec.connected.lib.edrive.views.StatisticType as EdriveAboutSections

/**
 * [DialogFragment] providing additional information to an edrive section.
 */
class EdriveAboutDialogFragment : DialogFragment() {

    /**
     * Public lateinit that is read only in the ELECTRICAL_CONSUMPTION and COMBINED_CONSUMPTION
     * branches, where it supplies the unit inserted into the text; reading it before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var efficiencyHelper: EdriveUnits

    /**
     * Assigned only when the section argument exists, yet getSectionTitle and buildAboutItems read
     * it from onCreateDialog, so a fragment created without newInstance fails there.
     */
    private lateinit var edriveAboutSection: EdriveAboutSections
    /**
     * Stays null when no drivetrain argument was given; null and every non-PHEV value take the
     * same non-PHEV texts.
     */
    private var drivetrain: VehicleData.DriveTrain? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the arguments are read and before onCreateDialog, which the
        // DialogFragment lifecycle calls after onCreate.
        AppComponentHolder.getInstance().getEDriveInjector().inject(this)

        // The cast assumes that only newInstance wrote this key; any other Serializable stored
        // under it throws ClassCastException.
        arguments?.getSerializable(sectionArgKey)?.also {
            edriveAboutSection = it as EdriveAboutSections
        }

        // A missing key leaves drivetrain null, because newInstance writes it only for a non-null
        // drivetrain.
        arguments?.getSerializable(drivetrainArgKey)?.also {
            drivetrain = it as VehicleData.DriveTrain
        }
    }

    override fun onDestroy() {
        // Counterpart of the inject call in onCreate; it runs before super.onDestroy.
        AppComponentHolder.getInstance().clearEDriveInjector()

        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var builder = AlertDialog.Builder(activity)

        builder.setTitle(getSectionTitle())
        builder.setView(createContentView())
        // A null listener means OK does nothing beyond the dialog's default dismissal.
        builder.setPositiveButton(getString(ResourceIds.StringResources.ok), null)

        return builder.create()
    }

    /**
     * @return The title for the edrive section represented by this dialog
     */
    private fun getSectionTitle(): Int =
            when (edriveAboutSection) {
                // The when has no else branch, so a new section value will not compile here until
                // it gets a title.
                EdriveAboutSections.EFFICIENCY -> ResourceIds.StringResources.edrive_efficiency
                EdriveAboutSections.TOTAL_CONSUMPTION -> ResourceIds.StringResources.edrive_total_consumption
                EdriveAboutSections.AUX_CONSUMPTION -> ResourceIds.StringResources.edrive_auxiliary_consumption
                EdriveAboutSections.DRIVING_MODE -> ResourceIds.StringResources.edrive_driving_mode
                EdriveAboutSections.ACCELERATION -> ResourceIds.StringResources.edrive_acceleration
                EdriveAboutSections.ANTICIPATION -> ResourceIds.StringResources.edrive_anticipation
                EdriveAboutSections.ELECTRICAL_CONSUMPTION -> ResourceIds.StringResources.edrive_electrical_consumption
                EdriveAboutSections.COMBINED_CONSUMPTION -> ResourceIds.StringResources.edrive_combined_consumption
                EdriveAboutSections.RECUPERATION -> ResourceIds.StringResources.edrive_recuperation
                EdriveAboutSections.DISTANCE_DRIVEN -> ResourceIds.StringResources.edrive_electric_distance_driven
            }

    /**
     * @return The content view for this dialog describing the respective edrive section.
     */
    @SuppressLint("InflateParams")
    private fun createContentView(): View {
        // Inflated without a parent because the AlertDialog supplies the container later, which is
        // why the InflateParams lint check is suppressed.
        val contentView = LayoutInflater.from(context).inflate(ResourceIds.layout.dialog_edrive_about, null, false)

        val recyclerView = contentView.findViewById<RecyclerView>(ResourceIds.IdResources.edrive_about_recycler_view)
        val adapter = TutorialItemsAdapter(buildAboutItems())
        // The !! throws NullPointerException if the inflated layout lacks this id.
        recyclerView!!.setupRecyclerView(adapter)

        return contentView
    }

    /**
     * Builds rows in display order. EFFICIENCY repeats, each under its own title row, the
     * descriptions of TOTAL_CONSUMPTION, AUX_CONSUMPTION, DRIVING_MODE, ACCELERATION and
     * ANTICIPATION, so a text change in one of those branches should be mirrored there. For
     * example, EFFICIENCY with PHEV yields 10 rows: total-consumption title, power-display text,
     * auxiliary title, PHEV auxiliary text, then driving mode, acceleration and anticipation, each
     * as a title and text pair.
     */
    private fun buildAboutItems(): List<EdriveAboutListItem> {
        val items = ArrayList<EdriveAboutListItem>()

        when (edriveAboutSection) {
            EdriveAboutSections.EFFICIENCY -> {
                items.add(createTitleItem(ResourceIds.StringResources.edrive_total_consumption))
                // PHEV gets the power-display text in place of the total-consumption text; a null
                // drivetrain takes the else path.
                if (drivetrain == VehicleData.DriveTrain.PHEV) {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_power_display))
                } else {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_total_consumption))
                }
                items.add(createTitleItem(ResourceIds.StringResources.edrive_auxiliary_consumption))
                if (drivetrain == VehicleData.DriveTrain.PHEV) {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_auxiliary_consumption_phev))
                } else {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_auxiliary_consumption))
                }
                items.add(createTitleItem(ResourceIds.StringResources.edrive_driving_mode))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_driving_mode))
                items.add(createTitleItem(ResourceIds.StringResources.edrive_acceleration))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_acceleration))
                items.add(createTitleItem(ResourceIds.StringResources.edrive_anticipation))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_anticipation))
            }

            // The consumption sections format the unit from efficiencyHelper into their text; this
            // section and the next three end with the same community comparison title and text
            // pair.
            EdriveAboutSections.ELECTRICAL_CONSUMPTION -> {
                items.add(createTitleItem(ResourceIds.StringResources.edrive_electrical_consumption_last_trip))
                val consumptionText = getString(ResourceIds.StringResources.edrive_about_electrical_consumption_last_trip, efficiencyHelper.getElectricConsumptionUnit())
                items.add(createDescriptionItem(consumptionText))
                items.add(createTitleItem(ResourceIds.StringResources.edrive_average_community_comparison))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_community))
            }

            EdriveAboutSections.COMBINED_CONSUMPTION -> {
                items.add(createTitleItem(ResourceIds.StringResources.edrive_consumption_last_trip))
                val consumptionText = getString(ResourceIds.StringResources.edrive_about_consumption_last_trip, efficiencyHelper.getCombinedConsumptionUnit())
                items.add(createDescriptionItem(consumptionText))
                items.add(createTitleItem(ResourceIds.StringResources.edrive_average_community_comparison))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_community))
            }

            EdriveAboutSections.RECUPERATION -> {
                items.add(createTitleItem(ResourceIds.StringResources.edrive_recuperation_last_trip))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_recuperation))
                items.add(createTitleItem(ResourceIds.StringResources.edrive_average_community_comparison))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_community))
            }

            EdriveAboutSections.DISTANCE_DRIVEN -> {
                items.add(createTitleItem(ResourceIds.StringResources.edrive_electric_distance_driven_last_charge))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_electric_distance_driven_last_charge))
                items.add(createTitleItem(ResourceIds.StringResources.edrive_electric_distance_driven_last_trip))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_electric_distance_driven_last_trip))
                items.add(createTitleItem(ResourceIds.StringResources.edrive_average_community_comparison))
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_community))
            }

            // Single-topic sections add just one description and no title row, since the dialog
            // title already names the topic.
            EdriveAboutSections.TOTAL_CONSUMPTION -> {
                if (drivetrain == VehicleData.DriveTrain.PHEV) {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_power_display))
                } else {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_total_consumption))
                }
            }
            EdriveAboutSections.AUX_CONSUMPTION -> {
                if (drivetrain == VehicleData.DriveTrain.PHEV) {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_auxiliary_consumption_phev))
                } else {
                    items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_auxiliary_consumption))
                }
            }
            EdriveAboutSections.DRIVING_MODE -> {
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_driving_mode))
            }
            EdriveAboutSections.ACCELERATION -> {
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_acceleration))
            }
            EdriveAboutSections.ANTICIPATION -> {
                items.add(createDescriptionResItem(ResourceIds.StringResources.edrive_about_anticipation))
            }
        }


        // Every branch adds at least one row, so the list is never empty.
        return items
    }

    // item type 0 is shown as a title
    private fun createTitleItem(textResId: Int): EdriveAboutListItem {
        return EdriveAboutListItem(0, getString(textResId))
    }

    /**
     * Resolves the resource and then delegates, so every description row gets type 1 in one place.
     */
    private fun createDescriptionResItem(textResId: Int): EdriveAboutListItem {
        val text = getString(textResId)
        return createDescriptionItem(text)
    }

    // item type 1 is shown as a description text
    private fun createDescriptionItem(text: String): EdriveAboutListItem {
        return EdriveAboutListItem(1, text)
    }

    companion object {
        /**
         * Shared by newInstance and onCreate; renaming one without the other makes the lookup
         * return null.
         */
        private val sectionArgKey = "edrive_about_section"
        private val drivetrainArgKey = "drivetrain"

        /**
         * The section is required; a null drivetrain is stored by omitting its key, which onCreate
         * reads back as null.
         */
        fun newInstance(section: EdriveAboutSections, drivetrain: VehicleData.DriveTrain?): EdriveAboutDialogFragment {
            return EdriveAboutDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(sectionArgKey, section)
                    drivetrain?.also { putSerializable(drivetrainArgKey, drivetrain) }
                }
            }
        }
    }
}
