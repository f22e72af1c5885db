/*
 * Maps VehicleDatabaseModel objects to and from one SQLite table, keyed by the vin column, through
 * the DBFlow ModelAdapter contract. The static properties name each column for typed queries, and
 * ALL_COLUMN_PROPERTIES lists them in the table's fixed column order. Writing goes through
 * bindToInsertValues, bindToInsertStatement or bindToUpdateStatement, which turn each model field
 * into a column value. Reading goes through loadFromCursor, which turns each column back into a
 * field and falls back to defaults when a column is missing or NULL. Two converter fields are
 * shared by the write paths, the read path and the type-converted properties: one for the
 * a4aStatus column and one, taken from the database holder, for nullable Boolean columns.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import de.torvatec.connected.lib.database.converter.VehicleTypeConverter;
import de.torvatec.connected.lib.remote_services.events.TimerType;
import de.torvatec.connected.lib.vehicle.info.TelematicsUnit;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl.A4aStatus;

/**
 * Generated table class for {@link VehicleDatabaseModel}. This is used internally
 * by AndroidDBFlow to reference generated tables.
 */
public final class VehicleDatabaseModel_Table extends ModelAdapter<VehicleDatabaseModel> {
  /**
   * vin is the table's primary key and its only UNIQUE column. getPrimaryConditionClause, exists,
   * the delete query and the WHERE part of the update query all match rows on this column alone.
   * Every write path binds an empty string when the model's vin is null, instead of SQL NULL, and
   * loadFromCursor reads a missing or NULL vin back as an empty string as well.
   */
  public final static Property<String> vin = new Property<>(
      VehicleDatabaseModel.class, "vin");

  /**
   * Plain Boolean properties like this one map to primitive boolean fields on the model. The write
   * paths store them as the integers 1 and 0. loadFromCursor turns a NULL or absent column into
   * false, so a stored NULL can't be told apart from a stored false once it is loaded.
   */
  public final static Property<Boolean> isActive = new Property<>(
      VehicleDatabaseModel.class, "isActive");

  public final static Property<String> model = new Property<>(
      VehicleDatabaseModel.class, "model");

  /**
   * The column holds a String and the model holds an A4aStatus, joined by a converter. The
   * converter isn't held in the static property. The getter below fetches it from the registered
   * adapter instance whenever a query needs it, so the instance field
   * typeConverterA4AStatusConverter does both the query-side and the row-side conversion.
   */
  public final static TypeConvertedProperty<String, A4aStatus> a4aStatus = new TypeConvertedProperty<>(
      VehicleDatabaseModel.class, "a4aStatus", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          // Looks up the adapter FlowManager has registered for the model class and casts it to
          // this class to reach its instance converter. This only works once FlowManager knows
          // this adapter. If another adapter type were registered for the class, the cast would
          // throw ClassCastException when the property is used.
          return ((VehicleDatabaseModel_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterA4AStatusConverter;
        }
      });

  /**
   * Plain String columns such as bodyType are written unchanged, with a null field stored as SQL
   * NULL through bindStringOrNull or ContentValues.put. They are read back with the one-argument
   * getStringOrDefault, which falls back to the cursor's default when the column is missing or
   * NULL.
   */
  public final static Property<String> bodyType = new Property<>(
      VehicleDatabaseModel.class, "bodyType");

  public final static Property<String> egoVehiclePath = new Property<>(
      VehicleDatabaseModel.class, "egoVehiclePath");

  /**
   * The model value goes to an INTEGER column through bindLong, widened from the getter's int
   * result. It is read back with getIntOrDefault, so a missing or NULL column yields the cursor's
   * default number instead of an exception.
   */
  public final static Property<Integer> yearOfConstruction = new Property<>(
      VehicleDatabaseModel.class, "yearOfConstruction");

  /**
   * Enum properties like brand keep the constant's name() as TEXT. loadFromCursor maps the text
   * back with valueOf and turns any name that isn't a constant of the enum into null. Renaming or
   * removing a constant therefore makes existing rows holding the old name load with a null field.
   */
  public final static WrapperProperty<String, VehicleData.Brand> brand = new WrapperProperty<>(
      VehicleDatabaseModel.class, "brand");

  public final static WrapperProperty<String, VehicleData.FuelType> fuelType = new WrapperProperty<>(
      VehicleDatabaseModel.class, "fuelType");

  /**
   * timerType uses the TimerType enum from the remote-services event package, not a VehicleData
   * type. It is stored and restored by constant name under the same rules as the other enum
   * columns.
   */
  public final static WrapperProperty<String, TimerType> timerType = new WrapperProperty<>(
      VehicleDatabaseModel.class, "timerType");

  public final static WrapperProperty<String, VehicleData.DriveTrain> driveTrain = new WrapperProperty<>(
      VehicleDatabaseModel.class, "driveTrain");

  public final static WrapperProperty<String, VehicleData.LscType> lscType = new WrapperProperty<>(
      VehicleDatabaseModel.class, "lscType");

  public final static WrapperProperty<String, VehicleData.ClimateFunction> climateFunction = new WrapperProperty<>(
      VehicleDatabaseModel.class, "climateFunction");

  /**
   * climateControl, doorUnlock and vehicleFinder are three separate columns that share the
   * VehicleData.ServiceStatus enum type. Each keeps its own constant name, so the same status type
   * can hold a different value in each column of one row.
   */
  public final static WrapperProperty<String, VehicleData.ServiceStatus> climateControl = new WrapperProperty<>(
      VehicleDatabaseModel.class, "climateControl");

  public final static WrapperProperty<String, VehicleData.ServiceStatus> doorUnlock = new WrapperProperty<>(
      VehicleDatabaseModel.class, "doorUnlock");

  public final static WrapperProperty<String, VehicleData.ServiceStatus> vehicleFinder = new WrapperProperty<>(
      VehicleDatabaseModel.class, "vehicleFinder");

  /**
   * Unlike the primitive flags, this column keeps a three-state Boolean: true, false or null. It
   * goes through the holder's Boolean converter both ways, and a null model value is written as
   * SQL NULL rather than 0.
   */
  public final static TypeConvertedProperty<Integer, Boolean> isMguSupported = new TypeConvertedProperty<>(
      VehicleDatabaseModel.class, "isMguSupported", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          // Hands back the Boolean converter this adapter instance received from its holder in the
          // constructor, found through the same FlowManager lookup and cast as the a4aStatus
          // getter.
          return ((VehicleDatabaseModel_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
        }
      });

  /**
   * telematicsUnit holds a TelematicsUnit enum constant by name in a TEXT column. An unreadable
   * stored name loads as null, like the VehicleData enums.
   */
  public final static WrapperProperty<String, TelematicsUnit> telematicsUnit = new WrapperProperty<>(
      VehicleDatabaseModel.class, "telematicsUnit");

  /**
   * From here down to isSupportsRemoteSoftwareUpgrade, each property is a primitive boolean flag
   * in an INTEGER column, written as 1 or 0 and read back as false when NULL or absent. In
   * ALL_COLUMN_PROPERTIES they take positions 19 to 63, the same offsets the statement binders
   * use.
   */
  public final static Property<Boolean> isTwoTimesChargingProfileSupported = new Property<>(
      VehicleDatabaseModel.class, "isTwoTimesChargingProfileSupported");

  public final static Property<Boolean> isVehicleFinderSupported = new Property<>(
      VehicleDatabaseModel.class, "isVehicleFinderSupported");

  public final static Property<Boolean> isVehicleFinderActivatedForGearApp = new Property<>(
      VehicleDatabaseModel.class, "isVehicleFinderActivatedForGearApp");

  public final static Property<Boolean> isLscSupported = new Property<>(
      VehicleDatabaseModel.class, "isLscSupported");

  public final static Property<Boolean> isRangeSupported = new Property<>(
      VehicleDatabaseModel.class, "isRangeSupported");

  public final static Property<Boolean> isVehicleMileageSupported = new Property<>(
      VehicleDatabaseModel.class, "isVehicleMileageSupported");

  public final static Property<Boolean> isHasBatteryLscSupport = new Property<>(
      VehicleDatabaseModel.class, "isHasBatteryLscSupport");

  public final static Property<Boolean> isCarCloudSupported = new Property<>(
      VehicleDatabaseModel.class, "isCarCloudSupported");

  public final static Property<Boolean> isCarCloudActivated = new Property<>(
      VehicleDatabaseModel.class, "isCarCloudActivated");

  public final static Property<Boolean> isElectricRangeSupported = new Property<>(
      VehicleDatabaseModel.class, "isElectricRangeSupported");

  public final static Property<Boolean> isChargingStatusSupported = new Property<>(
      VehicleDatabaseModel.class, "isChargingStatusSupported");

  public final static Property<Boolean> isVehicleBodyStatusSupported = new Property<>(
      VehicleDatabaseModel.class, "isVehicleBodyStatusSupported");

  public final static Property<Boolean> isVehicleLightsStatusSupported = new Property<>(
      VehicleDatabaseModel.class, "isVehicleLightsStatusSupported");

  public final static Property<Boolean> isRangeMapSupported = new Property<>(
      VehicleDatabaseModel.class, "isRangeMapSupported");

  public final static Property<Boolean> isRemoteServicesSupported = new Property<>(
      VehicleDatabaseModel.class, "isRemoteServicesSupported");

  public final static Property<Boolean> isEfficiencySupported = new Property<>(
      VehicleDatabaseModel.class, "isEfficiencySupported");

  public final static Property<Boolean> isChargingControlActivated = new Property<>(
      VehicleDatabaseModel.class, "isChargingControlActivated");

  public final static Property<Boolean> isClimateControlActivated = new Property<>(
      VehicleDatabaseModel.class, "isClimateControlActivated");

  public final static Property<Boolean> isClimateNowActivated = new Property<>(
      VehicleDatabaseModel.class, "isClimateNowActivated");

  public final static Property<Boolean> isConventional = new Property<>(
      VehicleDatabaseModel.class, "isConventional");

  public final static Property<Boolean> isDoorUnlockActivated = new Property<>(
      VehicleDatabaseModel.class, "isDoorUnlockActivated");

  public final static Property<Boolean> isDoorLockActivated = new Property<>(
      VehicleDatabaseModel.class, "isDoorLockActivated");

  public final static Property<Boolean> isHornBlowActivated = new Property<>(
      VehicleDatabaseModel.class, "isHornBlowActivated");

  public final static Property<Boolean> isLightFlashActivated = new Property<>(
      VehicleDatabaseModel.class, "isLightFlashActivated");

  public final static Property<Boolean> isSendPoiActivated = new Property<>(
      VehicleDatabaseModel.class, "isSendPoiActivated");

  public final static Property<Boolean> isRemote360DriverDisabled = new Property<>(
      VehicleDatabaseModel.class, "isRemote360DriverDisabled");

  public final static Property<Boolean> isSmartChargingActivated = new Property<>(
      VehicleDatabaseModel.class, "isSmartChargingActivated");

  public final static Property<Boolean> isRemoteServicesActivated = new Property<>(
      VehicleDatabaseModel.class, "isRemoteServicesActivated");

  public final static Property<Boolean> isRemote360Activated = new Property<>(
      VehicleDatabaseModel.class, "isRemote360Activated");

  public final static Property<Boolean> isRemote360Supported = new Property<>(
      VehicleDatabaseModel.class, "isRemote360Supported");

  public final static Property<Boolean> isRemoteSoftwareUpgradeActivated = new Property<>(
      VehicleDatabaseModel.class, "isRemoteSoftwareUpgradeActivated");

