// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

/** A struct that is sent: a call, a reply, or a one-way notification. */
public class Message extends StructValue {
    public Message(Type type, ValueFactory vf) {
        super(type, vf);
    }

    /** A reply of the given type to this message (it carries this message's id as in-reply-to). */
    public Message reply(Type rType) {
        Message rmsg = new Message(rType, vf());
        vf().setInReplyTo(rmsg, vf().getMessageId(this));
        return rmsg;
    }

    /** A reply of this message's result type. */
    public Message reply() {
        return reply(type().getResult());
    }
}
