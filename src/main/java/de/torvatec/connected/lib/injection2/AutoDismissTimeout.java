package de.torvatec.connected.lib.injection2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the time in milliseconds after which a progress notice is dismissed.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoDismissTimeout {
}
