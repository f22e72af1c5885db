/*
 * Declares the three text builders, for arrival, follow-me and share-URL messages.
 */
package de.torvatec.connected.lib.trips.sharing;

public interface ShareMessages {


    String formatArrivalMessage(String destinationName, String destinationAddress, String arrivalTime);

    String formatFollowMeMessage(String shareUrl);

    String formatShareMessage(String shareUrl);
}
