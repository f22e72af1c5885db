/*
 * Adds whether to keep pulling and whether the notification is confirmable to the common
 * notification fields. It is built with newBuilder, whose setters chain across both builder
 * levels.
 */
package com.brilavio.deviceagent.domain.model;

/**
 * Notification received from the notification server.
 */
public class IncomingNotification extends Notification {

    public KeepPulling keepPulling;
    /**
     * Stays false unless withConfirmable sets it.
     */
    public boolean confirmable;

    public KeepPulling getKeepPulling() {
        return keepPulling;
    }

    public boolean isConfirmable() {
        return confirmable;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends Notification.Builder<IncomingNotification, Builder> {

        public Builder() {
            // The instance is made once here and then filled in place by every with call.
            super(new IncomingNotification());
        }

        public Builder withKeepPulling(KeepPulling keepPulling) {
            notification.keepPulling = keepPulling;
            return this;
        }

        public Builder withConfirmable(boolean confirmable) {
            notification.confirmable = confirmable;
            return this;
        }
    }
}
