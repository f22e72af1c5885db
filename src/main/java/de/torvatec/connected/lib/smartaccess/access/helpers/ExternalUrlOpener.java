package de.torvatec.connected.lib.smartaccess.access.helpers;

import android.content.Context;
import android.view.View;

import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Companion to open external URLs
 */
public final class ExternalUrlOpener {

    /**
     * Default Logger for all ExternalUrlOpener logs
     */
    private static final Logger logger = LoggerFactory.getLogger("smart_access");

    public static final Logger getLogger() {
        return logger;
    }

    /**
     * Companion specific for {@link ExternalUrlOpener}.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Method to open an external webpage
         *
         * @param context              Context to start the activity with
         * @param externalRouter       Router module for external URLs
         * @param url                  URL to open
         * @param viewForErrorSnackbar View to handle errors
         */
        public void openExternalWebsite(Context context, IntentFactory externalRouter, String url, View viewForErrorSnackbar) {

            // Without a context no activity can be started, so the generic error snackbar is shown
            // instead.
            if (context == null) {
                ExternalUrlOpener.getLogger().error("Could not open external website for SmartAccess, will show Error");
                SnackbarHelper.companion.showDefaultError(viewForErrorSnackbar);
                return;
            }

            // Only GenericException from building the link intent is caught here. Other failures
            // from starting the activity still propagate.
            try {
                context.startActivity(externalRouter.viewLink(url));
            } catch (GenericException e) {
                ExternalUrlOpener.getLogger().error("Could not show the external website for url: " + url);
                SnackbarHelper.companion.showDefaultError(viewForErrorSnackbar);
            }

        }
    }

    public static final Companion companion = new Companion(null);
}
