/*
 * Memberless marker annotation for methods, kept at runtime so RawResponseConverterFactory can
 * find it among a method's annotations.
 */
package de.torvatec.connected.lib.apis.avs.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RawResponse {
}
