/*
 * Defines the app's single DBFlow database. The constructor registers a model adapter for every
 * table and a list of upgrade steps keyed by schema version. The overrides tell DBFlow which
 * marker class the database belongs to, its current version and whether foreign keys are enforced.
 * When an existing file has a lower version than getDatabaseVersion, DBFlow runs the steps of each
 * version above the file's, up to the current one, lowest first; within one version they run in
 * the order added here. Nothing touches the database file until DBFlow opens it.
 */
package de.torvatec.connected.lib.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import de.torvatec.connected.lib.database.migration.steps.CalendarEventColumnsMigration;
import de.torvatec.connected.lib.database.migration.steps.DestinationFavoriteColumnsMigration;
import de.torvatec.connected.lib.database.migration.steps.DestinationFavoritesCapacityMigration;
import de.torvatec.connected.lib.database.migration.steps.DestinationPerseusFavoriteIdMigration;
import de.torvatec.connected.lib.database.migration.steps.DropLegacyTripTablesMigration;
import de.torvatec.connected.lib.database.migration.steps.EgoVehiclePathColumn;
import de.torvatec.connected.lib.database.migration.steps.EmptyMigrationOne;
import de.torvatec.connected.lib.database.migration.steps.EmptyMigrationTwo;
import de.torvatec.connected.lib.database.migration.steps.NoOpMigration;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration;
import de.torvatec.connected.lib.database.migration.steps.PlaceholderMigration;
import de.torvatec.connected.lib.database.migration.steps.RecreateJourneyTablesMigration;
import de.torvatec.connected.lib.database.migration.steps.RecreateLocationAndTripTablesMigration;
import de.torvatec.connected.lib.database.migration.steps.ResetA4aStatusMigration;
import de.torvatec.connected.lib.database.migration.steps.TelematicsUnitColumn;
import de.torvatec.connected.lib.database.migration.steps.TripMigrations;
import de.torvatec.connected.lib.database.migration.steps.TripPreconditioningMigrations;
import de.torvatec.connected.lib.database.migration.steps.TripStatusMigrations;
import de.torvatec.connected.lib.database.migration.steps.VehicleA4aStatusMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleClimateResColumnsMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleCountryCodeMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleIpaMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleMguColumnMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleSerializationMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleSmartAccessColumnMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleSmartAccessSafeShareKeyMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleSoftwareUpgradeMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleSoftwareUpgradeMigrationAlt;
import de.torvatec.connected.lib.database.migration.steps.VehicleStatisticsColumnMigration;
import de.torvatec.connected.lib.database.tables.CalendarEventTable_Table;
import de.torvatec.connected.lib.database.tables.CardTemplateContentTable_Table;
import de.torvatec.connected.lib.database.tables.DbChargingProfile_Table;
import de.torvatec.connected.lib.database.tables.DbFindMateRegisteredTag_Table;
import de.torvatec.connected.lib.database.tables.DbTelemetryEventTable_Table;
import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus_Table;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus_Table;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel_Table;
import de.torvatec.connected.lib.database.tables.OauthTokenTable_Table;
import de.torvatec.connected.lib.database.tables.RemoteHistoryDatabaseModel_Table;
import de.torvatec.connected.lib.database.tables.RsuRequestMetadataTable_Table;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;
import de.torvatec.connected.lib.database.tables.TripIntermediateStopDatabaseModel_Table;
import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel_Table;
import de.torvatec.connected.lib.database.tables.deprecated.DbRemoteHistory_Table;
import de.torvatec.connected.lib.database.tables.deprecated.JourneyDestinationTable_Table;
import de.torvatec.connected.lib.database.tables.deprecated.JourneyTripTable_Table;
import de.torvatec.connected.lib.database.tables.deprecated.LocationTable_Table;
import de.torvatec.connected.lib.database.tables.deprecated.TripTable_Table;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsModelTable;
import de.torvatec.connected.lib.vehicle.consumption.db.AverageCombinedConsumptionAdapter;
import de.torvatec.connected.lib.vehicle.consumption.db.AverageElectricConsumptionAdapter;
import de.torvatec.connected.lib.vehicle.consumption.db.AverageRecuperationModelAdapter;
import de.torvatec.connected.lib.vehicle.consumption.db.ChargeCycleRangeModelAdapter;
import de.torvatec.connected.lib.vehicle.consumption.db.LastTripStatisticsDatabaseModelAdapter;
import de.torvatec.connected.lib.vehicle.consumption.db.OverallStatisticsDatabaseModelAdapter;
import de.torvatec.connected.lib.vehicle.consumption.db.TotalElectricDistanceTable;
import de.torvatec.connected.lib.vehicle.consumption.db.VehicleStatisticsTable;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallDbModelAdapter;

