/*
 * Declares an adapter that compares Etch versions, returning one of four EtchVersionResult
 * outcomes or throwing the checked CouldNotGetVersionException when a version cannot be obtained.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.remoting.Adapter;

public interface EtchVersionAdapter extends Adapter {

    public static enum EtchVersionResult {
        IDENTICAL, SDK_LOWER, NOT_DEFINED, SDK_HIGHER
    }

    public static class CouldNotGetVersionException extends Exception {

        public CouldNotGetVersionException() {
            super();
        }

        public CouldNotGetVersionException(String detailMessage) {
            super(detailMessage);
        }

        public CouldNotGetVersionException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public CouldNotGetVersionException(Throwable throwable) {
            super(throwable);
        }

    }

    /**
     * StubEtchVersionAdapterImpl's version of this method always returns IDENTICAL and never
     * throws.
     */
    EtchVersionResult compareEtchVersions() throws CouldNotGetVersionException;

}
