/*
 * Describes what caused a player action and whether a user asked for it. The base class has a
 * private constructor plus a public one taking Kotlin's DefaultConstructorMarker, and the nested
 * subclasses use the public one. Four triggers (internal, in-app UI, notification, media session)
 * are single instances exposed through a static field; of these, only the internal one is not user
 * initiated. Directive triggers are built per directive name, are never user initiated, and
 * compare by that name.
 */
package de.torvatec.connected.lib.audio.playback;

import de.torvatec.connected.lib.apis.avs.model.AvsDirective;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerTrigger {

    /**
     * Fixed per subclass: false for the internal and directive triggers, true for the others.
     */
    private final boolean userInitiated;
    private final String description;

    private PlayerTrigger(boolean userInitiated, String description) {
        this.userInitiated = userInitiated;
        this.description = description;
    }

    public PlayerTrigger(boolean userInitiated, String description, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(userInitiated, description);
    }

    public final boolean isUserInitiated() {
        return this.userInitiated;
    }

    @Override
    public String toString() {
        // Returns the description given at construction; AvsDirectiveTrigger overrides this with
        // its own format.
        return this.description;
    }

    public static final class InternalTrigger extends PlayerTrigger {

        /**
         * Created once in the static initializer; the private constructor means this is the only
         * instance.
         */
        public static final PlayerTrigger.InternalTrigger instance;

        private InternalTrigger() {
            // The internal trigger is not user initiated.
            super(false, "internal trigger", null);
        }

        static {
            final PlayerTrigger.InternalTrigger trigger = new PlayerTrigger.InternalTrigger();
            instance = trigger;
        }
    }

    public static final class InAppUiTrigger extends PlayerTrigger {

        public static final PlayerTrigger.InAppUiTrigger instance;

        private InAppUiTrigger() {
            super(true, "in-app UI", null);
        }

        static {
            final PlayerTrigger.InAppUiTrigger trigger = new PlayerTrigger.InAppUiTrigger();
            instance = trigger;
        }
    }

    public static final class NotificationTrigger extends PlayerTrigger {

        public static final PlayerTrigger.NotificationTrigger instance;

        private NotificationTrigger() {
            super(true, "notification", null);
        }

        static {
            PlayerTrigger.NotificationTrigger trigger = new PlayerTrigger.NotificationTrigger();
            instance = trigger;
        }
    }

    public static final class MediaSessionTrigger extends PlayerTrigger {

        public static final PlayerTrigger.MediaSessionTrigger instance;

        private MediaSessionTrigger() {
            super(true, "media session", null);
        }

        static {
            final PlayerTrigger.MediaSessionTrigger trigger = new PlayerTrigger.MediaSessionTrigger();
            instance = trigger;
        }
    }

    public static final class AvsDirectiveTrigger extends PlayerTrigger {

        private final AvsDirective.AvsDirectiveName directive;

        public AvsDirectiveTrigger(AvsDirective.AvsDirectiveName directive) {
            // The description is the string form of the directive name followed by " directive".
            super(false, directive + " directive", null);
            this.directive = directive;
        }

        public final AvsDirective.AvsDirectiveName getDirective() {
            return this.directive;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PlayerTrigger.AvsDirectiveTrigger) {
                    PlayerTrigger.AvsDirectiveTrigger it = (PlayerTrigger.AvsDirectiveTrigger) other;
                    // Two directive triggers are equal when their directive names are equal,
                    // including when both are null.
                    if (Intrinsics.areEqual(this.directive, it.directive)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            AvsDirective.AvsDirectiveName directiveName = this.directive;
            return directiveName != null ? directiveName.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Because this overrides the base toString, the description built in the constructor
            // is not what a directive trigger prints.
            return "AvsDirective(directiveName=" + this.directive + ")";
        }
    }
}
