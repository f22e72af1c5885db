/*
 * Supplies the notify-others view model as a Dagger `Factory`. It holds no module instance and
 * calls the static `LibraryModule.createNotifyOthersViewModel`. On each `get()` it reads all eight
 * providers: journey, commute, formatter, message data, SMS, share messages, live-trip sharing and
 * an enabled flag. It then passes their values in that method's parameter order and null-checks
 * the returned view model.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.MessageData;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;
import javax.inject.Provider;

public final class NotifyOthersViewModelFactory implements Factory<IA4ANotifyOthersViewModel> {

  private final Provider<JourneyRepository> journeyRepositoryProvider;

  private final Provider<CommuteDataSource> commuteDataSourceProvider;

  private final Provider<CommuteFormatterContract> tripStatisticsFormatterProvider;

  private final Provider<MessageData.Factory> messageDataFactoryProvider;

  private final Provider<SmsSender> smsSenderProvider;

  private final Provider<ShareMessages> shareMessagesProvider;

  private final Provider<ShareLiveTripManager> shareLiveTripManagerProvider;

  /**
   * A boxed flag that is unboxed on every `get()`. If this provider returns null, `get()` throws
   * NullPointerException before the view model is created.
   */
  private final Provider<Boolean> enabledFlagProvider;

  public NotifyOthersViewModelFactory(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> tripStatisticsFormatterProvider,
      Provider<MessageData.Factory> messageDataFactoryProvider,
      Provider<SmsSender> smsSenderProvider,
      Provider<ShareMessages> shareMessagesProvider,
      Provider<ShareLiveTripManager> shareLiveTripManagerProvider,
      Provider<Boolean> enabledFlagProvider) {
    // Checked only when assertions are enabled. With them disabled, a null provider is kept and
    // fails on first use in `get()`.
    assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    assert commuteDataSourceProvider != null;
    this.commuteDataSourceProvider = commuteDataSourceProvider;
    assert tripStatisticsFormatterProvider != null;
    this.tripStatisticsFormatterProvider = tripStatisticsFormatterProvider;
    assert messageDataFactoryProvider != null;
    this.messageDataFactoryProvider = messageDataFactoryProvider;
    assert smsSenderProvider != null;
    this.smsSenderProvider = smsSenderProvider;
    assert shareMessagesProvider != null;
    this.shareMessagesProvider = shareMessagesProvider;
    assert shareLiveTripManagerProvider != null;
    this.shareLiveTripManagerProvider = shareLiveTripManagerProvider;
    assert enabledFlagProvider != null;
    this.enabledFlagProvider = enabledFlagProvider;
  }

  @Override
  public IA4ANotifyOthersViewModel get() {
    // Each call fetches all eight values again, so a change in the enabled flag between calls
    // shows up in the next view model. If `createNotifyOthersViewModel` returns null, a
    // NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
        LibraryModule.createNotifyOthersViewModel(
            journeyRepositoryProvider.get(),
            commuteDataSourceProvider.get(),
            tripStatisticsFormatterProvider.get(),
            messageDataFactoryProvider.get(),
            smsSenderProvider.get(),
            shareMessagesProvider.get(),
            shareLiveTripManagerProvider.get(),
            enabledFlagProvider.get().booleanValue()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, exposed as a `Factory`. No module argument is needed
   * because the target method is static.
   */
  public static Factory<IA4ANotifyOthersViewModel> create(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<CommuteDataSource> commuteDataSourceProvider,
      Provider<CommuteFormatterContract> tripStatisticsFormatterProvider,
      Provider<MessageData.Factory> messageDataFactoryProvider,
      Provider<SmsSender> smsSenderProvider,
      Provider<ShareMessages> shareMessagesProvider,
      Provider<ShareLiveTripManager> shareLiveTripManagerProvider,
      Provider<Boolean> enabledFlagProvider) {
    return new NotifyOthersViewModelFactory(
        journeyRepositoryProvider,
        commuteDataSourceProvider,
        tripStatisticsFormatterProvider,
        messageDataFactoryProvider,
        smsSenderProvider,
        shareMessagesProvider,
        shareLiveTripManagerProvider,
        enabledFlagProvider);
  }
}
