/*
 * Shared base of incoming and outgoing notifications, with public fields, getters, a toString that
 * prints the concrete class name, and a self-typed builder. Each subclass builder passes a fresh
 * instance to this builder, which sets the common fields on it and returns that same instance from
 * build.
 */
package com.brilavio.deviceagent.domain.model;

/**
 * A message exchanged with the notification server. The TTL is given in seconds.
 */
public abstract class Notification {

    public String messageId;
    public String destinationURI;
    public String originURI;
    public long ttl;
    public Payload payload;

    public String getMessageId() {
        return messageId;
    }

    public String getDestinationURI() {
        return destinationURI;
    }

    public String getOriginURI() {
        return originURI;
    }

    public long getTtl() {
        return ttl;
    }

    public Payload getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        // Prints, for example, IncomingNotification{messageId=m1, ..., ttl=60, payload=...}; the
        // name comes from the runtime class.
        return getClass().getSimpleName() + "{messageId=" + messageId + ", destinationURI=" + destinationURI
                + ", originURI=" + originURI + ", ttl=" + ttl + ", payload=" + payload + '}';
    }

    /**
     * Fills the fields every notification has; each method returns the concrete builder.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<N extends Notification, B extends Builder<N, B>> {

        /**
         * This is the one instance the builder fills; build hands it out without copying, so a
         * later with call still changes a built notification.
         */
        protected final N notification;

        protected Builder(N notification) {
            this.notification = notification;
        }

        public B withMessageId(String messageId) {
            notification.messageId = messageId;
            // The unchecked cast holds because each subclass builder names itself as B, as
            // IncomingNotification.Builder does.
            return (B) this;
        }

        public B withDestinationURI(String destinationURI) {
            notification.destinationURI = destinationURI;
            return (B) this;
        }

        public B withOriginURI(String originURI) {
            notification.originURI = originURI;
            return (B) this;
        }

        public B withTtl(long ttl) {
            notification.ttl = ttl;
            return (B) this;
        }

        public B withPayload(Payload payload) {
            notification.payload = payload;
            return (B) this;
        }

        public N build() {
            return notification;
        }
    }
}
