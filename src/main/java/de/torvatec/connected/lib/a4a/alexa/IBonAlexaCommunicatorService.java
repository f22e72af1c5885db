package de.torvatec.connected.lib.a4a.alexa;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.alexa.model.IpaDirective;
import de.torvatec.connected.lib.a4a.cds.IReadyService;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Interface for the connected service specific usecases.
 * This interface extends the {@link IReadyService} interface with service specific usecases.
 */
public interface IBonAlexaCommunicatorService extends IReadyService {

  /**
   * Returns an observable for {@link IpaDirective} update messages.
   *
   * @return directivesObservable
   */
  Observable<IpaDirective> directivesObservable();

  /**
   * Send a warning to alexa that the volume is too low.
   *
   * @param message
   * The warning message for the alexa voice agent.
   */
  Completable sendVeryLowVolumeWarning(String message);

  /**
   * Send a warning to alexa that the volume is low.
   *
   * @param message
   * The warning message for the alexa voice agent.
   * @return completable
   */
  Completable sendLowVolumeWarning(String message);

  /**
   * Send the info to the alexa server that there is no bluetooth audio connection.
   */
  Completable sendNoBluetoothAudioFound();

  /**
   * Send the info to the alexa server that the volume warning can be reset.
   */
  Completable resetVolumeWarning();

  /**
   * Clears the alexa authentication.
   */
  Completable clearUserAuthentication();

  /**
   * Initializes the service with the given CarContext.
   */
  void highFive(CarContext carContext);

  /**
   * Cleans up this service.
   */
  void mopUp();
}
