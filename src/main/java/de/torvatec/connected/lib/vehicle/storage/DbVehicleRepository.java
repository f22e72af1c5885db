/*
 * Stores vehicles, the choice of active vehicle, vehicle status, A4A status and charging profiles
 * in a DBFlow SQLite database, and stores vehicle images as files in the app's external pictures
 * directory. Reads query the database on the calling thread; four of them first check an in-memory
 * ExpiringValue cache. Writes update that cache at once, then queue a Runnable on a single-thread
 * executor, so tasks run one at a time in the order they were submitted. Tasks that touch the
 * vehicle table also take the read-write lock. Each logout event from the session clears the
 * tables, the caches and the images.
 */
package de.torvatec.connected.lib.vehicle.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.common.util.KeyBuilder;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session;
import de.torvatec.connected.lib.database.DatabaseMarker;
import de.torvatec.connected.lib.database.tables.DbChargingProfile;
import de.torvatec.connected.lib.database.tables.DbChargingProfile_Table;
import de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus;
import de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus_Table;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus_Table;
import de.torvatec.connected.lib.database.tables.RsuRequestMetadataTable;
import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;
import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel_Table;
import de.torvatec.connected.lib.remoteservice.model.ImageRequest;
import de.torvatec.connected.lib.remoteservice.model.TimedStatus;
import de.torvatec.connected.lib.remoteservice.model.TimedVehicleType;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.e.d.cache.ExpiringValue;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbVehicleRepository implements VehicleStorage {

    /**
     * Shared by every instance; it logs image file failures, image cleanup counts and logout
     * errors.
     */
    private static Logger logger = LoggerFactory.getLogger("app");

    private VehicleFactory vehicleMapper;

    private Context context;

    /**
     * A single thread runs the background writes one after another in submission order, so a task
     * queued later sees the effects of every earlier task.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The cache fields are volatile because both caller threads and the executor thread write
     * them; saveVehicle's task invalidates vehicleListCache from the background thread.
     */
    private volatile ExpiringValue<Vehicle> activeVehicleCache = null;

    /**
     * Holds null when no vehicles are stored; a valid cache holding null is still returned as a
     * hit.
     */
    private volatile ExpiringValue<List<Vehicle>> vehicleListCache = null;

    /**
     * Holds the status of only one VIN at a time, whichever was saved or loaded last.
     */
    private volatile ExpiringValue<TimedStatus> statusCache = null;

    /**
     * Holds one charging profile at a time, keyed by the VIN inside the profile.
     */
    private volatile ExpiringValue<TimedVehicleType> chargingProfileCache = null;
    /**
     * Receives the new active vehicle, possibly null, on every saveVehicle call.
     */
    private EventBus<Object> eventBus;

    /**
     * Read write lock that orders the database reads and writes of the background tasks.
     * <br>
     * Ensures that no task reads while a write operation is in progress
     * <br>
     * Ensures that no writes will be started while another task is reading
     */
    ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Builds the table row for a vehicle, with isActive saying whether this row is the selected
     * vehicle.
     */
    @NonNull
    private static VehicleDatabaseModel toDatabaseModel(@NonNull Vehicle vehicle,
                                                        boolean isActive) {
        VehicleDatabaseModel.Factory factory = new VehicleDatabaseModel.Factory();
        return factory.create(vehicle, isActive);
    }

    /**
     * Subscribes to logout at construction, so every logout after this point clears the stored
     * data.
     */
    public DbVehicleRepository(Context context, VehicleFactory vehicleMapper,
                               Session session, EventBus<Object> eventBus) {
        this.context = context;
        this.vehicleMapper = vehicleMapper;
        this.eventBus = eventBus;
        subscribeLogout(session);
    }

    @Override
    public void saveVehicles(List<Vehicle> vehicles) {
        // Passes false, so merging copies the stored cached flag onto each incoming vehicle with a
        // matching VIN.
        replaceVehicles(vehicles, false);
    }

    /**
     * replaceVehicles saves a list of vehicles to the database.<br>
     * Vehicles that are not present in the given allVehicles list and are not A4A only
     * are deleted in the database.
     *
     * @param allVehicles    the vehicles to store
     * @param isWithoutNoise true to keep the A4A data of the given vehicles
     */
    @Override
    public synchronized void replaceVehicles(@Nullable final List<Vehicle> allVehicles,
                                             boolean isWithoutNoise) {
        // Enriches the incoming vehicles in place with data from the stored vehicles before
        // anything else reads them.
        final List<Vehicle> vehicles = mergeWithStoredVehicles(allVehicles, isWithoutNoise);
        // reload the cache
        vehicleListCache = new ExpiringValue<>(vehicles, System.currentTimeMillis());

        // we need to change the active vehicle
        if (vehicles == null || vehicles.isEmpty()) {
            // With no vehicles left, the current active vehicle is kept only if it is A4A-only.
            // Otherwise the active selection is cleared.
            Vehicle vehicle = getActiveVehicle();
            boolean isA4aActive =
                    vehicle != null && vehicle.getA4aStatus() == VehicleInfoImpl.A4aStatus.A4A_ONLY;
            if (!isA4aActive) {
                saveVehicle(null);
            }
        } else {
            // Only the cached value is checked here, not its expiry, so a stale but non-null
            // active vehicle still wins over the first list entry.
            if (activeVehicleCache != null && activeVehicleCache.getValue() != null) {
                selectActiveVehicle(activeVehicleCache.getValue(), vehicles);
            } else {
                // With nothing selected yet, the first vehicle in the list becomes active.
                final Vehicle selection = vehicles.get(0);
                saveVehicle(selection);
            }
        }

        // persist to database
        submitTask(new Runnable() {
            @Override
            public void run() {
                // The write lock keeps saveVehicle's read section out while rows are deleted and
                // written.
                lock.writeLock().lock();
                try {
                    // get the current active vehicle
                    final Vehicle activeVehicle = getActiveVehicle();

                    // Collects the VINs to keep. A null list leaves this empty, so the delete
                    // below removes every row that is not A4A-only.
                    List<String> vins = new ArrayList<>();
                    if (vehicles != null) {
                        for (Vehicle vehicle : vehicles) {
                            vins.add(vehicle.getVin());
                        }
                    }

                    // delete that vehicles which are no longer in vehicle list
                    SQLite.delete()
                            .from(VehicleDatabaseModel.class)
                            .where(VehicleDatabaseModel_Table.a4aStatus.notEq(
                                    VehicleInfoImpl.A4aStatus.A4A_ONLY))
                            .and(VehicleDatabaseModel_Table.vin.notIn(vins))
                            .execute();

                    // If the list is empty or null, rows are only deleted and nothing is written.
                    if (vehicles != null && vehicles.size() > 0) {

                        List<VehicleDatabaseModel> models = new ArrayList<>();
                        // Marks exactly the rows that match the active vehicle. With vehicles [A,
                        // B] and active B, A gets false and B gets true, comparing VINs without
                        // regard to case. With no active vehicle, only index 0 is marked.
                        for (int i = 0; i < vehicles.size(); i++) {
                            models.add(toDatabaseModel(vehicles.get(i),
                                    activeVehicle == null ? i == 0
                                            : vehicles.get(i).getVin()
                                            .equalsIgnoreCase(activeVehicle.getVin())));
                        }

                        // FastStoreModelTransaction saves all models in one batch. execute() hands
                        // the transaction to DBFlow's transaction queue instead of running it
                        // inline.
                        com.raizlabs.android.dbflow.config.DatabaseDefinition database =
                                FlowManager.getDatabase(DatabaseMarker.class);

                        database.beginTransactionAsync(
                                com.raizlabs.android.dbflow.structure.database.transaction
                                        .FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(
                                        VehicleDatabaseModel.class))
                                .addAll(models)
                                .build())
                                .build()
                                .execute();
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        });
    }

    /**
     * Chooses which vehicle to store as active once a non-empty list has arrived. An A4A-only
     * selection is kept exactly as given.
     */
    private void selectActiveVehicle(final Vehicle selection,
                                     List<Vehicle> vehicles) {
        if (selection.getA4aStatus() != VehicleInfoImpl.A4aStatus.A4A_ONLY) {
            Vehicle newSelection = selection;
            // contains and indexOf use Vehicle's equals. A hit takes the fresh list entry but
            // keeps the MGU flag from the previous selection. Example: selected X with MGU true
            // and list entry X with MGU false gives X from the list with MGU true.
            if (vehicles.contains(selection)) {
                Vehicle vehicleInList = vehicles.get(vehicles.indexOf(selection));
                newSelection = VehicleInfoImpl.Builder.from(vehicleInList)
                        .setMguSupported(selection.getMguSupported())
                        .build();
            } else {
                // The previous selection is gone from the list, so the first vehicle takes over.
                newSelection = vehicles.get(0);
            }
            saveVehicle(newSelection);
        } else {
            saveVehicle(selection);
        }
    }

    /**
     * Merges a list of new vehicles with the vehicles stored in the database. Unless keepA4A
     * is set, the A4A data of a stored vehicle is copied to the new vehicle with the same VIN.
     * Data that a new vehicle lacks is taken from the stored vehicle.
     *
     * @param listOfNewVehicles the new vehicles, changed in place
     * @param keepA4A indicated that all a4a data of the new vehicles shall be retained
     *
     * @return the given list
     */
    private List<Vehicle> mergeWithStoredVehicles(@Nullable List<Vehicle> listOfNewVehicles,
                                                  boolean keepA4A) {
        // Null and empty lists are returned unchanged without reading the stored vehicles.
        if (listOfNewVehicles == null || listOfNewVehicles.isEmpty()) {
            return listOfNewVehicles;
        }
        // This may come from vehicleListCache rather than the database if the cache is still
        // valid.
        List<Vehicle> listOfStoredVehicles = getAllVehicles();
        if (listOfStoredVehicles != null) {
            for (Vehicle newVehicle : listOfNewVehicles) {
                for (Vehicle storedVehicle : listOfStoredVehicles) {
                    // VIN matching is case-sensitive here. The break means only the first stored
                    // vehicle with that VIN is used.
                    if (newVehicle.getVin().equals(storedVehicle.getVin())) {

                        if (!keepA4A) {
                            newVehicle.setCachedFlag(storedVehicle.getCachedFlag());
                            newVehicle.setCachedFlagValue(storedVehicle.isCachedFlagValue());
                        }
                        // take over the data of the stored vehicle that the new vehicle lacks
                        if (newVehicle.getMguSupported() == null) {
                            // A non-null MGU flag on the new vehicle is never overwritten, so
                            // fresh data takes priority over stored data.
                            newVehicle.setMguSupportedFlag(storedVehicle.getMguSupported());
                        }
                        if (newVehicle.getTelematicsUnit() == null) {
                            newVehicle.setTelematicsUnit(storedVehicle.getTelematicsUnit());
                        }
                        break;
                    }
                }
            }
        }
        return listOfNewVehicles;
    }

    @Override
    public void saveVehicle(@Nullable final Vehicle vehicle) {
        // Updating the cache before queuing the write means getActiveVehicle returns this vehicle,
        // including null, right away. It also means a later replaceVehicles task sees it as the
        // active vehicle.
        activeVehicleCache = new ExpiringValue<>(vehicle, System.currentTimeMillis());

        submitTask(new Runnable() {
            @Override
            public void run() {
                // The read lock covers only the lookup of the row currently flagged active. It is
                // released before the write lock is taken, because a ReentrantReadWriteLock cannot
                // upgrade a held read lock.
                lock.readLock().lock();
                final VehicleDatabaseModel model;

                com.raizlabs.android.dbflow.config.DatabaseDefinition database =
                        FlowManager.getDatabase(DatabaseMarker.class);

                try {
                    model = SQLite
                            .select()
                            .from(VehicleDatabaseModel.class)
                            .where(VehicleDatabaseModel_Table.isActive.eq(true))
                            .querySingle();
                } finally {
                    lock.readLock().unlock();
                }

                // Clearing the selection when nothing is active is a no-op, so the A4A-only rows
                // are not deleted in that case.
                if (vehicle == null && model == null) {
                    return;
                }
                lock.writeLock().lock();
                try {
                    // Any change of selection removes every A4A-only row, including the one that
                    // may have been active.
                    SQLite
                            .delete()
                            .from(VehicleDatabaseModel.class)
                            .where(VehicleDatabaseModel_Table.a4aStatus.eq(
                                    VehicleInfoImpl.A4aStatus.A4A_ONLY))
                            .execute();

                    // A null vehicle only clears the active flag on the previously active row; no
                    // row becomes active.
                    if (vehicle == null) {
                        database
                                .beginTransactionAsync(
                                        new ITransaction() {
                                            @Override
                                            public void execute(@NonNull DatabaseWrapper databaseWrapper) {
                                                model.setActive(false);
                                                model.update(databaseWrapper);
                                            }
                                        })
                                .build()
                                .execute();
                    } else {
                        // The old row is deactivated only when the VIN differs, ignoring case.
                        // Re-selecting the same vehicle just saves it again as active.
                        if (model != null && !vehicle.getVin().equalsIgnoreCase(model.getVin())) {
                            database
                                    .beginTransactionAsync(
                                            new ITransaction() {
                                                @Override
                                                public void execute(@NonNull DatabaseWrapper databaseWrapper) {
                                                    model.setActive(false);
                                                    model.update(databaseWrapper);
                                                }
                                            })
                                    .build()
                                    .execute();
                        }
                        database
                                .beginTransactionAsync(
                                        new ITransaction() {
                                            @Override
                                            public void execute(@NonNull DatabaseWrapper databaseWrapper) {
                                                // The model is built inside the transaction, so it
                                                // reflects the vehicle's fields at the time the
                                                // transaction runs.
                                                VehicleDatabaseModel dbModel =
                                                        toDatabaseModel(vehicle, true);
                                                dbModel.save(databaseWrapper);
                                            }
                                        })
                                .build()
                                .execute();

                        // reset vehicle list cache to indicate any necessary changes to the active
                        //vehicle
                        if (vehicleListCache != null && vehicleListCache.isValid()) {
                            // Invalidated because the active flag of the stored rows has changed.
                            // The next getAllVehicles call reads the database again.
                            vehicleListCache.invalidate();
                        }
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        });
        // Posted on the caller's thread right after queuing, before the database write has
        // happened.
        eventBus.post(vehicle);
    }

    @Override
    public List<Vehicle> getAllVehicles() {
        // The cached list is returned as is, so callers share the same list instance until the
        // cache expires or is replaced.
        if (vehicleListCache != null && vehicleListCache.isValid()) {
            return vehicleListCache.getValue();
        }

        // Filters on the a4aStatus values and the isActive flag; rows with other a4aStatus values
        // are never returned.
        List<VehicleDatabaseModel> storedVehicles =
                SQLite.select()
                        .from(VehicleDatabaseModel.class)
                        .where(VehicleDatabaseModel_Table.a4aStatus.eq(
                                VehicleInfoImpl.A4aStatus.NONE))
                        .or(VehicleDatabaseModel_Table.a4aStatus.eq(
                                VehicleInfoImpl.A4aStatus.MAPPED_AND_A4A))
                        .or(VehicleDatabaseModel_Table.a4aStatus.eq(
                                VehicleInfoImpl.A4aStatus.A4A_ONLY))
                        .and(VehicleDatabaseModel_Table.isActive.eq(true))
                        .queryList();

        // Stays null rather than becoming an empty list when no rows match. That null is cached
        // and returned.
        List<Vehicle> vehicles = null;
        if (!storedVehicles.isEmpty()) {
            vehicles = new ArrayList<Vehicle>();
            for (VehicleDatabaseModel dbVehicle : storedVehicles) {
                vehicles.add(vehicleMapper.createFromDatabase(dbVehicle));
            }
        }
        vehicleListCache = new ExpiringValue<>(vehicles, System.currentTimeMillis());
        return vehicles;
    }

    @Override
    public Vehicle getActiveVehicle() {
        // A cached null is a valid hit, so "no active vehicle" is remembered until the cache
        // expires.
        if (activeVehicleCache != null && activeVehicleCache.isValid()) {
            return activeVehicleCache.getValue();
        }

        // querySingle returns the first row flagged active, or null if there is none.
        VehicleDatabaseModel activeDatabaseVehicle =
                SQLite.select()
                        .from(VehicleDatabaseModel.class)
                        .where(VehicleDatabaseModel_Table.isActive.eq(true))
                        .querySingle();
        Vehicle activeVehicle = null;
        if (activeDatabaseVehicle != null) {
            activeVehicle = vehicleMapper.createFromDatabase(activeDatabaseVehicle);
        }
        activeVehicleCache = new ExpiringValue<>(activeVehicle, System.currentTimeMillis());
        return activeVehicle;
    }

    @Override
    public Vehicle loadVehicle(String vin) {
        // Bypasses the caches and ignores A4A-only rows, so an A4A-only vehicle returns null here.
        VehicleDatabaseModel activeDatabaseVehicle =
                SQLite.select()
                        .from(VehicleDatabaseModel.class)
                        .where(VehicleDatabaseModel_Table.vin.eq(vin))
                        .and(VehicleDatabaseModel_Table.a4aStatus.notEq(
                                VehicleInfoImpl.A4aStatus.A4A_ONLY))
                        .querySingle();
        Vehicle v = null;
        if (activeDatabaseVehicle != null) {
            v = vehicleMapper.createFromDatabase(activeDatabaseVehicle);
        }
        return v;
    }

    @Override
    public List<Vehicle> getVehiclesByVin(String vinEnd) {
        // Suffix match: vinEnd "1234" finds every VIN ending in 1234, whatever its a4aStatus or
        // active flag. Any % or _ in vinEnd acts as a LIKE wildcard.
        List<VehicleDatabaseModel> vehicles =
                SQLite.select().from(VehicleDatabaseModel.class)
                        .where(VehicleDatabaseModel_Table.vin.like("%" + vinEnd))
                        .queryList();

        // Returns an empty list, not null, when nothing matches.
        List<Vehicle> vehicleList = new ArrayList<>();
        for (VehicleDatabaseModel dbVehicle : vehicles) {
            vehicleList.add(vehicleMapper.createFromDatabase(dbVehicle));
        }
        return vehicleList;
    }

    @Override
    public void saveA4AStatus(@NonNull A4AVehicleStatus vehicleStatus) {
        // The A4A status is not cached, so getA4AStatus always reads the database.
        final A4AVehicleStatus a4aStatus = vehicleStatus;
        submitTask(new Runnable() {
            @Override
            public void run() {
                com.raizlabs.android.dbflow.config.DatabaseDefinition database =
                        FlowManager.getDatabase(DatabaseMarker.class);
                database.beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(@NonNull DatabaseWrapper databaseWrapper) {
                        DbVehicleA4AStatus dbVehicleA4AStatus = new DbVehicleA4AStatus();
                        dbVehicleA4AStatus.setVin(a4aStatus.getVin());
                        // The whole status is stored as one JSON string; getA4AStatus parses it
                        // back with Gson.
                        dbVehicleA4AStatus.setVehicleA4AStatusSerialized(new Gson().toJson(a4aStatus));
                        dbVehicleA4AStatus.save(databaseWrapper);
                    }
                }).build().execute();
            }
        });
    }

    @Override
    public void saveVehicleStatus(@NonNull VehicleStatus vehicleStatus, final long timestamp) {
        final VehicleStatus finalStatus = vehicleStatus;

        // The given timestamp is the download time kept with the status. The cache's own time is
        // the current clock and only controls expiry.
        TimedStatus timedStatus = new TimedStatus(vehicleStatus, timestamp);
        // This replaces the cached status for any other VIN, since the cache holds one status.
        statusCache = new ExpiringValue<>(timedStatus, System.currentTimeMillis());

        submitTask(new Runnable() {
            @Override
            public void run() {
                com.raizlabs.android.dbflow.config.DatabaseDefinition database =
                        FlowManager.getDatabase(DatabaseMarker.class);
                database.beginTransactionAsync(
                        new ITransaction() {
                            @Override
                            public void execute(@NonNull DatabaseWrapper databaseWrapper) {
                                DbVehicleStatus dbVehicleStatus = new DbVehicleStatus();
                                dbVehicleStatus.setVin(finalStatus.getVin());
                                // Persisting the download timestamp lets getVehicleInfo rebuild
                                // the same TimedStatus after the cache has expired.
                                dbVehicleStatus.setDownloadTimestamp(timestamp);
                                dbVehicleStatus.setVehicleStatusSerialized(
                                        new Gson().toJson(finalStatus));
                                dbVehicleStatus.save(databaseWrapper);
                            }
                        }).build().execute();
            }
        });
    }

    @Override
    @Nullable
    public VehicleStatus getVehicleStatus(@NonNull String vin) {
        // Goes through getVehicleInfo, so it benefits from the status cache and drops the
        // timestamp.
        TimedStatus timedStatus = getVehicleInfo(vin);
        if (timedStatus != null) {
            return timedStatus.getStatus();
        }
        return null;
    }

    @Override
    @Nullable
    public A4AVehicleStatus getA4AStatus(String vin) {
        // This read takes no lock and uses no cache, so a save still waiting on the executor is
        // not visible yet.
        DbVehicleA4AStatus dbVehicleA4AStatus =
                SQLite.select().from(DbVehicleA4AStatus.class)
                        .where(DbVehicleA4AStatus_Table.vin.eq(vin))
                        .querySingle();

        if (dbVehicleA4AStatus != null) {
            return new Gson().fromJson(
                    dbVehicleA4AStatus.getVehicleA4AStatusSerialized(),
                    A4AVehicleStatus.class);
        }

        return null;
    }

    @Override
    @Nullable
    public TimedStatus getVehicleInfo(String vin) {
        TimedStatus timedStatus = null;

        // A cache hit needs the cached status to belong to the requested VIN, compared without
        // regard to case. Otherwise the database is queried with an exact VIN match.
        if (statusCache != null
                && statusCache.isValid()
                && !statusCache.isEmpty()
                && statusCache.getValue().getStatus().getVin().equalsIgnoreCase(vin)) {
            return statusCache.getValue();
        }

        DbVehicleStatus dbVehicleStatus =
                SQLite.select().from(DbVehicleStatus.class)
                        .where(DbVehicleStatus_Table.vin.eq(vin))
                        .querySingle();

        if (dbVehicleStatus != null) {
            VehicleStatus vehicleStatus =
                    new Gson().fromJson(dbVehicleStatus.getVehicleStatusSerialized(),
                            VehicleStatus.class);
            timedStatus = new TimedStatus(vehicleStatus, dbVehicleStatus.getDownloadTimestamp());
            // A successful database read replaces the cached status, so alternating lookups of two
            // VINs go to the database each time.
            statusCache = new ExpiringValue<>(timedStatus, System.currentTimeMillis());
        }

        // Null when neither the cache nor the database has a status for the VIN.
        return timedStatus;
    }

    @Override
    public void saveRemoteVehicle(@NonNull ChargingProfile chargingProfile,
                                  final long timestamp) {
        final ChargingProfile finalChargingProfile = chargingProfile;

        // Same pattern as saveVehicleStatus: the download timestamp travels with the profile, and
        // the cache is stamped with the current time.
        TimedVehicleType timedVehicleType =
                new TimedVehicleType(chargingProfile, timestamp);
        chargingProfileCache = new ExpiringValue<>(timedVehicleType, System.currentTimeMillis());

        submitTask(new Runnable() {
            @Override
            public void run() {
                com.raizlabs.android.dbflow.config.DatabaseDefinition database =
                        FlowManager.getDatabase(DatabaseMarker.class);
                database.beginTransactionAsync(
                        new ITransaction() {
                            @Override
                            public void execute(@NonNull DatabaseWrapper databaseWrapper) {
                                DbChargingProfile dbChargingProfile = new DbChargingProfile();
                                dbChargingProfile.setVin(finalChargingProfile.getVin());
                                dbChargingProfile.setDownloadTimestamp(timestamp);
                                dbChargingProfile.setChargingProfileSerialized(
                                        new Gson().toJson(finalChargingProfile));
                                dbChargingProfile.save(databaseWrapper);
                            }
                        }).build().execute();
            }
        });
    }

    @Override
    @Nullable
    public ChargingProfile getRemoteVehicle(@NonNull String vin) {
        // Delegates to getCapabilities and returns only the profile, dropping its timestamp.
        TimedVehicleType vehicleProfile = getCapabilities(vin);
        if (vehicleProfile != null) {
            return vehicleProfile.getChargingProfile();
        }
        return null;
    }

    /**
     * Returns the timed charging profile for the given VIN.
     *
     * @param vin the vin for which to get the time stamped {@link ChargingProfile}.
     */
    @Override
    @Nullable
    public TimedVehicleType getCapabilities(@NonNull String vin) {
        TimedVehicleType timedVehicleType = null;

        // Unlike getVehicleInfo, the cached VIN must match exactly, including case.
        if (chargingProfileCache != null && chargingProfileCache.isValid() && !chargingProfileCache
                .isEmpty() && chargingProfileCache.getValue().getChargingProfile().getVin().equals(vin)) {
            return chargingProfileCache.getValue();
        }

        DbChargingProfile dbVehicleType = SQLite
                .select()
                .from(DbChargingProfile.class)
                .where(DbChargingProfile_Table.vin.eq(vin))
                .querySingle();

        if (dbVehicleType != null) {
            ChargingProfile storedRemoteVehicle =
                    new Gson().fromJson(dbVehicleType.getChargingProfileSerialized(),
                            ChargingProfile.class);
            timedVehicleType =
                    new TimedVehicleType(storedRemoteVehicle, dbVehicleType.getDownloadTimestamp());
            // A database hit replaces the cached profile, which may have belonged to another VIN.
            chargingProfileCache = new ExpiringValue<>(timedVehicleType, System.currentTimeMillis());
        }
        return timedVehicleType;
    }

    @Override
    public File saveImage(@NonNull ImageRequest request, @NonNull byte[] imageData) {
        // The file name is built from VIN, width, height and view name, so each size and view of a
        // vehicle gets its own file, and a repeated request overwrites it.
        String fileName = KeyBuilder.buildKey(request.getVin(),
                request.getWidth(),
                request.getHeight(),
                request.getView().name());
        File file =
                new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);

        try {
            // Written on the calling thread, not through the executor.
            kotlin.io.FilesKt.writeBytes(file, imageData);
            return file;
        }
        catch (Exception ex) {
            logger.error("Unable to mkfile for vehicle file " + fileName + ". " + ex
                    .getMessage(), ex);
            // Any write failure is logged and reported to the caller as a null file.
            return null;
        }
    }

    @Override
    @Nullable
    public File getImageFile(@NonNull ImageRequest request) {
        // Must build the same key as saveImage so that a saved image can be found again.
        String fileName = KeyBuilder.buildKey(request.getVin(),
                request.getWidth(),
                request.getHeight(),
                request.getView().name());

        File file =
                new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);

        // Returns null when the image was never saved or has been cleared, so the caller has to
        // fetch it again.
        if (!file.exists()) {
            return null;
        }
        return file;
    }

    private void submitTask(Runnable task) {
        // When the executor has been shut down or terminated, the task is silently dropped.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(task);
        }
    }

    public void clearImageCache() {
        // Removes every entry in the pictures directory, which holds the images saved by
        // saveImage.
        File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (path == null || !path.isDirectory()) {
            logger.debug("Unable to clear cached image data. Dir does not exist.");
            return;
        }
        int totalCount = path.list() != null ? path.list().length : 0;
        int deletedCount = 0;
        for (String DIRECTORY_NAME : path.list()) {
            File deleteMe = new File(path, DIRECTORY_NAME);
            // File.delete fails on non-empty subdirectories, and such failures only lower
            // deletedCount.
            if (deleteMe.delete()) {
                deletedCount++;
            }
        }
        logger.debug("Cleared vehicle cached image data. "
                + deletedCount
                + " of "
                + totalCount
                + " files deleted.");
    }

    /**
     * Runs synchronously on the caller's thread, bypassing both the executor and the lock.
     */
    public void clearAllData() {
        Delete.table(VehicleDatabaseModel.class);
        Delete.table(DbVehicleStatus.class);
        Delete.table(DbChargingProfile.class);
        Delete.table(RsuRequestMetadataTable.class);
        // The caches are reset after the tables are emptied, so the next reads query the now empty
        // tables.
        resetCaches();
        clearImageCache();
    }

    /**
     * Null caches make the next read of each kind go to the database.
     */
    private void resetCaches() {
        activeVehicleCache = null;
        vehicleListCache = null;
        chargingProfileCache = null;
        statusCache = null;
    }

    @SuppressLint("RxLeakedSubscription")
    private void subscribeLogout(Session session) {
        // The subscription is never disposed, so it lasts as long as the logout stream keeps
        // emitting.
        session.logoutEvents().subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Each emission is cast to Unit; the value itself is unused, and every logout
                // clears all data.
                handleLogout((Unit) o);
            }

            public void handleLogout(Unit notification) {
                clearAllData();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Errors from the logout stream are only logged; no data is cleared on error.
                handleLogoutError((Throwable) o);
            }

            public void handleLogoutError(Throwable e) {
                logger.error("Unable to handle user log out event", e);
            }
        });
    }
}
