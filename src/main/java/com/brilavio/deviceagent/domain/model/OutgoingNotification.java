/*
 * Built through newBuilder, which chains the common setters with withConfirmationIds.
 */
package com.brilavio.deviceagent.domain.model;

import java.util.List;

/**
 * Notification sent to the notification server; confirmationIds name the incoming messages it
 * confirms.
 */
public class OutgoingNotification extends Notification {

    public List<String> confirmationIds;

    public List<String> getConfirmationIds() {
        return confirmationIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends Notification.Builder<OutgoingNotification, Builder> {

        public Builder() {
            super(new OutgoingNotification());
        }

        public Builder withConfirmationIds(List<String> confirmationIds) {
            // Stores the caller's list as is; without this call confirmationIds stays null.
            notification.confirmationIds = confirmationIds;
            return this;
        }
    }
}
