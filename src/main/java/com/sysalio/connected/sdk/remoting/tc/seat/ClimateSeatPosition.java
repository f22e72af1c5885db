/*
 * Names the four seat positions that the seat adapter methods take to choose which seat a setting
 * applies to.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

public enum ClimateSeatPosition
{
	FRONT_LEFT,
	FRONT_RIGHT,
	REAR_LEFT,
	REAR_RIGHT
}
