package com.sysalio.connected.sdk.remoting.tc.sunprotect;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.messaging.HeadUnitTypes.RoofShadeSide;
import com.sysalio.messaging.HeadUnitTypes.SunprotectBlindPosition;

/**
 * Interface for the Sunprotect-Adapter.
 */
public interface SunprotectAdapter extends Adapter {
   /**
    * This request is sent from the phone to the vehicle, in order to
    * request Sunprotect-capabilities of the connected vehicle.
    *
    * @param requestId An id which is specific to this request. You may want to give this id to the responseListener in order to identify which request a response belongs to.
    * @param responseListener A listener for the response.
    */
   public void requestCapabilities(SunprotectCapabilitiesResponseListener responseListener, Integer requestId);

   /**
    * Adds an event-listener for the on Sunprotect-properties changed event of the blind.
    * This event listener notifies the client when the property changes.
    *
    * @param listener The listener to which this event should be published.
    */
   public void subscribeBlindStatus(SunprotectBlindStatusChangedListener listener);

   /**
    * Removes the event-listener for the on Sunprotect-properties changed event of the blind.
    * The client will no longer be notified on changes of the property.
    *
    * @param listener The listener to unregister.
    */
   public void unsubscribeBlindStatus(SunprotectBlindStatusChangedListener listener);

   /**
    * Adds an event-listener for the on Sunprotect-properties changed event of the roof shades.
    * This event listener notifies the client when the property changes.
    *
    * @param listener The listener to which this event should be published.
    */
   public void subscribeRoofShadeStatus(SunprotectRoofShadeStatusChangedListener listener);

   /**
    * Removes the event-listener for the on Sunprotect-properties changed event of the roof shades.
    * The client will no longer be notified on changes of the property.
    *
    * @param listener The listener to unregister.
    */
   public void unsubscribeRoofShadeStatus(SunprotectRoofShadeStatusChangedListener listener);

   /**
    * Sends a command to the vehicle to toggle the state of the given blind.
    *
    * @param blind the blind that should be toggled
    */
   public void toggleBlind(SunprotectBlindPosition blind);

   /**
    * Sends a command to the vehicle to toggle the state of the given roof shade.
    *
    * @param roofShade the roofShade side that should be toggled
    */
   public void toggleShade(RoofShadeSide roofShade);

   /**
    * Opens all sunprotect blinds.
    */
   public void openAll();

   /**
    * Closes all sunprotect blinds.
    */
   public void closeAll();
}