  public final static Property<Boolean> isStatisticsAvailable = new Property<>(
      VehicleDatabaseModel.class, "isStatisticsAvailable");

  public final static Property<Boolean> isSupportsDoorUnlock = new Property<>(
      VehicleDatabaseModel.class, "isSupportsDoorUnlock");

  public final static Property<Boolean> isSupportsDoorLock = new Property<>(
      VehicleDatabaseModel.class, "isSupportsDoorLock");

  public final static Property<Boolean> isSupportsHornBlow = new Property<>(
      VehicleDatabaseModel.class, "isSupportsHornBlow");

  public final static Property<Boolean> isSupportsLightFlash = new Property<>(
      VehicleDatabaseModel.class, "isSupportsLightFlash");

  public final static Property<Boolean> isSupportsVehicleFinder = new Property<>(
      VehicleDatabaseModel.class, "isSupportsVehicleFinder");

  public final static Property<Boolean> isSupportsChargingControl = new Property<>(
      VehicleDatabaseModel.class, "isSupportsChargingControl");

  public final static Property<Boolean> isSupportsClimateNow = new Property<>(
      VehicleDatabaseModel.class, "isSupportsClimateNow");

  public final static Property<Boolean> isSupportsClimateControl = new Property<>(
      VehicleDatabaseModel.class, "isSupportsClimateControl");

  public final static Property<Boolean> isSupportsDepartureTimerMode = new Property<>(
      VehicleDatabaseModel.class, "isSupportsDepartureTimerMode");

  public final static Property<Boolean> isSupportsSendPoi = new Property<>(
      VehicleDatabaseModel.class, "isSupportsSendPoi");

  public final static Property<Boolean> isSupportsRemoteServices = new Property<>(
      VehicleDatabaseModel.class, "isSupportsRemoteServices");

  public final static Property<Boolean> isSupportsSmartCharging = new Property<>(
      VehicleDatabaseModel.class, "isSupportsSmartCharging");

  public final static Property<Boolean> isSupportsRemoteSoftwareUpgrade = new Property<>(
      VehicleDatabaseModel.class, "isSupportsRemoteSoftwareUpgrade");

  /**
   * steering comes straight after the flag block, at column position 64. Its Steering enum
   * constant is stored by name and loads as null when the stored text isn't a known constant.
   */
  public final static WrapperProperty<String, VehicleData.Steering> steering = new WrapperProperty<>(
      VehicleDatabaseModel.class, "steering");

  /**
   * supportedFeatures is kept as one opaque String. This adapter stores and loads it without
   * parsing or checking its content, so any structure inside it is up to the code that builds and
   * reads the model field.
   */
  public final static Property<String> supportedFeatures = new Property<>(
      VehicleDatabaseModel.class, "supportedFeatures");

  /**
   * Like isMguSupported, this is a nullable Boolean that passes through the holder's converter. A
   * null model value becomes SQL NULL. The following five smart-access and climate flags are
   * primitive booleans again, so they default to false when the column is missing or NULL.
   */
  public final static TypeConvertedProperty<Integer, Boolean> isSupportsSmartAccess = new TypeConvertedProperty<>(
      VehicleDatabaseModel.class, "isSupportsSmartAccess", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          // Same lookup as the isMguSupported getter: it fetches this adapter through FlowManager
          // and returns its shared Boolean converter field, so both nullable Boolean columns
          // convert identically.
          return ((VehicleDatabaseModel_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
        }
      });

  public final static Property<Boolean> isSupportsSmartAccessSafeShareKey = new Property<>(
      VehicleDatabaseModel.class, "isSupportsSmartAccessSafeShareKey");

  public final static Property<Boolean> isSupportsClimateNowRes = new Property<>(
      VehicleDatabaseModel.class, "isSupportsClimateNowRes");

  public final static Property<Boolean> isClimateNowResActivated = new Property<>(
      VehicleDatabaseModel.class, "isClimateNowResActivated");

  public final static Property<Boolean> isSupportsClimateControlRes = new Property<>(
      VehicleDatabaseModel.class, "isSupportsClimateControlRes");

  public final static Property<Boolean> isClimateControlResActivated = new Property<>(
      VehicleDatabaseModel.class, "isClimateControlResActivated");

  /**
   * ipa sits at column position 72, just before the last column, countryCode.
   */
  public final static WrapperProperty<String, VehicleData.ServiceStatus> ipa = new WrapperProperty<>(
      VehicleDatabaseModel.class, "ipa");

  /**
   * countryCode is the last column, at position 73, and every bind method ends with it. A new
   * column appended after it must get position 74 in inserts. The update statement's WHERE
   * parameter would then move from 74 to 75.
   */
  public final static Property<String> countryCode = new Property<>(
      VehicleDatabaseModel.class, "countryCode");

  /**
   * Lists all 73 column properties in table order, matching the insert column list and the bind
   * indices. getAllColumnProperties returns this array itself without copying, so anything that
   * writes into the returned array changes it for every later caller.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{vin,isActive,model,a4aStatus,bodyType,egoVehiclePath,yearOfConstruction,brand,fuelType,timerType,driveTrain,lscType,climateFunction,climateControl,doorUnlock,vehicleFinder,isMguSupported,telematicsUnit,isTwoTimesChargingProfileSupported,isVehicleFinderSupported,isVehicleFinderActivatedForGearApp,isLscSupported,isRangeSupported,isVehicleMileageSupported,isHasBatteryLscSupport,isCarCloudSupported,isCarCloudActivated,isElectricRangeSupported,isChargingStatusSupported,isVehicleBodyStatusSupported,isVehicleLightsStatusSupported,isRangeMapSupported,isRemoteServicesSupported,isEfficiencySupported,isChargingControlActivated,isClimateControlActivated,isClimateNowActivated,isConventional,isDoorUnlockActivated,isDoorLockActivated,isHornBlowActivated,isLightFlashActivated,isSendPoiActivated,isRemote360DriverDisabled,isSmartChargingActivated,isRemoteServicesActivated,isRemote360Activated,isRemote360Supported,isRemoteSoftwareUpgradeActivated,isStatisticsAvailable,isSupportsDoorUnlock,isSupportsDoorLock,isSupportsHornBlow,isSupportsLightFlash,isSupportsVehicleFinder,isSupportsChargingControl,isSupportsClimateNow,isSupportsClimateControl,isSupportsDepartureTimerMode,isSupportsSendPoi,isSupportsRemoteServices,isSupportsSmartCharging,isSupportsRemoteSoftwareUpgrade,steering,supportedFeatures,isSupportsSmartAccess,isSupportsSmartAccessSafeShareKey,isSupportsClimateNowRes,isClimateNowResActivated,isSupportsClimateControlRes,isClimateControlResActivated,ipa,countryCode};

  /**
   * Set once in the constructor from the database holder and reused for every read and write of
   * the two nullable Boolean columns, as well as by their properties' converter getters.
   */
  private final com.raizlabs.android.dbflow.converter.BooleanConverter global_typeConverterBooleanConverter;

  /**
   * Created with this adapter and owned by it. It converts the a4aStatus field on all three write
   * paths and in loadFromCursor, and the a4aStatus property's getter reaches it through the
   * registered adapter.
   */
  private final VehicleTypeConverter typeConverterA4AStatusConverter = new VehicleTypeConverter();

