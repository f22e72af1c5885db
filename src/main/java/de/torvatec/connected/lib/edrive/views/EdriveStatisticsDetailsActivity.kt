/*
 * Shows one vehicle's e-drive statistics as swipeable pages, built from values passed in the
 * launching intent. onCreate reads the intent extras and uses them to build a scoped injector that
 * supplies the view model; only then is the pager wired. The page list and the starting page come
 * later from the view model's observeUserActions stream, which refills the adapter and rebinds the
 * dot indicator each time it emits. Page swipes, the About menu entry, the home button and back
 * presses each report the current page index and page type name to the view model. onDestroy
 * detaches the indicator, clears the injector scope and disposes the subscription.
 */
package de.torvatec.connected.lib.edrive.views

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.LoginAwareActivity
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType
import de.torvatec.connected.lib.edrive.statistics.ConsumptionInfo
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabView
import de.torvatec.connected.lib.edrive.views.pages.EfficiencyGraphPage
import de.torvatec.connected.lib.edrive.views.pages.EfficiencyOverviewPage
import de.torvatec.connected.lib.edrive.views.pages.StatisticsDetailsView
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory
import javax.inject.Inject

class EdriveStatisticsDetailsActivity : LoginAwareActivity() {

    /**
     * Holds the page-list subscription so onDestroy can dispose it along with the activity.
     */
    private val disposables = CompositeDisposable()
    private val logger = LoggerFactory.getLogger("app")

