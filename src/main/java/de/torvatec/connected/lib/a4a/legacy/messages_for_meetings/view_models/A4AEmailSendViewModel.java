/*
 * Sends one meeting email built from the latest message, trip name and attendee list held in three
 * shared relays, and reports whether it succeeded. sendEmail combines the relays, so nothing
 * happens until each of them has emitted at least once. The combiner then asks MeetingEmailSender
 * for a send stream and adapts it to RxJava 1. Only the first combination is used, so later relay
 * changes do not cause further sends within the same subscription.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.messaging.MeetingEmailSender;
import de.torvatec.connected.lib.messaging.SendResult;

import java.util.List;

import rx.functions.Func1;
import rx.functions.Func3;
import rx.Observable;

import static hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable;
import static io.reactivex.BackpressureStrategy.LATEST;

/**
 * View model for A4A email sending activity.
 */

public class A4AEmailSendViewModel implements IA4AEmailSendViewModel
{
    private MeetingEmailSender mailJetSender;

    private Relay<String, String> emailMessageRelay;

    private Relay<String, String> calendarMeetingTripNameRelay;

    private Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> meetingAttendeeListRelay;

    public A4AEmailSendViewModel(final MeetingEmailSender mailJetSender,
            final Relay<String, String> emailMessageRelay,
            final Relay<String, String> calendarMeetingTripNameRelay,
            final Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> meetingAttendeeListRelay)
    {
        this.mailJetSender = mailJetSender;
        this.emailMessageRelay = emailMessageRelay;
        this.calendarMeetingTripNameRelay = calendarMeetingTripNameRelay;
        this.meetingAttendeeListRelay = meetingAttendeeListRelay;
    }

    @Override
    public Observable<Boolean> sendEmail()
    {
        // combineLatest produces one send stream per combination of relay values, and only once
        // all three relays hold a value; if one relay never emits, the returned observable never
        // emits either.
        Observable<Observable<SendResult>> sendSequence = Observable
                .combineLatest(emailMessageRelay, calendarMeetingTripNameRelay, meetingAttendeeListRelay,
                        new Func3<String, String, List<CalendarEventAttendee>, Observable<SendResult>>()
                        {
                            @Override
                            public Observable<SendResult> call(final String emailMessage, final String tripName,
                                    final List<CalendarEventAttendee> receiverList)
                            {
                                // The send stream is converted to an RxJava 1 Observable; LATEST
                                // keeps only the newest SendResult if the subscriber falls behind.
                                return toV1Observable(mailJetSender
                                    .sendMeetingEmail(receiverList, emailMessage, tripName), LATEST);
                            }
                        });

        // take(1) keeps the first combined send stream and then drops the relay subscriptions, so
        // one subscription to sendEmail sends at most one email.
        return sendSequence.take(1).flatMap(new Func1<Observable<SendResult>, Observable<Boolean>>()
        {
            @Override
            public Observable<Boolean> call(final Observable<SendResult> sendResultObservable)
            {
                return sendResultObservable.map(new Func1<SendResult, Boolean>()
                {
                    @Override
                    public Boolean call(final SendResult sendResult)
                    {
                        // Only SUCCESS maps to true; every other SendResult value becomes false.
                        return sendResult == SendResult.SUCCESS;
                    }
                });
            }
        });
    }

}