  /**
   * The holder must already have a converter registered for Boolean.class. The cast assumes that
   * converter is of the library's BooleanConverter type, and a different registered type fails here with a
   * ClassCastException.
   */
  public VehicleDatabaseModel_Table(com.raizlabs.android.dbflow.config.DatabaseHolder holder,
      com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    // Hands the database definition to the ModelAdapter base class, which ties this table to that
    // database.
    super(databaseDefinition);
    // The Boolean converter is read from the holder before any bind or load can run, so those
    // methods can use it without a null check.
    global_typeConverterBooleanConverter = (com.raizlabs.android.dbflow.converter.BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  /**
   * Tells the library which model class this adapter serves. The property getters pass this same
   * class to FlowManager to find the adapter again.
   */
  @Override
  public final Class<VehicleDatabaseModel> getModelClass() {
    return VehicleDatabaseModel.class;
  }

  /**
   * Returns a fresh model with no values set. loadFromCursor then fills every field of such an
   * instance from one cursor row.
   */
  @Override
  public final VehicleDatabaseModel newInstance() {
    return new VehicleDatabaseModel();
  }

  /**
   * This maps a column name to its property. Properties typed with a converter or an enum are
   * returned through the raw Property type, which is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Wraps the name in backticks unless it is already quoted, so "vin" and "`vin`" both become
    // "`vin`" and reach the same case. The match is still case-sensitive, so "VIN" ends in the
    // default branch.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    // Each case returns the static property of the same name. Typed properties come back as raw
    // Property, so callers that need the converter or enum type must cast.
    switch (columnName) {
      case "`vin`":{
        return vin;
      }
      case "`isActive`":{
        return isActive;
      }
      case "`model`":{
        return model;
      }
      case "`a4aStatus`":{
        return a4aStatus;
      }
      case "`bodyType`":{
        return bodyType;
      }
      case "`egoVehiclePath`":{
        return egoVehiclePath;
      }
      case "`yearOfConstruction`":{
        return yearOfConstruction;
      }
      case "`brand`":{
        return brand;
      }
      case "`fuelType`":{
        return fuelType;
      }
      case "`timerType`":{
        return timerType;
      }
      case "`driveTrain`":{
        return driveTrain;
      }
      case "`lscType`":{
        return lscType;
      }
      case "`climateFunction`":{
        return climateFunction;
      }
      case "`climateControl`":{
        return climateControl;
      }
      case "`doorUnlock`":{
        return doorUnlock;
      }
      case "`vehicleFinder`":{
        return vehicleFinder;
      }
      case "`isMguSupported`":{
        return isMguSupported;
      }
      case "`telematicsUnit`":{
        return telematicsUnit;
      }
      case "`isTwoTimesChargingProfileSupported`":{
        return isTwoTimesChargingProfileSupported;
      }
      case "`isVehicleFinderSupported`":{
        return isVehicleFinderSupported;
      }
      case "`isVehicleFinderActivatedForGearApp`":{
        return isVehicleFinderActivatedForGearApp;
      }
      case "`isLscSupported`":{
        return isLscSupported;
      }
      case "`isRangeSupported`":{
        return isRangeSupported;
      }
      case "`isVehicleMileageSupported`":{
        return isVehicleMileageSupported;
      }
      case "`isHasBatteryLscSupport`":{
        return isHasBatteryLscSupport;
      }
      case "`isCarCloudSupported`":{
        return isCarCloudSupported;
      }
      case "`isCarCloudActivated`":{
        return isCarCloudActivated;
      }
      case "`isElectricRangeSupported`":{
        return isElectricRangeSupported;
      }
      case "`isChargingStatusSupported`":{
        return isChargingStatusSupported;
      }
      case "`isVehicleBodyStatusSupported`":{
        return isVehicleBodyStatusSupported;
      }
      case "`isVehicleLightsStatusSupported`":{
        return isVehicleLightsStatusSupported;
      }
      case "`isRangeMapSupported`":{
        return isRangeMapSupported;
      }
      case "`isRemoteServicesSupported`":{
        return isRemoteServicesSupported;
      }
      case "`isEfficiencySupported`":{
        return isEfficiencySupported;
      }
      case "`isChargingControlActivated`":{
        return isChargingControlActivated;
      }
      case "`isClimateControlActivated`":{
        return isClimateControlActivated;
      }
      case "`isClimateNowActivated`":{
        return isClimateNowActivated;
      }
      case "`isConventional`":{
        return isConventional;
      }
      case "`isDoorUnlockActivated`":{
        return isDoorUnlockActivated;
      }
      case "`isDoorLockActivated`":{
        return isDoorLockActivated;
      }
      case "`isHornBlowActivated`":{
        return isHornBlowActivated;
      }
      case "`isLightFlashActivated`":{
        return isLightFlashActivated;
      }
      case "`isSendPoiActivated`":{
        return isSendPoiActivated;
      }
      case "`isRemote360DriverDisabled`":{
        return isRemote360DriverDisabled;
      }
      case "`isSmartChargingActivated`":{
        return isSmartChargingActivated;
      }
      case "`isRemoteServicesActivated`":{
        return isRemoteServicesActivated;
      }
      case "`isRemote360Activated`":{
        return isRemote360Activated;
      }
      case "`isRemote360Supported`":{
        return isRemote360Supported;
      }
      case "`isRemoteSoftwareUpgradeActivated`":{
        return isRemoteSoftwareUpgradeActivated;
      }
      case "`isStatisticsAvailable`":{
        return isStatisticsAvailable;
      }
      case "`isSupportsDoorUnlock`":{
        return isSupportsDoorUnlock;
      }
      case "`isSupportsDoorLock`":{
        return isSupportsDoorLock;
      }
      case "`isSupportsHornBlow`":{
        return isSupportsHornBlow;
      }
      case "`isSupportsLightFlash`":{
        return isSupportsLightFlash;
      }
      case "`isSupportsVehicleFinder`":{
        return isSupportsVehicleFinder;
      }
      case "`isSupportsChargingControl`":{
        return isSupportsChargingControl;
      }
      case "`isSupportsClimateNow`":{
        return isSupportsClimateNow;
      }
      case "`isSupportsClimateControl`":{
        return isSupportsClimateControl;
      }
      case "`isSupportsDepartureTimerMode`":{
        return isSupportsDepartureTimerMode;
      }
      case "`isSupportsSendPoi`":{
        return isSupportsSendPoi;
      }
      case "`isSupportsRemoteServices`":{
        return isSupportsRemoteServices;
      }
      case "`isSupportsSmartCharging`":{
        return isSupportsSmartCharging;
      }
      case "`isSupportsRemoteSoftwareUpgrade`":{
        return isSupportsRemoteSoftwareUpgrade;
      }
      case "`steering`":{
        return steering;
      }
      case "`supportedFeatures`":{
        return supportedFeatures;
      }
      case "`isSupportsSmartAccess`":{
        return isSupportsSmartAccess;
      }
      case "`isSupportsSmartAccessSafeShareKey`":{
        return isSupportsSmartAccessSafeShareKey;
      }
      case "`isSupportsClimateNowRes`":{
        return isSupportsClimateNowRes;
      }
      case "`isClimateNowResActivated`":{
        return isClimateNowResActivated;
      }
      case "`isSupportsClimateControlRes`":{
        return isSupportsClimateControlRes;
      }
      case "`isClimateControlResActivated`":{
        return isClimateControlResActivated;
      }
      case "`ipa`":{
        return ipa;
      }
      case "`countryCode`":{
        return countryCode;
      }
      // Any name that isn't one of this table's 73 columns, including names from other tables,
      // ends here.
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the shared ALL_COLUMN_PROPERTIES array, in table order.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by backtick-quoted column names, one entry for each of the 73
   * columns. Unlike the statement binders, order doesn't matter here because values are matched by
   * key. The null rules are the same: vin becomes an empty string, enum and converted fields get
   * putNull, and primitive flags go in as the integers 1 or 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, VehicleDatabaseModel model) {
    // A null vin is stored as an empty string, not NULL. This keeps the ContentValues path in step
    // with the statement binders, which bind the same empty string for the key.
    if (model.getVin() != null) {
      values.put("`vin`", model.getVin());
    } else {
      values.put("`vin`", "");
    }

    values.put("`isActive`", model.isActive()?1:0);
    // ContentValues.put with a null String stores a NULL entry, so plain String fields need no
    // explicit null branch, unlike the converted and enum fields.
    values.put("`model`", model.getModel());
    // The converter is only called for a non-null status. A null status skips it and goes straight
    // to putNull, so the converter never sees null on this write path.
    if (model.getA4aStatus() != null) {
      values.put("`a4aStatus`", typeConverterA4AStatusConverter.getDBValue(model.getA4aStatus()));
    } else {
      values.putNull("`a4aStatus`");
    }

    values.put("`bodyType`", model.getBodyType());
    values.put("`egoVehiclePath`", model.getEgoVehiclePath());
    values.put("`yearOfConstruction`", model.getYearOfConstruction());
    // Each enum field is stored by its constant name, or as NULL when the field is null. calling
    // name() on a null would throw, which is why every enum column has this null branch.
    if (model.getBrand() != null) {
      values.put("`brand`", model.getBrand().name());
    } else {
      values.putNull("`brand`");
    }

    if (model.getFuelType() != null) {
      values.put("`fuelType`", model.getFuelType().name());
    } else {
      values.putNull("`fuelType`");
    }

    if (model.getTimerType() != null) {
      values.put("`timerType`", model.getTimerType().name());
    } else {
      values.putNull("`timerType`");
    }

    if (model.getDriveTrain() != null) {
      values.put("`driveTrain`", model.getDriveTrain().name());
    } else {
      values.putNull("`driveTrain`");
    }

    if (model.getLscType() != null) {
      values.put("`lscType`", model.getLscType().name());
    } else {
      values.putNull("`lscType`");
    }

    if (model.getClimateFunction() != null) {
      values.put("`climateFunction`", model.getClimateFunction().name());
    } else {
      values.putNull("`climateFunction`");
    }

    if (model.getClimateControl() != null) {
      values.put("`climateControl`", model.getClimateControl().name());
    } else {
      values.putNull("`climateControl`");
    }

    if (model.getDoorUnlock() != null) {
      values.put("`doorUnlock`", model.getDoorUnlock().name());
    } else {
      values.putNull("`doorUnlock`");
    }

    if (model.getVehicleFinder() != null) {
      values.put("`vehicleFinder`", model.getVehicleFinder().name());
    } else {
      values.putNull("`vehicleFinder`");
    }

    // With the library's BooleanConverter, getDBValue turns true into 1 and false into 0 as an
    // Integer. A null Boolean takes the putNull branch, which keeps the third state distinct from
    // false.
    if (model.isMguSupported() != null) {
      values.put("`isMguSupported`", global_typeConverterBooleanConverter.getDBValue(model.isMguSupported()));
    } else {
      values.putNull("`isMguSupported`");
    }

    if (model.getTelematicsUnit() != null) {
      values.put("`telematicsUnit`", model.getTelematicsUnit().name());
    } else {
      values.putNull("`telematicsUnit`");
    }

    // Each primitive flag becomes the integer 1 or 0 without a converter. For example, a model
    // whose isTwoTimesChargingProfileSupported() returns true stores 1, and loadFromCursor later
    // reads that 1 back as true.
    values.put("`isTwoTimesChargingProfileSupported`", model.isTwoTimesChargingProfileSupported()?1:0);
    values.put("`isVehicleFinderSupported`", model.isVehicleFinderSupported()?1:0);
    values.put("`isVehicleFinderActivatedForGearApp`", model.isVehicleFinderActivatedForGearApp()?1:0);
    values.put("`isLscSupported`", model.isLscSupported()?1:0);
    values.put("`isRangeSupported`", model.isRangeSupported()?1:0);
    values.put("`isVehicleMileageSupported`", model.isVehicleMileageSupported()?1:0);
    values.put("`isHasBatteryLscSupport`", model.isHasBatteryLscSupport()?1:0);
    values.put("`isCarCloudSupported`", model.isCarCloudSupported()?1:0);
    values.put("`isCarCloudActivated`", model.isCarCloudActivated()?1:0);
    values.put("`isElectricRangeSupported`", model.isElectricRangeSupported()?1:0);
    values.put("`isChargingStatusSupported`", model.isChargingStatusSupported()?1:0);
    values.put("`isVehicleBodyStatusSupported`", model.isVehicleBodyStatusSupported()?1:0);
    values.put("`isVehicleLightsStatusSupported`", model.isVehicleLightsStatusSupported()?1:0);
    values.put("`isRangeMapSupported`", model.isRangeMapSupported()?1:0);
    values.put("`isRemoteServicesSupported`", model.isRemoteServicesSupported()?1:0);
    values.put("`isEfficiencySupported`", model.isEfficiencySupported()?1:0);
    values.put("`isChargingControlActivated`", model.isChargingControlActivated()?1:0);
    values.put("`isClimateControlActivated`", model.isClimateControlActivated()?1:0);
    values.put("`isClimateNowActivated`", model.isClimateNowActivated()?1:0);
    values.put("`isConventional`", model.isConventional()?1:0);
    values.put("`isDoorUnlockActivated`", model.isDoorUnlockActivated()?1:0);
    values.put("`isDoorLockActivated`", model.isDoorLockActivated()?1:0);
    values.put("`isHornBlowActivated`", model.isHornBlowActivated()?1:0);
    values.put("`isLightFlashActivated`", model.isLightFlashActivated()?1:0);
    values.put("`isSendPoiActivated`", model.isSendPoiActivated()?1:0);
    values.put("`isRemote360DriverDisabled`", model.isRemote360DriverDisabled()?1:0);
    values.put("`isSmartChargingActivated`", model.isSmartChargingActivated()?1:0);
    values.put("`isRemoteServicesActivated`", model.isRemoteServicesActivated()?1:0);
    values.put("`isRemote360Activated`", model.isRemote360Activated()?1:0);
    values.put("`isRemote360Supported`", model.isRemote360Supported()?1:0);
    values.put("`isRemoteSoftwareUpgradeActivated`", model.isRemoteSoftwareUpgradeActivated()?1:0);
    values.put("`isStatisticsAvailable`", model.isStatisticsAvailable()?1:0);
    values.put("`isSupportsDoorUnlock`", model.isSupportsDoorUnlock()?1:0);
    values.put("`isSupportsDoorLock`", model.isSupportsDoorLock()?1:0);
    values.put("`isSupportsHornBlow`", model.isSupportsHornBlow()?1:0);
    values.put("`isSupportsLightFlash`", model.isSupportsLightFlash()?1:0);
    values.put("`isSupportsVehicleFinder`", model.isSupportsVehicleFinder()?1:0);
    values.put("`isSupportsChargingControl`", model.isSupportsChargingControl()?1:0);
    values.put("`isSupportsClimateNow`", model.isSupportsClimateNow()?1:0);
    values.put("`isSupportsClimateControl`", model.isSupportsClimateControl()?1:0);
    values.put("`isSupportsDepartureTimerMode`", model.isSupportsDepartureTimerMode()?1:0);
    values.put("`isSupportsSendPoi`", model.isSupportsSendPoi()?1:0);
    values.put("`isSupportsRemoteServices`", model.isSupportsRemoteServices()?1:0);
    values.put("`isSupportsSmartCharging`", model.isSupportsSmartCharging()?1:0);
    values.put("`isSupportsRemoteSoftwareUpgrade`", model.isSupportsRemoteSoftwareUpgrade()?1:0);
    if (model.getSteering() != null) {
      values.put("`steering`", model.getSteering().name());
    } else {
      values.putNull("`steering`");
    }

    values.put("`supportedFeatures`", model.getSupportedFeatures());
    // Same three-state handling as isMguSupported: the converter's Integer for true or false, and
    // putNull for a null Boolean.
    if (model.isSupportsSmartAccess() != null) {
      values.put("`isSupportsSmartAccess`", global_typeConverterBooleanConverter.getDBValue(model.isSupportsSmartAccess()));
    } else {
      values.putNull("`isSupportsSmartAccess`");
    }

    values.put("`isSupportsSmartAccessSafeShareKey`", model.isSupportsSmartAccessSafeShareKey()?1:0);
    values.put("`isSupportsClimateNowRes`", model.isSupportsClimateNowRes()?1:0);
    values.put("`isClimateNowResActivated`", model.isClimateNowResActivated()?1:0);
    values.put("`isSupportsClimateControlRes`", model.isSupportsClimateControlRes()?1:0);
    values.put("`isClimateControlResActivated`", model.isClimateControlResActivated()?1:0);
    if (model.getIpa() != null) {
      values.put("`ipa`", model.getIpa().name());
    } else {
      values.putNull("`ipa`");
    }

    // countryCode is put last, and a null field becomes a NULL entry.
    values.put("`countryCode`", model.getCountryCode());
  }

  /**
   * Binds the model into the 73 placeholders of getCompiledStatementQuery, shifted by start. With
   * start 0, vin goes to index 1, isActive to 2 and countryCode to 73. A caller that has bound
   * other parameters first passes their count as start so these indices follow them.
   */
  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, VehicleDatabaseModel model,
      int start) {
    // bindString can't take null, so a null vin is replaced by an empty string here rather than
    // bound through bindStringOrNull.
    if (model.getVin() != null) {
      statement.bindString(start + 1, model.getVin());
    } else {
      statement.bindString(start + 1, "");
    }

    // SQLite has no boolean type, so the flag is bound as the long 1 or 0 to match the INTEGER
    // column.
    statement.bindLong(start + 2, model.isActive() ? 1L : 0L);
    statement.bindStringOrNull(start + 3, model.getModel());
    // bindStringOrNull with null binds SQL NULL, so a null a4aStatus leaves the column NULL and
    // the converter isn't called.
    if (model.getA4aStatus() != null) {
      statement.bindStringOrNull(start + 4, typeConverterA4AStatusConverter.getDBValue(model.getA4aStatus()));
    } else {
      statement.bindStringOrNull(start + 4, null);
    }

    statement.bindStringOrNull(start + 5, model.getBodyType());
    statement.bindStringOrNull(start + 6, model.getEgoVehiclePath());
    // yearOfConstruction is always bound as a number through bindLong, so this column never
    // receives NULL from this path.
    statement.bindLong(start + 7, model.getYearOfConstruction());
    // Enum fields bind their constant name as text at their fixed offset, from start + 8 for brand
    // through start + 18 for telematicsUnit, with NULL for a null field.
    if (model.getBrand() != null) {
      statement.bindStringOrNull(start + 8, model.getBrand().name());
    } else {
      statement.bindStringOrNull(start + 8, null);
    }

    if (model.getFuelType() != null) {
      statement.bindStringOrNull(start + 9, model.getFuelType().name());
    } else {
      statement.bindStringOrNull(start + 9, null);
    }

    if (model.getTimerType() != null) {
      statement.bindStringOrNull(start + 10, model.getTimerType().name());
    } else {
      statement.bindStringOrNull(start + 10, null);
    }

    if (model.getDriveTrain() != null) {
      statement.bindStringOrNull(start + 11, model.getDriveTrain().name());
    } else {
      statement.bindStringOrNull(start + 11, null);
    }

    if (model.getLscType() != null) {
      statement.bindStringOrNull(start + 12, model.getLscType().name());
    } else {
      statement.bindStringOrNull(start + 12, null);
    }

    if (model.getClimateFunction() != null) {
      statement.bindStringOrNull(start + 13, model.getClimateFunction().name());
    } else {
      statement.bindStringOrNull(start + 13, null);
    }

    if (model.getClimateControl() != null) {
      statement.bindStringOrNull(start + 14, model.getClimateControl().name());
    } else {
      statement.bindStringOrNull(start + 14, null);
    }

    if (model.getDoorUnlock() != null) {
      statement.bindStringOrNull(start + 15, model.getDoorUnlock().name());
    } else {
      statement.bindStringOrNull(start + 15, null);
    }

    if (model.getVehicleFinder() != null) {
      statement.bindStringOrNull(start + 16, model.getVehicleFinder().name());
    } else {
      statement.bindStringOrNull(start + 16, null);
    }

    // The converter's Integer goes through bindNumberOrNull. The null branch uses bindStringOrNull
    // with null, which binds plain SQL NULL whatever type the INTEGER column declares.
    if (model.isMguSupported() != null) {
      statement.bindNumberOrNull(start + 17, global_typeConverterBooleanConverter.getDBValue(model.isMguSupported()));
    } else {
      statement.bindStringOrNull(start + 17, null);
    }

    if (model.getTelematicsUnit() != null) {
      statement.bindStringOrNull(start + 18, model.getTelematicsUnit().name());
    } else {
      statement.bindStringOrNull(start + 18, null);
    }

    // Offsets start + 19 to start + 63 carry the primitive flags in the same order as
    // ALL_COLUMN_PROPERTIES. Swapping two of these lines would store each flag in the other's
    // column without any error.
    statement.bindLong(start + 19, model.isTwoTimesChargingProfileSupported() ? 1L : 0L);
    statement.bindLong(start + 20, model.isVehicleFinderSupported() ? 1L : 0L);
    statement.bindLong(start + 21, model.isVehicleFinderActivatedForGearApp() ? 1L : 0L);
    statement.bindLong(start + 22, model.isLscSupported() ? 1L : 0L);
    statement.bindLong(start + 23, model.isRangeSupported() ? 1L : 0L);
    statement.bindLong(start + 24, model.isVehicleMileageSupported() ? 1L : 0L);
    statement.bindLong(start + 25, model.isHasBatteryLscSupport() ? 1L : 0L);
    statement.bindLong(start + 26, model.isCarCloudSupported() ? 1L : 0L);
    statement.bindLong(start + 27, model.isCarCloudActivated() ? 1L : 0L);
    statement.bindLong(start + 28, model.isElectricRangeSupported() ? 1L : 0L);
    statement.bindLong(start + 29, model.isChargingStatusSupported() ? 1L : 0L);
    statement.bindLong(start + 30, model.isVehicleBodyStatusSupported() ? 1L : 0L);
    statement.bindLong(start + 31, model.isVehicleLightsStatusSupported() ? 1L : 0L);
    statement.bindLong(start + 32, model.isRangeMapSupported() ? 1L : 0L);
    statement.bindLong(start + 33, model.isRemoteServicesSupported() ? 1L : 0L);
    statement.bindLong(start + 34, model.isEfficiencySupported() ? 1L : 0L);
    statement.bindLong(start + 35, model.isChargingControlActivated() ? 1L : 0L);
    statement.bindLong(start + 36, model.isClimateControlActivated() ? 1L : 0L);
    statement.bindLong(start + 37, model.isClimateNowActivated() ? 1L : 0L);
    statement.bindLong(start + 38, model.isConventional() ? 1L : 0L);
    statement.bindLong(start + 39, model.isDoorUnlockActivated() ? 1L : 0L);
    statement.bindLong(start + 40, model.isDoorLockActivated() ? 1L : 0L);
    statement.bindLong(start + 41, model.isHornBlowActivated() ? 1L : 0L);
    statement.bindLong(start + 42, model.isLightFlashActivated() ? 1L : 0L);
    statement.bindLong(start + 43, model.isSendPoiActivated() ? 1L : 0L);
    statement.bindLong(start + 44, model.isRemote360DriverDisabled() ? 1L : 0L);
    statement.bindLong(start + 45, model.isSmartChargingActivated() ? 1L : 0L);
    statement.bindLong(start + 46, model.isRemoteServicesActivated() ? 1L : 0L);
    statement.bindLong(start + 47, model.isRemote360Activated() ? 1L : 0L);
    statement.bindLong(start + 48, model.isRemote360Supported() ? 1L : 0L);
    statement.bindLong(start + 49, model.isRemoteSoftwareUpgradeActivated() ? 1L : 0L);
    statement.bindLong(start + 50, model.isStatisticsAvailable() ? 1L : 0L);
    statement.bindLong(start + 51, model.isSupportsDoorUnlock() ? 1L : 0L);
    statement.bindLong(start + 52, model.isSupportsDoorLock() ? 1L : 0L);
    statement.bindLong(start + 53, model.isSupportsHornBlow() ? 1L : 0L);
    statement.bindLong(start + 54, model.isSupportsLightFlash() ? 1L : 0L);
    statement.bindLong(start + 55, model.isSupportsVehicleFinder() ? 1L : 0L);
    statement.bindLong(start + 56, model.isSupportsChargingControl() ? 1L : 0L);
    statement.bindLong(start + 57, model.isSupportsClimateNow() ? 1L : 0L);
    statement.bindLong(start + 58, model.isSupportsClimateControl() ? 1L : 0L);
    statement.bindLong(start + 59, model.isSupportsDepartureTimerMode() ? 1L : 0L);
    statement.bindLong(start + 60, model.isSupportsSendPoi() ? 1L : 0L);
    statement.bindLong(start + 61, model.isSupportsRemoteServices() ? 1L : 0L);
    statement.bindLong(start + 62, model.isSupportsSmartCharging() ? 1L : 0L);
    statement.bindLong(start + 63, model.isSupportsRemoteSoftwareUpgrade() ? 1L : 0L);
    // Steering binds at start + 64 right after the flag block, and supportedFeatures follows at
    // start + 65.
    if (model.getSteering() != null) {
      statement.bindStringOrNull(start + 64, model.getSteering().name());
    } else {
      statement.bindStringOrNull(start + 64, null);
    }

    statement.bindStringOrNull(start + 65, model.getSupportedFeatures());
    // The second nullable Boolean, at start + 66, is bound like isMguSupported: the converter's
    // number when set, SQL NULL when the model value is null.
    if (model.isSupportsSmartAccess() != null) {
      statement.bindNumberOrNull(start + 66, global_typeConverterBooleanConverter.getDBValue(model.isSupportsSmartAccess()));
    } else {
      statement.bindStringOrNull(start + 66, null);
    }

    statement.bindLong(start + 67, model.isSupportsSmartAccessSafeShareKey() ? 1L : 0L);
    statement.bindLong(start + 68, model.isSupportsClimateNowRes() ? 1L : 0L);
    statement.bindLong(start + 69, model.isClimateNowResActivated() ? 1L : 0L);
    statement.bindLong(start + 70, model.isSupportsClimateControlRes() ? 1L : 0L);
    statement.bindLong(start + 71, model.isClimateControlResActivated() ? 1L : 0L);
    if (model.getIpa() != null) {
      statement.bindStringOrNull(start + 72, model.getIpa().name());
    } else {
      statement.bindStringOrNull(start + 72, null);
    }

    // countryCode fills the 73rd placeholder, the last value in the insert column list.
    statement.bindStringOrNull(start + 73, model.getCountryCode());
  }

  /**
   * Binds the same 73 values as bindToInsertStatement, but from index 1 with no offset, to match
   * the SET list of getUpdateStatementQuery. It then binds vin once more at index 74 for the WHERE
   * clause, so the statement has 74 parameters in all.
   */
  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      VehicleDatabaseModel model) {
    // vin is part of the SET list too, with the same empty-string substitution as the insert path,
    // so the row's key is rewritten with the value it already has.
    if (model.getVin() != null) {
      statement.bindString(1, model.getVin());
    } else {
      statement.bindString(1, "");
    }

    statement.bindLong(2, model.isActive() ? 1L : 0L);
    statement.bindStringOrNull(3, model.getModel());
    if (model.getA4aStatus() != null) {
      statement.bindStringOrNull(4, typeConverterA4AStatusConverter.getDBValue(model.getA4aStatus()));
    } else {
      statement.bindStringOrNull(4, null);
    }

    statement.bindStringOrNull(5, model.getBodyType());
    statement.bindStringOrNull(6, model.getEgoVehiclePath());
    statement.bindLong(7, model.getYearOfConstruction());
    if (model.getBrand() != null) {
      statement.bindStringOrNull(8, model.getBrand().name());
    } else {
      statement.bindStringOrNull(8, null);
    }

    if (model.getFuelType() != null) {
      statement.bindStringOrNull(9, model.getFuelType().name());
    } else {
      statement.bindStringOrNull(9, null);
    }

    if (model.getTimerType() != null) {
      statement.bindStringOrNull(10, model.getTimerType().name());
    } else {
      statement.bindStringOrNull(10, null);
    }

    if (model.getDriveTrain() != null) {
      statement.bindStringOrNull(11, model.getDriveTrain().name());
    } else {
      statement.bindStringOrNull(11, null);
    }

    if (model.getLscType() != null) {
      statement.bindStringOrNull(12, model.getLscType().name());
    } else {
      statement.bindStringOrNull(12, null);
    }

    if (model.getClimateFunction() != null) {
      statement.bindStringOrNull(13, model.getClimateFunction().name());
    } else {
      statement.bindStringOrNull(13, null);
    }

    if (model.getClimateControl() != null) {
      statement.bindStringOrNull(14, model.getClimateControl().name());
    } else {
      statement.bindStringOrNull(14, null);
    }

    if (model.getDoorUnlock() != null) {
      statement.bindStringOrNull(15, model.getDoorUnlock().name());
    } else {
      statement.bindStringOrNull(15, null);
    }

    if (model.getVehicleFinder() != null) {
      statement.bindStringOrNull(16, model.getVehicleFinder().name());
    } else {
      statement.bindStringOrNull(16, null);
    }

    if (model.isMguSupported() != null) {
      statement.bindNumberOrNull(17, global_typeConverterBooleanConverter.getDBValue(model.isMguSupported()));
    } else {
      statement.bindStringOrNull(17, null);
    }

    if (model.getTelematicsUnit() != null) {
      statement.bindStringOrNull(18, model.getTelematicsUnit().name());
    } else {
      statement.bindStringOrNull(18, null);
    }

    statement.bindLong(19, model.isTwoTimesChargingProfileSupported() ? 1L : 0L);
    statement.bindLong(20, model.isVehicleFinderSupported() ? 1L : 0L);
    statement.bindLong(21, model.isVehicleFinderActivatedForGearApp() ? 1L : 0L);
    statement.bindLong(22, model.isLscSupported() ? 1L : 0L);
    statement.bindLong(23, model.isRangeSupported() ? 1L : 0L);
    statement.bindLong(24, model.isVehicleMileageSupported() ? 1L : 0L);
    statement.bindLong(25, model.isHasBatteryLscSupport() ? 1L : 0L);
    statement.bindLong(26, model.isCarCloudSupported() ? 1L : 0L);
    statement.bindLong(27, model.isCarCloudActivated() ? 1L : 0L);
    statement.bindLong(28, model.isElectricRangeSupported() ? 1L : 0L);
    statement.bindLong(29, model.isChargingStatusSupported() ? 1L : 0L);
    statement.bindLong(30, model.isVehicleBodyStatusSupported() ? 1L : 0L);
    statement.bindLong(31, model.isVehicleLightsStatusSupported() ? 1L : 0L);
    statement.bindLong(32, model.isRangeMapSupported() ? 1L : 0L);
    statement.bindLong(33, model.isRemoteServicesSupported() ? 1L : 0L);
    statement.bindLong(34, model.isEfficiencySupported() ? 1L : 0L);
    statement.bindLong(35, model.isChargingControlActivated() ? 1L : 0L);
    statement.bindLong(36, model.isClimateControlActivated() ? 1L : 0L);
    statement.bindLong(37, model.isClimateNowActivated() ? 1L : 0L);
    statement.bindLong(38, model.isConventional() ? 1L : 0L);
    statement.bindLong(39, model.isDoorUnlockActivated() ? 1L : 0L);
    statement.bindLong(40, model.isDoorLockActivated() ? 1L : 0L);
    statement.bindLong(41, model.isHornBlowActivated() ? 1L : 0L);
    statement.bindLong(42, model.isLightFlashActivated() ? 1L : 0L);
    statement.bindLong(43, model.isSendPoiActivated() ? 1L : 0L);
    statement.bindLong(44, model.isRemote360DriverDisabled() ? 1L : 0L);
    statement.bindLong(45, model.isSmartChargingActivated() ? 1L : 0L);
    statement.bindLong(46, model.isRemoteServicesActivated() ? 1L : 0L);
    statement.bindLong(47, model.isRemote360Activated() ? 1L : 0L);
    statement.bindLong(48, model.isRemote360Supported() ? 1L : 0L);
    statement.bindLong(49, model.isRemoteSoftwareUpgradeActivated() ? 1L : 0L);
    statement.bindLong(50, model.isStatisticsAvailable() ? 1L : 0L);
    statement.bindLong(51, model.isSupportsDoorUnlock() ? 1L : 0L);
    statement.bindLong(52, model.isSupportsDoorLock() ? 1L : 0L);
    statement.bindLong(53, model.isSupportsHornBlow() ? 1L : 0L);
    statement.bindLong(54, model.isSupportsLightFlash() ? 1L : 0L);
    statement.bindLong(55, model.isSupportsVehicleFinder() ? 1L : 0L);
    statement.bindLong(56, model.isSupportsChargingControl() ? 1L : 0L);
    statement.bindLong(57, model.isSupportsClimateNow() ? 1L : 0L);
    statement.bindLong(58, model.isSupportsClimateControl() ? 1L : 0L);
    statement.bindLong(59, model.isSupportsDepartureTimerMode() ? 1L : 0L);
    statement.bindLong(60, model.isSupportsSendPoi() ? 1L : 0L);
    statement.bindLong(61, model.isSupportsRemoteServices() ? 1L : 0L);
    statement.bindLong(62, model.isSupportsSmartCharging() ? 1L : 0L);
    statement.bindLong(63, model.isSupportsRemoteSoftwareUpgrade() ? 1L : 0L);
    if (model.getSteering() != null) {
      statement.bindStringOrNull(64, model.getSteering().name());
    } else {
      statement.bindStringOrNull(64, null);
    }

    statement.bindStringOrNull(65, model.getSupportedFeatures());
    if (model.isSupportsSmartAccess() != null) {
      statement.bindNumberOrNull(66, global_typeConverterBooleanConverter.getDBValue(model.isSupportsSmartAccess()));
    } else {
      statement.bindStringOrNull(66, null);
    }

    statement.bindLong(67, model.isSupportsSmartAccessSafeShareKey() ? 1L : 0L);
    statement.bindLong(68, model.isSupportsClimateNowRes() ? 1L : 0L);
    statement.bindLong(69, model.isClimateNowResActivated() ? 1L : 0L);
    statement.bindLong(70, model.isSupportsClimateControlRes() ? 1L : 0L);
    statement.bindLong(71, model.isClimateControlResActivated() ? 1L : 0L);
    if (model.getIpa() != null) {
      statement.bindStringOrNull(72, model.getIpa().name());
    } else {
      statement.bindStringOrNull(72, null);
    }

    statement.bindStringOrNull(73, model.getCountryCode());
    // The WHERE parameter uses the model's own vin, the same value as the SET at index 1. For a
    // model with vin "X" this gives SET vin = X ... WHERE vin = X, so this update can't move a row
    // to a new vin; that takes a delete and a new insert.
    if (model.getVin() != null) {
      statement.bindString(74, model.getVin());
    } else {
      statement.bindString(74, "");
    }
  }

