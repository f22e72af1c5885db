/*
 * Memberless marker annotation kept at runtime for reflection; with no Target, any element may
 * carry it.
 */
package de.torvatec.connected.lib.apis.avs.converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForwardedEvent {
}
