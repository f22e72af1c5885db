package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import rx.Observable;

/**
 * View model interface for A4A email sending activity.
 */

public interface IA4AEmailSendViewModel
{
    /**
     * Method to trigger sending an email.
     *
     * @return {@link rx.Observable} with email sending result. True if email was sent, false otherwise.
     */
    Observable<Boolean> sendEmail();
}
