package de.torvatec.connected.lib.messaging;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messaging.builder.MeetingMessageBuilder;
import de.torvatec.connected.lib.apis.gateway.models.messaging.payload.EmailMessage;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.storage.StorageException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

/**
 * {@link MeetingEmailSender} implementation using the gateway to send emails.
 */
public class GatewayMeetingEmailSender implements MeetingEmailSender {

  /**
   * Fields are set once in the constructor and never reassigned.
   */
  private IGatewayApi gateway;
  private Analytics eventPublisher;
  private MeetingMessageBuilder emailRequestFactory;
  private SchedulerProvider schedulers;

  /**
   * Constructs a {@link GatewayMeetingEmailSender}.
   * @param gateway The gateway to send the email.
   * @param eventPublisher The event publisher for post-process events.
   * @param emailRequestFactory The factory to get
   * {@link de.torvatec.connected.lib.apis.gateway.models.messaging.payload.EmailMessage}s.
   * @param schedulers The schedulers provider, to handle threading.
   */
  public GatewayMeetingEmailSender(IGatewayApi gateway, Analytics eventPublisher,
      MeetingMessageBuilder emailRequestFactory, SchedulerProvider schedulers) {
    this.gateway = gateway;
    this.eventPublisher = eventPublisher;
    this.emailRequestFactory = emailRequestFactory;
    this.schedulers = schedulers;
  }

  /**
   * Makes a request to the gateway to send an email.
   * @param to The recipient of the email.
   * @param subject The email's subject.
   * @param body The body content of the email.
   * @return An observable emitting the {@link SendResult}.
   */
  @Override
  public Observable<SendResult> sendMeetingEmail(List<CalendarEventAttendee> to, String subject,
      String body) {
    try {
      EmailMessage email = emailRequestFactory.create(to, subject, body);
      return sendEmail(email);
    } catch (StorageException e) {
      // A failure to build the message is reported with the exception text in the status-code
      // slot. No request is sent, and the caller gets FAILURE instead of an error.
      publishResult(SendResult.FAILURE, e.getLocalizedMessage());
      return Observable.just(SendResult.FAILURE);
    }
  }

  /**
   * Sends the given {@link EmailMessage} to the gateway.
   * @param message The {@link EmailMessage} to be sent.
   * @return An observable emitting {@link SendResult}.
   */
  private Observable<SendResult> sendEmail(EmailMessage message) {
    // Network errors such as an IOException are not mapped to FAILURE here. They reach the
    // subscriber as an error and are not tracked.
    return gateway.sendEmail(message)
        .subscribeOn(schedulers.backgroundScheduler())
        .observeOn(schedulers.uiScheduler())
        .flatMap(new Function<Response<Void>, Observable<SendResult>>() {
          @Override public Observable<SendResult> apply(final Response<Void> voidResponse)
              throws Exception {
            Integer responseCode = voidResponse.code();
            //Success, email was accepted by the gateway
            if (responseCode == 200) {
              publishResult(SendResult.SUCCESS, Integer.toString(responseCode));
              return Observable.just(SendResult.SUCCESS);
            } else {
              publishResult(SendResult.FAILURE, Integer.toString(responseCode));
              return Observable.just(SendResult.FAILURE);
            }
          }
        });
  }

  private void publishResult(SendResult result, String httpStatusCode) {
    switch (result) {
      case SUCCESS:
        eventPublisher
            .track(AnalyticsEvent.MESSAGING_FOR_MEETINGS_EMAIL_SENT_SUCCESS,
                   new Pair<>(ParamKey.HTTP_STATUS_CODE, httpStatusCode));
        break;
      case FAILURE:
        eventPublisher.track(AnalyticsEvent.MESSAGING_FOR_MEETINGS_EMAIL_SENT_ERROR,
                             new Pair<>(ParamKey.HTTP_STATUS_CODE, httpStatusCode));
        break;
      // Unreachable with the current two constants, but it keeps the switch tolerant of new ones.
      default:
        break;
    }
  }
}
