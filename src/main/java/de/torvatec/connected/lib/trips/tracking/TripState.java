package de.torvatec.connected.lib.trips.tracking;

import io.reactivex.Observable;

import de.torvatec.connected.lib.car_cloud.CarCloudService;
import de.torvatec.connected.lib.common.map.CurrentLocationSource;

import java.util.Date;

/**
 * The state of the trip holding all relevant information about a trip
 */
public interface TripState extends CarCloudService, CurrentLocationSource {

    void setDate(Date date);

    Date getDate();

    boolean isActive();

    /**
     * Emits text messages produced while the trip is tracked.
     */
    Observable<String> getMessages();

    /**
     * Emits each change of the trip status.
     */
    Observable<TripStatus> getStatus();

	void start();

	void stop();

	boolean isRunning();

	/**
	 * Clears the tracked trip state so another trip can start.
	 */
	void reset();
}
