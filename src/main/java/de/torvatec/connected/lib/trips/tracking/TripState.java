package de.torvatec.connected.lib.trips.tracking;

import io.a.p;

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
    p<String> getMessages();

    /**
     * Emits each change of the trip status.
     */
    p<TripStatus> getStatus();

	void start();

	void stop();

	boolean isRunning();

	/**
	 * Clears the tracked trip state so another trip can start.
	 */
	void reset();
}
