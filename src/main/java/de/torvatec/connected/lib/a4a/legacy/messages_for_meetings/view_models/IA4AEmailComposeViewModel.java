package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import rx.Observable;

/**
 * View model interface for A4A EMail compose car activity.
 */

public interface IA4AEmailComposeViewModel
{
    /**
     * Method to provide "To" field contents.
     *
     * @return {@link String} to be displayed in "to" field.
     */
    String getToFieldValue();

    /**
     * Method to retrieve email message as observable.
     *
     * @return {@link rx.Observable} with email message.
     */
    Observable<String> getEmailMessageObservable();

    /**
     * Method to retrieve meeting subject as observable.
     *
     * @return {@link rx.Observable} with meeting subject.
     */
    Observable<String> getMeetingSubjectObservable();

    /**
     * Method to track analytics when a button to send email is clicked.
     *
     * @param emailSubject a subject of email message.
     */
    void sendEmailButtonClickedAnalytic(String emailSubject);
}
