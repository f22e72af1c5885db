/*
 * Wraps an Android Intent in a closed family of typed route objects. A receiver can tell from the
 * class which screen an incoming Intent is meant for, and can still reach the Intent through
 * getIntent. The base constructor is private, so the eight nested final classes are the only
 * subclasses, and an instanceof chain over them can cover every case. Each subclass hands the
 * Intent to the base and also keeps the same reference in its own givenIntent field, which its
 * equals, hashCode and toString read. Every route rejects a null Intent and never changes after
 * construction.
 */
package de.torvatec.connected.lib.smartaccess.route;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public abstract class SmartAccessIntentRoute {

  /**
   * Assigned from the same constructor argument that each subclass also stores in givenIntent, so
   * both fields always hold one reference.
   */
  private final Intent intent;

  /**
   * Private, so no class outside this file can extend the hierarchy; a new kind of Intent route
   * has to be added as another nested class here.
   */
  private SmartAccessIntentRoute(Intent intent) {
    this.intent = intent;
  }

  public Intent getIntent() {
    return intent;
  }

  /**
   * Equality needs both the same class and equal Intents. Because equals tests instanceof on this
   * final class, a MasterDetailsScreenRoute never equals another route kind, even when both wrap
   * the same Intent.
   */
  public static final class MasterDetailsScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public MasterDetailsScreenRoute(Intent givenIntent) {
      // Java requires the super call first, so the base field is assigned before the null check
      // below runs. If that check throws, the constructor fails and the partly built object is
      // never returned.
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof MasterDetailsScreenRoute))
        return false;
      MasterDetailsScreenRoute that = (MasterDetailsScreenRoute) o;
      // Intrinsics.areEqual is a null-tolerant equals, so the result is whatever Intent.equals
      // reports for the two wrapped Intents.
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      // Returns the Intent's own hash so that routes which are equal also hash alike. The null
      // branch yields 0, but the constructor has already refused null.
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      // The printed name has a SmartAccessPushNotifications prefix that the class name lacks, so
      // log output shows this text rather than the class name.
      return "SmartAccessPushNotificationsMasterDetailsScreenRoute(givenIntent=" + givenIntent + ")";
    }
  }

  /**
   * Same contract as MasterDetailsScreenRoute, but a separate class, so the two never compare
   * equal even when they wrap the same Intent.
   */
  public static final class SlaveDetailsScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public SlaveDetailsScreenRoute(Intent givenIntent) {
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof SlaveDetailsScreenRoute))
        return false;
      SlaveDetailsScreenRoute that = (SlaveDetailsScreenRoute) o;
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "SmartAccessPushNotificationsSlaveDetailsScreenRoute(givenIntent=" + givenIntent + ")";
    }
  }

  /**
   * Same shape as the other Intent routes: a non-null Intent, with equality decided by class plus
   * Intent.equals.
   */
  public static final class ActivationSwappingScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public ActivationSwappingScreenRoute(Intent givenIntent) {
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof ActivationSwappingScreenRoute))
        return false;
      ActivationSwappingScreenRoute that = (ActivationSwappingScreenRoute) o;
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "SmartAccessPushNotificationsActivationSwappingScreenRoute(givenIntent=" + givenIntent + ")";
    }
  }

  public static final class ActivationSlaveScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public ActivationSlaveScreenRoute(Intent givenIntent) {
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof ActivationSlaveScreenRoute))
        return false;
      ActivationSlaveScreenRoute that = (ActivationSlaveScreenRoute) o;
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "SmartAccessPushNotificationsActivationSlaveScreenRoute(givenIntent=" + givenIntent + ")";
    }
  }

  /**
   * Being its own final class, this route is told apart from ActivationSlaveScreenRoute by
   * instanceof alone; both carry the same kind of payload.
   */
  public static final class ActivationMasterScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public ActivationMasterScreenRoute(Intent givenIntent) {
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof ActivationMasterScreenRoute))
        return false;
      ActivationMasterScreenRoute that = (ActivationMasterScreenRoute) o;
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "SmartAccessPushNotificationsActivationMasterScreenRoute(givenIntent=" + givenIntent + ")";
    }
  }

  public static final class NotCompatibleScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public NotCompatibleScreenRoute(Intent givenIntent) {
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof NotCompatibleScreenRoute))
        return false;
      NotCompatibleScreenRoute that = (NotCompatibleScreenRoute) o;
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "SmartAccessPushNotificationsNotCompatibleScreenRoute(givenIntent=" + givenIntent + ")";
    }
  }

  /**
   * Same contract as the other Intent routes; only its printed form breaks the naming pattern,
   * shown below.
   */
  public static final class SetupDigitalKeyScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public SetupDigitalKeyScreenRoute(Intent givenIntent) {
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof SetupDigitalKeyScreenRoute))
        return false;
      SetupDigitalKeyScreenRoute that = (SetupDigitalKeyScreenRoute) o;
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      // Unlike its siblings, the printed name is ShowSetupDigitalKeyScreen, with neither the
      // push-notification prefix nor the class name, so search logs for that text.
      return "ShowSetupDigitalKeyScreen(givenIntent=" + givenIntent + ")";
    }
  }

  /**
   * Last of the Intent routes. It follows the same null check, class-based equality and
   * Intent-based hash as the rest.
   */
  public static final class SendTanScreenRoute extends SmartAccessIntentRoute {

    private final Intent givenIntent;

    public SendTanScreenRoute(Intent givenIntent) {
      super(givenIntent);
      Intrinsics.checkParameterIsNotNull(givenIntent, "givenIntent");
      this.givenIntent = givenIntent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o)
          return true;
      if (!(o instanceof SendTanScreenRoute))
        return false;
      SendTanScreenRoute that = (SendTanScreenRoute) o;
      return Intrinsics.areEqual(givenIntent, that.givenIntent);
    }

    @Override
    public int hashCode() {
      return givenIntent != null ? givenIntent.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "SmartAccessPushNotificationsSendTanScreenRoute(givenIntent=" + givenIntent + ")";
    }
  }
}
