package com.sysalio.messaging;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;

/**
 * Stub of the touch command service, built on StubBase.
 */
public class TouchCommandStub<T extends HeadUnitTypes> extends StubBase<T>
{
   /**
    * T must implement HeadUnitTypes, the same interface the listener extends, so any
    * TouchCommandListener can be passed in as the target.
    */
   public TouchCommandStub( DeliveryService transport, T target, Pool queuedPool,
      Pool freePool ) {
      // Everything is forwarded to StubBase; this class adds no dispatch of its own.
      super(transport,target,queuedPool,freePool)
      ;
   }
   
}
