/*
 * RxJava error consumer that throws whatever error it receives out of accept, unwrapped, checked
 * exceptions included.
 */
package de.torvatec.connected.lib.bender.views;

import io.reactivex.functions.Consumer;

final class RethrowingErrorHandler implements Consumer {
    public static final RethrowingErrorHandler INSTANCE = new RethrowingErrorHandler();

    @Override
    public void accept(Object error) {
        this.rethrowError((Throwable) error);
    }

    public final void rethrowError(Throwable error) {
        // Never returns normally; the throw only tells the compiler the path ends, and choosing
        // RuntimeException for T needs no throws clause.
        throw RethrowingErrorHandler.<RuntimeException>rethrow(error);
    }

    // Throws any throwable unchecked, since accept may only declare Exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
