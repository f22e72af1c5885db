/*
 * Five data-free singleton routes for the stages of an update flow, each extending the abstract
 * PhaseRoute base. None of them overrides equals or hashCode, so callers match a route by
 * reference against its INSTANCE field.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PhaseRoute {

    private PhaseRoute() {

    }

    /**
     * The marker argument is ignored; this constructor only delegates to the private one.
     */
    public PhaseRoute(DefaultConstructorMarker marker) {
        this();
    }

    public static final class DownloadPhaseRoute extends PhaseRoute {

        public static final DownloadPhaseRoute INSTANCE = new DownloadPhaseRoute();

        /**
         * The empty body implicitly calls the private base constructor, which this nested class
         * can reach.
         */
        private DownloadPhaseRoute() {

        }
    }

    public static final class ConnectPhaseRoute extends PhaseRoute {

        public static final ConnectPhaseRoute INSTANCE = new ConnectPhaseRoute();

        private ConnectPhaseRoute() {

        }
    }

    public static final class UploadPhaseRoute extends PhaseRoute {

        public static final UploadPhaseRoute INSTANCE = new UploadPhaseRoute();

        private UploadPhaseRoute() {

        }
    }

    public static final class UploadOtaPhaseRoute extends PhaseRoute {

        public static final UploadOtaPhaseRoute INSTANCE = new UploadOtaPhaseRoute();

        private UploadOtaPhaseRoute() {

        }
    }

    public static final class FinishedPhaseRoute extends PhaseRoute {

        public static final FinishedPhaseRoute INSTANCE = new FinishedPhaseRoute();

        private FinishedPhaseRoute() {

        }
    }
}
