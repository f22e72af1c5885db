package com.appdynamics.eumagent.runtime;

/**
 * Stand-in for the flag holder of the AppDynamics mobile agent (not served on Maven Central): the
 * woven static blocks of instrumented classes set the flag once.
 */
public final class InstrumentationFlags {

    public static boolean initialized;

    private InstrumentationFlags() {
    }
}
