/*
 * Downloads and unpacks ego model archives per body type and decides which body types need a fresh
 * download. checkAndDownloadEgoModels gathers the distinct body types of supported vehicles,
 * fetches the remote version control and compares it through needsUpdate with the copy in
 * ExecutionStorage. It then stores the new copy and downloads the outdated models one after
 * another with downloadEgoModel. The running check is kept in the inherited scoped store under
 * trackingKey, so overlapping calls get the same shared observable, and it is removed when that
 * observable terminates. isEgoModelSaved reads a RuntimeIssueException from storage as a missing
 * model.
 */
package de.torvatec.connected.lib.remote360.lookup;

import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;
import com.torvatec.remote.remoteCommunication.errors.http.BadRequestError;

import de.torvatec.connected.lib.common.services.MemoryScopedStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Implementation of {@link EgoModelManager}
 */
public class EgoModelManagerImpl extends MemoryScopedStore implements EgoModelManager {

    /**
     * Used with the scope "ego_model" for get, putIfAbsent and remove of the in-flight check
     * observable.
     */
    private final String trackingKey = "egoModelTrackingKey";
    private final Logger logger;
    private RemoteService downloadService;
    private final ExecutionStorage egoModelStorage;

    public EgoModelManagerImpl(
            RemoteService downloadService,
            ExecutionStorage egoModelStorage,
            Logger logger
    ) {
        this.logger = logger;
        this.downloadService = downloadService;
        this.egoModelStorage = egoModelStorage;
    }

    /**
     * Emits (bodyType, true) once the archive was unpacked into storage, otherwise (bodyType,
     * false). Because onErrorResumeNext sits after map, download errors and anything thrown in map
     * also end as false instead of an error, so Single.concat in the check keeps going.
     */
    @Override
    public Single<Pair<String, Boolean>> downloadEgoModel(final String bodyType) {
        // The archive name is the body type plus .zip, e.g. sedan gives sedan.zip.
        return downloadService.downloadEgoModel(bodyType + ".zip")
                .map(new Function<byte[], Pair<String, Boolean>>() {
                    @Override
                    public Pair<String, Boolean> apply(byte[] bytes) throws
                            Exception {
                        return saveEgoModel(bytes);
                    }

                    private Pair<String, Boolean> saveEgoModel(byte[] remote360EgoModel) {
                        try {
                            logger.info("Now saving EgoModel for bodyType: " + bodyType);
                            egoModelStorage.unzipModels(remote360EgoModel);
                            return new Pair<>(bodyType, true);
                        } catch (RuntimeIssueException e1) {
                            logger.error("Could not save EgoModel for body type: " + bodyType,
                                    e1);
                            return new Pair<>(bodyType, false);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Pair<String, Boolean>>>() {
                    @Override
                    public SingleSource<? extends
                            Pair<String, Boolean>> apply(
                            Throwable throwable
                    ) throws Exception {
                        return handleDownloadError(throwable);
                    }

                    private SingleSource<? extends
                            Pair<String, Boolean>> handleDownloadError(
                            Throwable throwable
                    ) {
                        // BadRequestError is logged as no model being available, without a stack
                        // trace; any other error is logged with it.
                        if (throwable instanceof BadRequestError) {
                            logger.error(
                                    "There is no EgoModel available for body type: " + bodyType);
                        } else {
                            logger.error("Error while downloading EgoModel for: " + bodyType,
                                    throwable);
                        }
                        return Single.just(new Pair<>(bodyType, false));
                    }
                });
    }

    @Override
    public Observable<Boolean> checkAndDownloadEgoModels(List<Vehicle> vehicleList) {
        logger.info("Starting the process for checking and downloading Remote360 EgoModels");
        // An in-flight check stored by an earlier call is returned as is, so concurrent callers
        // share one run and their own vehicle list is ignored.
        Observable<Boolean> saved = (Observable<Boolean>) get(trackingKey, "ego_model");
        if (saved != null) {
            return saved;
        }
        // A null list gives false without storing anything, so the next call checks again.
        if (vehicleList == null) {
            logger.info("Wanted to download EgoModels but the given list of vehicles was null");
            return Observable.just(false);
        }
        // A set, so several vehicles of the same body type cause one download.
        final Set<String> bodyTypes = new HashSet<>();
        for (Vehicle vehicle : vehicleList) {
            if (vehicle.isRemote360Supported()) {
                bodyTypes.add(getBodyType(vehicle));
            }
        }

        if (bodyTypes.isEmpty()) {
            logger.info(
                    "Wanted to download EgoModels but there are no vehicles with Remote360 support.");
            return Observable.just(false);
        }
        logger.info("The following bodyTypes are found in the vehicleList:" + bodyTypes +
                ". Now downloading the EgoModelVersionControl File");

        // doOnError only logs; a version control download failure still reaches subscribers as an
        // error. publish().refCount() at the end shares one upstream run among all current
        // subscribers.
        Observable<Boolean> observable = downloadService.getEgoModelVersionControl()
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logError(throwable);
                    }

                    private void logError(Throwable throwable) {
                        logger.error(
                                "Could not download EgoModelVersionControl File for " + bodyTypes.size() + " requested Models.",
                                throwable);
                    }
                })
                .flatMap(
                        new Function<EgoModelVersionControl, SingleSource<List<Pair<String, Boolean>>>>() {
                            @Override
                            public SingleSource<List<Pair<String, Boolean>>> apply(
                                    EgoModelVersionControl
                                            egoModelVersionControl
                            ) throws Exception {
                                return convert(egoModelVersionControl);
                            }

                            private SingleSource<List<Pair<String, Boolean>>> convert(
                                    EgoModelVersionControl egoModelVersionControl
                            ) {
                                logger.info(
                                        "Received an EgoModelVersionControl File. Containing:" + egoModelVersionControl.getVersions());
                                ArrayList<Single<Pair<String, Boolean>>>
                                        singleList = new ArrayList<>();
                                // A non-null but empty version map yields an empty list, hence
                                // false, and the new control is not stored; a null map falls
                                // through instead, and needsUpdate then asks for every body type.
                                if (egoModelVersionControl.getVersions() != null
                                        && egoModelVersionControl.getVersions().size() == 0) {
                                    logger.debug(
                                            "The downloaded EgoModelVersionControl File contains no versions. Aborting Download of EgoModels");
                                    // The raw cast fits the empty list of Singles to the emitted
                                    // element type; it has no elements, so nothing is read as the
                                    // wrong type.
                                    return Single.<List<Pair<String, Boolean>>>just((List) singleList).hide();
                                }
                                // Read before setEgoModelVersionControl below overwrites it.
                                EgoModelVersionControl oldEgoModelVersionControl = egoModelStorage
                                        .getEgoModelVersionControl();
                                for (String bodyType : bodyTypes) {
                                    if (needsUpdate(
                                            bodyType,
                                            egoModelVersionControl,
                                            oldEgoModelVersionControl
                                    )) {
                                        logger.info(
                                                "The following bodyType needs an update:" + bodyType);
                                        singleList.add(
                                                downloadEgoModel(
                                                        bodyType
                                                )
                                        );
                                    }
                                }
                                // Stored before the queued downloads run, since concat subscribes
                                // to them only after convert returns; a failed download is still
                                // retried later because needsUpdate also checks isEgoModelSaved.
                                egoModelStorage.setEgoModelVersionControl(egoModelVersionControl);
                                logger.info("EgoModelVersionControl File successfully saved.");
                                // Downloads run one after another in set order; toList collects
                                // each pair, and with nothing queued it emits an empty list at
                                // once.
                                return Single.concat(singleList).toList();
                            }

                        })
                .map(new Function<List<Pair<String, Boolean>>, Boolean>() {
                    @Override
                    public Boolean apply(List<Pair<String, Boolean>> pairs) throws
                            Exception {
                        return hasUpdates(pairs);
                    }

                    private Boolean hasUpdates(List<Pair<String, Boolean>> pairs) throws
                            Exception {
                        // True when at least one download was attempted, even if every pair is
                        // false; e.g. [(sedan, false)] gives true.
                        return !pairs.isEmpty();
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on success or error, so the next call starts a fresh check instead
                        // of reusing a finished one.
                        remove(trackingKey, "ego_model");
                    }
                })
                .toObservable()
                .publish()
                .refCount();
        // Stored only after the chain is built; nothing runs until the first subscription.
        putIfAbsent(trackingKey, observable, "ego_model");
        return observable;

    }

