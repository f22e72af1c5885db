/*
 * Defines the update-flow action types under one base class whose private constructor allows only
 * nested subclasses. Start, dismiss, cancel and error are stateless singletons. The
 * download-complete case carries an RsuInAppNotification and compares by it, so two such actions
 * built from equal notifications are interchangeable.
 */
package de.torvatec.connected.lib.actions;

import de.torvatec.connected.lib.remote_software_update.model.RsuInAppNotification;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contains all actions for the RSU.
 */
public abstract class RsuAction {
    /**
     * Private, so the five nested classes are the only subclasses.
     */
    private RsuAction() {
    }

    public static final class RsuStartAction extends RsuAction {
        /**
         * Shared singleton with identity equality, as are the other three parameterless actions
         * here.
         */
        public static final RsuStartAction INSTANCE = new RsuStartAction();

        private RsuStartAction() {
            super();
        }
    }

    public static final class RsuDismissAction extends RsuAction {
        public static final RsuDismissAction INSTANCE = new RsuDismissAction();

        private RsuDismissAction() {
            super();
        }
    }

    public static final class RsuCancelAction extends RsuAction {
        public static final RsuCancelAction INSTANCE = new RsuCancelAction();

        private RsuCancelAction() {
            super();
        }
    }

    public static final class RsuErrorAction extends RsuAction {
        public static final RsuErrorAction INSTANCE = new RsuErrorAction();

        private RsuErrorAction() {
            super();
        }
    }

    /**
     * This action is produced when the update package has been downloaded completely.
     */
    public static final class RsuDownloadCompleteAction extends RsuAction {
        /**
         * Not null-checked; a null notification is allowed and gives hash 0.
         */
        private final RsuInAppNotification rsuInAppNotification;

        public RsuDownloadCompleteAction(RsuInAppNotification rsuInAppNotification) {
            super();
            this.rsuInAppNotification = rsuInAppNotification;
        }

        public RsuInAppNotification getRsuInAppNotification() {
            return rsuInAppNotification;
        }

        @Override
        public boolean equals(Object other) {
            // Equal when other is the same type and both notifications match under
            // Intrinsics.areEqual, which also counts two nulls as equal.
            if (this == other)
                return true;
            else if (other instanceof RsuAction.RsuDownloadCompleteAction
                    && Intrinsics.areEqual(this.getRsuInAppNotification(), ((RsuDownloadCompleteAction) other).getRsuInAppNotification())) {
                return true;
            } else {
                return false;
            }

        }

        @Override
        public int hashCode() {
            final RsuInAppNotification notification = rsuInAppNotification;
            return notification != null ? notification.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Uses the notification's own toString; a null notification prints as null.
            return "RsuDownloadCompleteAction(" +
                    "rsuInAppNotification=" +
                    getRsuInAppNotification()
                    + ')';
        }
    }

}
