/*
 * Declares the single inject entry point for a FeedbackFragment instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.feedback.views.FeedbackFragment;

public interface FeedbackInjector {
  void inject(FeedbackFragment feedbackFragment);
}
