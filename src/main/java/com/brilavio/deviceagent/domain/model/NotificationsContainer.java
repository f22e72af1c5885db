/*
 * Gives callers a read-only list of notifications, never null.
 */
package com.brilavio.deviceagent.domain.model;

import java.util.Collections;
import java.util.List;

/**
 * The list of notifications of one request or response.
 */
public class NotificationsContainer<T extends Notification> {

    public final List<T> notifications;

    public NotificationsContainer(List<? extends T> notifications) {
        // A null list becomes an empty list. Any other list is wrapped rather than copied, so
        // later changes to the caller's list still show through.
        this.notifications = notifications == null ? Collections.<T>emptyList() : Collections.<T>unmodifiableList(notifications);
    }

    public NotificationsContainer(T notification) {
        // A single notification, even a null one, becomes a one-element list.
        this(Collections.singletonList(notification));
    }

    public List<T> getNotifications() {
        return notifications;
    }

    @Override
    public String toString() {
        return "NotificationsContainer{notifications=" + notifications + '}';
    }
}
