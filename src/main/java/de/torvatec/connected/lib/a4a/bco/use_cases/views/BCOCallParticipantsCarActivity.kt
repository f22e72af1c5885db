/*
 * Shows a car-screen list of call participants, each row holding two text lines, and dials the
 * second value of the tapped row. onCreate finds the list and label widgets and starts a thread
 * that injects the view model; all later work on viewModel and subscription runs on the executor
 * after joinInjectionThread succeeds, so it never sees them before injection. onStart subscribes
 * to the view model's streams and then passes the bundle's attendees to setupLists. Stream updates
 * are converted off the car thread and applied on it, switching between a waiting label, an empty
 * label and the filled list. onStop clears the subscriptions so a later onStart can add new ones,
 * while onDestroy unsubscribes for good.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.gen.CarR
import android.os.Bundle
import com.sysalio.connected.ui.widget.CarLabel
import com.sysalio.connected.ui.widget.CarList
import com.sysalio.connected.ui.widget.CarListAdapter
import de.torvatec.connected.lib.a4a.bco.models.BCOTextStringContainer
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCOCallParticipantsListAdapter
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarAppUtils
import de.torvatec.connected.lib.common.safecall.CarLabelUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.safecall.CarListUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class BCOCallParticipantsCarActivity : BCOCarActivity() {

    /**
     * Holds the view model stream subscriptions; it is read only inside executor tasks that have
     * joined the injection thread.
     */
    lateinit var subscription: CompositeSubscription

    @Inject
    lateinit var viewModel: IBCOCallParticipantsViewModel

    private lateinit var list: CarList

    private lateinit var info: CarLabel

    /**
     * One adapter instance for the activity's lifetime; the list keeps it once set, and cleanup
     * only empties it.
     */
    private val phoneNumberListAdapter: CarListAdapter<BCOTextStringContainer> by lazy {
        BCOCallParticipantsListAdapter()
    }

    @CarThread
    override fun getStateId(): Int = 28

    ////region lifecycle

    @CarThread
    override fun onCreate() {
        super.onCreate()
        // Must come before any state change, since list and info are lateinit and every later
        // widget call uses them.
        findCarWidgets()
        val timestamp = System.currentTimeMillis()
        logger.debug("CREATED.")
        // Injection runs off the car thread; the executor tasks below wait for this thread before
        // touching injected members.
        injectThread = Thread(Runnable {
            AppComponentHolder.getInstance().getBcoInjector().inject(this)
            logger.debug("injecting done on thread " + Thread.currentThread().id + ". Took: " + (System.currentTimeMillis() - timestamp) + " ms")
        })
        injectThread?.start()
    }

    @CarThread
    override fun onStart(data: Bundle?) {
        super.onStart(data)
        val timestamp = System.currentTimeMillis()
        logger.debug("STARTED.")
        executor.execute {
            if (joinInjectionThread()) {
                logger.debug("Joined with Inject Thread. Setup view.")

                // Subscribing before setupList means the updates that setupLists produces already
                // have listeners.
                subscribeToListUpdates()
                setupList(rememberLastBundle(viewModel, data))

                logger.debug("Setup completed. Took: " + (System.currentTimeMillis() - timestamp) + " ms")
            } else {
                logger.warn("Setup failed onStart, negative response from inject thread")
            }
        }
    }

    /**
     * Widgets are emptied at once on the car thread, while the subscriptions are cleared later on
     * the executor after injection; clear rather than unsubscribe keeps the composite usable for
     * the next onStart.
     */
    @CarThread
    override fun onStop() {
        val timestamp = System.currentTimeMillis()
        logger.debug("STOPPED. Cleaning up lifecycle objects")
        cleanUpCarWidgets()
        executor.execute {
            if (joinInjectionThread()) {
                subscription.clear()
                logger.debug("All cleaned up. Took: " + (System.currentTimeMillis() - timestamp) + " ms")
            } else {
                logger.warn("Clean up failed onStop, negative response from inject thread")
            }
        }
        super.onStop()
    }

    @CarThread
    override fun onDestroy() {
        // subscription is only assigned once injection has run, so it is checked inside the
        // queued cleanup, after the join.
        val timestamp = System.currentTimeMillis()
        logger.debug("DESTROYED. Cleaning up all objects")
        executor.execute {
            if (joinInjectionThread()) {
                if (::subscription.isInitialized) {
                    subscription.unsubscribe()
                }
                logger.debug("All cleaned up. Took: " + (System.currentTimeMillis() - timestamp) + " ms")
            } else {
                logger.warn("Clean up failed onDestroy, negative response from inject thread")
            }
        }
        super.onDestroy()
    }
    ////endregion

    ////region list handling

    @ThreadSafe
    private fun setupList(bundle: Bundle?) {
        logger.debug("setting up participants list")
        setLoading()
        try {
            if (bundle != null) {
                @Suppress("UNCHECKED_CAST")
                val contacts = bundle.getSerializable(ARG_ATTENDEES)
                        as ArrayList<CalendarEventAttendee>?
                logger.debug("List has " + (contacts?.size ?: "no") + " entries")
                viewModel.setupLists(contacts ?: ArrayList())
            } else {
                logger.debug("List has no entries")
                viewModel.setupLists(null)
            }
        } catch (e: Throwable) {
            viewModel.setupLists(null)
            logger.warn("Error while trying to setup call participants list, setting empty list", e)
        }
    }

    @ThreadSafe
    private fun subscribeToListUpdates() {
        logger.debug("Subscribing to list updates")
        subscription.add(viewModel.listUpdate().subscribe(
                { callParticipants ->
                    val participants: List<BCOTextStringContainer> = convertListRows(callParticipants)
                    logger.debug("List update received with " + participants.size + " entries")
                    CarActivityUtils.runOnCarThread(this) {
                        setListAdapterIfNeeded()
                        if (participants.isEmpty()) {
                            setListEmpty(287)
                        } else {
                            setListContent(participants, callParticipants)
                        }
                    }
                },
                { e -> logger.warn("Error while trying to update call participants list", e) }
        ))

        subscription.add(viewModel.noContactPermission().subscribe(
                {
                    logger.debug("Unable to display contact list. App has no contact permission")
                    CarActivityUtils.runOnCarThread(this) { setListEmpty(288) }
                },
                { e -> logger.warn("Error while trying to update call no contact permissions", e) }
        ))
    }

    @CarThread
    internal fun setListContent(participants: List<BCOTextStringContainer>, callParticipants: List<Pair<String, String>>) {
        CarListAdapterUtils.addItems(phoneNumberListAdapter, participants)
        CarWidgetUtils.hide(info)
        CarLabelUtils.stopWaiting(info)
        CarWidgetUtils.show(list)

        // The id passed here depends on whether the connected HMI type is ID6.
        CarListUtils.updateContentPreview(list, "", if (A4AConnectionData.hmiType() == SafeHMIType.ID6) 191 else 186)
        CarListUtils.setOnItemClickListener(list) { _, position ->
            try {
                val participant: Pair<String, String> = callParticipants[position]
                CarAppUtils.callNumber(carApplication, participant.right)
                logger.debug("Calling number " + participant.right)
            } catch (e: IndexOutOfBoundsException) {
                // The likely cause of this is that the list was updated
                // while the car user pressed an item.
                logger.warn("Could not get participant at list index $position. The list was probably updated async already.", e)
            }
        }
    }

    @ThreadSafe
    private fun setLoading() {
        logger.debug("List is set to loading state")
        CarActivityUtils.runOnCarThread(this) {
            CarLabelUtils.setText(info, 289)
            CarLabelUtils.startWaiting(info)
            CarWidgetUtils.show(info)
            CarWidgetUtils.hide(list)
        }
    }

    @CarThread
    internal fun setListEmpty(textId: Int) {
        logger.debug("List is set to empty state")
        CarListAdapterUtils.clear(phoneNumberListAdapter)
        CarLabelUtils.stopWaiting(info)
        CarLabelUtils.setText(info, textId)
        CarWidgetUtils.show(info)
        CarWidgetUtils.hide(list)
    }

    /**
     * Checks, if a new adapter needs to be set on the list.
     */
    @CarThread
    internal fun setListAdapterIfNeeded() {
        // The adapter is set only once, on the first update; later updates just change its items.
        if (list.adapter == null) {
            logger.debug("Set new list adapter in SDK")
            CarListUtils.setAdapter(list, phoneNumberListAdapter)
        }
    }

    /**
     * Each pair becomes one row with left above right; the pair ("A", "123") becomes "A\n123".
     */
    internal fun convertListRows(callParticipants: List<Pair<String, String>>): List<BCOTextStringContainer> {
        return callParticipants.map { BCOTextStringContainer(it.left + "\n" + it.right) }
    }

    ////endregion

    ////region car widget handling

    @CarThread
    private fun findCarWidgets() {
        // The casts throw if the layout holds other widget types under these ids.
        list = findWidgetById(CarR.id.participantsPhoneNbrs) as CarList
        info = findWidgetById(CarR.id.participantsInfoLabel) as CarLabel
    }

    @CarThread
    private fun cleanUpCarWidgets() {
        logger.debug("Resetting all car widgets to a neutral state")
        CarListAdapterUtils.clear(phoneNumberListAdapter)
    }
    ////endregion

    companion object {

        /**
         * The arguments to set the list of phone numbers to display.
         * The bundle value must be of type java.io.Serializable
         */
        const val ARG_ATTENDEES = "argAttendees"

        @JvmStatic
        fun getBundle(attendees: ArrayList<CalendarEventAttendee>): Bundle {
            val data = Bundle()
            data.putSerializable(ARG_ATTENDEES, attendees)
            return data
        }
    }

}
