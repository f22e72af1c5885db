/*
 * Wraps an outcome as either Success, holding a value that may be null, or Error, holding a
 * non-null throwable. unwrap turns an Error back into a thrown exception through the rethrow
 * helper. unwrapOrDefault instead hands the throwable to a callback and returns a default. The
 * static unwrapOrDefault first picks the callback according to a bit mask and then delegates to
 * the instance method.
 */
package de.torvatec.connected.lib.smartaccess.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a smart access call: either the data or the error that occurred.
 */
public abstract class Result<T> {
  /**
   * The private constructor keeps subclasses to those nested here, so unwrap sees only Success or
   * Error.
   */
  private Result() {
  }

  /**
   * The nested subclasses call this with null; the marker is never read and only selects this
   * constructor over the private one.
   */
  public Result(DefaultConstructorMarker marker) {
    this();
  }

  // Throws any throwable without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
    // The unchecked cast lets a checked throwable escape a method that declares none; the cast
    // never throws, so the throwable itself propagates unchanged.
    throw (E) throwable;
  }

  public static final class Error<T> extends Result<T> {
    private final Throwable throwable;

    public Error(Throwable throwable) {
      // The cast selects the marker constructor; null is the only value ever passed.
      super((DefaultConstructorMarker) null);
      // A null throwable fails here, so getThrowable never returns null.
      Intrinsics.checkParameterIsNotNull(throwable, "throwable");
      this.throwable = throwable;
    }

    public final Throwable getThrowable() {
      return this.throwable;
    }

    @Override
    public String toString() {
      return "Error(throwable=" + this.throwable + ")";
    }

    @Override
    public int hashCode() {
      // The constructor rejects null, so the zero branch is never taken and the hash is the
      // throwable's own.
      return this.throwable != null ? this.throwable.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      // Throwable does not override equals, so two Errors are equal only when they hold the same
      // throwable instance, unless that throwable's class defines its own equals.
      return this == other || other instanceof Result.Error && Intrinsics.areEqual(this.throwable, ((Result.Error<?>) other).throwable);
    }
  }


  public static final class Success<T> extends Result<T> {
    private final T data;

    /**
     * Data may be null; unwrap then returns null rather than throwing.
     */
    public Success(T data) {
      super((DefaultConstructorMarker) null);
      this.data = data;
    }

    public final T getData() {
      return this.data;
    }

    @Override
    public String toString() {
      return "Success(data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
      // A null payload hashes to 0.
      return this.data != null ? this.data.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      // A Success never equals an Error, and two Successes holding null data are equal.
      return this == other || other instanceof Result.Success && Intrinsics.areEqual(this.data, ((Result.Success<?>) other).data);
    }

  }

  /**
   * Returns the data of a Success, or throws the exact throwable held by an Error, checked or not,
   * without wrapping it.
   */
  public final T unwrap() {
    Throwable throwable;
    try {
      if (this instanceof Result.Success) {
        return ((Result.Success<T>) this).getData();
      } else if (this instanceof Result.Error) {
        throwable = ((Result.Error<T>) this).getThrowable();
        // This throw lands in the catch below, which rethrows the same object; a
        // NoWhenBranchMatchedException from any other subclass takes the same path.
        throw throwable;
      } else {
        throw new NoWhenBranchMatchedException();
      }
    } catch (Throwable thrown) {
      // Declared return type only; rethrow always throws, so this line never returns a value.
      throw rethrow(thrown);
    }
  }

  // Uses the ignoring error callback when bit 2 of the mask marks it as defaulted.
  public static Object unwrapOrDefault(Result result, Object defaultValue, Function1 doOnError, int defaultsMask, Object obj) {
    // A non-null trailing argument is rejected; callers always pass null there.
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unwrapOrDefault");
    } else {
      // With mask 2, for example, the passed callback is ignored and errors are dropped silently
      // before the default is returned.
      if ((defaultsMask & 2) != 0) {
        doOnError = IgnoringErrorHandler.INSTANCE;
      }

      // A null result fails with a NullPointerException here, before any callback is chosen.
      return result.unwrapOrDefault(defaultValue, doOnError);
    }
  }

  /**
   * The callback runs only for Error and before the default is returned; Success returns its data
   * even if that data is null.
   */
  public final T unwrapOrDefault(T defaultValue, Function1<? super Throwable, Unit> doOnError) {
    // The check runs before the type test, so a null callback fails even when this is a Success.
    Intrinsics.checkParameterIsNotNull(doOnError, "doOnError");
    if (this instanceof Result.Success) {
      return ((Result.Success<T>) this).getData();
    } else if (this instanceof Result.Error) {
      doOnError.invoke(((Result.Error<T>) this).getThrowable());
      return defaultValue;
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

}
