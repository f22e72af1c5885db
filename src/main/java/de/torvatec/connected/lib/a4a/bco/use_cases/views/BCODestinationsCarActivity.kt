/*
 * Shows a head-unit screen with two lists of two fixed entries each, and opens a destination list
 * screen when an entry is clicked. onCreate looks up both list widgets on the car thread and
 * starts a thread that runs dependency injection for this activity. An executor task waits for
 * that thread. Only if joinInjectionThread returns true does it post setupLists back to the car
 * thread. setupLists installs selection listeners that swap the preview image per HMI type, click
 * listeners that build extras for BCODestinationListCarActivity, and the lazily built adapters,
 * logging the time each step takes.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import android.os.Bundle

import com.sysalio.connected.ui.widget.CarList

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextIdContainer
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsMenuAdapter
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCOListLocationType
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType
import de.torvatec.connected.lib.common.safecall.launchActivity
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.setAdapter
import de.torvatec.connected.lib.common.safecall.setOnItemClickListener
import de.torvatec.connected.lib.common.safecall.setOnItemSelectedListener
import de.torvatec.connected.lib.common.safecall.updateContentPreview
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder

/**
 * This activity shows the temporarlily start destinations and all posiible
 * options to start a temporarlily destination setup on the the head unit. There are two
 * different options, previous destinations and nearby destinations
 */
class BCODestinationsCarActivity : BCOCarActivity() {

    /**
     * Assigned in findCarWidgets during onCreate, and read in setupLists, so findCarWidgets must
     * run first or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var previousList: CarList
    private lateinit var nearbyList: CarList

    /**
     * Built on first access inside setupPreviousList; the order of the two entries is the order of
     * the item indices 0 and 1 that both previous-list listeners branch on.
     */
    private val previousListAdapter by lazy {
        BCODestinationsMenuAdapter().apply {
            listOf<BCOImageIdTextIdContainer>(BCOImageIdTextIdContainer(
                    imageId = 264,
                    textId = 192),
                    BCOImageIdTextIdContainer(
                            imageId = 265,
                            textId = 196)).let {
                addItems(it)
            }
        }
    }
    /**
     * Same pattern for the nearby list; index 0 is handled as gas station and index 1 as parking
     * by the nearby listeners.
     */
    private val nearbyListAdapter by lazy {
        BCODestinationsMenuAdapter().apply {
            listOf<BCOImageIdTextIdContainer>(BCOImageIdTextIdContainer(
                    imageId = 266,
                    textId = 174),
                    BCOImageIdTextIdContainer(
                            imageId = 267,
                            textId = 195)).let {
                addItems(it)
            }
        }
    }

    @CarThread
    override fun onCreate() {
        super.onCreate()
        // Shared by the injection thread and the executor task below
        var timestamp = now()
        // Done synchronously before any background work, so both lateinit fields are set before
        // setupLists can be posted.
        findCarWidgets()
        logger.debug("Got all car widgets. Took: ${now() - timestamp} ms")
        timestamp = now()
        // Injection runs on its own thread so that the car thread is not blocked; the executor
        // task below does the waiting instead.
        injectThread = Thread(Runnable {
            AppComponentHolder.getInstance().getBcoInjector().inject(this)
            logger.debug("Injecting done on thread ${Thread.currentThread().id}. Took: ${now() - timestamp} ms")

        })
        injectThread?.start()
        // If joinInjectionThread returns false, nothing is posted and the lists get no listeners
        // or adapters.
        executor.execute {
            timestamp = now()
            if (joinInjectionThread()) {
                // Hands widget setup back to the car thread, which setupLists requires through its
                // @CarThread annotation.
                runOnCarThread {
                    logger.debug("Joined injection thread: ${now() - timestamp} ms")
                    timestamp = now()
                    setupLists()
                    logger.debug("Lists have been setup. Took: ${now() - timestamp} ms")
                }
            }
        }
    }

    /**
     * Configures the two lists one after another; the two setups share no state, only the widgets
     * found in findCarWidgets.
     */
    @CarThread
    internal fun setupLists() {
        setupPreviousList()
        setupNearbyList()
    }

