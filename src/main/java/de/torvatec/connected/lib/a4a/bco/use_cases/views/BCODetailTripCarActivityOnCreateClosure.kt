/*
 * Runs the setup that must finish before the detail screen can start: field injection of the
 * activity comes first, then the view model gets a context widget manager and is initialised.
 * timeStamp is the caller's start time in epoch milliseconds and only feeds the log line.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import com.sysalio.connected.CarContext
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder

/**
 * [Runnable] of the injection thread: injects the activity, hands the context widget manager to the
 * view model and initialises it. Later lifecycle steps join this thread before using the fields.
 */
internal class BCODetailTripCarActivityOnCreateClosure(private val activity: BCODetailTripCarActivity, private val timeStamp: Long) : Runnable {

    override fun run() {
        AppComponentHolder.getInstance().bcoInjector.inject(activity)
        activity.logger.debug("Injecting done on thread ${Thread.currentThread().id}. Took: ${System.currentTimeMillis() - timeStamp} ms")
        // The manager is built from the activity's car application, cast to CarContext, and is
        // handed over before init runs.
        activity.viewModel.injectContextWidgetManager(BCOContextWidgetManager(activity.carApplication as CarContext))
        activity.viewModel.init()
    }
}
