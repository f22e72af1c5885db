/*
 * Shows snackbars for the smart access screens through one static companion. Each overload taking
 * a string resource id resolves the text with the view's context and then calls the matching
 * String overload. Every method does nothing visible when the view is null and only logs a warning
 * to the shared "smart_access" logger.
 */
package de.torvatec.connected.lib.smartaccess.access.helpers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper to show messages as snackbar
 */

public final class SnackbarHelper {

    /**
     * Companion class implementing method to show snackbar
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the static companion field passes null, and this
         * constructor just delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Show a snackbar on the given view
         *
         * @param view          View for the snackbar to find a parent
         * @param messageToShow Message to be shown
         */
        public void showMessage(View view, int messageToShow) {
            if (view != null) {
                View nonNullView = view;
                // The resource id is resolved only inside the null check because a non-null view
                // is the only source of a context to look it up.
                String applicationContext = nonNullView.getContext().getString(messageToShow);
                showMessage(view, applicationContext);
            } else {
                SnackbarHelper.getLogger().warn("You wanted to show a Snackbar but your given view is NULL");
            }
        }

        /**
         * Shows the message for Snackbar.LENGTH_LONG.
         */
        public void showMessage(View view, String messageToShow) {
            if (view != null) {
                // The snackbar is built and shown at once with Snackbar.LENGTH_LONG, and no handle
                // is returned to the caller.
                SnackbarFactory.SnackbarBuilder.create(view, messageToShow, Snackbar.LENGTH_LONG).show();
            } else {
                SnackbarHelper.getLogger().warn("You wanted to show a Snackbar but your given view is NULL");
            }
        }

        public void showSecondaryMessage(View view, int messageToShow) {
            if (view != null) {
                View nonNullView = view;
                String applicationContext = nonNullView.getContext().getString(messageToShow);
                showSecondaryMessage(view, applicationContext);
            } else {
                SnackbarHelper.getLogger().warn("You wanted to show a Snackbar but your given view is NULL");
            }
        }

        public void showSecondaryMessage(View view, String messageToShow) {
            if (view != null) {
                // Same flow as showMessage, but built with createSecondary, so only the builder
                // method differs between the two families.
                SnackbarFactory.SnackbarBuilder.createSecondary(view, messageToShow, Snackbar.LENGTH_LONG).show();
            } else {
                SnackbarHelper.getLogger().warn("You wanted to show a Snackbar but your given view is NULL");
            }
        }

        public void showMessageWithDefaults(View view, int messageToShow) {
            if (view != null) {
                View nonNullView = view;
                String applicationContext = nonNullView.getContext().getString(messageToShow);
                showMessageWithDefaults(view, applicationContext);
            } else {
                SnackbarHelper.getLogger().warn("You wanted to show a Snackbar but your given view is NULL");
            }
        }

        public void showMessageWithDefaults(View view, String messageToShow) {
            if (view != null) {
                // Unlike the other String overloads, no Snackbar duration constant is passed here;
                // the remaining arguments go to createWithDefaults as written.
                SnackbarFactory.createWithDefaults(SnackbarFactory.SnackbarBuilder, view, messageToShow, 0, null, null, 24, null).show();
            } else {
                SnackbarHelper.getLogger().warn("You wanted to show a Snackbar but your given view is NULL");
            }
        }

        public void showDefaultError(View view) {
            if (view != null) {
                View nonNullView = view;
                // Uses the fixed smart_access_error string and shows it through showMessage, so
                // the default error looks like any long-duration primary message.
                String applicationContext = nonNullView.getContext().getString(ResourceIds.StringResources.smart_access_error);
                showMessage(view, applicationContext);
            } else {
                SnackbarHelper.getLogger().warn("You wanted to show a Snackbar but your given view is NULL");
            }
        }
    }

    /**
     * Companion for showing the snackbars
     */
    public static final Companion companion = new Companion(null);

    /**
     * Read at call time, so the logger, declared after companion in the source, is already set
     * whenever a companion method runs after class initialization.
     */
    public static final Logger getLogger() {
        return logger;
    }

    /**
     * Default Logger for all SnackbarHelper logs
     */
    private static final Logger logger = LoggerFactory.getLogger("smart_access");
}
