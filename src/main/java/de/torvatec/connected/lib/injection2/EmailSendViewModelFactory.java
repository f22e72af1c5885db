/*
 * Builds the email-send view model on each get(). It reads a MeetingEmailSender and three RxRelay
 * 1 relays (named for subject, body and recipients) from their providers. It passes them to the
 * static LibraryModule.createEmailSendViewModel and checks the result for null. Nothing is cached,
 * so every request pulls from all four providers again.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.jakewharton.rxrelay.Relay;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.messaging.MeetingEmailSender;
import javax.inject.Provider;

public final class EmailSendViewModelFactory implements Factory<IA4AEmailSendViewModel> {
  private final Provider<MeetingEmailSender> emailUserProvider;

  /**
   * Has the same type as emailBodyProvider, so swapping the two in the constructor, create() or
   * the module call would still compile. Only argument position keeps subject and body apart.
   */
  private final Provider<Relay<String, String>> emailSubjectProvider;

  private final Provider<Relay<String, String>> emailBodyProvider;

  /**
   * Both relay type arguments are List<CalendarEventAttendee>, so this relay takes in and emits
   * attendee lists.
   */
  private final Provider<Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> emailRecipientsProvider;

  public EmailSendViewModelFactory(Provider<MeetingEmailSender> emailUserProvider, Provider<Relay<String, String>> emailSubjectProvider, Provider<Relay<String, String>> emailBodyProvider, Provider<Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> emailRecipientsProvider) {
    assert emailUserProvider != null;
    this.emailUserProvider = emailUserProvider;
    assert emailSubjectProvider != null;
    this.emailSubjectProvider = emailSubjectProvider;
    assert emailBodyProvider != null;
    this.emailBodyProvider = emailBodyProvider;
    assert emailRecipientsProvider != null;
    this.emailRecipientsProvider = emailRecipientsProvider;
  }

  @Override
  public IA4AEmailSendViewModel get() {
    return createEmailSendViewModel();
  }

  public IA4AEmailSendViewModel createEmailSendViewModel() {
    return Preconditions.checkNotNull(LibraryModule.createEmailSendViewModel(emailUserProvider.get(), emailSubjectProvider.get(), emailBodyProvider.get(), emailRecipientsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IA4AEmailSendViewModel> create(Provider<MeetingEmailSender> emailUserProvider, Provider<Relay<String, String>> emailSubjectProvider, Provider<Relay<String, String>> emailBodyProvider, Provider<Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> emailRecipientsProvider) {  
    return new EmailSendViewModelFactory(emailUserProvider, emailSubjectProvider, emailBodyProvider, emailRecipientsProvider);
  }

}
