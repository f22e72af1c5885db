/*
 * Models the states of a remote service request as nested subclasses of an abstract base. Idle,
 * Completed and Stopped carry no data and each has one shared INSTANCE, so callers compare them by
 * reference. ServiceExecutionFailure, ServiceAlreadyRunning and ServiceExecutionRequested carry
 * data and define value equality, matching hash codes and a tag-style toString. As a result, two
 * instances with equal fields are equal and can be used as map keys or compared in tests.
 */
package de.torvatec.connected.lib.ae.state;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceState {
  /**
   * The private constructor keeps INSTANCE the only Idle, and the inherited identity equality
   * applies.
   */
  public static final class Idle extends ServiceState {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
      super((DefaultConstructorMarker) null);
    }
  }

  /**
   * Same single-instance pattern as Idle.
   */
  public static final class Completed extends ServiceState {
    public static final Completed INSTANCE = new Completed();

    private Completed() {
      super((DefaultConstructorMarker) null);
    }
  }

  /**
   * Same single-instance pattern as Idle.
   */
  public static final class Stopped extends ServiceState {
    public static final Stopped INSTANCE = new Stopped();

    private Stopped() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class ServiceExecutionFailure extends ServiceState {
    /**
     * Failure text, never null because the constructor rejects null.
     */
    private final String message;

    public ServiceExecutionFailure(String message) {
      super((DefaultConstructorMarker) null);
      Intrinsics.checkParameterIsNotNull(message, "message");
      this.message = message;
    }

    public final String getMessage() {
      return this.message;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ServiceExecutionFailure) {
          ServiceExecutionFailure failure = (ServiceExecutionFailure) other;
          if (Intrinsics.areEqual((Object) this.message, (Object) failure.message)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    /**
     * The hash is the message's own hash, which stays consistent with equals comparing messages.
     */
    @Override
    public int hashCode() {
      String message = this.message;
      return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "SERVICE_EXECUTION_FAILURE(message=" + this.message + ")";
    }
  }

  public static final class ServiceAlreadyRunning extends ServiceState {
    /**
     * This flag alone decides equality and the hash: true hashes to 1 and false to 0.
     */
    private final boolean anotherService;

    public ServiceAlreadyRunning(boolean anotherService) {
      super((DefaultConstructorMarker) null);
      this.anotherService = anotherService;
    }

    public final boolean getAnotherService() {
      return this.anotherService;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ServiceAlreadyRunning) {
          ServiceAlreadyRunning running = (ServiceAlreadyRunning) other;
          if (this.anotherService == running.anotherService) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.anotherService ? 1 : 0;
    }

    @Override
    public String toString() {
      // Prints, for example, SERVICE_ALREADY_RUNNING(anotherService=true).
      return "SERVICE_ALREADY_RUNNING(anotherService=" + this.anotherService + ")";
    }
  }

  /**
   * Holds two analytics events. Either may be null, because the constructor does not check them.
   */
  public static final class ServiceExecutionRequested extends ServiceState {
    private final AnalyticsEvent errorEventAnalyticAction;
    private final AnalyticsEvent successEventAnalyticAction;

    public final AnalyticsEvent getErrorEventAnalyticAction() {
      return this.errorEventAnalyticAction;
    }

    public final AnalyticsEvent getSuccessEventAnalyticAction() {
      return this.successEventAnalyticAction;
    }

    public ServiceExecutionRequested(AnalyticsEvent errorEventAnalyticAction, AnalyticsEvent successEventAnalyticAction) {
      super((DefaultConstructorMarker) null);
      this.errorEventAnalyticAction = errorEventAnalyticAction;
      this.successEventAnalyticAction = successEventAnalyticAction;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ServiceExecutionRequested) {
          ServiceExecutionRequested requested = (ServiceExecutionRequested) other;
          // areEqual treats two nulls as equal, so two requests built with null events compare
          // equal.
          if (Intrinsics.areEqual(this.errorEventAnalyticAction, requested.errorEventAnalyticAction)
              && Intrinsics.areEqual(this.successEventAnalyticAction, requested.successEventAnalyticAction)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    /**
     * Combines the hashes as error times 31 plus success, with null counting as 0. For example, a
     * null error event and a success event hashing to 5 give 0*31+5 = 5.
     */
    @Override
    public int hashCode() {
      AnalyticsEvent errorEvent = this.errorEventAnalyticAction;
      int result = (errorEvent != null ? errorEvent.hashCode() : 0) * 31;
      AnalyticsEvent successEvent = this.successEventAnalyticAction;
      return result + (successEvent != null ? successEvent.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "SERVICE_EXECUTION_REQUESTED(errorEventAnalyticAction=" + this.errorEventAnalyticAction
          + ", successEventAnalyticAction=" + this.successEventAnalyticAction + ")";
    }
  }

  /**
   * The nested subclasses reach this constructor through the marker overload below.
   */
  private ServiceState() {
  }

  /**
   * The DefaultConstructorMarker parameter only gives this constructor a distinct signature. Every
   * subclass passes null, and the call simply delegates to the private constructor.
   */
  public /* synthetic */ ServiceState(DefaultConstructorMarker $constructor_marker) {
    this();
  }
}