    /**
     * True when the old control or either version map is missing, when no match is found, when the
     * new version is higher, or when the model is not stored. Keys match the body type
     * case-insensitively, but the new map is looked up with the old map's exact key: old
     * {Sedan=2}, new {Sedan=3}, bodyType sedan gives 2 < 3, true; with new {SEDAN=3} nothing
     * matches and the loop ends in true.
     */
    private boolean needsUpdate(
            String bodyType, EgoModelVersionControl newEgoModelVersionControl,
            EgoModelVersionControl oldEgoModelVersionControl
    ) {
        if (oldEgoModelVersionControl == null) {
            return true;
        }
        Map<String, Integer> oldBodyControl = oldEgoModelVersionControl.getVersions();
        Map<String, Integer> newBodyControl = newEgoModelVersionControl.getVersions();
        if (oldBodyControl == null || newBodyControl == null) {
            return true;
        }
        for (Map.Entry<String, Integer> existing : oldBodyControl.entrySet()) {
            String oldBodyType = existing.getKey();
            if (oldBodyType.equalsIgnoreCase(bodyType)
                    && newBodyControl.containsKey(oldBodyType)
                    ) {
                int newModelVersion = newBodyControl.get(oldBodyType);
                return existing.getValue() < newModelVersion || !isEgoModelSaved(bodyType);
            }
        }
        // The body type is absent from the old map, or from the new one under the old key, so it
        // is downloaded anyway.
        return true;
    }

    @Override
    public String loadEgoModel(String bodyType) throws RuntimeIssueException {
        // isEgoModelSaved reads a RuntimeIssueException from this same storage call as the model
        // being absent.
        return egoModelStorage.getEgoModelPath(bodyType);
    }

    @Override
    public boolean isEgoModelSaved(String bodyType) {
        // The path is discarded; only whether getEgoModelPath throws decides the answer.
        try {
            egoModelStorage.getEgoModelPath(bodyType);
            return true;
        } catch (RuntimeIssueException e) {
            return false;
        }
    }

    @Override
    public String getBodyType(Vehicle vehicle) {
        // The ego vehicle path wins; the plain body type is used only when the path is null, empty
        // or whitespace.
        String bodyType = vehicle.getEgoVehiclePath();
        if (org.apache.commons.lang3.StringUtils.isBlank(bodyType)) {
            bodyType = vehicle.getBodyType();
            logger.warn("Ego Vehicle Path missing, falling back to body type: {}", bodyType);
        } else {
            logger.info("Found Ego Vehicle Path: {}", bodyType);
        }
        // Only the text before the first space is kept, e.g. "sedan long" becomes "sedan", so such
        // variants share one model and archive name.
        return bodyType.split(" ")[0];
    }

}
