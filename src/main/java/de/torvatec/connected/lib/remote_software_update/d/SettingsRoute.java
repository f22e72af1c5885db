/*
 * Route types for user settings, on an abstract base. LoadSettingsRoute and SaveSettingsRoute are
 * data-free singletons matched by reference. ActualSettingsRoute wraps an RsuUserSettings value
 * and has value semantics, so two instances holding equal settings are equal and hash alike.
 */
package de.torvatec.connected.lib.remote_software_update.d;

import de.torvatec.connected.lib.settings.model.RsuUserSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SettingsRoute {

    private SettingsRoute() {

    }

    /**
     * The marker argument is ignored; this constructor only delegates to the private no-argument
     * constructor.
     */
    public SettingsRoute(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LoadSettingsRoute extends SettingsRoute {

        /**
         * This is the one instance; since equals is not overridden, compare with == or instanceof.
         */
        public static final LoadSettingsRoute INSTANCE = new LoadSettingsRoute();

        private LoadSettingsRoute() {
            super();
        }
    }

    public static final class SaveSettingsRoute extends SettingsRoute {

        public static final SaveSettingsRoute INSTANCE = new SaveSettingsRoute();

        private SaveSettingsRoute() {
            super();
        }
    }

    public static final class ActualSettingsRoute extends SettingsRoute {

        private final RsuUserSettings settings;

        public ActualSettingsRoute(final RsuUserSettings rsuUserSettings) {
            super();
            // Null is refused by throwing before assignment, so the field is always set and
            // getSettings can promise @NotNull.
            Intrinsics.checkParameterIsNotNull(rsuUserSettings, "settings");
            settings = rsuUserSettings;
        }

        @NotNull
        public RsuUserSettings getSettings() {
            return settings;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Identity gives true, a foreign type gives false, and otherwise the result follows
            // the equals of the wrapped settings.
            if (this != other) {
                if (other instanceof ActualSettingsRoute) {
                    ActualSettingsRoute actualSettingsRoute = (ActualSettingsRoute) other;
                    return Intrinsics.areEqual(settings, actualSettingsRoute.settings);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RsuUserSettings value = settings;
            // Delegates to the settings' own hash, keeping hashCode consistent with equals.
            return value != null ? value.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "ActualRsuSettings(" +
                    "settings=" + settings +
                    ")";
        }
    }
}
