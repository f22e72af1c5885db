package de.torvatec.connected.lib.a4a.bco.use_cases.views.internal

import android.os.Bundle

import com.sysalio.connected.ui.CarActivity

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.slf4j.LoggerFactory

/**
 * Base car activity which keeps the last bundle in the ViewModel and can join the injection thread.
 */
abstract class BCOCarActivity : CarActivity() {
    /**
     * One lazily created thread executor per activity, so tasks submitted to it run one at a time
     * in submission order.
     */
    protected val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    protected var injectThread: Thread? = null

    /**
     * Get the current logger.
     */
    val logger by lazy {
        LoggerFactory.getLogger("a4a")
    }

    /**
     * Saves the given bundle in the view model if it is neither null nor empty.
     * Otherwise it takes the bundle stored in the view model.
     */
    fun rememberLastBundle(viewModel: IBCOViewModel, bundle: Bundle? = null): Bundle? {
        // An empty bundle counts as missing, so a restart with an empty bundle still restores the
        // last real one; the result stays null only when nothing was ever stored.
        val storedBundle = if (bundle == null || bundle.isEmpty) viewModel.lastBundle else bundle
        viewModel.lastBundle = storedBundle
        return storedBundle
    }

    fun joinInjectionThread(): Boolean {
        return try {
            val thread = injectThread
            if (thread != null) {
                // Blocks the caller until the injection thread finishes; a thread that already
                // finished returns at once.
                thread.join()
                true
            } else {
                false
            }
        } catch (e1: InterruptedException) {
            // An interrupted join is turned into an unchecked exception, so callers never see a
            // false result for it.
            throw IllegalStateException("Unable to join inject thread to thread pool")
        } catch (e2: NullPointerException) {
            // A null pointer raised while joining is logged at trace level and reported as no
            // join.
            logger.trace("Injection thread is not alive anymore. This is fine if the activity is destroyed before joining. Ignored.")
            false
        }
    }

    /**
     * This function calls function which gives the [System.currentTimeMillis].
     */
    fun now() = System.currentTimeMillis()
}
