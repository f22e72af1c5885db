/*
 * Shows a screen of expandable tutorial topics for the one tutorial section named in the launching
 * intent. onCreate reads and casts that section, titles the action bar from it, and then
 * loadTutorialItems builds one ExpandableGroup per topic, each holding a header and a text item,
 * for a Groupie GroupAdapter. Every header receives handleHeaderExpandChanged as a callback, which
 * closes the other expanded headers. That method relies on headerItems, which is filled after the
 * groups are built. The toolbar up arrow behaves like the back button.
 */
package de.torvatec.connected.lib.edrive.views

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.common.LoginAwareActivity
import de.torvatec.connected.lib.common.extensions.setupRecyclerView
import de.torvatec.connected.lib.edrive.info.EdriveTipType as EdriveTutorialSection
import de.torvatec.connected.lib.edrive.views.tutorial.TutorialHeader as EdriveTutorialHeaderItem
import de.torvatec.connected.lib.edrive.views.tutorial.TutorialTextItem

class EdriveTutorialDetailActivity : LoginAwareActivity() {

    /**
     * Set in onCreate before setupActionBar and loadTutorialItems, both of which read it, so that
     * order must be kept.
     */
    private lateinit var tutorialSection: EdriveTutorialSection

    /**
     * Filled by loadTutorialItems and searched by handleHeaderExpandChanged; it is empty until the
     * items have loaded.
     */
    private val headerItems: MutableList<EdriveTutorialHeaderItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ResourceIds.layout.activity_edrive_tutorial_detail)

        // A null intent or a missing extra both throw IllegalArgumentException, so the activity
        // cannot start without a section.
        val section = intent?.getSerializableExtra(EdriveTutorialDetailIntentKt.getTutorialSectionExtra())
                ?: throw IllegalArgumentException("Tutorial section argument is missing.")

        // A Serializable of another type under this key throws ClassCastException.
        tutorialSection = section as EdriveTutorialSection

        setupActionBar()

        loadTutorialItems()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in setupActionBar arrives as android.R.id.home.
            android.R.id.home -> {
                //back button of the toolbar is pressed
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        // Without an action bar this whole block is skipped, leaving no up arrow and no section
        // title.
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            val sectionNameResId: Int = when (tutorialSection) {
                EdriveTutorialSection.DRIVING_STYLE -> ResourceIds.StringResources.edrive_efficient_driving_style
                EdriveTutorialSection.DRIVING_MODE_ECO_PRO -> ResourceIds.StringResources.edrive_eco_pro
                EdriveTutorialSection.RANGE -> ResourceIds.StringResources.car_area_range_title
                EdriveTutorialSection.ENERGY_MANAGEMENT -> ResourceIds.StringResources.edrive_energy_management
            }
            setTitle(sectionNameResId)
        }

    }

    private fun loadTutorialItems() {
        // This when is an exhaustive expression, so a new EdriveTipType value will not compile
        // until it has a topic list.
        val tutorialItems: List<ExpandableGroup> = when (tutorialSection) {
            EdriveTutorialSection.DRIVING_STYLE -> drivingStyleItems()
            EdriveTutorialSection.DRIVING_MODE_ECO_PRO -> ecoProItems()
            EdriveTutorialSection.RANGE -> rangeItems()
            EdriveTutorialSection.ENERGY_MANAGEMENT -> energyManagementItems()
        }

        val recyclerView: RecyclerView = findViewById<RecyclerView>(ResourceIds.IdResources.edrive_tutorial_detail_recycler_view)!!
        val adapter: GroupAdapter<ViewHolder> = GroupAdapter()
        // The groups are added in list order, which is also the order of headerItems below.
        adapter.addAll(tutorialItems)
        recyclerView.setupRecyclerView(adapter)

        // the first group of every tutorial item is its header
        headerItems.addAll(tutorialItems.map { it.getGroup(0) as EdriveTutorialHeaderItem })
    }

    /**
     * Each pair links a topic title resource to its body text resource, and the list order is the
     * on-screen order; the three sibling methods below follow the same pattern.
     */
    private fun drivingStyleItems(): List<ExpandableGroup> {
        return listOf(
                createTutorialItem(ResourceIds.StringResources.edrive_one_pedal_control, ResourceIds.StringResources.edrive_tutorial_one_pedal_control),
                createTutorialItem(ResourceIds.StringResources.edrive_acceleration, ResourceIds.StringResources.edrive_tutorial_acceleration),
                createTutorialItem(ResourceIds.StringResources.edrive_anticipation, ResourceIds.StringResources.edrive_tutorial_anticipation))
    }

    private fun ecoProItems(): List<ExpandableGroup> {
        return listOf(
                createTutorialItem(ResourceIds.StringResources.edrive_eco_pro_mode, ResourceIds.StringResources.edrive_tutorial_eco_pro_mode),
                createTutorialItem(ResourceIds.StringResources.edrive_eco_pro_plus_mode, ResourceIds.StringResources.edrive_tutorial_eco_pro_plus_mode),
                createTutorialItem(ResourceIds.StringResources.edrive_eco_sld, ResourceIds.StringResources.edrive_tutorial_eco_sld),
                createTutorialItem(ResourceIds.StringResources.edrive_driving_style_analysis, ResourceIds.StringResources.edrive_tutorial_driving_style_analysis),
                createTutorialItem(ResourceIds.StringResources.edrive_eco_pro_route, ResourceIds.StringResources.edrive_tutorial_eco_pro_route),
                createTutorialItem(ResourceIds.StringResources.edrive_route_ahead_assistant, ResourceIds.StringResources.edrive_tutorial_route_ahead_assistant))
    }

    private fun rangeItems(): List<ExpandableGroup> {
        return listOf(
                createTutorialItem(ResourceIds.StringResources.edrive_driving_range_prediction, ResourceIds.StringResources.edrive_tutorial_driving_range_prediction),
                createTutorialItem(ResourceIds.StringResources.edrive_driving_range_assistant, ResourceIds.StringResources.edrive_tutorial_driving_range_assistant),
                createTutorialItem(ResourceIds.StringResources.edrive_influence_of_comfort_functions, ResourceIds.StringResources.edrive_tutorial_influence_of_comfort_functions),
                createTutorialItem(ResourceIds.StringResources.edrive_influence_of_temperature, ResourceIds.StringResources.edrive_tutorial_influence_of_temperature))
    }

    private fun energyManagementItems(): List<ExpandableGroup> {
        return listOf(
                createTutorialItem(ResourceIds.StringResources.edrive_charging_and_preconditioning, ResourceIds.StringResources.edrive_tutorial_charging_and_preconditioning),
                createTutorialItem(ResourceIds.StringResources.edrive_weekly_timer, ResourceIds.StringResources.edrive_tutorial_weekly_timer),
                createTutorialItem(ResourceIds.StringResources.edrive_hold_state_of_charge, ResourceIds.StringResources.edrive_tutorial_hold_state_of_charge),
                createTutorialItem(ResourceIds.StringResources.edrive_enhanced_driving_management, ResourceIds.StringResources.edrive_tutorial_enhanced_driving_management),
                createTutorialItem(ResourceIds.StringResources.edrive_powermeter, ResourceIds.StringResources.edrive_tutorial_power_display),
                createTutorialItem(ResourceIds.StringResources.edrive_energy_flow, ResourceIds.StringResources.edrive_tutorial_energy_flow)
        )

    }

    /**
     * ExpandableGroup(header) makes the header group 0 and the text item group 1, which is what
     * the header cast in loadTutorialItems relies on. contentArgs are passed to getString as
     * format arguments, but no call in this class passes any.
     */
    private fun createTutorialItem(titleResId: Int, contentResId: Int, vararg contentArgs: Any): ExpandableGroup {
        val header = EdriveTutorialHeaderItem(getString(titleResId), ::handleHeaderExpandChanged)
        val headerItem: ExpandableGroup = ExpandableGroup(header)
        headerItem.add(TutorialTextItem(getString(contentResId, *contentArgs)))

        return headerItem
    }

    /**
     * Acts only when a header has just expanded: it toggles every other expanded header closed,
     * and a collapse does nothing. For example, with topic A open, expanding B toggles A, so only
     * B stays open.
     */
    private fun handleHeaderExpandChanged(headerItem: EdriveTutorialHeaderItem) {
        if (headerItem.isExpanded) {
            headerItems.filter { it.isExpanded && it != headerItem }
                    .forEach { it.toggle() }
        }
    }
}
