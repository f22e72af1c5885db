package de.torvatec.connected.lib.remote360.lookup;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Interface for managing process related to Remote360 EgoModels
 */
public interface EgoModelManager {

    /**
     * This downloads a specific EgoModel (zip) file by bodyType and saves it.
     *
     * @param bodyType
     * @return A {@link Single} which emits the bodyType paired with true if the EgoModel was saved, false otherwise.
     */
    Single<Pair<String, Boolean>> downloadEgoModel(String bodyType);

    /**
     * This will determine if there are EgoModels to download depending on the given Vehicles of users.
     *
     * @param vehicles
     * @return
     */
    Observable<Boolean> checkAndDownloadEgoModels(List<Vehicle> vehicles);

    /**
     * This will check if there is an EgoModel saved at the storage location
     *
     * @param bodyType
     * @return
     */
    boolean isEgoModelSaved(String bodyType);

    /**
     * Loads the path to a specific EgoModel
     *
     * @param bodyType
     * @return
     * @throws RuntimeIssueException
     */
    String loadEgoModel(String bodyType) throws RuntimeIssueException;

    /**
     * This will get the bodyType String for a Vehicle
     *
     * @param vehicle
     * @return
     */
    String getBodyType(Vehicle vehicle);
}
