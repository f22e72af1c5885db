package de.torvatec.connected.lib.a4a.alexa.model;

/*
 * An interface for CDS data holders that contain a messageId.
 */
public interface ICdsWithMessageId {
    /**
     * Returns the messageId of the data holder.
     */
    String getMessageId();
}
