/*
 * Client proxy for the AR service that turns each call into a request message and then blocks
 * until its reply arrives. Each operation is split into a begin method and an end method. The
 * begin method builds a message of the operation's request type, stores the parameters and starts
 * the call, returning a Mailbox. The end method waits on that mailbox for the matching result type
 * and unwraps the value. The AR_ methods chain begin and end, so they return only after the reply.
 * End methods rethrow ArServiceException2 and runtime exceptions unchanged and wrap any other
 * exception in a RuntimeException.
 */
package com.sysalio.cegateway.ar;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;

/**
 * The clientCalls field is set once at construction and holds the begin/end pairs that every AR_
 * method uses.
 */
public final class ArServiceClient extends ArRemote implements ArService 
{

	// client calls

	public final class ClientCalls extends ArRemote.RemoteCalls {

	    /**
	     * ClientCalls is an inner class, so its methods build and send messages through the
	     * enclosing client instance.
	     */
	    public ClientCalls()
	    {
	        super();
	    }

	    /**
	     * Sends arSubscribeType with the JSON parameters.
	     */
	    public final Mailbox beginSubscribe(final String jsonParams) // to DeliveryService
        {
            // construct request
            final Message __req = _newMessage( ArServiceValueFactory.arSubscribeType );
            // store params
            __req.put( ArServiceValueFactory.jsonParamsField, jsonParams );

            // Returns at once with the mailbox. The reply is collected later by endSubscribe,
            // which must be given this same mailbox.
            return _begincall( __req );
        }

        /**
         * Blocks in _endcall until the reply for this mailbox arrives, then casts its value to
         * String.
         */
        public final String endSubscribe(Mailbox __rrmb) throws ArServiceException2
        {
            try
            {
                // wait for reply, demux any exceptions
                return (String) _endcall(__rrmb,
                		ArServiceValueFactory.arSubscribeResultType);
            }
            catch (Exception err)
            {
                // demux any declared exceptions, rethrow any undeclared or run.
            	if (err instanceof ArServiceException2)
                    throw (ArServiceException2) err;

                // Checked exceptions other than ArServiceException2 cannot pass this method's
                // throws clause, so unchecked ones are rethrown unchanged and the rest are wrapped
                // below.
                if (err instanceof RuntimeException)
                    throw (RuntimeException) err;

                // The original exception is kept as the cause, so its stack trace survives the
                // wrapping.
                throw new RuntimeException( "unexpected exception from peer: "
                                + err, err );
            }
        }

        /**
         * The request carries only the subscription id.
         */
        public final Mailbox beginUnsubscribe(final String subscriptionId) // to DeliveryService
        {
            // construct request
            final Message __req = _newMessage( ArServiceValueFactory.arUnsubscribeType );
            // store params
            __req.put( ArServiceValueFactory.subscriptionIdField, subscriptionId );

            return _begincall( __req );
        }

        /**
         * Returns nothing: it only waits for the reply or its error against the unsubscribe result
         * type.
         */
        public final void endUnsubscribe(Mailbox __rrmb) throws ArServiceException2
        {
            try
            {
                // wait for reply, demux any exceptions
                _endcall(__rrmb, ArServiceValueFactory.arUnsubscribeResultType);

                return;
            }
            catch (Exception err)
            {
                // demux any declared exceptions, rethrow any undeclared or run.
            	if (err instanceof ArServiceException2)
                    throw (ArServiceException2) err;

                if (err instanceof RuntimeException)
                    throw (RuntimeException) err;

                throw new RuntimeException( "unexpected exception from peer: "
                                + err, err );
            }
        }

        /**
         * Puts the subscription id and the interval into separate fields of one request, and
         * endSetMaxUpdateInterval awaits the reply.
         */
        public final Mailbox beginSetMaxUpdateInterval(final String subscriptionId, final Integer interval)  {
            // construct request
            final Message __req = _newMessage( ArServiceValueFactory.arSetMaxUpdateIntervalType );
            // store params
            __req.put( ArServiceValueFactory.subscriptionIdField, subscriptionId );

            __req.put( ArServiceValueFactory.maxUpdateIntervalField, interval );

            return _begincall( __req );
        }

        /**
         * Demultiplexes errors the same way as endUnsubscribe, but against the set-interval result
         * type.
         */
        public final void endSetMaxUpdateInterval(Mailbox __rrmb) throws ArServiceException2
        {
            try
            {
                // wait for reply, demux any exceptions
                _endcall(__rrmb, ArServiceValueFactory.arSetMaxUpdateIntervalResultType);

                return;
            }
            catch (Exception err)
            {
                // demux any declared exceptions, rethrow any undeclared or run.
            	if (err instanceof ArServiceException2)
                    throw (ArServiceException2) err;

                if (err instanceof RuntimeException)
                    throw (RuntimeException) err;

                throw new RuntimeException( "unexpected exception from peer: "
                                + err, err );
            }
        }

