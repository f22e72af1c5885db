/*
 * Models disclaimer and time-picker outcomes as a closed set of action types, because the private
 * base constructor lets only the nested classes extend it. Four cases carry no data and are shared
 * singletons compared by identity. Three carry a timestamp and use value equality, so a receiver
 * can match on the type and then read the value; two of those accept a nullable Long, while the
 * picker route needs a primitive long.
 */
package de.torvatec.connected.lib.actions;

import kotlin.jvm.internal.Intrinsics;

public abstract class DisclaimerAction {

  /**
   * Private, so only classes nested here can subclass and code elsewhere cannot add cases.
   */
  private DisclaimerAction() {
  }

  public static final class DisclaimerRouteReset extends DisclaimerAction {
    /**
     * The sole instance, since the constructor is private; equals comes from Object, so == and
     * instanceof checks agree.
     */
    public static final DisclaimerRouteReset INSTANCE = new DisclaimerRouteReset();

    private DisclaimerRouteReset() {
    }
  }

  public static final class DisclaimerDefaultRoute extends DisclaimerAction {
    public static final DisclaimerDefaultRoute INSTANCE = new DisclaimerDefaultRoute();

    private DisclaimerDefaultRoute() {
    }
  }

  public static final class DisclaimerConfirmedRoute extends DisclaimerAction {
    public DisclaimerConfirmedRoute(Long startEngineAt) {
      this.startEngineAt = startEngineAt;
    }

    /**
     * Defaults startEngineAt to null; such an instance equals any other built with null, and both
     * hash to 0.
     */
    public DisclaimerConfirmedRoute() {
      this(null);
    }

    private final Long startEngineAt;

    public final Long getStartEngineAt() {
      return startEngineAt;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      else if (!(other instanceof DisclaimerConfirmedRoute))
        return false;
      // Intrinsics.areEqual handles null, so two null timestamps are equal and null never equals a
      // value. A DisplayDisclaimerRoute with the same timestamp is not equal, because the
      // instanceof check fails first.
      return Intrinsics.areEqual(this.startEngineAt, ((DisclaimerConfirmedRoute) other).startEngineAt);
    }

    @Override
    public int hashCode() {
      final Long startEngineAt2 = this.startEngineAt;
      return startEngineAt2 != null ? startEngineAt2.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "DisclaimerConfirmedRoute(startEngineAt=" + startEngineAt + ")";
    }
  }

  public static final class DisclaimerDismissRoute extends DisclaimerAction {
    public static final DisclaimerDismissRoute INSTANCE = new DisclaimerDismissRoute();

    private DisclaimerDismissRoute() {
    }
  }

  public static final class PickerCancelRoute extends DisclaimerAction {
    public static final PickerCancelRoute INSTANCE = new PickerCancelRoute();

    private PickerCancelRoute() {
    }
  }

  public static final class DisplayDisclaimerRoute extends DisclaimerAction {
    public DisplayDisclaimerRoute(Long startEngineAt) {
      this.startEngineAt = startEngineAt;
    }

    public DisplayDisclaimerRoute() {
      this(null);
    }

    private final Long startEngineAt;

    public final Long getStartEngineAt() {
      return startEngineAt;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      else if (!(other instanceof DisplayDisclaimerRoute))
        return false;
      return Intrinsics.areEqual(this.startEngineAt, ((DisplayDisclaimerRoute) other).startEngineAt);
    }

    @Override
    public int hashCode() {
      final Long startEngineAt2 = this.startEngineAt;
      return startEngineAt2 != null ? startEngineAt2.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "DisplayDisclaimerRoute(startEngineAt=" + startEngineAt + ")";
    }
  }

  public static final class DisplayPickerRoute extends DisclaimerAction {
    /**
     * Takes a primitive long, so unlike the other two timestamp routes this one can never hold
     * null.
     */
    public DisplayPickerRoute(long defaultTimestamp) {
      this.defaultTimestamp = defaultTimestamp;
    }

    private final long defaultTimestamp;

    public final long getDefaultTimestamp() {
      return defaultTimestamp;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      else if (!(other instanceof DisplayPickerRoute))
        return false;
      return this.defaultTimestamp == ((DisplayPickerRoute) other).defaultTimestamp;
    }

    @Override
    public int hashCode() {
      // Long.hashCode folds the high 32 bits into the low ones: 5 hashes to 5, and 4294967296 (1L
      // << 32) hashes to 1.
      return Long.hashCode(defaultTimestamp);
    }

    @Override
    public String toString() {
      return "DisplayPickerRoute(defaultTimestamp=" + defaultTimestamp + ")";
    }
  }
}
