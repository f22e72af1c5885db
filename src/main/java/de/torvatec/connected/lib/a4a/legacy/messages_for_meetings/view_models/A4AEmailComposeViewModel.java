/*
 * Turns shared relay values into text for the email compose screen and reports the send click to
 * analytics. The email body passes straight through from its relay. The subject is built from the
 * meeting trip name relay using localized string resources, and the "To" line is one fixed
 * resource string. Apart from the injected collaborators there is no state, so each call to an
 * observable getter builds a fresh stream over the same relays.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import android.content.res.Resources;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.Pair;

import rx.Observable;
import rx.functions.Func1;

/**
 * View model implementation for A4A EMail compose car activity.
 */

public class A4AEmailComposeViewModel implements IA4AEmailComposeViewModel
{
    private Resources resources;

    private Analytics analyticsSender;

    private Relay<String, String> emailMessageRelay;

    private Relay<String, String> a4aCalendarMeetingTripNameRelay;

    public A4AEmailComposeViewModel(final Resources resources,
            final Analytics analyticsSender,
            final Relay<String, String> emailMessageRelay,
            final Relay<String, String> a4aCalendarMeetingTripNameRelay)
    {
        this.resources = resources;
        this.analyticsSender = analyticsSender;
        this.emailMessageRelay = emailMessageRelay;
        this.a4aCalendarMeetingTripNameRelay = a4aCalendarMeetingTripNameRelay;
    }

    @Override
    public String getToFieldValue()
    {
        // The recipient line is one fixed resource string; this view model never reads the
        // attendee list.
        return resources.getString(ResourceIds.StringResources.a4a_email_attendee_list);
    }

    @Override
    public Observable<String> getEmailMessageObservable()
    {
        return emailMessageRelay.asObservable();
    }

    @Override
    public Observable<String> getMeetingSubjectObservable()
    {
        // Each trip name the relay emits is mapped to its own subject. A null or empty name falls
        // back to the default subject, while a name such as "Review" is formatted into the
        // parametrized subject string.
        return a4aCalendarMeetingTripNameRelay.map(new Func1<String, String>()
        {
            @Override
            public String call(String tripName)
            {
                if(StringUtils.isNullOrEmpty(tripName))
                {
                    return resources.getString(ResourceIds.StringResources.a4a_email_message_default_subject);
                }

                return resources.getString(ResourceIds.StringResources.a4a_email_message_parametrized_subject,
                        tripName);
            }
        });
    }

    @Override
    public void sendEmailButtonClickedAnalytic(final String emailSubject)
    {
        // The given text is sent as the only parameter of the event, under the EMAIL_SUBJECT key.
        analyticsSender.track(AnalyticsEvent.MESSAGING_FOR_MEETINGS_SEND_EMAIL_BUTTON_CLICKED,
                new Pair<ParamKey, String>(ParamKey.EMAIL_SUBJECT, emailSubject));
    }
}
