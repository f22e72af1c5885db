package de.torvatec.connected.lib.ipa.viewmodel;

import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;

/**
 * Details of an assistant onboarding card on the activity screen.
 */
public interface IpaOnboardingViewModel extends ActivityDetailsProvider {
}