    @Inject
    lateinit var viewModel: EdriveTabView
    private lateinit var pageAdapter: PageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edrive_statistics_details)
        val bundleExtras = readRequiredExtras()
        // Injection has to come before setupViewPager, because setupViewPager subscribes through
        // viewModel; the injector created here is cleared again in onDestroy.
        AppComponentHolder.getInstance().createEdriveStatisticsDetailsInjector(bundleExtras.defaultScreenToShow, bundleExtras.showCombinedConsumption, bundleExtras.vehicleStatistics, bundleExtras.drivetrain).inject(this)
        setupViewPager()
    }

    override fun onDestroy() {
        // Detaches the indicator listener added by setViewPager so the pager no longer holds
        // a reference to it.
        findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!.removeOnPageChangeListener(findViewById<ViewPagerIndicator>(R.id.edrive_statistics_details_view_pager_indicator)!!)
        AppComponentHolder.getInstance().clearEdriveStatisticsDetailsInjector()
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_edrive_statistics_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val viewPager = findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!
        val currentPosition = viewPager.currentItem
        // The About entry is recognised by comparing its title with the string resource, not by
        // its item id.
        if (item.title == resources.getString(R.string.edrive_statistics_details_about)) {
            showAboutDialog(currentPosition)
            viewModel.showMessage(currentPosition, pageAdapter.getPageName(currentPosition))
        } else if (item.itemId == android.R.id.home && pageAdapter.count > 0) {
            viewModel.showTitle(pageAdapter.getPageName(currentPosition))
        }
        // Both branches fall through to the default handling, so the returned value is always the
        // superclass's result.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val viewPager = findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!
        // Same guard as the home button: with no pages yet, there is no name to report.
        if (pageAdapter.count > 0) {
            viewModel.showTitle(pageAdapter.getPageName(viewPager.currentItem))
        }
        super.onBackPressed()
    }

    /**
     * The screen type and the statistics parcel are required: a missing parcel throws at the !!,
     * and a missing screen type fails the non-null cast. The drivetrain may be null, and the
     * combined flag defaults to false.
     */
    private fun readRequiredExtras(): RequiredBundleExtras = RequiredBundleExtras(
            intent.getSerializableExtra("extraScreenToShow") as EdriveStatisticType,
            intent.getBooleanExtra("extraShowCombinedConsumption", false),
            intent.getParcelableExtra<VehicleStatistics2>("extraVehicleStatistics")!!,
            intent.getSerializableExtra("drivetrain") as VehicleData.DriveTrain?)

    private fun setupViewPager() {
        pageAdapter = PageAdapter(this)
        // Keeps as many pages alive as there are statistic types, so swiping does not destroy and
        // rebuild any of them.
        findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!.offscreenPageLimit = EdriveStatisticType.values().size
        findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!.adapter = pageAdapter
        // Reports every switch to another page to the view model
        findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // This is read when the listener is attached, before any pages are set, so it starts
            // at the pager's initial item.
            private var currentPage = findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!.currentItem

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires many times during a single drag. Comparing against the last
                // seen position means only a change of position is reported, passing both the old
                // and new index plus the new page's name.
                if (currentPage != position) {
                    viewModel.showStatisticValue(currentPage, position, pageAdapter.getPageName(position))
                }
                currentPage = position
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        disposables.add(subscribeToPages())
    }

    /**
     * Each emission replaces the whole page list and jumps to the given default page without
     * animation. An error is only logged, and after it no further page lists arrive.
     */
    private fun subscribeToPages(): Disposable = viewModel.observeUserActions().subscribe({ (pageList, defaultPageToShow) ->
        pageAdapter.setPages(pageList)
        // The indicator is rebound after every new list so that its number of dots matches the new
        // page count.
        findViewById<ViewPagerIndicator>(R.id.edrive_statistics_details_view_pager_indicator)!!.setViewPager(findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager), R.drawable.edrive_details_circle_selected, R.drawable.edrive_details_circle_not_selected)
        findViewById<ViewPager>(R.id.edrive_statistics_details_view_pager)!!.setCurrentItem(defaultPageToShow, false)
    }) { error -> logger.error("Error while getting adapter data", error) }

    private fun showAboutDialog(position: Int) {
        EdriveAboutDialogFragment.newInstance(pageAdapter.getPageType(position).toStatisticType(), viewModel.getDriveTrain()).show(supportFragmentManager, "edriveAbout")
    }

    /**
     * The when is exhaustive over the five statistic types, so a new enum constant will not
     * compile until it is mapped here; ELECTRIC_DISTANCE_DRIVEN maps to DISTANCE_DRIVEN.
     */
    private fun EdriveStatisticType.toStatisticType(): StatisticType = when (this) {
        EdriveStatisticType.EFFICIENCY -> StatisticType.EFFICIENCY
        EdriveStatisticType.ELECTRICAL_CONSUMPTION -> StatisticType.ELECTRICAL_CONSUMPTION
        EdriveStatisticType.COMBINED_CONSUMPTION -> StatisticType.COMBINED_CONSUMPTION
        EdriveStatisticType.RECUPERATION -> StatisticType.RECUPERATION
        EdriveStatisticType.ELECTRIC_DISTANCE_DRIVEN -> StatisticType.DISTANCE_DRIVEN
    }

    private inner class PageAdapter(private val context: Context) : PagerAdapter() {
        private val pages = mutableListOf<ConsumptionInfo>()

        override fun getPageTitle(position: Int): CharSequence = getPageName(position)
        override fun instantiateItem(container: ViewGroup, position: Int): Any = instantiatePage(container, position)

        override fun getCount(): Int = pages.size
        /**
         * Returning POSITION_NONE makes notifyDataSetChanged discard and recreate every page after
         * setPages, rather than keeping stale views.
         */
        override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
        /**
         * The page view itself serves as the item key, so an identity comparison is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
        /**
         * The title is the enum constant's name, and that same string is what gets sent to the
         * view model.
         */
        fun getPageName(position: Int): String = pages[position].type.name

        fun instantiatePage(container: ViewGroup, position: Int): StatisticsDetailsView<*> {
            val view = createPageView(pages[position])
            // The page is added to the container as a View and also returned as the item key that
            // isViewFromObject and destroyItem receive.
            container.addView(view as View)
            return view
        }

        fun setPages(pageList: List<ConsumptionInfo>) {
            pages.clear()
            pages.addAll(pageList)
            notifyDataSetChanged()
        }

        fun getPageType(position: Int): EdriveStatisticType = pages[position].type

        /**
         * Only EFFICIENCY gets the overview page; every other type is shown as a graph page.
         */
        private fun createPageView(pageInfo: ConsumptionInfo): StatisticsDetailsView<*> = when (pageInfo.type) {
            EdriveStatisticType.EFFICIENCY -> EfficiencyOverviewPage(context, pageInfo)
            else -> EfficiencyGraphPage(context, pageInfo)
        }
    }

    /**
     * Collects the intent extras that onCreate reads once and passes to the injector.
     */
    private data class RequiredBundleExtras(
            val defaultScreenToShow: EdriveStatisticType,
            val showCombinedConsumption: Boolean,
            val vehicleStatistics: VehicleStatistics2,
            val drivetrain: VehicleData.DriveTrain?)
}
