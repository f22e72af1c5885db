/*
 * Answer to a link-open request: accept it, or reject it as busy or as an invalid argument.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

public enum OpenLinkResult
{
    ACCEPT_LINK,
    REJECT_BUSY,
    REJECT_INVALID_ARGUMENT
}
