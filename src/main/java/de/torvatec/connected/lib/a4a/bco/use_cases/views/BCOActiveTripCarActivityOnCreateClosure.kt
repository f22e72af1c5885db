/*
 * Runs the activity's creation work in a fixed order: dependency injection, a context widget
 * manager handed to the view model, view model init, the activity's subscriptions, click listeners
 * on the car thread, and finally the view model start without a trip ID. Each step logs its
 * elapsed milliseconds. The injection log measures from the timeStamp passed in, while each later
 * step reuses one start variable that is reset before its block.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import com.sysalio.connected.CarContext
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder

/**
 * [Runnable] that injects and initialises the activity.
 * Additionally it is logged how long certain tasks and method calls take to complete and to which point of the overall flow they belong.
 */
internal class BCOActiveTripCarActivityOnCreateClosure(private val activity: BCOActiveTripCarActivity, private val timeStamp: Long) : Runnable {

    override fun run() {
        val appComponent = AppComponentHolder.getInstance().bcoInjector
        appComponent.inject(activity)
        val thread = Thread.currentThread()
        activity.logger.debug("Injecting done on thread ${thread.id}. Took: ${System.currentTimeMillis() - timeStamp} ms")
        var start = System.currentTimeMillis()
        // The cast throws a ClassCastException if carApplication is not a CarContext.
        activity.viewModel.injectContextWidgetManager(BCOContextWidgetManager(activity.carApplication as CarContext))
        activity.logger.debug("Injected ContextWidgetManager. Took: ${System.currentTimeMillis() - start} ms")
        start = System.currentTimeMillis()
        activity.viewModel.init()
        activity.logger.debug("ViewModel init done. Took: ${System.currentTimeMillis() - start} ms")
        // This timing covers both the subscription and the click-listener block, and the listener
        // setup itself is handed to the car thread.
        start = System.currentTimeMillis()
        activity.subscribeToViewModel()
        CarActivityUtils.runOnCarThread(activity) {
            activity.setClickListeners()
        }
        activity.logger.debug("Setting click listeners done. Took: ${System.currentTimeMillis() - start} ms")
        start = System.currentTimeMillis()
        // The view model is started last, after init and after the activity has subscribed to it.
        activity.viewModel.startWithoutTripId(false)
        activity.logger.debug("Started ViewModel with or without trip done. Took: ${System.currentTimeMillis() - start} ms")
    }

}
