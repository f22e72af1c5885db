package com.sysalio.pairing;

/**
 * The interface definitions for the security pairing service
 */
public interface PairingServiceApi extends PairingDefinitions
{
    // intentionally left blank
}
