/*
 * Shows an in-car screen for an active live trip share, with a stop-sharing button and a list of
 * the contacts the trip is shared with. onCreate looks up the widgets, starts a thread that
 * injects viewModel and disposables, and queues work on executor. Once joinInjectionThread()
 * returns true, that work wires the button on the car thread. onStart queues a subscription to
 * viewModel.getSharedContacts(), and each emitted list of strings is turned into rows and pushed
 * into the adapter on the car thread. Both subscriptions go into disposables, which onDestroy
 * clears; onStop only empties the adapter.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import android.os.Bundle
import com.sysalio.connected.ui.widget.CarButton
import com.sysalio.connected.ui.widget.CarList
import com.sysalio.connected.ui.widget.CarListAdapter
import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringContainer
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOShareLiveTripViewModel
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCOShareLiveTripContactListAdapter
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity
import de.torvatec.connected.lib.a4a.common.annotations.CarThread
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarButtonUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.safecall.CarListUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable

class BCOShareLiveTripCarActivity : BCOCarActivity() {

    companion object {
        @JvmStatic
        fun getBCOShareLiveTripBundle() : Bundle {
            return Bundle()
        }
    }

    /**
     * Set by the injector on the background thread, so reading it before joinInjectionThread()
     * returns true throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel : IBCOShareLiveTripViewModel

    lateinit var disposables : CompositeDisposable

    private lateinit var stopSharingCarButton : CarButton
    private lateinit var contactsList : CarList

    /**
     * Lazy, so the adapter is created on first use: in handleSharedContacts, or in onStop if no
     * update came.
     */
    private val contactsListAdapter : CarListAdapter<BCOImageIdTextStringContainer> by lazy {
        BCOShareLiveTripContactListAdapter()
    }

    override fun getStateId() : Int {
        return 30
    }

    override fun onCreate() : Unit {
        super.onCreate()

        // Widgets are found before injection starts, so both lateinit widget fields are set before
        // setListeners or handleSharedContacts can run.
        findCarWidgets()

        val startTime = System.currentTimeMillis()
        logger.debug("CREATED.")
        injectThread = Thread(Runnable {
            AppComponentHolder.getInstance().getBcoInjector().inject(this)
            logger.debug("injecting done on thread ${Thread.currentThread().id}. Took: ${System.currentTimeMillis() - startTime} ms")
        })
        injectThread?.start()

        // Waits on the executor rather than the car thread, then moves back with runOnCarThread
        // because setListeners is marked @CarThread. If the gate returns false, no click handler
        // is set.
        executor.execute(Runnable {
            if (joinInjectionThread()) {
                CarActivityUtils.runOnCarThread(this) {
                    setListeners()
                    logger.debug("Lists have been setup. Took: ${System.currentTimeMillis() - startTime} ms")
                }
            }
        })
    }

    override fun onStart(savedInstanceState : Bundle?) : Unit {
        super.onStart(savedInstanceState)
        logger.debug("STARTED.")
        // Each start adds another subscription to disposables. onStop leaves them in place, and
        // only onDestroy clears them.
        executor.execute(Runnable {
            if (joinInjectionThread()) {
                subscribeToListUpdates()
            } else {
                logger.warn("Setup failed onStart, negative response from inject thread")
            }
        })
    }

    override fun onStop() : Unit {
        super.onStop()
        cleanUpCarWidgets()
    }

    @CarThread
    override fun onDestroy() : Unit {
        // The isInitialized check skips cleanup when injection never set disposables. Otherwise
        // the clear is queued behind the same gate, and super.onDestroy() runs without waiting for
        // it.
        if (this::disposables.isInitialized) {
            val startTime = System.currentTimeMillis()
            logger.debug("DESTROYED. Cleaning up all objects")
            executor.execute(Runnable {
                if (joinInjectionThread()) {
                    disposables.clear()
                    logger.debug("All cleaned up. Took: ${System.currentTimeMillis() - startTime} ms")
                } else {
                    logger.warn("Clean up failed onDestroy, negative response from inject thread")
                }
            })
        }
        super.onDestroy()
    }

    @CarThread
    private fun setListeners() : Unit {
        // Every click adds a new subscription to disposables. The result's state is only logged.
        CarButtonUtils.setOnClick(stopSharingCarButton) {
            disposables.add(viewModel.onStopLiveSharingClicked()
                    .subscribe({ result ->
                        logger.info("Stopped live sharing from onboard with result: ${result.state}")
                    }, { error ->
                        logger.error("Error while stopping live sharing from onboard.", error)
                    }))
        }
    }

    @ThreadSafe
    private fun subscribeToListUpdates() : Boolean {
        return disposables.add(viewModel.getSharedContacts()
                .subscribe({ contacts ->
                    handleSharedContacts(contacts)
                }, { error ->
                    logger.warn("Error while trying to update contacts list", error)
                }))
    }

    private fun handleSharedContacts(sharingContacts : List<String>) : Unit {
        // Rows are built on the emitting thread, and only the widget work is posted to the car
        // thread.
        val listRows : List<BCOImageIdTextStringContainer> = convertListRows(sharingContacts)
        logger.debug("List update received with " + listRows.size + " entries")
        CarActivityUtils.runOnCarThread(this) {
            setListAdapterIfNeeded()
            // For example, ["A","B"] refills the adapter with two rows and shows the list, and a
            // later [] clears the adapter and hides the list.
            if (listRows.isEmpty()) {
                setListEmpty()
            } else {
                contactsListAdapter.clear()
                CarListAdapterUtils.addItems(contactsListAdapter, listRows)
                contactsListAdapter.notifyItemsChanged()
                contactsList.setColumnWidth("55,*")
                CarWidgetUtils.show(contactsList)
            }
        }
    }

    @CarThread
    private fun setListEmpty() : Unit {
        CarListAdapterUtils.clear(this.contactsListAdapter)
        CarWidgetUtils.hide(this.contactsList)
    }

    @CarThread
    private fun setListAdapterIfNeeded() : Unit {
        // This guard keeps repeated updates from setting the adapter again, so the list has no
        // adapter until the first update arrives.
        if (this.contactsList.getAdapter() == null) {
            CarListUtils.setAdapter(this.contactsList, this.contactsListAdapter)
        }
    }

    private fun convertListRows(sharingContacts : List<String>) : List<BCOImageIdTextStringContainer> {
        // Each contact string becomes one row with the same image id 161 and the string as its
        // text, in the same order.
        return sharingContacts.map { BCOImageIdTextStringContainer(161, it) }
    }

    @CarThread
    private fun findCarWidgets() : Unit {
        // The casts are unchecked, so a missing widget or one of another type at these ids makes
        // onCreate throw.
        this.stopSharingCarButton = findWidgetById(127) as CarButton
        this.contactsList = findWidgetById(125) as CarList
    }

    @CarThread
    private fun cleanUpCarWidgets() : Unit {
        // Only the adapter is emptied. The list keeps the adapter, so the next update refills it.
        CarListAdapterUtils.clear(this.contactsListAdapter)
    }
}