/**
 * The app's database (DatabaseMarker), as DBFlow's annotation processor would have generated it: every
 * table's adapter and every migration step by version. The annotations that gave each step its version
 * are not in the sources; the versions follow the order in which the steps build on each other (a
 * column before the data step that fills it, the legacy tables recreated before they are dropped, the
 * vehicle rows moved to VehicleDatabaseModel before its later columns, the re-serialisation of the
 * vehicles after all of them), with the empty steps last. A new database runs none of them: its tables
 * are created with every column, and the steps run only on a file of an older version.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseMarker_Database extends DatabaseDefinition {

    // Everything is registered in the constructor, so the definition is complete as soon as the
    // holder creates it.
    public DatabaseMarker_Database(DatabaseHolder holder) {
        // Each adapter is recorded in the holder and in this definition's maps by model class and
        // table name, so queries on that class reach this database. A model class without an
        // adapter here cannot be queried through it.
        addModelAdapter(new CalendarEventTable_Table(this), holder);
        addModelAdapter(new CardTemplateContentTable_Table(holder, this), holder);
        addModelAdapter(new DbChargingProfile_Table(this), holder);
        addModelAdapter(new DbFindMateRegisteredTag_Table(this), holder);
        addModelAdapter(new DbTelemetryEventTable_Table(holder, this), holder);
        addModelAdapter(new DbVehicleA4AStatus_Table(this), holder);
        addModelAdapter(new DbVehicleStatus_Table(this), holder);
        addModelAdapter(new DbVehicle_Table(this), holder);
        addModelAdapter(new DestinationDatabaseModel_Table(holder, this), holder);
        addModelAdapter(new OauthTokenTable_Table(this), holder);
        addModelAdapter(new RemoteHistoryDatabaseModel_Table(this), holder);
        addModelAdapter(new RsuRequestMetadataTable_Table(this), holder);
        addModelAdapter(new TripDatabaseModel_Table(holder, this), holder);
        addModelAdapter(new TripIntermediateStopDatabaseModel_Table(this), holder);
        addModelAdapter(new VehicleDatabaseModel_Table(holder, this), holder);
        addModelAdapter(new DbRemoteHistory_Table(this), holder);
        addModelAdapter(new JourneyDestinationTable_Table(holder, this), holder);
        addModelAdapter(new JourneyTripTable_Table(holder, this), holder);
        addModelAdapter(new LocationTable_Table(this), holder);
        addModelAdapter(new TripTable_Table(this), holder);
        addModelAdapter(new EdriveSettingsModelTable(this), holder);
        addModelAdapter(new AverageCombinedConsumptionAdapter(this), holder);
        addModelAdapter(new AverageElectricConsumptionAdapter(this), holder);
        addModelAdapter(new AverageRecuperationModelAdapter(this), holder);
        addModelAdapter(new ChargeCycleRangeModelAdapter(this), holder);
        addModelAdapter(new LastTripStatisticsDatabaseModelAdapter(this), holder);
        addModelAdapter(new OverallStatisticsDatabaseModelAdapter(this), holder);
        addModelAdapter(new TotalElectricDistanceTable(this), holder);
        addModelAdapter(new VehicleStatisticsTable(this), holder);
        addModelAdapter(new RecallDbModelAdapter(this), holder);

        // Steps are keyed by the version they bring the file up to. A file at version 1 runs this
        // step and every later one, while a file at version 2 starts with step 3. This step is
        // given DbVehicle as its model class.
        addMigration(2, new VehicleA4aStatusMigration(DbVehicle.class));
        addMigration(3, new ResetA4aStatusMigration());
        addMigration(4, new RecreateLocationAndTripTablesMigration());
        addMigration(5, new VehicleMigration());
        // Steps that share version 6 run in the order of these two lines, so swapping them would
        // run the data step before the column exists.
        addMigration(6, new TripMigrations.TripIsActiveColumnMigration(TripDatabaseModel.class));
        // addMigration appends to the list of its version, so a second step with a key already in
        // use runs after the earlier ones and does not replace them.
        addMigration(6, new TripMigrations.TripDataMigration());
        addMigration(7, new CalendarEventColumnsMigration());
        addMigration(8, new DestinationFavoriteColumnsMigration());
        addMigration(9, new OauthTokenMigration());
        // A file already at version 10 skips this recreation and starts with the drop at 11.
        addMigration(10, new RecreateJourneyTablesMigration());
        addMigration(11, new DropLegacyTripTablesMigration());
        // Version 12 has two steps in the same column-then-data order as version 6. A file at 11
        // runs both, then everything from 13 on.
        addMigration(12, new TripStatusMigrations.TripStatusColumnMigration(TripDatabaseModel.class));
        addMigration(12, new TripStatusMigrations.TripStatusUpdateMigration());
        // The same pairing at version 13, again given TripDatabaseModel as the model class of the
        // column step.
        addMigration(13, new TripPreconditioningMigrations.TripPreconditioningColumnMigration(TripDatabaseModel.class));
        addMigration(13, new TripPreconditioningMigrations.TripPreconditioningUpdateMigration());
        addMigration(14, new DestinationPerseusFavoriteIdMigration());
        addMigration(15, new DestinationFavoritesCapacityMigration());
        // On a file older than 16, this step and VehicleSoftwareUpgradeMigrationAlt at 21 both
        // run, in that order.
        addMigration(16, new VehicleSoftwareUpgradeMigration());
        addMigration(17, new VehicleMguColumnMigration());
        addMigration(18, new VehicleStatisticsColumnMigration());
        addMigration(19, new VehicleSmartAccessColumnMigration());
        addMigration(20, new VehicleClimateResColumnsMigration());
        addMigration(21, new VehicleSoftwareUpgradeMigrationAlt());
        addMigration(22, new VehicleSmartAccessSafeShareKeyMigration());
        addMigration(23, new VehicleCountryCodeMigration());
        addMigration(24, new VehicleIpaMigration());
        addMigration(25, new TelematicsUnitColumn());
        addMigration(26, new EgoVehiclePathColumn());
        // A file at version 26 runs this step and the four after it. A file at 27 or above never
        // runs it again.
        addMigration(27, new VehicleSerializationMigration());
        // Versions 28 to 31 each hold one step. A file at 27 runs 28, 29, 30 and 31 in that order
        // before it counts as version 31.
        addMigration(28, new EmptyMigrationOne());
        addMigration(29, new EmptyMigrationTwo());
        addMigration(30, new NoOpMigration());
        addMigration(31, new PlaceholderMigration());
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        // DBFlow finds this definition by the marker class, so lookups by DatabaseMarker.class
        // resolve to this object.
        return DatabaseMarker.class;
    }

    @Override
    public int getDatabaseVersion() {
        // The version a file ends up at after creation or upgrade. It equals the highest step key,
        // so a file at 30 runs only step 31. A new step needs a key above 31 and this value raised
        // to match; with a key above this value it never runs.
        return 31;
    }

    @Override
    public boolean isForeignKeysSupported() {
        return false;
    }
}
