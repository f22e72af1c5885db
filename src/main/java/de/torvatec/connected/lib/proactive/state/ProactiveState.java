/*
 * A closed set of screen states for the proactive car details. The private constructor lets only
 * the nested classes extend it. Every state except ActiveCarChange is a singleton reached through
 * INSTANCE, so callers compare those by identity. ActiveCarChange is built per event and carries
 * the brand and model of the car that would become active.
 */
package de.torvatec.connected.lib.proactive.state;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProactiveState {
    private ProactiveState() { }

    public static final class RemoteActionConfirm extends ProactiveState {

        public static final RemoteActionConfirm INSTANCE = new RemoteActionConfirm();

        private RemoteActionConfirm() { }
    }

    public static final class ActiveCarChange extends ProactiveState {
        private final String brand;

        private final String model;

        public final String getBrand() {
            return brand;
        }

        public final String getModel() {
            return model;
        }

        /**
         * Both arguments throw if null, so getBrand and getModel never return null and can be
         * formatted into dialog strings directly.
         */
        public ActiveCarChange(String newActiveCarBrand, String newActiveCarModel) {
            super();
            Intrinsics.checkParameterIsNotNull(newActiveCarBrand, "newActiveCarBrand");
            Intrinsics.checkParameterIsNotNull(newActiveCarModel, "newActiveCarModel");
            brand = newActiveCarBrand;
            model = newActiveCarModel;
        }
    }

    public static final class ErrorState extends ProactiveState {

        public static final ErrorState INSTANCE = new ErrorState();

        private ErrorState() { }
    }

    public static final class RetryAvailable extends ProactiveState {

        public static final RetryAvailable INSTANCE = new RetryAvailable();

        private RetryAvailable() { }
    }

    public static final class RemoteActionSucceeded extends ProactiveState {

        public static final RemoteActionSucceeded INSTANCE = new RemoteActionSucceeded();

        private RemoteActionSucceeded() { }
    }

    public static final class RemoteActionInProgress extends ProactiveState {

        public static final RemoteActionInProgress INSTANCE = new RemoteActionInProgress();

        private RemoteActionInProgress() { }
    }

    public static final class ActionButtonHidden extends ProactiveState {

        public static final ActionButtonHidden INSTANCE = new ActionButtonHidden();

        private ActionButtonHidden() { }
    }

    public static final class ActionButtonShown extends ProactiveState {

        public static final ActionButtonShown INSTANCE = new ActionButtonShown();

        private ActionButtonShown() { }
    }
}
