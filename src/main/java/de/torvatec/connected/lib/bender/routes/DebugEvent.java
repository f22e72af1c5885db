/*
 * Defines a set of value types for debug outcomes of the smart access flow. They extend
 * SmartAccessState, so they can be passed wherever such a state is expected. Events without data
 * are singletons: each has a private constructor and a public INSTANCE, and they are compared by
 * identity. Events with data override equals, hashCode and toString over their fields. Nullable
 * fields are compared with Intrinsics.areEqual, which treats two nulls as equal. Every subclass
 * calls super(null), which resolves to the marker constructor.
 */
package de.torvatec.connected.lib.bender.routes;

import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Debug events of the smart access flow.
 */
public abstract class DebugEvent extends SmartAccessState {

  /**
   * Private, so it is reached only through the marker constructor below.
   */
  private DebugEvent() {
  }

  /**
   * Subclasses pass null here; the marker's value is never read.
   */
  public DebugEvent(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Carries a message id. Two instances are equal exactly when their ids match.
   */
  public static final class DebugSmartAccessMessage extends DebugEvent {

    private final int messageId;

    public DebugSmartAccessMessage(int messageId) {
      super(null);
      this.messageId = messageId;
    }

    public int getMessageId() {
      return messageId;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DebugSmartAccessMessage)) return false;
      DebugSmartAccessMessage that = (DebugSmartAccessMessage) o;
      return messageId == that.messageId;
    }

    @Override public int hashCode() {
      // Integer.hashCode returns the int itself, so id 42 hashes to 42.
      return Integer.hashCode(messageId);
    }

