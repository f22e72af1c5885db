/*
 * Builds fixed newline-ended lines of component name and version: "CeGateway 1.0", "KPI 1.0" and
 * "RSU 1.0".
 */
package com.sysalio.connected.sdk.remoting;

public final class CeGatewayVersionInfo {

    private CeGatewayVersionInfo() {

    }

    public static String getVersionOfCeGateway() {
        StringBuilder sb = new StringBuilder();
        sb.append("CeGateway ").append(1).append(".").append(0).append("\n");
        sb.append("KPI ").append(1).append(".").append(0).append("\n");
        sb.append("RSU ").append(1).append(".").append(0).append("\n");

        return sb.toString();
    }

}
