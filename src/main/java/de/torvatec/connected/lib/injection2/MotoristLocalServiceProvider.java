/*
 * Builds a CommuteFormatterContract by resolving a distance formatter, date formatter, duration
 * formatter and Android Context from providers. It passes them to the static
 * MotoristModule.createMotoristLocalService, which returns a CommuteFormatter. No module instance
 * is needed because that method is static. Each get produces a new formatter from freshly resolved
 * arguments.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.datetime.DurationFormatter;
import javax.inject.Provider;

/**
 * Factory for CommuteFormatterContract.
 */
public final class MotoristLocalServiceProvider implements Factory<CommuteFormatterContract> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<DateFormatter> dateFormatter;

  private final Provider<DurationFormatter> durationFormatter;

  /**
   * The Context provider is resolved at every get. The formatter therefore receives whatever
   * Context the provider returns at that moment, not one captured at construction.
   */
  private final Provider<Context> context;

  public MotoristLocalServiceProvider(
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateFormatter> dateFormatter,
      Provider<DurationFormatter> durationFormatter,
      Provider<Context> context) {
    // Asserts run only with assertions enabled, so a null provider can otherwise pass construction
    // and fail at the first get.
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert dateFormatter != null;
    this.dateFormatter = dateFormatter;
    assert durationFormatter != null;
    this.durationFormatter = durationFormatter;
    assert context != null;
    this.context = context;
  }

  @Override
  public CommuteFormatterContract get() {
    return provideMotoristLocalService();
  }

  public CommuteFormatterContract provideMotoristLocalService() {
    // Argument order follows createMotoristLocalService: distance, date, duration, context. A null
    // result throws NullPointerException.
    return checkNotNull(MotoristModule.createMotoristLocalService(distanceFormatterProvider.get(), dateFormatter.get(), durationFormatter.get(), context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommuteFormatterContract> providerOfMotoristLocalService(
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateFormatter> dateFormatter,
      Provider<DurationFormatter> durationFormatter,
      Provider<Context> context) {
    return new MotoristLocalServiceProvider(distanceFormatterProvider, dateFormatter, durationFormatter, context);
  }
}