    @Override public String toString() {
      return "DebugSmartAccessMessage(messageId=" + messageId + ")";
    }
  }

  /**
   * Holds a single boolean, with equality and hashing based on that value alone.
   */
  public static final class IsEmbeddedSEAccessible extends DebugEvent {

    private final boolean isAccessible;

    public IsEmbeddedSEAccessible(boolean isAccessible) {
      super(null);
      this.isAccessible = isAccessible;
    }

    public boolean getAccessible() {
      return isAccessible;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof IsEmbeddedSEAccessible)) return false;
      IsEmbeddedSEAccessible that = (IsEmbeddedSEAccessible) o;
      return isAccessible == that.isAccessible;
    }

    @Override public int hashCode() {
      // Returns 1 for true and 0 for false, which stays consistent with equals on the one field.
      return isAccessible ? 1 : 0;
    }

    @Override public String toString() {
      return "IsEmbeddedSEAccessible(isAccessible=" + isAccessible + ")";
    }
  }

  /**
   * This class has the same one-boolean shape as IsEmbeddedSEAccessible.
   */
  public static final class AppletInstallationCheck extends DebugEvent {
    private final boolean isInstalled;

    public AppletInstallationCheck(boolean isInstalled) {
      super(null);
      this.isInstalled = isInstalled;
    }

    public boolean getInstalled() {
      return isInstalled;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AppletInstallationCheck)) return false;
      AppletInstallationCheck that = (AppletInstallationCheck) o;
      return isInstalled == that.isInstalled;
    }

    @Override public int hashCode() {
      return isInstalled ? 1 : 0;
    }

    @Override public String toString() {
      return "AppletInstallationCheck(isInstalled=" + isInstalled + ")";
    }
  }

  /**
   * This class does not override equals. Because the private constructor leaves INSTANCE as the
   * only object, identity comparison is enough.
   */
  public static final class PendingEvent extends DebugEvent {
    public static final PendingEvent INSTANCE = new PendingEvent();

    private PendingEvent() {
      super(null);
    }
  }

  /**
   * This is another data-free singleton, compared by identity.
   */
  public static final class FinishedEvent extends DebugEvent {
    public static final FinishedEvent INSTANCE = new FinishedEvent();

    private FinishedEvent() {
      super(null);
    }
  }

  /**
   * This is another data-free singleton, compared by identity.
   */
  public static final class ClearedEvent extends DebugEvent {
    public static final ClearedEvent INSTANCE = new ClearedEvent();

    private ClearedEvent() {
      super(null);
    }
  }

  /**
   * This is another data-free singleton, compared by identity.
   */
  public static final class ResetEvent extends DebugEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    private ResetEvent() {
      super(null);
    }
  }

  /**
   * This is another data-free singleton, compared by identity.
   */
  public static final class RestartedEvent extends DebugEvent {
    public static final RestartedEvent INSTANCE = new RestartedEvent();

    private RestartedEvent() {
      super(null);
    }
  }

  /**
   * This is another data-free singleton, compared by identity.
   */
  public static final class RefreshingEvent extends DebugEvent {
    public static final RefreshingEvent INSTANCE = new RefreshingEvent();

    private RefreshingEvent() {
      super(null);
    }
  }

  /**
   * This is another data-free singleton, compared by identity.
   */
  public static final class DismissedEvent extends DebugEvent {
    public static final DismissedEvent INSTANCE = new DismissedEvent();

    private DismissedEvent() {
      super(null);
    }
  }

  /**
   * The constructor parameter is called isEligible, and toString prints that label, but the value
   * is stored and returned as eligibility.
   */
  public static final class DeviceEligibility extends DebugEvent {

    private final CompatibilityState eligibility;
    public DeviceEligibility(CompatibilityState isEligible) {
      super(null);
      this.eligibility = isEligible;
    }

    public CompatibilityState getEligibility() {
      return eligibility;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DeviceEligibility)) return false;
      DeviceEligibility other = (DeviceEligibility) o;
      // Comparing null-safely means two events that both hold null eligibility are equal.
      return Intrinsics.areEqual(eligibility, other.eligibility);
    }

    @Override public int hashCode() {
      return (eligibility != null)? eligibility.hashCode() : 0;
    }


    @Override public String toString() {
      return "DeviceEligibility(isEligible=" + eligibility + ")";
    }
  }

  /**
   * Keeps the list reference it is given, so later changes to the caller's list show through the
   * getter.
   */
  public static final class VehicleInformation extends DebugEvent {
    private final List<SmartAccessVehicle> vehicleInformation;

    public VehicleInformation(List<SmartAccessVehicle> vehicleInformation) {
      super(null);
      this.vehicleInformation = vehicleInformation;
    }

    public List<SmartAccessVehicle> getVehicleInformation() {
      return vehicleInformation;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof VehicleInformation)) return false;
      VehicleInformation that = (VehicleInformation) o;
      // List equality compares elements in order, so the same vehicles in a different order are
      // not equal.
      return Intrinsics.areEqual(vehicleInformation, that.vehicleInformation);
    }

    @Override public int hashCode() {
      return (vehicleInformation != null)? vehicleInformation.hashCode() : 0;
    }

    @Override public String toString() {
      return "VehicleInformation(vehicleInformation=" + vehicleInformation + ")";
    }
  }

  /**
   * Wraps one free-form string; a null string is allowed, equals other nulls and hashes to 0.
   */
  public static final class UserVehicleDebugInformation extends DebugEvent {
    private final String userInformation;

    public UserVehicleDebugInformation(String userInformation) {
      super(null);
      this.userInformation = userInformation;
    }

    public String getUserInformation() {
      return userInformation;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof UserVehicleDebugInformation)) return false;
      UserVehicleDebugInformation that = (UserVehicleDebugInformation) o;
      return Intrinsics.areEqual((Object) userInformation, (Object) that.userInformation);
    }

    @Override public int hashCode() {
      return (userInformation != null)? userInformation.hashCode() : 0;
    }


    @Override public String toString() {
      return "UserVehicleDebugInformation(userInformation=" + userInformation + ")";
    }
  }

  /**
   * Holds a single boolean, with equality and hashing based on that value alone.
   */
  public static final class SmartAccessTestingModeEnabled extends DebugEvent {
    private final boolean enabled;

    public SmartAccessTestingModeEnabled(boolean enabled) {
      super(null);
      this.enabled = enabled;
    }

    public boolean getEnabled() {
      return enabled;
    }


    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SmartAccessTestingModeEnabled)) return false;
      SmartAccessTestingModeEnabled that = (SmartAccessTestingModeEnabled) o;
      return enabled == that.enabled;
    }


    @Override
    public int hashCode() {
      return enabled ? 1 : 0;
    }


    @Override
    public String toString() {
      return "SmartAccessTestingModeEnabled(enabled=" + enabled + ")";
    }
  }

  public static final class DebugSmartAccessError extends DebugEvent {

    private final int errorMessageId;
    private final String throwableMessage;

    // Bit 2 of defaultsMask selects the default (null) throwable message.
    public DebugSmartAccessError(int errorMessageId, String throwableMessage, int defaultsMask,
        DefaultConstructorMarker marker) {
      // The mask is tested with & 2. Mask 2 or 6 replaces the message with null, while mask 0 or 4
      // keeps it.
      this(errorMessageId, (defaultsMask & 2) != 0 ? (String) null : throwableMessage);
    }

    /** An error with no throwable message. */
    public DebugSmartAccessError(int errorMessageId) {
      // Delegating with null makes new DebugSmartAccessError(5) equal to new
      // DebugSmartAccessError(5, null).
      this(errorMessageId, null);
    }

    public DebugSmartAccessError(int errorMessageId, String throwableMessage) {
      super(null);
      this.errorMessageId = errorMessageId;
      this.throwableMessage = throwableMessage;
    }

    public int getErrorMessageId() {
      return errorMessageId;
    }

    public String getThrowableMessage() {
      return throwableMessage;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DebugSmartAccessError)) return false;
      DebugSmartAccessError that = (DebugSmartAccessError) o;
      return errorMessageId == that.errorMessageId
          && Intrinsics.areEqual((Object) throwableMessage, (Object) that.throwableMessage);
    }

    @Override public int hashCode() {
      // The two fields are combined with 31: id 3 with a null message gives 31 * 3 + 0 = 93.
      int result = Integer.hashCode(errorMessageId);
      result = 31 * result + (throwableMessage != null ? throwableMessage.hashCode() : 0);
      return result;
    }

    @Override public String toString() {
      return "DebugSmartAccessError(errorMessageId=" + errorMessageId + ", throwableMessage=" + throwableMessage + ")";
    }
  }

  /**
   * This class has the same shape as DebugSmartAccessMessage: the int id alone decides equality
   * and the hash.
   */
  public static final class ShowPollingStatusMessage extends DebugEvent {
    private final int messageId;

    public ShowPollingStatusMessage(int messageId) {
      super(null);
      this.messageId = messageId;
    }

    public int getMessageId() {
      return messageId;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowPollingStatusMessage)) return false;
      ShowPollingStatusMessage that = (ShowPollingStatusMessage) o;
      return messageId == that.messageId;
    }

    @Override public int hashCode() {
      return Integer.hashCode(messageId);
    }


    @Override public String toString() {
      return "ShowPollingStatusMessage(messageId=" + messageId + ")";
    }
  }

  /**
   * Equality falls back to Throwable.equals. Unless a subclass overrides it, two events are equal
   * only when they hold the same exception object.
   */
  public static final class ServicePackageDeletionFailed extends DebugEvent {
    private final Throwable error;

    public ServicePackageDeletionFailed(Throwable error) {
      super(null);
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }


    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ServicePackageDeletionFailed)) return false;
      ServicePackageDeletionFailed that = (ServicePackageDeletionFailed) o;
      return Intrinsics.areEqual(error, that.error);
    }

    @Override public int hashCode() {
      return (error != null)? error.hashCode() : 0;
    }

    @Override public String toString() {
      return "ServicePackageDeletionFailed(error=" + error + ")";
    }
  }

}
