package com.sysalio.connected.sdk.remoting;

public class ArServiceVersionInfo {

    protected ArServiceVersionInfo() {
    }

    /**
     * Return a string representing a list of all known interfaces implemented in the
     * AR service with version information coded like interfaceName interfaceVersion.
     *
     * @return String an output string of all implemented interfaces with version like:
     * <p><code>
     * AR 1.1<br>
     * AR_NaaS 1.1<br>
     * AR_Subscription 1.1<br>
     * AR_TimeSync 1.1
     * </code></p>
     */
    public static String getVersionString() {
        // Each line is "name major.minor" and ends with a newline, including the last one.
        return "AR 1.1\nAR_NaaS 1.1\nAR_Subscription 1.1\nAR_TimeSync 1.1\n";
    }

}
