package com.sysalio.messaging;

import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;

/** Connects with URL for this Service */
abstract public class TouchCommandConnector extends TransportHelper {

   /**
    * Factory for appropriate client for this Service
    */
   public interface ClientFactory {
      /**
       * @param proxy 
       * 
       * @return client for this service.
       * 
       * @throws Exception 
       */
      public TouchCommandListener newTouchCommandClient( ServiceProxy proxy )
         throws Exception
      ;

   }

   /**
    * Create the client service.
    * 
    * @param url
    * 
    * @param rsrc
    * 
    * @param clientFactory
    * 
    * @return client service
    * 
    * @throws Exception 
    */
   public static ServiceProxy create(
      String url,
      Resources rsrc,
      ClientFactory clientFactory )
      throws Exception
   {
      // res is the resource set returned by initResources from the caller's rsrc; the value
      // factory and the pool lookups below all go through res.
      Resources res = initResources( rsrc );
   
      MessageIds vf = new MessageIds( url );
      // The value factory is stored in res before getTransport runs, so the transport built from
      // res can find it under this key.
      res.put("Transport.valueFactory", vf);

      // The URL is parsed once here and passed to both the mailbox manager and the delivery
      // service.
      URL u = new URL( url );

      // create mailbox manager; it and the delivery service get the caller's resources
      TransportMessage m = TransportFactory.getTransport( url, res );
      PlainMailboxManager mm = new PlainMailboxManager( m, u, rsrc );
      DefaultDeliveryService md = new DefaultDeliveryService( mm, u, rsrc );
      // The proxy is created before the client factory is called because the factory receives it
      // as its argument.
      ServiceProxy client = new ServiceProxy( md, vf );
      TouchCommandListener server = clientFactory
         .newTouchCommandClient( client );

      // create stub
      final Pool pcpool = (Pool) res
         .get("QUEUED_POOL");
      final Pool cpool = (Pool) res
         .get("FREE_POOL");
      // The stub is created last, after the server listener exists, so it always has a target for
      // incoming messages.
      new ServiceStub( md, server, pcpool, cpool );
      return client;
   }

}
