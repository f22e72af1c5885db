package de.torvatec.connected.lib.errors;

/**
 * Generic exception without a message.
 */
public class GenericException extends Exception {

}
