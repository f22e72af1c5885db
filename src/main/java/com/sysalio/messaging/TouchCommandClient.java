package com.sysalio.messaging;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.RemoteBase;

/**
 * Remote side of the touch command service, built on RemoteBase.
 */
public class TouchCommandClient extends RemoteBase implements HeadUnitTypes {
   
   /**
    * Constructs the TouchCommandClient.
    * @param transport
    * @param vf
    */
   public TouchCommandClient( DeliveryService transport, ValueFactory vf ) {
      // Transport and value factory are passed through unchanged; this class adds no state of its
      // own beyond the constants holder.
      super(transport,vf);
   }

   /**
    * There is one Constants instance per client, created with the client, and the field is final
    * so it cannot be replaced.
    */
   final public Constants constants = new Constants();
   
   /**
    * @deprecated alias of {@link #constants}.
    */
   @Deprecated
   final public Constants legacyConstants = constants;
   
   /** Holder for the service's constants. */
   public class Constants
   {
      // no constants.
   }

}