        /**
         * Uses the same jsonParamsField as beginSubscribe but a different request type.
         */
        public final Mailbox beginGetIconResource(final String jsonParams) // to DeliveryService
        {
            // construct request
            final Message __req = _newMessage( ArServiceValueFactory.arNaaSGetIconResourceType );
            // store params
            __req.put( ArServiceValueFactory.jsonParamsField, jsonParams );
            return _begincall( __req );
        }

        /**
         * The reply value is cast to String.
         */
        public final String endGetIconResource(Mailbox __rrmb) throws ArServiceException2
        {
            try
            {
                // wait for reply, demux any exceptions
                return (String) _endcall(__rrmb, ArServiceValueFactory.arNaaSGetIconResourceResultType);
            }
            catch (Exception err)
            {
                // demux any declared exceptions, rethrow any undeclared or run.
            	if (err instanceof ArServiceException2)
                    throw (ArServiceException2) err;

                if (err instanceof RuntimeException)
                    throw (RuntimeException) err;

                throw new RuntimeException( "unexpected exception from peer: "
                                + err, err );
            }
        }

        /**
         * The request has no parameters; its type alone selects the operation.
         */
        public final Mailbox beginGetTimeMonotonic() // to DeliveryService
        {
            // construct request
            final Message __req = _newMessage( ArServiceValueFactory.arGetTimeMonotonicType );
            return _begincall( __req );
        }

        /**
         * The reply value is cast to Timespec, the seconds and nanoseconds pair from
         * ArServiceTypes.
         */
        public final Timespec endGetTimeMonotonic(Mailbox __rrmb) throws ArServiceException2
        {
            try {
                // wait for reply, demux any exceptions
                return (Timespec) _endcall(__rrmb,
                		ArServiceValueFactory.arGetTimeMonotonicResultType);
            }
            catch (Exception err)
            {
                // demux any declared exceptions, rethrow any undeclared or run.
            	if (err instanceof ArServiceException2)
                    throw (ArServiceException2) err;

                if (err instanceof RuntimeException)
                    throw (RuntimeException) err;

                throw new RuntimeException( "unexpected exception from peer: "
                                + err, err );
            }
        }

	}

	/**
	 * client call interface.
	 */
	public final ClientCalls clientCalls = new ClientCalls();

	/**
	 * @deprecated alias of {@link #clientCalls}.
	 */
	@Deprecated
	public final ClientCalls clientCallsAlias = clientCalls;
	
	/**
	 * Both arguments go to ArRemote, and clientCalls is created during construction, bound to this
	 * instance.
	 */
	public ArServiceClient( DeliveryService transport, ValueFactory vf )
	{
		super( transport, vf );
	}

    /**
     * Synchronous form: begin and end run back to back on the same ClientCalls, so the calling
     * thread blocks until the reply or an error arrives.
     */
    public final String AR_subscribe(String jsonParams) throws ArServiceException2 {
        final ClientCalls _calls = clientCalls;
        return _calls.endSubscribe(_calls.beginSubscribe( jsonParams ));
    }

    /**
     * Returns once the peer has answered. An ArServiceException2 from the reply is thrown to the
     * caller.
     */
    public final void AR_unsubscribe(String subscriptionId) throws ArServiceException2 {
        final ClientCalls _calls = clientCalls;
        _calls.endUnsubscribe(_calls.beginUnsubscribe( subscriptionId ));
        
    }

    /**
     * Blocks until the peer answers the interval change.
     */
    public final void AR_setMaxUpdateInterval(String subscriptionId, Integer interval) throws ArServiceException2 {
        final ClientCalls _calls = clientCalls;
        _calls.endSetMaxUpdateInterval(_calls.beginSetMaxUpdateInterval( subscriptionId, interval ));
        
    }

    /**
     * Blocks for the icon resource reply and returns its String value.
     */
    public final String AR_NaaS_getIconResource(String jsonParams) throws ArServiceException2 {
        final ClientCalls _calls = clientCalls;
        return _calls.endGetIconResource(_calls.beginGetIconResource( jsonParams ));
    }

    /**
     * Blocks for the peer's monotonic time reply and returns it as a Timespec.
     */
    public final Timespec AR_getTimeMonotonic() throws ArServiceException2 {
        final ClientCalls _calls = clientCalls;
        return _calls.endGetTimeMonotonic(_calls.beginGetTimeMonotonic());
    }

}
