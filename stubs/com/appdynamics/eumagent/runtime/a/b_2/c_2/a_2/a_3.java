package com.appdynamics.eumagent.runtime.a.b_2.c_2.a_2;

import okhttp3.Request;

/**
 * Stand-in for the analytics agent's (internally obfuscated) OkHttp request hook, which the agent
 * calls on each request builder before the request is built. The agent is not served by a package
 * registry; this stand-in leaves the builder unchanged.
 */
public final class a_3 {

    private a_3() {
    }

    public static void a(Request.Builder builder) {
    }
}
