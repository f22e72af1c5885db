/*
 * Keeps a table of security contexts keyed by increasing integer handles. Contexts are created
 * only after init sets a brand and are dropped by deInit or destroySecurityContext. Every
 * operation on a handle first checks that it exists, throwing NativeRuntimeException otherwise.
 * Verifying a container, fetching certificates and signing always throw after that check and name
 * the context's application, so no call sequence yields certificates or a signature. All methods
 * synchronize on the class.
 */
package com.sysalio.connected.core.security;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native security module, which cannot be had. The real module holds the root
 * certificates and the keys of the car applications: it verifies the certificate container (p7b)
 * of an application, hands out its certificates and signs the login challenge of the head unit
 * with its key. This stand-in has no root certificate and no key, so it verifies nothing: it
 * keeps the security contexts, but refuses every certificate container, holds no certificate
 * and signs no challenge. The login of a car application is therefore refused.
 */
public final class SecurityModule {

    /**
     * Null means not initialized; createSecurityContext refuses while it is null.
     */
    private static String sBrand;

    /**
     * Starts at 1 and is not reset by deInit, so a handle is not handed out twice until the int
     * wraps.
     */
    private static int sNextHandle = 1;

    /**
     * Handle to application name; the package name is not stored.
     */
    private static final Map<Integer, String> sContexts = new HashMap<Integer, String>();

    private SecurityModule() {
    }

    /** Starts the module for the brand's certificates. */
    public static synchronized void init(String brand) {
        sBrand = brand;
    }

    /** Stops the module and drops all contexts. */
    public static synchronized void deInit() {
        sBrand = null;
        // Clears the contexts but keeps sNextHandle, so handles from before fail checkHandle
        // afterwards.
        sContexts.clear();
    }

    /** @return the handle of a new context for the application of the package */
    public static synchronized int createSecurityContext(String packageName, String applicationName)
            throws NativeRuntimeException {
        if (sBrand == null) {
            throw new NativeRuntimeException("security module not initialized");
        }
        // Post-increment: the first context gets 1, the next 2.
        int handle = sNextHandle++;
        sContexts.put(handle, applicationName);
        return handle;
    }

    /** Refuses: without the root certificates no container can be verified. */
    public static synchronized void addAndVerifyCertificateFromPackage(int handle, byte[] p7b)
            throws NativeRuntimeException {
        checkHandle(handle);
        // The p7b bytes are not read; the message names the application stored for the handle.
        throw new NativeRuntimeException("certificate container of " + sContexts.get(handle)
                + " cannot be verified");
    }

    public static synchronized void destroySecurityContext(int handle)
            throws NativeRuntimeException {
        checkHandle(handle);
        // After removal the handle fails checkHandle on any further call, including a second
        // destroy.
        sContexts.remove(handle);
    }

    /** Refuses: the context holds no verified certificate. */
    public static synchronized byte[] getCertificates(int handle) throws NativeRuntimeException {
        checkHandle(handle);
        throw new NativeRuntimeException("no verified certificate for " + sContexts.get(handle));
    }

    /** Refuses: there is no key to sign with. */
    public static synchronized byte[] signChallenge(int handle, byte[] challenge)
            throws NativeRuntimeException {
        checkHandle(handle);
        throw new NativeRuntimeException("no key for " + sContexts.get(handle));
    }

    /**
     * Shared guard: unknown or destroyed handles throw before any other work.
     */
    private static void checkHandle(int handle) throws NativeRuntimeException {
        if (!sContexts.containsKey(handle)) {
            throw new NativeRuntimeException("unknown security context " + handle);
        }
    }
}
