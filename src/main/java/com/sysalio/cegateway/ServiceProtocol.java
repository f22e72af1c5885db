/*
 * Marker that extends Protocol without adding any methods.
 */
package com.sysalio.cegateway;

public interface ServiceProtocol extends Protocol
{
}
