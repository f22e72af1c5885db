package de.torvatec.connected.lib.vehicle.error;

/**
 * General Exception for Vehicle related errors.
 *
 */
public class VehicleException extends Exception
{

}
