package com.sysalio.connected.sdk.remoting.tc.general;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.HeadUnitTypes.EngineType;
import com.sysalio.messaging.HeadUnitTypes.MediaOrFunctionSource;
import com.sysalio.messaging.HeadUnitTypes.VehicleType2;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 Wrapper class for HeadUnitTypes.GeneralStaticConfig.

 @brief FWD General static config.
 */
public class GeneralStaticConfigWrapper implements Serializable {

    private EngineType engine;
    private List<MediaOrFunctionSource> features;
    private VehicleType2 vehicleType;
    private Boolean leftSteering;
    private Boolean isRseAvailable;

    /**
     Initializes a new instance of the GeneralStaticConfigWrapper class.
     */
    public GeneralStaticConfigWrapper() {

    }

    /**
     Initializes a new instance of the GeneralStaticConfigWrapper class.

     @param pGeneralStaticConfig
     The static general config to initialize the wrapper class.
     */
    public GeneralStaticConfigWrapper(
            HeadUnitTypes.GeneralStaticConfig pGeneralStaticConfig) {

        // A null source leaves every field null. The features list is a new list, while the other
        // fields are copied by reference.
        if (pGeneralStaticConfig != null) {

            // A ClassCastException while copying features is only logged. features then stays null
            // and the other fields are still copied below.
            try {
                if (pGeneralStaticConfig.features != null) {

                    // Only the map's values are kept, in the map's iteration order, and the keys
                    // are dropped. unwrap rebuilds keys 0, 1, 2 and so on, so the original keys
                    // are not kept across a round trip.
                    features = new ArrayList<MediaOrFunctionSource>(
                            (java.util.Collection<MediaOrFunctionSource>) pGeneralStaticConfig.features.values());
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }
            engine = pGeneralStaticConfig.engine;
            vehicleType = pGeneralStaticConfig.vehicleType;
            leftSteering = pGeneralStaticConfig.leftSteering;
            isRseAvailable = pGeneralStaticConfig.isRseAvailable;
        }
    }

    /**
     Formats the wrapper class into a string.

     @return the formatted general static config wrapper class
     */
    @Override
    public String toString() {
        return String
                .format("GeneralStaticConfig(engine=%s; features=%s; vehicleType=%s; leftSteering=%s; isRseAvailable=%s)",
                engine, features, vehicleType, leftSteering, isRseAvailable);
    }

    /**
     Gets the engine type.

     @return the engine type
     */
    public EngineType getEngine() {
        return engine;
    }

    /**
     Sets the engine type.

     @param pEngine
     The engine type.
     */
    public void setEngine(EngineType pEngine) {
        engine = pEngine;
    }

    /**
     Gets the features.

     @return the features
     */
    public List<MediaOrFunctionSource> getFeatures() {
        return features;
    }

    /**
     Sets the features.

     @param pFeatures
     The features.
     */
    public void setFeatures(List<MediaOrFunctionSource> pFeatures) {
        features = pFeatures;
    }

    /**
     Gets the vehicle type.

     @return the vehicle type
     */
    public VehicleType2 getVehicleType() {
        return vehicleType;
    }

    /**
     Sets the vehicle type.

     @param pVehicleType
     The vehicle type
     */
    public void setVehicleType(VehicleType2 pVehicleType) {
        vehicleType = pVehicleType;
    }

    /**
     Checks is left steering.

     @return True if left steering otherwise False.
     */
    public Boolean getLeftSteering() {
        return leftSteering;
    }

    /**
     Sets the left steering.

     @param pLeftSteering
     True if left steering otherwise False.
     */
    public void setLeftSteering(Boolean pLeftSteering) {
        leftSteering = pLeftSteering;
    }

    /**
     Checks is RSE available.

     @return True if available otherwise otherwise False.
     */
    public Boolean getIsRseAvailable() {
        return isRseAvailable;
    }

    /**
     Sets the RSE is available.

     @param pIsRseAvailable
     True if is available otherwise otherwise False.
     */
    public void setIsRseAvailable(Boolean pIsRseAvailable) {
        isRseAvailable = pIsRseAvailable;
    }

    /**
     Unwraps this general status config wrapper.

     @return the general static config
     */
    public HeadUnitTypes.GeneralStaticConfig unwrap() {
        HeadUnitTypes.GeneralStaticConfig generalStaticConfig = new HeadUnitTypes.GeneralStaticConfig();

        if (engine != null) {
            generalStaticConfig.setEngine(engine);
        }

        if (features != null) {
            // Features are keyed by their position in the list. For example, the list [A, B]
            // becomes {0=A, 1=B}. A null features list sets no map at all, while an empty list
            // sets an empty map.
            Map<Integer, MediaOrFunctionSource> featuresMap = new HashMap<Integer, MediaOrFunctionSource>();

            if (features != null) {
                // The loop walks a copy of the list rather than the live field.
                List<MediaOrFunctionSource> featuresList = new ArrayList<MediaOrFunctionSource>(
                        features);
                int index = 0;

                for (MediaOrFunctionSource feature : featuresList) {
                    featuresMap.put(index++, feature);
                }
            }
            generalStaticConfig.setFeatures(featuresMap);
        }

        if (vehicleType != null) {
            generalStaticConfig.setVehicleType(vehicleType);
        }

        if (leftSteering != null) {
            generalStaticConfig.setLeftSteering(leftSteering);
        }

        if (isRseAvailable != null) {
            generalStaticConfig.setIsRseAvailable(isRseAvailable);
        }

        return generalStaticConfig;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object pObject) {
        boolean isEqual = false;

        if (pObject == null) {
            isEqual = false;

        } else if (pObject == this) {
            isEqual = true;

        } else if (!(pObject instanceof GeneralStaticConfigWrapper)) {
            isEqual = false;

        } else {
            GeneralStaticConfigWrapper other = (GeneralStaticConfigWrapper) pObject;

            // The features lists are compared in order, so the same sources in a different order
            // count as unequal.
            isEqual = EqualsUtil.equals(engine, this, other.getEngine(), other)
                    && EqualsUtil.equals(features, this, other.getFeatures(),
                            other)
                    && EqualsUtil.equals(vehicleType, this,
                            other.getVehicleType(), other)
                    && EqualsUtil.equals(leftSteering, this,
                            other.getLeftSteering(), other)
                    && EqualsUtil.equals(isRseAvailable, this,
                            other.getIsRseAvailable(), other);
        }

        return isEqual;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // This must use the same fields as equals, so that equal wrappers get equal hash codes.
        int result = 17;
        result = HashCodeUtil.hash(result, engine, this);
        result = HashCodeUtil.hash(result, features, this);
        result = HashCodeUtil.hash(result, vehicleType, this);
        result = HashCodeUtil.hash(result, leftSteering, this);
        result = HashCodeUtil.hash(result, isRseAvailable, this);
        return result;
    }
}
