/*
 * Provides one shared Consumer, held in the static instance, that accepts any value and does
 * nothing with it.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import io.reactivex.functions.Consumer;

final class NoOpConsumer<T>implements Consumer<Object>{@Override public final void accept(Object object){}static{NoOpConsumer noOpConsumer=new NoOpConsumer()
;instance=noOpConsumer;}
public static final NoOpConsumer instance;}
