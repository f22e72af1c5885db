package de.torvatec.connected.lib.activity_screen.proactive;

import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;

import io.reactivex.Observable;

/**
 * Source delivering proactive car data.
 *
 */
public interface ProactiveCarSource {

  /**
   * Load the activity details.
   *
   * @param proactiveRequestData the request parameters.
   * @return details for the activity registered for the passed request.
   */
  Observable<ProactiveCarDetails> loadActivityDetails(
      ServiceRequestData.ProactiveRequestData proactiveRequestData);

  /**
   * Load the theft protection details.
   *
   * @param theftProtectionRequestData the request parameters.
   * @return details for the theft protection activity registered for the passed request.
   */
  Observable<ProactiveCarDetails> loadTheftProtectionDetails(
      ServiceRequestData.TheftProtectionRequestData theftProtectionRequestData);

  /**
   * Load the weather guard details.
   *
   * @param weatherGuardRequestData the request parameters.
   * @return details for the weather guard activity registered for the passed request.
   */
  Observable<ProactiveCarDetails> loadWeatherGuardDetails(
      ServiceRequestData.WeatherGuardRequestData weatherGuardRequestData);

  /**
   * Load the ipa onboarding details.
   *
   * @param ipaOnboardingRequestData the request parameters.
   * @return details for the ipa onboarding activity registered for the passed request.
   */
  Observable<ProactiveCarDetails> loadIpaOnboardingDetails(
      ServiceRequestData.IpaOnboardingRequestData ipaOnboardingRequestData);
}