  /**
   * Binds the single parameter of getDeleteStatementQuery. A null vin becomes an empty string, so
   * the delete targets the row stored under that empty key.
   */
  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      VehicleDatabaseModel model) {
    if (model.getVin() != null) {
      statement.bindString(1, model.getVin());
    } else {
      statement.bindString(1, "");
    }
  }

  /**
   * Fills the model from the cursor's current row by unquoted column name, without relying on
   * column order. A column the cursor lacks gives index -1 and is treated like NULL. This lets a
   * query that selects only some columns, or a table created before a column existed, still load,
   * with the missing fields set to their defaults.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor,
      VehicleDatabaseModel model) {
    // Falls back to an empty string when vin is missing or NULL, matching what the write paths
    // store for a null vin.
    model.setVin(cursor.getStringOrDefault("vin", ""));

    // Both checks are needed: isNull with index -1 would be an invalid cursor access, and reading
    // a NULL through getBoolean would not tell NULL apart from 0.
    int index_isActive = cursor.getColumnIndex("isActive");
    if (index_isActive != -1 && !cursor.isNull(index_isActive)) {
      model.setActive(cursor.getBoolean(index_isActive));
    } else {
      model.setActive(false);
    }

    // The one-argument getStringOrDefault gives the cursor's default when the column is missing or
    // NULL, with no separate index check.
    model.setModel(cursor.getStringOrDefault("model"));

    // A present, non-NULL value is converted from its stored text. A missing or NULL column still
    // goes through the converter with a null argument, so the model gets whatever
    // VehicleTypeConverter returns for null instead of the adapter choosing a default.
    int index_a4aStatus = cursor.getColumnIndex("a4aStatus");
    if (index_a4aStatus != -1 && !cursor.isNull(index_a4aStatus)) {
      model.setA4aStatus(typeConverterA4AStatusConverter.getModelValue(cursor.getString(index_a4aStatus)));
    } else {
      model.setA4aStatus(typeConverterA4AStatusConverter.getModelValue((String)null));
    }

    model.setBodyType(cursor.getStringOrDefault("bodyType"));
    model.setEgoVehiclePath(cursor.getStringOrDefault("egoVehiclePath"));
    // yearOfConstruction falls back to the cursor's default number when the column is missing or
    // NULL.
    model.setYearOfConstruction(cursor.getIntOrDefault("yearOfConstruction"));

    // Restores the enum from its stored name. valueOf throws IllegalArgumentException for text
    // that isn't a constant name, for example a name written before a constant was renamed, and
    // the catch turns that into a null field instead of failing the whole row.
    int index_brand = cursor.getColumnIndex("brand");
    if (index_brand != -1 && !cursor.isNull(index_brand)) {
      try {
        model.setBrand(VehicleData.Brand.valueOf(cursor
            .getString(index_brand)));
      } catch(IllegalArgumentException e) {
        model.setBrand(null);
      }
    } else {
      model.setBrand(null);
    }

    // fuelType, timerType, driveTrain and lscType follow the brand pattern: a missing, NULL or
    // unknown name each loads as null.
    int index_fuelType = cursor.getColumnIndex("fuelType");
    if (index_fuelType != -1 && !cursor.isNull(index_fuelType)) {
      try {
        model.setFuelType(VehicleData.FuelType.valueOf(cursor
            .getString(index_fuelType)));
      } catch(IllegalArgumentException e) {
        model.setFuelType(null);
      }
    } else {
      model.setFuelType(null);
    }

    int index_timerType = cursor.getColumnIndex("timerType");
    if (index_timerType != -1 && !cursor.isNull(index_timerType)) {
      try {
        model.setTimerType(TimerType.valueOf(cursor
            .getString(index_timerType)));
      } catch(IllegalArgumentException e) {
        model.setTimerType(null);
      }
    } else {
      model.setTimerType(null);
    }

    int index_driveTrain = cursor.getColumnIndex("driveTrain");
    if (index_driveTrain != -1 && !cursor.isNull(index_driveTrain)) {
      try {
        model.setDriveTrain(VehicleData.DriveTrain.valueOf(cursor
            .getString(index_driveTrain)));
      } catch(IllegalArgumentException e) {
        model.setDriveTrain(null);
      }
    } else {
      model.setDriveTrain(null);
    }

    int index_lscType = cursor.getColumnIndex("lscType");
    if (index_lscType != -1 && !cursor.isNull(index_lscType)) {
      try {
        model.setLscType(VehicleData.LscType.valueOf(cursor
            .getString(index_lscType)));
      } catch(IllegalArgumentException e) {
        model.setLscType(null);
      }
    } else {
      model.setLscType(null);
    }

    int index_climateFunction = cursor.getColumnIndex("climateFunction");
    if (index_climateFunction != -1 && !cursor.isNull(index_climateFunction)) {
      try {
        model.setClimateFunction(VehicleData.ClimateFunction.valueOf(cursor
            .getString(index_climateFunction)));
      } catch(IllegalArgumentException e) {
        model.setClimateFunction(null);
      }
    } else {
      model.setClimateFunction(null);
    }

    // The three ServiceStatus columns are read one by one, so an unknown name in one of them sets
    // only that field to null and leaves the others as stored.
    int index_climateControl = cursor.getColumnIndex("climateControl");
    if (index_climateControl != -1 && !cursor.isNull(index_climateControl)) {
      try {
        model.setClimateControl(VehicleData.ServiceStatus.valueOf(cursor
            .getString(index_climateControl)));
      } catch(IllegalArgumentException e) {
        model.setClimateControl(null);
      }
    } else {
      model.setClimateControl(null);
    }

    int index_doorUnlock = cursor.getColumnIndex("doorUnlock");
    if (index_doorUnlock != -1 && !cursor.isNull(index_doorUnlock)) {
      try {
        model.setDoorUnlock(VehicleData.ServiceStatus.valueOf(cursor
            .getString(index_doorUnlock)));
      } catch(IllegalArgumentException e) {
        model.setDoorUnlock(null);
      }
    } else {
      model.setDoorUnlock(null);
    }

    int index_vehicleFinder = cursor.getColumnIndex("vehicleFinder");
    if (index_vehicleFinder != -1 && !cursor.isNull(index_vehicleFinder)) {
      try {
        model.setVehicleFinder(VehicleData.ServiceStatus.valueOf(cursor
            .getString(index_vehicleFinder)));
      } catch(IllegalArgumentException e) {
        model.setVehicleFinder(null);
      }
    } else {
      model.setVehicleFinder(null);
    }

    // The stored integer is read with getInt and converted to a Boolean. With the library's
    // BooleanConverter, 1 gives true and 0 gives false. The missing or NULL branch passes a null
    // Integer to the converter, and the cast picks the converter's database type for that null
    // literal.
    int index_isMguSupported = cursor.getColumnIndex("isMguSupported");
    if (index_isMguSupported != -1 && !cursor.isNull(index_isMguSupported)) {
      model.setMguSupported(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isMguSupported)));
    } else {
      model.setMguSupported(global_typeConverterBooleanConverter.getModelValue((Integer)null));
    }

    // telematicsUnit falls back to null on a missing column, a NULL or a name that isn't a
    // TelematicsUnit constant.
    int index_telematicsUnit = cursor.getColumnIndex("telematicsUnit");
    if (index_telematicsUnit != -1 && !cursor.isNull(index_telematicsUnit)) {
      try {
        model.setTelematicsUnit(TelematicsUnit.valueOf(cursor
            .getString(index_telematicsUnit)));
      } catch(IllegalArgumentException e) {
        model.setTelematicsUnit(null);
      }
    } else {
      model.setTelematicsUnit(null);
    }

    // Each primitive flag is read with getBoolean only when the column exists and isn't NULL.
    // Otherwise it is set to false, so these fields can't stay at a value left over from earlier
    // use of the model.
    int index_isTwoTimesChargingProfileSupported = cursor.getColumnIndex("isTwoTimesChargingProfileSupported");
    if (index_isTwoTimesChargingProfileSupported != -1 && !cursor.isNull(index_isTwoTimesChargingProfileSupported)) {
      model.setTwoTimesChargingProfileSupported(cursor.getBoolean(index_isTwoTimesChargingProfileSupported));
    } else {
      model.setTwoTimesChargingProfileSupported(false);
    }

    int index_isVehicleFinderSupported = cursor.getColumnIndex("isVehicleFinderSupported");
    if (index_isVehicleFinderSupported != -1 && !cursor.isNull(index_isVehicleFinderSupported)) {
      model.setVehicleFinderSupported(cursor.getBoolean(index_isVehicleFinderSupported));
    } else {
      model.setVehicleFinderSupported(false);
    }

    int index_isVehicleFinderActivatedForGearApp = cursor.getColumnIndex("isVehicleFinderActivatedForGearApp");
    if (index_isVehicleFinderActivatedForGearApp != -1 && !cursor.isNull(index_isVehicleFinderActivatedForGearApp)) {
      model.setVehicleFinderActivatedForGearApp(cursor.getBoolean(index_isVehicleFinderActivatedForGearApp));
    } else {
      model.setVehicleFinderActivatedForGearApp(false);
    }

    int index_isLscSupported = cursor.getColumnIndex("isLscSupported");
    if (index_isLscSupported != -1 && !cursor.isNull(index_isLscSupported)) {
      model.setLscSupported(cursor.getBoolean(index_isLscSupported));
    } else {
      model.setLscSupported(false);
    }

    int index_isRangeSupported = cursor.getColumnIndex("isRangeSupported");
    if (index_isRangeSupported != -1 && !cursor.isNull(index_isRangeSupported)) {
      model.setRangeSupported(cursor.getBoolean(index_isRangeSupported));
    } else {
      model.setRangeSupported(false);
    }

    int index_isVehicleMileageSupported = cursor.getColumnIndex("isVehicleMileageSupported");
    if (index_isVehicleMileageSupported != -1 && !cursor.isNull(index_isVehicleMileageSupported)) {
      model.setVehicleMileageSupported(cursor.getBoolean(index_isVehicleMileageSupported));
    } else {
      model.setVehicleMileageSupported(false);
    }

    int index_isHasBatteryLscSupport = cursor.getColumnIndex("isHasBatteryLscSupport");
    if (index_isHasBatteryLscSupport != -1 && !cursor.isNull(index_isHasBatteryLscSupport)) {
      model.setHasBatteryLscSupport(cursor.getBoolean(index_isHasBatteryLscSupport));
    } else {
      model.setHasBatteryLscSupport(false);
    }

    int index_isCarCloudSupported = cursor.getColumnIndex("isCarCloudSupported");
    if (index_isCarCloudSupported != -1 && !cursor.isNull(index_isCarCloudSupported)) {
      model.setCarCloudSupported(cursor.getBoolean(index_isCarCloudSupported));
    } else {
      model.setCarCloudSupported(false);
    }

    int index_isCarCloudActivated = cursor.getColumnIndex("isCarCloudActivated");
    if (index_isCarCloudActivated != -1 && !cursor.isNull(index_isCarCloudActivated)) {
      model.setCarCloudActivated(cursor.getBoolean(index_isCarCloudActivated));
    } else {
      model.setCarCloudActivated(false);
    }

    int index_isElectricRangeSupported = cursor.getColumnIndex("isElectricRangeSupported");
    if (index_isElectricRangeSupported != -1 && !cursor.isNull(index_isElectricRangeSupported)) {
      model.setElectricRangeSupported(cursor.getBoolean(index_isElectricRangeSupported));
    } else {
      model.setElectricRangeSupported(false);
    }

    int index_isChargingStatusSupported = cursor.getColumnIndex("isChargingStatusSupported");
    if (index_isChargingStatusSupported != -1 && !cursor.isNull(index_isChargingStatusSupported)) {
      model.setChargingStatusSupported(cursor.getBoolean(index_isChargingStatusSupported));
    } else {
      model.setChargingStatusSupported(false);
    }

    int index_isVehicleBodyStatusSupported = cursor.getColumnIndex("isVehicleBodyStatusSupported");
    if (index_isVehicleBodyStatusSupported != -1 && !cursor.isNull(index_isVehicleBodyStatusSupported)) {
      model.setVehicleBodyStatusSupported(cursor.getBoolean(index_isVehicleBodyStatusSupported));
    } else {
      model.setVehicleBodyStatusSupported(false);
    }

    int index_isVehicleLightsStatusSupported = cursor.getColumnIndex("isVehicleLightsStatusSupported");
    if (index_isVehicleLightsStatusSupported != -1 && !cursor.isNull(index_isVehicleLightsStatusSupported)) {
      model.setVehicleLightsStatusSupported(cursor.getBoolean(index_isVehicleLightsStatusSupported));
    } else {
      model.setVehicleLightsStatusSupported(false);
    }

    int index_isRangeMapSupported = cursor.getColumnIndex("isRangeMapSupported");
    if (index_isRangeMapSupported != -1 && !cursor.isNull(index_isRangeMapSupported)) {
      model.setRangeMapSupported(cursor.getBoolean(index_isRangeMapSupported));
    } else {
      model.setRangeMapSupported(false);
    }

    int index_isRemoteServicesSupported = cursor.getColumnIndex("isRemoteServicesSupported");
    if (index_isRemoteServicesSupported != -1 && !cursor.isNull(index_isRemoteServicesSupported)) {
      model.setRemoteServicesSupported(cursor.getBoolean(index_isRemoteServicesSupported));
    } else {
      model.setRemoteServicesSupported(false);
    }

    int index_isEfficiencySupported = cursor.getColumnIndex("isEfficiencySupported");
    if (index_isEfficiencySupported != -1 && !cursor.isNull(index_isEfficiencySupported)) {
      model.setEfficiencySupported(cursor.getBoolean(index_isEfficiencySupported));
    } else {
      model.setEfficiencySupported(false);
    }

    int index_isChargingControlActivated = cursor.getColumnIndex("isChargingControlActivated");
    if (index_isChargingControlActivated != -1 && !cursor.isNull(index_isChargingControlActivated)) {
      model.setChargingControlActivated(cursor.getBoolean(index_isChargingControlActivated));
    } else {
      model.setChargingControlActivated(false);
    }

    int index_isClimateControlActivated = cursor.getColumnIndex("isClimateControlActivated");
    if (index_isClimateControlActivated != -1 && !cursor.isNull(index_isClimateControlActivated)) {
      model.setClimateControlActivated(cursor.getBoolean(index_isClimateControlActivated));
    } else {
      model.setClimateControlActivated(false);
    }

    int index_isClimateNowActivated = cursor.getColumnIndex("isClimateNowActivated");
    if (index_isClimateNowActivated != -1 && !cursor.isNull(index_isClimateNowActivated)) {
      model.setClimateNowActivated(cursor.getBoolean(index_isClimateNowActivated));
    } else {
      model.setClimateNowActivated(false);
    }

    int index_isConventional = cursor.getColumnIndex("isConventional");
    if (index_isConventional != -1 && !cursor.isNull(index_isConventional)) {
      model.setConventional(cursor.getBoolean(index_isConventional));
    } else {
      model.setConventional(false);
    }

    int index_isDoorUnlockActivated = cursor.getColumnIndex("isDoorUnlockActivated");
    if (index_isDoorUnlockActivated != -1 && !cursor.isNull(index_isDoorUnlockActivated)) {
      model.setDoorUnlockActivated(cursor.getBoolean(index_isDoorUnlockActivated));
    } else {
      model.setDoorUnlockActivated(false);
    }

    int index_isDoorLockActivated = cursor.getColumnIndex("isDoorLockActivated");
    if (index_isDoorLockActivated != -1 && !cursor.isNull(index_isDoorLockActivated)) {
      model.setDoorLockActivated(cursor.getBoolean(index_isDoorLockActivated));
    } else {
      model.setDoorLockActivated(false);
    }

    int index_isHornBlowActivated = cursor.getColumnIndex("isHornBlowActivated");
    if (index_isHornBlowActivated != -1 && !cursor.isNull(index_isHornBlowActivated)) {
      model.setHornBlowActivated(cursor.getBoolean(index_isHornBlowActivated));
    } else {
      model.setHornBlowActivated(false);
    }

    int index_isLightFlashActivated = cursor.getColumnIndex("isLightFlashActivated");
    if (index_isLightFlashActivated != -1 && !cursor.isNull(index_isLightFlashActivated)) {
      model.setLightFlashActivated(cursor.getBoolean(index_isLightFlashActivated));
    } else {
      model.setLightFlashActivated(false);
    }

    int index_isSendPoiActivated = cursor.getColumnIndex("isSendPoiActivated");
    if (index_isSendPoiActivated != -1 && !cursor.isNull(index_isSendPoiActivated)) {
      model.setSendPoiActivated(cursor.getBoolean(index_isSendPoiActivated));
    } else {
      model.setSendPoiActivated(false);
    }

    int index_isRemote360DriverDisabled = cursor.getColumnIndex("isRemote360DriverDisabled");
    if (index_isRemote360DriverDisabled != -1 && !cursor.isNull(index_isRemote360DriverDisabled)) {
      model.setRemote360DriverDisabled(cursor.getBoolean(index_isRemote360DriverDisabled));
    } else {
      model.setRemote360DriverDisabled(false);
    }

    int index_isSmartChargingActivated = cursor.getColumnIndex("isSmartChargingActivated");
    if (index_isSmartChargingActivated != -1 && !cursor.isNull(index_isSmartChargingActivated)) {
      model.setSmartChargingActivated(cursor.getBoolean(index_isSmartChargingActivated));
    } else {
      model.setSmartChargingActivated(false);
    }

    int index_isRemoteServicesActivated = cursor.getColumnIndex("isRemoteServicesActivated");
    if (index_isRemoteServicesActivated != -1 && !cursor.isNull(index_isRemoteServicesActivated)) {
      model.setRemoteServicesActivated(cursor.getBoolean(index_isRemoteServicesActivated));
    } else {
      model.setRemoteServicesActivated(false);
    }

    int index_isRemote360Activated = cursor.getColumnIndex("isRemote360Activated");
    if (index_isRemote360Activated != -1 && !cursor.isNull(index_isRemote360Activated)) {
      model.setRemote360Activated(cursor.getBoolean(index_isRemote360Activated));
    } else {
      model.setRemote360Activated(false);
    }

    int index_isRemote360Supported = cursor.getColumnIndex("isRemote360Supported");
    if (index_isRemote360Supported != -1 && !cursor.isNull(index_isRemote360Supported)) {
      model.setRemote360Supported(cursor.getBoolean(index_isRemote360Supported));
    } else {
      model.setRemote360Supported(false);
    }

    int index_isRemoteSoftwareUpgradeActivated = cursor.getColumnIndex("isRemoteSoftwareUpgradeActivated");
    if (index_isRemoteSoftwareUpgradeActivated != -1 && !cursor.isNull(index_isRemoteSoftwareUpgradeActivated)) {
      model.setRemoteSoftwareUpgradeActivated(cursor.getBoolean(index_isRemoteSoftwareUpgradeActivated));
    } else {
      model.setRemoteSoftwareUpgradeActivated(false);
    }

    int index_isStatisticsAvailable = cursor.getColumnIndex("isStatisticsAvailable");
    if (index_isStatisticsAvailable != -1 && !cursor.isNull(index_isStatisticsAvailable)) {
      model.setStatisticsAvailable(cursor.getBoolean(index_isStatisticsAvailable));
    } else {
      model.setStatisticsAvailable(false);
    }

    int index_isSupportsDoorUnlock = cursor.getColumnIndex("isSupportsDoorUnlock");
    if (index_isSupportsDoorUnlock != -1 && !cursor.isNull(index_isSupportsDoorUnlock)) {
      model.setSupportsDoorUnlock(cursor.getBoolean(index_isSupportsDoorUnlock));
    } else {
      model.setSupportsDoorUnlock(false);
    }

    int index_isSupportsDoorLock = cursor.getColumnIndex("isSupportsDoorLock");
    if (index_isSupportsDoorLock != -1 && !cursor.isNull(index_isSupportsDoorLock)) {
      model.setSupportsDoorLock(cursor.getBoolean(index_isSupportsDoorLock));
    } else {
      model.setSupportsDoorLock(false);
    }

    int index_isSupportsHornBlow = cursor.getColumnIndex("isSupportsHornBlow");
    if (index_isSupportsHornBlow != -1 && !cursor.isNull(index_isSupportsHornBlow)) {
      model.setSupportsHornBlow(cursor.getBoolean(index_isSupportsHornBlow));
    } else {
      model.setSupportsHornBlow(false);
    }

    int index_isSupportsLightFlash = cursor.getColumnIndex("isSupportsLightFlash");
    if (index_isSupportsLightFlash != -1 && !cursor.isNull(index_isSupportsLightFlash)) {
      model.setSupportsLightFlash(cursor.getBoolean(index_isSupportsLightFlash));
    } else {
      model.setSupportsLightFlash(false);
    }

    int index_isSupportsVehicleFinder = cursor.getColumnIndex("isSupportsVehicleFinder");
    if (index_isSupportsVehicleFinder != -1 && !cursor.isNull(index_isSupportsVehicleFinder)) {
      model.setSupportsVehicleFinder(cursor.getBoolean(index_isSupportsVehicleFinder));
    } else {
      model.setSupportsVehicleFinder(false);
    }

    int index_isSupportsChargingControl = cursor.getColumnIndex("isSupportsChargingControl");
    if (index_isSupportsChargingControl != -1 && !cursor.isNull(index_isSupportsChargingControl)) {
      model.setSupportsChargingControl(cursor.getBoolean(index_isSupportsChargingControl));
    } else {
      model.setSupportsChargingControl(false);
    }

    int index_isSupportsClimateNow = cursor.getColumnIndex("isSupportsClimateNow");
    if (index_isSupportsClimateNow != -1 && !cursor.isNull(index_isSupportsClimateNow)) {
      model.setSupportsClimateNow(cursor.getBoolean(index_isSupportsClimateNow));
    } else {
      model.setSupportsClimateNow(false);
    }

    int index_isSupportsClimateControl = cursor.getColumnIndex("isSupportsClimateControl");
    if (index_isSupportsClimateControl != -1 && !cursor.isNull(index_isSupportsClimateControl)) {
      model.setSupportsClimateControl(cursor.getBoolean(index_isSupportsClimateControl));
    } else {
      model.setSupportsClimateControl(false);
    }

    int index_isSupportsDepartureTimerMode = cursor.getColumnIndex("isSupportsDepartureTimerMode");
    if (index_isSupportsDepartureTimerMode != -1 && !cursor.isNull(index_isSupportsDepartureTimerMode)) {
      model.setSupportsDepartureTimerMode(cursor.getBoolean(index_isSupportsDepartureTimerMode));
    } else {
      model.setSupportsDepartureTimerMode(false);
    }

    int index_isSupportsSendPoi = cursor.getColumnIndex("isSupportsSendPoi");
    if (index_isSupportsSendPoi != -1 && !cursor.isNull(index_isSupportsSendPoi)) {
      model.setSupportsSendPoi(cursor.getBoolean(index_isSupportsSendPoi));
    } else {
      model.setSupportsSendPoi(false);
    }

    int index_isSupportsRemoteServices = cursor.getColumnIndex("isSupportsRemoteServices");
    if (index_isSupportsRemoteServices != -1 && !cursor.isNull(index_isSupportsRemoteServices)) {
      model.setSupportsRemoteServices(cursor.getBoolean(index_isSupportsRemoteServices));
    } else {
      model.setSupportsRemoteServices(false);
    }

    int index_isSupportsSmartCharging = cursor.getColumnIndex("isSupportsSmartCharging");
    if (index_isSupportsSmartCharging != -1 && !cursor.isNull(index_isSupportsSmartCharging)) {
      model.setSupportsSmartCharging(cursor.getBoolean(index_isSupportsSmartCharging));
    } else {
      model.setSupportsSmartCharging(false);
    }

    int index_isSupportsRemoteSoftwareUpgrade = cursor.getColumnIndex("isSupportsRemoteSoftwareUpgrade");
    if (index_isSupportsRemoteSoftwareUpgrade != -1 && !cursor.isNull(index_isSupportsRemoteSoftwareUpgrade)) {
      model.setSupportsRemoteSoftwareUpgrade(cursor.getBoolean(index_isSupportsRemoteSoftwareUpgrade));
    } else {
      model.setSupportsRemoteSoftwareUpgrade(false);
    }

    // steering is restored like the other enums, with null for a missing, NULL or unknown value.
    int index_steering = cursor.getColumnIndex("steering");
    if (index_steering != -1 && !cursor.isNull(index_steering)) {
      try {
        model.setSteering(VehicleData.Steering.valueOf(cursor
            .getString(index_steering)));
      } catch(IllegalArgumentException e) {
        model.setSteering(null);
      }
    } else {
      model.setSteering(null);
    }

    // supportedFeatures loads as stored, or as the cursor's default string when the column is
    // missing or NULL.
    model.setSupportedFeatures(cursor.getStringOrDefault("supportedFeatures"));

    // As with isMguSupported, a present integer goes through the Boolean converter, and a missing
    // or NULL column passes a null Integer, so the model can end up with a null Boolean rather
    // than false.
    int index_isSupportsSmartAccess = cursor.getColumnIndex("isSupportsSmartAccess");
    if (index_isSupportsSmartAccess != -1 && !cursor.isNull(index_isSupportsSmartAccess)) {
      model.setSupportsSmartAccess(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isSupportsSmartAccess)));
    } else {
      model.setSupportsSmartAccess(global_typeConverterBooleanConverter.getModelValue((Integer)null));
    }

    // The remaining primitive flags use the same rule as the main flag block: a missing or NULL
    // column reads as false.
    int index_isSupportsSmartAccessSafeShareKey = cursor.getColumnIndex("isSupportsSmartAccessSafeShareKey");
    if (index_isSupportsSmartAccessSafeShareKey != -1 && !cursor.isNull(index_isSupportsSmartAccessSafeShareKey)) {
      model.setSupportsSmartAccessSafeShareKey(cursor.getBoolean(index_isSupportsSmartAccessSafeShareKey));
    } else {
      model.setSupportsSmartAccessSafeShareKey(false);
    }

    int index_isSupportsClimateNowRes = cursor.getColumnIndex("isSupportsClimateNowRes");
    if (index_isSupportsClimateNowRes != -1 && !cursor.isNull(index_isSupportsClimateNowRes)) {
      model.setSupportsClimateNowRes(cursor.getBoolean(index_isSupportsClimateNowRes));
    } else {
      model.setSupportsClimateNowRes(false);
    }

    int index_isClimateNowResActivated = cursor.getColumnIndex("isClimateNowResActivated");
    if (index_isClimateNowResActivated != -1 && !cursor.isNull(index_isClimateNowResActivated)) {
      model.setClimateNowResActivated(cursor.getBoolean(index_isClimateNowResActivated));
    } else {
      model.setClimateNowResActivated(false);
    }

    int index_isSupportsClimateControlRes = cursor.getColumnIndex("isSupportsClimateControlRes");
    if (index_isSupportsClimateControlRes != -1 && !cursor.isNull(index_isSupportsClimateControlRes)) {
      model.setSupportsClimateControlRes(cursor.getBoolean(index_isSupportsClimateControlRes));
    } else {
      model.setSupportsClimateControlRes(false);
    }

    int index_isClimateControlResActivated = cursor.getColumnIndex("isClimateControlResActivated");
    if (index_isClimateControlResActivated != -1 && !cursor.isNull(index_isClimateControlResActivated)) {
      model.setClimateControlResActivated(cursor.getBoolean(index_isClimateControlResActivated));
    } else {
      model.setClimateControlResActivated(false);
    }

    int index_ipa = cursor.getColumnIndex("ipa");
    if (index_ipa != -1 && !cursor.isNull(index_ipa)) {
      try {
        // ipa reuses the VehicleData.ServiceStatus enum, like climateControl, doorUnlock and vehicleFinder. An
        // unknown stored name becomes null.
        model.setIpa(VehicleData.ServiceStatus.valueOf(cursor
            .getString(index_ipa)));
      } catch(IllegalArgumentException e) {
        model.setIpa(null);
      }
    } else {
      model.setIpa(null);
    }

    // countryCode is the last field loaded. A missing or NULL column gives the cursor's default
    // string.
    model.setCountryCode(cursor.getStringOrDefault("countryCode"));
  }

  /**
   * Counts rows whose vin equals the model's vin and reports whether that query finds data. The
   * lookup goes through getPrimaryConditionClause, so it matches on the key alone and ignores
   * every other field.
   */
  @Override
  public final boolean exists(VehicleDatabaseModel model, DatabaseWrapper databaseWrapper) {
    return SQLite.selectCountOf().from(VehicleDatabaseModel.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  /**
   * Builds a clause with the single condition `vin` = the model's vin, taken straight from getVin
   * without the empty-string substitution the bind methods use. exists relies on this clause.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(VehicleDatabaseModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(vin.eq(model.getVin()));
    return clause;
  }

  /**
   * Lists the 73 columns in table order with 73 placeholders. bindToInsertStatement fills them at
   * start + 1 through start + 73, so the two must change together.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VehicleDatabaseModel`(`vin`,`isActive`,`model`,`a4aStatus`,`bodyType`,`egoVehiclePath`,`yearOfConstruction`,`brand`,`fuelType`,`timerType`,`driveTrain`,`lscType`,`climateFunction`,`climateControl`,`doorUnlock`,`vehicleFinder`,`isMguSupported`,`telematicsUnit`,`isTwoTimesChargingProfileSupported`,`isVehicleFinderSupported`,`isVehicleFinderActivatedForGearApp`,`isLscSupported`,`isRangeSupported`,`isVehicleMileageSupported`,`isHasBatteryLscSupport`,`isCarCloudSupported`,`isCarCloudActivated`,`isElectricRangeSupported`,`isChargingStatusSupported`,`isVehicleBodyStatusSupported`,`isVehicleLightsStatusSupported`,`isRangeMapSupported`,`isRemoteServicesSupported`,`isEfficiencySupported`,`isChargingControlActivated`,`isClimateControlActivated`,`isClimateNowActivated`,`isConventional`,`isDoorUnlockActivated`,`isDoorLockActivated`,`isHornBlowActivated`,`isLightFlashActivated`,`isSendPoiActivated`,`isRemote360DriverDisabled`,`isSmartChargingActivated`,`isRemoteServicesActivated`,`isRemote360Activated`,`isRemote360Supported`,`isRemoteSoftwareUpgradeActivated`,`isStatisticsAvailable`,`isSupportsDoorUnlock`,`isSupportsDoorLock`,`isSupportsHornBlow`,`isSupportsLightFlash`,`isSupportsVehicleFinder`,`isSupportsChargingControl`,`isSupportsClimateNow`,`isSupportsClimateControl`,`isSupportsDepartureTimerMode`,`isSupportsSendPoi`,`isSupportsRemoteServices`,`isSupportsSmartCharging`,`isSupportsRemoteSoftwareUpgrade`,`steering`,`supportedFeatures`,`isSupportsSmartAccess`,`isSupportsSmartAccessSafeShareKey`,`isSupportsClimateNowRes`,`isClimateNowResActivated`,`isSupportsClimateControlRes`,`isClimateControlResActivated`,`ipa`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * vin is TEXT and both UNIQUE ON CONFLICT FAIL and the PRIMARY KEY, so inserting a second row
   * with the same vin fails instead of replacing the first. Primitive and nullable Booleans and
   * the year are INTEGER, and Strings and enum names are TEXT. Because of IF NOT EXISTS, an
   * existing table keeps its old columns, so a new column here needs a separate migration for
   * installed databases.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `VehicleDatabaseModel`(`vin` TEXT UNIQUE ON CONFLICT FAIL, `isActive` INTEGER, `model` TEXT, `a4aStatus` TEXT, `bodyType` TEXT, `egoVehiclePath` TEXT, `yearOfConstruction` INTEGER, `brand` TEXT, `fuelType` TEXT, `timerType` TEXT, `driveTrain` TEXT, `lscType` TEXT, `climateFunction` TEXT, `climateControl` TEXT, `doorUnlock` TEXT, `vehicleFinder` TEXT, `isMguSupported` INTEGER, `telematicsUnit` TEXT, `isTwoTimesChargingProfileSupported` INTEGER, `isVehicleFinderSupported` INTEGER, `isVehicleFinderActivatedForGearApp` INTEGER, `isLscSupported` INTEGER, `isRangeSupported` INTEGER, `isVehicleMileageSupported` INTEGER, `isHasBatteryLscSupport` INTEGER, `isCarCloudSupported` INTEGER, `isCarCloudActivated` INTEGER, `isElectricRangeSupported` INTEGER, `isChargingStatusSupported` INTEGER, `isVehicleBodyStatusSupported` INTEGER, `isVehicleLightsStatusSupported` INTEGER, `isRangeMapSupported` INTEGER, `isRemoteServicesSupported` INTEGER, `isEfficiencySupported` INTEGER, `isChargingControlActivated` INTEGER, `isClimateControlActivated` INTEGER, `isClimateNowActivated` INTEGER, `isConventional` INTEGER, `isDoorUnlockActivated` INTEGER, `isDoorLockActivated` INTEGER, `isHornBlowActivated` INTEGER, `isLightFlashActivated` INTEGER, `isSendPoiActivated` INTEGER, `isRemote360DriverDisabled` INTEGER, `isSmartChargingActivated` INTEGER, `isRemoteServicesActivated` INTEGER, `isRemote360Activated` INTEGER, `isRemote360Supported` INTEGER, `isRemoteSoftwareUpgradeActivated` INTEGER, `isStatisticsAvailable` INTEGER, `isSupportsDoorUnlock` INTEGER, `isSupportsDoorLock` INTEGER, `isSupportsHornBlow` INTEGER, `isSupportsLightFlash` INTEGER, `isSupportsVehicleFinder` INTEGER, `isSupportsChargingControl` INTEGER, `isSupportsClimateNow` INTEGER, `isSupportsClimateControl` INTEGER, `isSupportsDepartureTimerMode` INTEGER, `isSupportsSendPoi` INTEGER, `isSupportsRemoteServices` INTEGER, `isSupportsSmartCharging` INTEGER, `isSupportsRemoteSoftwareUpgrade` INTEGER, `steering` TEXT, `supportedFeatures` TEXT, `isSupportsSmartAccess` INTEGER, `isSupportsSmartAccessSafeShareKey` INTEGER, `isSupportsClimateNowRes` INTEGER, `isClimateNowResActivated` INTEGER, `isSupportsClimateControlRes` INTEGER, `isClimateControlResActivated` INTEGER, `ipa` TEXT, `countryCode` TEXT, PRIMARY KEY(`vin`))";
  }

  /**
   * Deletes by vin alone. Its single placeholder is bound at index 1 by bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VehicleDatabaseModel` WHERE `vin`=?";
  }

  /**
   * Returns the name wrapped in backticks, the same quoting the other SQL texts here use.
   */
  @Override
  public final String getTableName() {
    return "`VehicleDatabaseModel`";
  }

  /**
   * The 73 SET placeholders take indices 1 to 73 in table order, and the WHERE placeholder is the
   * 74th. This matches bindToUpdateStatement, which binds vin both first and last.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VehicleDatabaseModel` SET `vin`=?,`isActive`=?,`model`=?,`a4aStatus`=?,`bodyType`=?,`egoVehiclePath`=?,`yearOfConstruction`=?,`brand`=?,`fuelType`=?,`timerType`=?,`driveTrain`=?,`lscType`=?,`climateFunction`=?,`climateControl`=?,`doorUnlock`=?,`vehicleFinder`=?,`isMguSupported`=?,`telematicsUnit`=?,`isTwoTimesChargingProfileSupported`=?,`isVehicleFinderSupported`=?,`isVehicleFinderActivatedForGearApp`=?,`isLscSupported`=?,`isRangeSupported`=?,`isVehicleMileageSupported`=?,`isHasBatteryLscSupport`=?,`isCarCloudSupported`=?,`isCarCloudActivated`=?,`isElectricRangeSupported`=?,`isChargingStatusSupported`=?,`isVehicleBodyStatusSupported`=?,`isVehicleLightsStatusSupported`=?,`isRangeMapSupported`=?,`isRemoteServicesSupported`=?,`isEfficiencySupported`=?,`isChargingControlActivated`=?,`isClimateControlActivated`=?,`isClimateNowActivated`=?,`isConventional`=?,`isDoorUnlockActivated`=?,`isDoorLockActivated`=?,`isHornBlowActivated`=?,`isLightFlashActivated`=?,`isSendPoiActivated`=?,`isRemote360DriverDisabled`=?,`isSmartChargingActivated`=?,`isRemoteServicesActivated`=?,`isRemote360Activated`=?,`isRemote360Supported`=?,`isRemoteSoftwareUpgradeActivated`=?,`isStatisticsAvailable`=?,`isSupportsDoorUnlock`=?,`isSupportsDoorLock`=?,`isSupportsHornBlow`=?,`isSupportsLightFlash`=?,`isSupportsVehicleFinder`=?,`isSupportsChargingControl`=?,`isSupportsClimateNow`=?,`isSupportsClimateControl`=?,`isSupportsDepartureTimerMode`=?,`isSupportsSendPoi`=?,`isSupportsRemoteServices`=?,`isSupportsSmartCharging`=?,`isSupportsRemoteSoftwareUpgrade`=?,`steering`=?,`supportedFeatures`=?,`isSupportsSmartAccess`=?,`isSupportsSmartAccessSafeShareKey`=?,`isSupportsClimateNowRes`=?,`isClimateNowResActivated`=?,`isSupportsClimateControlRes`=?,`isClimateControlResActivated`=?,`ipa`=?,`countryCode`=? WHERE `vin`=?";
  }
}
