/*
 * Creates the feedback view model from startup storage and an analytics sender.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.feedback.viewmodel.FeedbackViewModel;
import de.torvatec.connected.lib.feedback.viewmodel.FeedbackViewModelImpl;
import de.torvatec.connected.lib.startup.storage.StartupStorage;

/**
 * Provides the feedback view model.
 */
public class FeedbackModule {

  /**
   * Returns a new `FeedbackViewModelImpl` on every call. Its arguments are not checked for null
   * here.
   */
  public FeedbackViewModel provideFeedbackManager(

      StartupStorage startupEvents,
      Analytics analyticsSender) {

    return new FeedbackViewModelImpl(startupEvents, analyticsSender);
  }
}
