package de.torvatec.connected.lib.a4a.common.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that a method is safe to call from any thread.
 */

@Target({
                // Retention CLASS keeps the marker in class files for static checks but leaves it
                // out at runtime, so reflection cannot see it.
                ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE
        })
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ThreadSafe {
}
