/*
 * Defines the family of routes the device-activation workflow emits, each an immutable value
 * nested under one abstract parent that extends SmartAccessState. Routes without data are
 * singletons reached through a static instance field (INSTANCE in one case), so each such outcome
 * has a single object. Routes with data take their values in a constructor, reject nulls for
 * required fields with Kotlin's Intrinsics checks, and expose them through getters or Lombok
 * @Getter. Those data routes follow the Kotlin data-class pattern: equals compares every field
 * with the null-safe Intrinsics.areEqual, and hashCode folds the field hashes with the factor 31,
 * so equal routes hash alike in sets and maps.
 */
package de.torvatec.connected.lib.smartaccess.route;

import static de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus.ActivationType.INVITATION;

import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.Date;
import lombok.Getter;

/**
 * Marker subtype for all Activation related routes.
 */
public abstract class SmartAccessActivationRoute extends SmartAccessState {

    /**
     * Called through super() by every nested route below; since it is private, only code nested
     * inside this class can reach it.
     */
    private SmartAccessActivationRoute() {
    }

    /**
     * Entry point for a subclass declared outside this class, which cannot reach the private
     * constructor; the marker is ignored, may be null, and the call just delegates.
     */
    public SmartAccessActivationRoute(final DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Route to indicate a successful completion of the device activation related workflow.
     */
    public static final class ShowActivationCompletedRoute extends SmartAccessActivationRoute {

        /**
         * The constructor is private, so this field holds the only instance; the route has no
         * fields, so this one object stands for the completed activation.
         */
        public static final ShowActivationCompletedRoute instance = new ShowActivationCompletedRoute();

        private ShowActivationCompletedRoute() {
            super();
        }
    }

    /**
     * Route to indicate that an error occurred while loading the activation screen data.
     */
    public static final class ActivationDataLoadingErrorRoute extends SmartAccessActivationRoute {

        /**
         * Equality follows the Throwable's own equals, which Throwable inherits from Object as
         * identity, so two routes match only when they wrap the same exception object unless its
         * class overrides equals.
         */
        private final Throwable error;

        public ActivationDataLoadingErrorRoute(final Throwable error) {
            super();
            // Rejects a null error with an exception before the field is set, so getError never
            // returns null.
            Intrinsics.checkParameterIsNotNull(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public String toString() {
            return "ActivationDataLoadingErrorRoute(error=" + this.error + ")";
        }

        @Override
        public int hashCode() {
            final Throwable $error = this.error;
            return $error != null ? $error.hashCode()  : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof ActivationDataLoadingErrorRoute) {
                    final ActivationDataLoadingErrorRoute other = (ActivationDataLoadingErrorRoute)o;
                    if (Intrinsics.areEqual((Object)this.error, (Object)other.error)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Route to indicate error while device accept.
     */
    public static final class AcceptInvitationFailedRoute extends SmartAccessActivationRoute {

        /**
         * Single shared instance, since the constructor is private; it carries no error details,
         * unlike the decline failure route.
         */
        public static final AcceptInvitationFailedRoute instance = new AcceptInvitationFailedRoute();

        private AcceptInvitationFailedRoute() {
            super();
        }


    }

    /**
     * Route to indicate error while device decline.
     */
    public static final class DeclineInvitationFailedRoute extends SmartAccessActivationRoute {

        /**
         * Both fields are required: the main constructor checks each for null before assigning.
         */
        private final Throwable error;
        private final ActivationWidgetStatus activationWidgetStatus;

        public DeclineInvitationFailedRoute(final Throwable error, final ActivationWidgetStatus activationWidgetStatus) {
            super();
            Intrinsics.checkParameterIsNotNull(error, "error");
            Intrinsics.checkParameterIsNotNull(activationWidgetStatus, "activationWidgetStatus");
            this.error = error;
            this.activationWidgetStatus = activationWidgetStatus;
        }

        /**
         * Convenience form for callers that only have the error: it supplies a new
         * ActivationWidgetStatus built from INVITATION and true.
         */
        public DeclineInvitationFailedRoute(final Throwable error) {
            this(error, new ActivationWidgetStatus(INVITATION, true));
        }

        public Throwable getError() {
            return error;
        }

        public ActivationWidgetStatus getActivationWidgetStatus() {
            return activationWidgetStatus;
        }

        @Override
        public String toString() {
            return "DeclineInvitationFailedRoute(error=" + this.error + ", activationWidgetStatus=" + this.activationWidgetStatus + ")";
        }

        @Override
        public int hashCode() {
            final Throwable $error = this.error;
            // Folds the hashes in declaration order as error hash times 31 plus status hash; for
            // example hashes 2 and 5 give 2*31+5 = 67, and int overflow just wraps.
            final int result = ($error != null ? $error.hashCode() : 0) * 31;
            final ActivationWidgetStatus $activationWidgetStatus = this.activationWidgetStatus;
            return result + ($activationWidgetStatus != null ? $activationWidgetStatus.hashCode() : 0);
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof DeclineInvitationFailedRoute) {
                    final DeclineInvitationFailedRoute other = (DeclineInvitationFailedRoute)o;
                    // Both fields must match; areEqual is null-safe, though the constructor
                    // already forbids nulls here.
                    if (Intrinsics.areEqual(this.error, other.error)
                            && Intrinsics.areEqual(this.activationWidgetStatus, other.activationWidgetStatus)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Route to indicate that the device preparation failed.
     */
    public static final class ShowDevicePreparationFailedRoute extends SmartAccessActivationRoute {

        /**
         * Required error; equality follows the Throwable's equals, which is identity unless the
         * error class overrides it.
         */
        private final Throwable error;

        public ShowDevicePreparationFailedRoute(final Throwable error) {
            super();
            // Fails fast on a null error, so getError always returns the failure that was passed
            // in.
            Intrinsics.checkParameterIsNotNull(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public String toString() {
            return "ShowDevicePreparationFailedRoute(error=" + this.error + ")";
        }

        @Override
        public int hashCode() {
            final Throwable $error = this.error;
            return $error != null ? $error.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof ShowDevicePreparationFailedRoute) {
                    final ShowDevicePreparationFailedRoute other = (ShowDevicePreparationFailedRoute)o;
                    if (Intrinsics.areEqual(this.error, other.error)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Route to show or hide the initialization indicator.
     */
    public static final class ShowInitializationIndicatorRoute extends SmartAccessActivationRoute {

        /**
         * Single flag for the initialization indicator; the getter is isVisible and toString
         * labels the field isVisible as well.
         */
        private final boolean visible;

        public ShowInitializationIndicatorRoute(final boolean visible) {
            super();
            this.visible = visible;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        @Override
        public String toString() {
            return "ShowInitializationIndicatorRoute(isVisible=" + this.visible + ")";
        }

        @Override
        public int hashCode() {
            final boolean $visible = this.visible;
            // true maps to 1 and false to 0, giving the only two hash values this route can have.
            return $visible ? 1 : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof ShowInitializationIndicatorRoute) {
                    final ShowInitializationIndicatorRoute other = (ShowInitializationIndicatorRoute)o;
                    if (this.visible == other.visible) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Route to notify about the loaded vehicle info.
     */
    public static final class ShowVehicleInfoRoute extends SmartAccessActivationRoute {

        @Getter
        private final String vehicleModel;
        @Getter
        private final Date expiryDate;
        @Getter
        private final String ownerName;
        @Getter
        private final Device.DeviceStatus status;

        public ShowVehicleInfoRoute(final String vehicleModel, final Date expiryDate, final String ownerName, final Device.DeviceStatus status) {
            super();
            // Only the model is null-checked; the other three values are stored as given, null
            // included.
            Intrinsics.checkParameterIsNotNull(vehicleModel, "vehicleModel");
            this.vehicleModel = vehicleModel;
            this.expiryDate = expiryDate;
            this.ownerName = ownerName;
            this.status = status;
        }

        /**
         * Builds a route carrying only the model name; the other three fields stay null, which
         * hashCode counts as 0 and equals matches against another null.
         */
        public ShowVehicleInfoRoute(final String vehicleModel) {
            this(vehicleModel, null, null, null);
        }

        @Override
        public String toString() {
            return "ShowVehicleInfoRoute(vehicleModel=" + this.vehicleModel + ", expiryDate=" + this.expiryDate
                    + ", ownerName=" + this.ownerName + ", status=" + this.status + ")";
        }

        @Override
        public int hashCode() {
            final String $vehicleModel = this.vehicleModel;
            // Each running result is multiplied by 31 before the next field hash is added, so the
            // model ends up weighted by 31^3; with only a model hash m set, the result is m*29791,
            // since the three null fields add 0.
            int result = ($vehicleModel != null ? $vehicleModel.hashCode() : 0) * 31;
            final Date $expiryDate = this.expiryDate;
            result = (result + ($expiryDate != null ? $expiryDate.hashCode() : 0)) * 31;
            final String $ownerName = this.ownerName;
            result = (result + ($ownerName != null ? $ownerName.hashCode() : 0)) * 31;
            final Device.DeviceStatus $status = this.status;
            return result + ($status != null ? $status.hashCode() : 0);
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof ShowVehicleInfoRoute) {
                    final ShowVehicleInfoRoute other = (ShowVehicleInfoRoute)o;
                    // All four fields must match; areEqual treats two nulls as equal, and Date
                    // equality compares the millisecond value, not the object.
                    if (Intrinsics.areEqual((Object)this.vehicleModel, (Object)other.vehicleModel)
                            && Intrinsics.areEqual(this.expiryDate, other.expiryDate)
                            && Intrinsics.areEqual((Object)this.ownerName, (Object)other.ownerName)
                            && Intrinsics.areEqual(this.status, other.status)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

    }

    /**
     * Route to indicate that activation related buttons should be displayed
     */
    public static final class ShowActivationButtonsRoute extends SmartAccessActivationRoute {

        /**
         * Required status; it is the only field, so equality and hash rest on
         * ActivationWidgetStatus's own equals and hashCode.
         */
        private final ActivationWidgetStatus activationWidgetStatus;


        public ShowActivationButtonsRoute(final ActivationWidgetStatus activationWidgetStatus) {
            super();
            // Rejects a null status, so getActivationWidgetStatus always returns a value.
            Intrinsics.checkParameterIsNotNull(activationWidgetStatus, "activationWidgetStatus");
            this.activationWidgetStatus = activationWidgetStatus;
        }


        public final ActivationWidgetStatus getActivationWidgetStatus() {
            return activationWidgetStatus;
        }

        @Override
        public String toString() {
            return "ShowActivationButtonsRoute(activationWidgetStatus=" + this.activationWidgetStatus + ")";
        }

        @Override
        public int hashCode() {
            final ActivationWidgetStatus $activationWidgetStatus = this.activationWidgetStatus;
            return $activationWidgetStatus != null ? $activationWidgetStatus.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof ShowActivationButtonsRoute) {
                    final ShowActivationButtonsRoute other = (ShowActivationButtonsRoute)o;
                    if (Intrinsics.areEqual(this.activationWidgetStatus, other.activationWidgetStatus)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Carries the required user slot id; equality and hash rest on that string alone.
     */
    public static final class GoToSlaveDetailsScreenRoute extends SmartAccessActivationRoute {

        private final String userSlotId;

        public GoToSlaveDetailsScreenRoute(final String userSlotId) {
            super();
            // A null slot id fails here with an exception rather than producing a route with no
            // target.
            Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
            this.userSlotId = userSlotId;
        }

        public final String getUserSlotId() {
            return this.userSlotId;
        }

        @Override
        public String toString() {
            return "GoToSlaveDetailsScreenRoute(userSlotId=" + this.userSlotId + ")";
        }

        @Override
        public int hashCode() {
            final String $userSlotId = this.userSlotId;
            return $userSlotId != null ? $userSlotId.hashCode()  : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof GoToSlaveDetailsScreenRoute) {
                    final GoToSlaveDetailsScreenRoute other = (GoToSlaveDetailsScreenRoute)o;
                    if (Intrinsics.areEqual((Object)this.userSlotId, (Object)other.userSlotId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Route to notify about the load status of the vehicle image.
     */
    public static final class ShowVehicleImageRoute extends SmartAccessActivationRoute {

        /**
         * Required file; equals uses java.io.File equality, which compares abstract pathnames and
         * not contents, so two routes for the same path are equal even if the image on disk
         * changed.
         */
        private final File file;

        @Override
        public String toString() {
            return "ShowVehicleImageRoute(file=" + this.file + ")";
        }

        @Override
        public int hashCode() {
            final File $file = this.file;
            return $file != null ? $file.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof ShowVehicleImageRoute) {
                    final ShowVehicleImageRoute that = (ShowVehicleImageRoute) o;
                    if (Intrinsics.areEqual(this.file, that.file)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * The constructor follows the overrides but behaves like the others: it rejects a null
         * file before storing it.
         */
        public ShowVehicleImageRoute(final File file) {
            super();
            Intrinsics.checkParameterIsNotNull(file, "file");
            this.file = file;
        }

        public File getFile() {
            return this.file;
        }
    }

    public static final class ShowWidgetStatusRoute extends SmartAccessActivationRoute {
        @Getter
        private final PreparationStatus status;
        @Getter
        private final boolean hideInstallButton;
		@Getter
		private final boolean safeShareKey;

        /**
         * Two-argument form: safeShareKey is always false here, whatever the caller wants.
         */
        public ShowWidgetStatusRoute(final PreparationStatus status, boolean hideInstallButton) {
            super();
            Intrinsics.checkParameterIsNotNull(status, "status");
            this.status = status;
            this.hideInstallButton = hideInstallButton;
            this.safeShareKey = false;
        }

		/**
		 * Shortest form: delegates with hideInstallButton false, which in turn sets safeShareKey
		 * false.
		 */
		public ShowWidgetStatusRoute(final PreparationStatus status) {
			this(status, false);
		}

		/**
		 * Full form setting all three fields; it repeats the null check itself instead of
		 * delegating, so every constructor enforces a non-null status.
		 */
		public ShowWidgetStatusRoute(final PreparationStatus status, boolean hideInstallButton, final boolean safeShareKey) {
			super();
			Intrinsics.checkParameterIsNotNull(status, "status");
			this.status = status;
			this.hideInstallButton = hideInstallButton;
			this.safeShareKey = safeShareKey;
		}

		@Override
		public String toString() {
			return "ShowWidgetStatusRoute(status=" + this.status + ", hideInstallButton=" + this.hideInstallButton
					+ ", isSafeShareKey=" + this.safeShareKey + ")";
		}

		@Override
		public int hashCode() {
			final PreparationStatus $status = this.status;
			// Worked example: with status hash h, hideInstallButton true and safeShareKey false,
			// the result is (h*31+1)*31+0 = 961h+31.
			int result = ($status != null ? $status.hashCode() : 0) * 31;
			result = (result + (this.hideInstallButton ? 1 : 0)) * 31;
			return result + (this.safeShareKey ? 1 : 0);
		}

		@Override
		public boolean equals(final Object o) {
			if (this != o) {
				if (o instanceof ShowWidgetStatusRoute) {
					final ShowWidgetStatusRoute other = (ShowWidgetStatusRoute)o;
					// All three fields must match; status uses PreparationStatus equality, the two
					// flags plain boolean comparison.
					if (Intrinsics.areEqual(this.status, other.status)
							&& this.hideInstallButton == other.hideInstallButton
							&& this.safeShareKey == other.safeShareKey) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

    }

    /**
     * Route to indicate when the accept/decline button has to be enabled
     */
    public static final class EnableAcceptDeclineButtonsRoute extends SmartAccessActivationRoute {

        /**
         * Single flag for both buttons at once; there is no way to enable one and not the other
         * through this route.
         */
        private final boolean enabled;

        public EnableAcceptDeclineButtonsRoute(final boolean enabled) {
            super();
            this.enabled = enabled;
        }


        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public String toString() {
            return "EnableAcceptDeclineButtonsRoute(isEnabled=" + this.enabled + ")";
        }

        @Override
        public int hashCode() {
            // The hash is 1 when enabled, otherwise 0.
            return this.enabled ? 1 : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof EnableAcceptDeclineButtonsRoute) {
                    final EnableAcceptDeclineButtonsRoute other = (EnableAcceptDeclineButtonsRoute)o;
                    if (this.enabled == other.enabled) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Route to indicate that decline device process started
     */
    public static final class DeclineInvitationInProgressRoute extends SmartAccessActivationRoute {

        /**
         * Required status; equality and hash depend on ActivationWidgetStatus's own equals and
         * hashCode.
         */
        private final ActivationWidgetStatus activationWidgetStatus;


        public DeclineInvitationInProgressRoute(final ActivationWidgetStatus activationWidgetStatus) {
            super();
            Intrinsics.checkParameterIsNotNull(activationWidgetStatus, "activationWidgetStatus");
            this.activationWidgetStatus = activationWidgetStatus;
        }

        /**
         * Default form: supplies ActivationWidgetStatus(INVITATION, false), whose flag differs
         * from the true used by DeclineInvitationFailedRoute's default.
         */
        public DeclineInvitationInProgressRoute() {
            this(new ActivationWidgetStatus(INVITATION, false));
        }

        public final ActivationWidgetStatus getActivationWidgetStatus() {
            return activationWidgetStatus;
        }

        @Override
        public String toString() {
            return "DeclineInvitationInProgressRoute(activationWidgetStatus=" + this.activationWidgetStatus + ")";
        }

        @Override
        public int hashCode() {
            final ActivationWidgetStatus $activationWidgetStatus = this.activationWidgetStatus;
            return $activationWidgetStatus != null ? $activationWidgetStatus.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof DeclineInvitationInProgressRoute) {
                    final DeclineInvitationInProgressRoute other = (DeclineInvitationInProgressRoute)o;
                    if (Intrinsics.areEqual(this.activationWidgetStatus, other.activationWidgetStatus)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Route to hide the activation buttons.
     */
    public static final class HideActivationButtonsRoute extends SmartAccessActivationRoute {

        /**
         * Single shared instance; the private constructor means no other object of this route
         * exists.
         */
        public static final HideActivationButtonsRoute instance = new HideActivationButtonsRoute();

        private HideActivationButtonsRoute() {
        }
    }

    /**
     * Route to indicate that accepting the invitation is in progress.
     */
    public static final class AcceptInvitationInProgressRoute extends SmartAccessActivationRoute {

        /**
         * Single shared instance with no data; progress details, if any, travel on other routes.
         */
        public static final AcceptInvitationInProgressRoute instance = new AcceptInvitationInProgressRoute();

        private AcceptInvitationInProgressRoute() {
        }
    }

    public static final class ShowActivationSpinnerRoute extends SmartAccessActivationRoute {

        /**
         * Private constructor leaves this field as the only instance of the spinner route.
         */
        public static final ShowActivationSpinnerRoute instance = new ShowActivationSpinnerRoute();

        private ShowActivationSpinnerRoute() {
        }
    }

	/**
	 * Carries the required vin; equality and hash rest on that string alone.
	 */
	public static final class GoToMasterDetailsScreenRoute extends SmartAccessActivationRoute {

		private final String vin;

		public GoToMasterDetailsScreenRoute(final String vin) {
			super();
			// A null vin fails here with an exception, so getVin always returns a value.
			Intrinsics.checkParameterIsNotNull(vin, "vin");
			this.vin = vin;
		}

		public final String getVin() {
			return this.vin;
		}

		@Override
		public String toString() {
			return "GoToMasterDetailsScreenRoute(vin=" + this.vin + ")";
		}

		@Override
		public int hashCode() {
			final String $vin = this.vin;
			return $vin != null ? $vin.hashCode()  : 0;
		}

		@Override
		public boolean equals(final Object o) {
			if (this != o) {
				if (o instanceof GoToMasterDetailsScreenRoute) {
					final GoToMasterDetailsScreenRoute other = (GoToMasterDetailsScreenRoute)o;
					if (Intrinsics.areEqual((Object)this.vin, (Object)other.vin)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}
	}

	/**
	 * Route to notify about an error while loading the vehicle image.
	 */
	public static final class SmartAccessActivationVehicleImageErrorRoute extends SmartAccessActivationRoute {

		/**
		 * Required error; equality follows the Throwable's equals, which is identity unless the
		 * error class overrides it.
		 */
		private final Throwable error;

		public SmartAccessActivationVehicleImageErrorRoute(final Throwable error) {
			super();
			// Rejects a null error before storing it, so hashCode's null branch never runs for a
			// constructed route.
			Intrinsics.checkParameterIsNotNull(error, "error");
			this.error = error;
		}

		@Override
		public String toString() {
			return "SmartAccessActivationVehicleImageErrorRoute(error=" + this.error + ")";
		}

		@Override
		public int hashCode() {
			final Throwable $error = this.error;
			return ($error != null) ? $error.hashCode() : 0;
		}

		@Override
		public boolean equals(final Object o) {
			if (this != o) {
				if (o instanceof SmartAccessActivationVehicleImageErrorRoute) {
					final SmartAccessActivationVehicleImageErrorRoute other = (SmartAccessActivationVehicleImageErrorRoute)o;
					if (Intrinsics.areEqual((Object)this.error, (Object)other.error)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}
	}

    /**
     * Route to close the activation after the invitation was declined.
     */
    public static final class ClearActivationRoute extends SmartAccessActivationRoute {

        /**
         * Single shared instance; it holds no data, so all decline-completed cases map to this one
         * object.
         */
        public static final ClearActivationRoute instance = new ClearActivationRoute();

        private ClearActivationRoute() {
        }
    }

    /**
     * Route to ask the user to confirm declining the invitation.
     */
    public static final class ShowDeclineInvitationDialogRoute extends SmartAccessActivationRoute {

        /**
         * Private constructor keeps this as the only instance of the confirmation-dialog route.
         */
        public static final ShowDeclineInvitationDialogRoute instance = new ShowDeclineInvitationDialogRoute();

        private ShowDeclineInvitationDialogRoute() {
        }
    }

    /**
     * Route to the digital key of the given user slot, once its permission exists.
     */
    public static final class ShowDigitalKeyRoute extends SmartAccessActivationRoute {

        /**
         * Unlike the other id-carrying routes, the slot id is not null-checked, so it may be null;
         * hashCode then returns 0 and equals treats two null ids as equal.
         */
        private final String userSlotId;

        public ShowDigitalKeyRoute(final String userSlotId) {
            super();
            this.userSlotId = userSlotId;
        }

        public final String getUserSlotId() {
            return this.userSlotId;
        }

        @Override
        public String toString() {
            return "ShowDigitalKeyRoute(userSlotId=" + this.userSlotId + ")";
        }

        @Override
        public int hashCode() {
            return this.userSlotId != null ? this.userSlotId.hashCode() : 0;
        }

        @Override
        public boolean equals(final Object o) {
            // Same identity, then type, then field logic as the longer equals methods, written as
            // one expression.
            return this == o || (o instanceof ShowDigitalKeyRoute
                    && Intrinsics.areEqual(this.userSlotId, ((ShowDigitalKeyRoute) o).userSlotId));
        }
    }

    /**
     * Route to tell that the vehicle has no service package id, so the device cannot be prepared.
     */
    public static final class ServicePackageIdNotAvailableRoute extends SmartAccessActivationRoute {

        /**
         * Single shared instance; this one is reached through INSTANCE rather than instance.
         */
        public static final ServicePackageIdNotAvailableRoute INSTANCE = new ServicePackageIdNotAvailableRoute();

        private ServicePackageIdNotAvailableRoute() {
        }
    }
}
