package de.torvatec.connected.lib.a4a.alexa;

import com.sysalio.connected.CarContext;

import io.reactivex.Completable;

/**
 * Interface for class handling all relevant audio source related logic.
 */
public interface IAudioSourceService {
  /**
   * Initializes the service with the given CarContext.
   *
   * @param carContext
   * A4A CarContext instance needed for API usage.
   */
  void highFive(CarContext carContext);

  /**
   * Cleans up this service.
   */
  void mopUp();

  /**
   * Sets the audio source to external bluetooth.
   *
   * @return success of operation
   */
  Completable switchAutomaticallyToBluetooth();
}
