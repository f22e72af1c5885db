/*
 * Callback that answers true or false for a single value.
 */
package com.sysalio.connected.util.util;

public interface Predicate<T> {

    boolean apply(T object);
}
