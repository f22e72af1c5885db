package de.torvatec.connected.lib.common.extensions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Helper for handling {@link Throwable} causes.
 */
public final class ThrowableCausesKt {

  /**
   * Returns {@link Iterable<Throwable>} for all causes.
   * e.g.: When there are 2 chain causes SecurityException and IOException then:
   * @return contains [SecurityException, IOException] in this order.
   */
  public static final Iterable<Throwable> causes(final Throwable throwable) {
    Intrinsics.checkParameterIsNotNull(throwable, "$this$causes");
    // The receiver itself is not included; iteration starts at its direct cause. Each call to
    // iterator() starts over from the receiver.
    return (Iterable)(new Iterable<Throwable>() {
      public Iterator<Throwable> iterator() {
        return (Iterator)(new Iterator<Throwable>() {
          private Throwable current = throwable;

          public boolean hasNext() {
            // A cause that refers back to an earlier throwable in the chain makes this iteration
            // endless.
            return this.current.getCause() != null;
          }

          public Throwable next() {
            Throwable cause = this.current.getCause();
            if(cause == null) {
              throw new NoSuchElementException();
            } else {
              this.current = cause;
              return this.current;
            }
          }

          public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
          }
        });
      }
    });
  }
}