    @CarThread
    private fun setupPreviousList() {
        val setupPreviousListTimestamp = now()
        logger.debug("Setting up previous list... - Performance analysis ongoing")

        previousList.apply {
            // Events from any list whose id is not 111 are ignored. Index 0 or 1 picks one of two
            // preview image ids depending on whether the HMI type is ID6, so index 1 on an ID6
            // unit yields 198. Any other index yields null, and the preview stays as it is.
            setOnItemSelectedListener { carList: CarList, itemIndex: Int ->
                if (carList.id == 111) {
                    when (itemIndex) {
                        0 -> {
                            logger.trace("Selected list item: RECENT")
                            (if (A4AConnectionData.hmiType() == SafeHMIType.ID6) 187 else 184)
                        }
                        1 -> {
                            logger.trace("Selected list item: FREQUENT")
                            (if (A4AConnectionData.hmiType() == SafeHMIType.ID6) 198 else 194)
                        }
                        else -> null
                    }?.let {
                        carList.updateContentPreview(imageID = it)
                    }
                }
            }
            logger.debug("Setting onSelected listener took ${now() - setupPreviousListTimestamp} ms")
            val setOnClickListenerTimestamp = now()
            // Index 0 builds extras for RECENT and index 1 for FREQUENT, passing only the list
            // type; for any other index extras is null and launchActivity is still called with it.
            setOnItemClickListener { carList: CarList, itemIndex: Int ->
                if (carList.id == 111) {
                    val extras: Bundle? = when (itemIndex) {
                        0 -> {
                            logger.debug("Clicked list item: RECENT")
                            BCODestinationListCarActivity.getBundle(
                                    listType = BCODestinationListType.RECENT)
                        }
                        1 -> {
                            logger.debug("Clicked list item: FREQUENT")
                            BCODestinationListCarActivity.getBundle(
                                    listType = BCODestinationListType.FREQUENT)
                        }
                        else -> null
                    }
                    launchActivity(BCODestinationListCarActivity::class.java, extras)
                }
            }
            logger.debug("Setting onClick listener took ${now() - setOnClickListenerTimestamp} ms")
            val setAdapterTimestamp = now()
            // First access to previousListAdapter here triggers its lazy construction, so that
            // cost is included in the logged adapter time.
            this.setAdapter(previousListAdapter)
            logger.debug("Setting adapter took ${now() - setAdapterTimestamp} ms")
        }
    }

    @CarThread
    private fun setupNearbyList() {
        logger.debug("Setting up nearby list... - Performance analysis ongoing")

        nearbyList.apply {
            val setOnItemSelectedListenerStart = now()
            // Same scheme for list 113: index 0 gives 160 on ID6 and 162 otherwise, and index 1
            // gives 173 or 175.
            setOnItemSelectedListener { carList: CarList, itemIndex: Int ->
                if (carList.id == 113) {
                    when (itemIndex) {
                        0 -> {
                            logger.trace("Selected list item: GAS STATION")
                            (if (A4AConnectionData.hmiType() == SafeHMIType.ID6) 160 else 162)
                        }
                        1 -> {
                            logger.trace("Selected list item: PARKING")
                            (if (A4AConnectionData.hmiType() == SafeHMIType.ID6) 173 else 175)
                        }
                        else -> null
                    }?.let {
                        carList.updateContentPreview(imageID = it)
                    }
                }
            }
            logger.debug("Setting onSelected listener took ${now() - setOnItemSelectedListenerStart} ms")
            val setOnItemClickListenerStart = now()
            // Unlike the previous list, these extras also carry NEARBY as the location type next
            // to GAS_STATIONS or PARKING.
            setOnItemClickListener { carList, itemIndex ->
                if(carList.id == 113) {
                    val extras: Bundle? = when (itemIndex) {
                        0 -> {
                            logger.debug("Clicked list item: GAS STATION")
                            BCODestinationListCarActivity.getBundle(
                                    listType = BCODestinationListType.GAS_STATIONS,
                                    listLocationType = BCOListLocationType.NEARBY)
                        }
                        1 -> {
                            logger.debug("Clicked list item: PARKING")
                            BCODestinationListCarActivity.getBundle(
                                    listType = BCODestinationListType.PARKING,
                                    listLocationType = BCOListLocationType.NEARBY)
                        }
                        else -> null
                    }
                    launchActivity(BCODestinationListCarActivity::class.java, extras)
                }
            }
            logger.debug("Setting onClick listener took ${now() - setOnItemClickListenerStart} ms")
            val setAdapterStart = now()
            // First access to nearbyListAdapter builds it, as with the previous list.
            this.setAdapter(nearbyListAdapter)
            logger.debug("Setting adapter took ${now() - setAdapterStart} ms")
        }
    }

    /**
     * Each cast throws ClassCastException if its id resolves to a widget that is not a CarList.
     */
    @CarThread
    private fun findCarWidgets() {
        // 111: previous destinations list, 113: nearby destinations list
        previousList = findWidgetById(111) as CarList
        nearbyList = findWidgetById(113) as CarList
    }

    /**
     * Constant state identifier for this screen; it does not depend on HMI type, injection or list
     * contents.
     */
    @CarThread
    override fun getStateId(): Int = 25
}
