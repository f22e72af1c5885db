package de.torvatec.connected.lib.injection2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the number of days before a smart access key expires from which the expiry is shown.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WeeksBeforeExpiration {
}
