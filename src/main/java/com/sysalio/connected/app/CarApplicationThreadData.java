/*
 * Holds the identity and connection settings of one car application thread, filled in through the
 * nested Builder, whose setters chain and return the same builder. build() copies every builder
 * field into a new object with public fields; the security service package comes from
 * securityServicePkgName when that was set, else from pkgName.
 */
package com.sysalio.connected.app;

import de.torvatec.idrive.BMWRemoting;

public class CarApplicationThreadData {

    public String mAppId;
    public String mAppVersion;
    public String mSecurityServicePkgName;
    public String mHost;
    public int mPort;
    public int mUsbPortId;
    public String mSecurityServiceAction;
    public BMWRemoting.RHMIVersion mRHMIVersion;

    /**
     * Example: pkgName "a" with securityServicePkgName "b" gives mSecurityServicePkgName "b"; with
     * the override left null it stays "a".
     */
    private CarApplicationThreadData(final Builder builder) {
        mAppId = builder.appId;
        mAppVersion = builder.appVersion;
        mSecurityServicePkgName = builder.pkgName;
        mHost = builder.address;
        mPort = builder.port;
        mUsbPortId = builder.usbPortId;
        mSecurityServiceAction = builder.securityServiceAction;
        if (builder.securityServicePkgName != null) {
            mSecurityServicePkgName = builder.securityServicePkgName;
        }
        mRHMIVersion = builder.rhmiVersion;
    }

    /**
     * All builder fields are public except securityServicePkgName, and the chaining setters are
     * package-private, so code outside this package can set most fields directly but not the
     * override.
     */
    public static class Builder {

        public String appId;
        public String appVersion;
        public String pkgName;
        public String address;
        public int port;
        public int usbPortId;
        public String securityServiceAction;
        private String securityServicePkgName;
        public BMWRemoting.RHMIVersion rhmiVersion;

        /**
         * Each call makes a new object from the current builder state, so one builder can produce
         * several instances.
         */
        public CarApplicationThreadData build() {
            return new CarApplicationThreadData(this);
        }

        Builder appId(final String appId) {
            this.appId = appId;
            return this;
        }

        Builder appVersion(final String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        Builder pkgName(final String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        Builder address(final String address) {
            this.address = address;
            return this;
        }

        Builder port(final int port) {
            this.port = port;
            return this;
        }

        Builder usbPortId(final int usbPortId) {
            this.usbPortId = usbPortId;
            return this;
        }

        Builder securityServiceAction(final String securityServiceAction) {
            this.securityServiceAction = securityServiceAction;
            return this;
        }

        Builder securityServicePkgName(final String securityServicePkgName) {
            this.securityServicePkgName = securityServicePkgName;
            return this;
        }
        
        Builder rhmiVersion(final BMWRemoting.RHMIVersion rhmiVersion) {
            this.rhmiVersion = rhmiVersion;
            return this;
        }
    }
}
