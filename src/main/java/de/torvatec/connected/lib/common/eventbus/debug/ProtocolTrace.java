package de.torvatec.connected.lib.common.eventbus.debug;

// Captures the stack trace at the point where an event was posted
public class ProtocolTrace extends Exception
{
}
