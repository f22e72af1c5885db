package com.sysalio.connected.sdk.remoting.tc.general;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.HeadUnitTypes.PwfStatus;
import com.sysalio.messaging.HeadUnitTypes.RseAccess;
import com.sysalio.messaging.HeadUnitTypes.VehicleLanguage2;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

/**
 General dynamic config.

 @brief FWD General dynamic config.
 */
public class GeneralDynamicConfigWrapper implements Serializable {

    private Integer validityMask;
    private PwfStatus pwfStatus;
    private RseAccess rseAccess;
    private VehicleLanguage2 vehicleLanguage;
    private Boolean childLockOn;
    private Long vehicleTimeInMillis;
    private String utcOffsetISO6709;
    private Boolean timeFormat12h;
    private Boolean isSiaActive;
    private Boolean isTemperatureCelsius;

    /**
     Initializes a new instance of the GeneralDynamicConfigWrapper class.
     */
    public GeneralDynamicConfigWrapper() {

    }

    /**
     Initializes a new instance of the GeneralDynamicConfigWrapper class.

     @param pGeneralDynamicConfig
     The general dynamic config to initialize the wrapper class.
     */
    public GeneralDynamicConfigWrapper(
            HeadUnitTypes.GeneralDynamicConfig pGeneralDynamicConfig) {

        // A null source leaves every field null, the same as the no-argument constructor. Fields
        // are copied by reference, and the mask is copied without being checked against which
        // fields are set.
        if (pGeneralDynamicConfig != null) {
            validityMask = pGeneralDynamicConfig.validityMask;
            pwfStatus = pGeneralDynamicConfig.pwfStatus;
            rseAccess = pGeneralDynamicConfig.rseAccess;
            vehicleLanguage = pGeneralDynamicConfig.vehicleLanguage;
            childLockOn = pGeneralDynamicConfig.childLockOn;
            vehicleTimeInMillis = pGeneralDynamicConfig.vehicleTimeInMillis;
            utcOffsetISO6709 = pGeneralDynamicConfig.utcOffsetISO6709;
            timeFormat12h = pGeneralDynamicConfig.timeFormat12h;
            isSiaActive = pGeneralDynamicConfig.isSiaActive;
            isTemperatureCelsius = pGeneralDynamicConfig.isTemperatureCelsius;
        }
    }

    /**
     Formats the wrapper class into a string.

     @return the formatted general dynamic config wrapper class
     */
    @Override
    public String toString() {
        // Null fields print as "null", so toString never fails on a partly filled wrapper.
        return String
                .format("GeneralDynamicConfig(validityMask=%s; pwfStatus=%s; rseAccess=%s; vehicleLanguage=%s; childLockOn=%s; vehicleTimeInMillis=%s; utcOffsetISO6709=%s; timeFormat12h=%s; isSiaActive=%s; isTemperatureCelsius=%s)",

                validityMask, pwfStatus, rseAccess, vehicleLanguage,
                childLockOn, vehicleTimeInMillis, utcOffsetISO6709,
                timeFormat12h, isSiaActive, isTemperatureCelsius);
    }

    /**
     Gets all supported fields.

     @return all supported fields
     */
    public Integer getValidityMask() {
        return validityMask;
    }

    /**
     Sets all supported fields.

     @param pValidityMask
     All supported fields.
     */
    public void setValidityMask(Integer pValidityMask) {
        validityMask = pValidityMask;
    }

    /**
     Gets the vehicle PWF status.

     @return the vehicle PWF status
     */
    public PwfStatus getPwfStatus() {
        return pwfStatus;
    }

    /**
     Sets the vehicle PWF status.

     @param pPwfStatus
     The vehicle PWF status.
     */
    public void setPwfStatus(PwfStatus pPwfStatus) {
        pwfStatus = pPwfStatus;
    }

    /**
     Gets the user rights.

     @return the user rights
     */
    public RseAccess getRseAccess() {
        return rseAccess;
    }

    /**
     Sets the user rights.

     @param pRseAccess
     The user rights
     */
    public void setRseAccess(RseAccess pRseAccess) {
        rseAccess = pRseAccess;
    }

    /**
     Gets the vehicle language.

     @return the vehicle language
     */
    public VehicleLanguage2 getVehicleLanguage() {
        return vehicleLanguage;
    }

    /**
     Sets the vehicle language.

     @param pVehicleLanguage
     The vehicle language.
     */
    public void setVehicleLanguage(VehicleLanguage2 pVehicleLanguage) {
        vehicleLanguage = pVehicleLanguage;
    }

    /**
     Checks the state of the child lock.

     @return True if child lock is on otherwise False
     */
    public Boolean getChildLockOn() {
        return childLockOn;
    }

    /**
     Sets the state of the child lock.

     @param pChildLockOn
     True if child lock is on otherwise False
     */
    public void setChildLockOn(Boolean pChildLockOn) {
        childLockOn = pChildLockOn;
    }

    /**
     Gets the vehicle time in milliseconds.

     @return the vehicle time in milliseconds
     */
    public Long getVehicleTimeInMillis() {
        return vehicleTimeInMillis;
    }

    /**
     Sets the vehicle time in milliseconds

     @param pVehicleTimeInMillis
     The vehicle time in milliseconds.
     */
    public void setVehicleTimeInMillis(Long pVehicleTimeInMillis) {
        vehicleTimeInMillis = pVehicleTimeInMillis;
    }

    /**
     Gets the UTC offset in ISO 6709 format; -/+ follows UTC rules.

     @return the UTC offset in ISO 6709 format; -/+ follows UTC rules
     */
    public String getUtcOffsetISO6709() {
        return utcOffsetISO6709;
    }

    /**
     Sets the UTC offset in ISO 6709 format; -/+ follows UTC rules.

     @param pUtcOffsetISO6709
     The UTC offset in ISO 6709 format; -/+ follows UTC rules.
     */
    public void setUtcOffsetISO6709(String pUtcOffsetISO6709) {
        utcOffsetISO6709 = pUtcOffsetISO6709;
    }

    /**
     Gets the time format.

     @return the time format
     */
    public Boolean getTimeFormat12h() {
        return timeFormat12h;
    }

    /**
     Sets the time format.

     @param pTimeFormat12h
     The time format.
     */
    public void setTimeFormat12h(Boolean pTimeFormat12h) {
        timeFormat12h = pTimeFormat12h;
    }

    /**
     Checks the state of the SIA status.

     @return True if SIA is active otherwise false
     */
    public Boolean getIsSiaActive() {
        return isSiaActive;
    }

    /**
     Sets the state of SIA status.

     @param pIsSiaActive
     True if SIA is active otherwise false
     */
    public void setIsSiaActive(Boolean pIsSiaActive) {
        isSiaActive = pIsSiaActive;
    }

    /**
     Checks whether the target unit is in Celsius or Fahrenheit.

     @return True if it is Celsius otherwise Fahrenheit.
     */
    public Boolean getIsTemperatureCelsius() {
        return isTemperatureCelsius;
    }

    /**
     Sets the target unit to Celsius or Fahrenheit.

     @param pIsTemperatureCelsius
     True if it is Celsius otherwise Fahrenheit.
     */
    public void setIsTemperatureCelsius(Boolean pIsTemperatureCelsius) {
        isTemperatureCelsius = pIsTemperatureCelsius;
    }

    /**
     Unwraps this general dynamic config wrapper.

     @return the general dynamic config
     */
    public HeadUnitTypes.GeneralDynamicConfig unwrap() {
        HeadUnitTypes.GeneralDynamicConfig generalDynamicConfig = new HeadUnitTypes.GeneralDynamicConfig();

        // A null field is skipped, so the new GeneralDynamicConfig keeps its own default for it
        // and a null is never passed to its setter. A wrapper built from an empty config unwraps
        // to a default config.
        if (validityMask != null) {
            generalDynamicConfig.setValidityMask(validityMask);
        }

        if (pwfStatus != null) {
            generalDynamicConfig.setPwfStatus(pwfStatus);
        }

        if (rseAccess != null) {
            generalDynamicConfig.setRseAccess(rseAccess);
        }

        if (vehicleLanguage != null) {
            generalDynamicConfig.setVehicleLanguage(vehicleLanguage);
        }

        if (childLockOn != null) {
            generalDynamicConfig.setChildLockOn(childLockOn);
        }

        if (vehicleTimeInMillis != null) {
            generalDynamicConfig.setVehicleTimeInMillis(vehicleTimeInMillis);
        }

        if (utcOffsetISO6709 != null) {
            generalDynamicConfig.setUtcOffsetISO6709(utcOffsetISO6709);
        }

        if (timeFormat12h != null) {
            generalDynamicConfig.setTimeFormat12h(timeFormat12h);
        }

        if (isSiaActive != null) {
            generalDynamicConfig.setIsSiaActive(isSiaActive);
        }

        if (isTemperatureCelsius != null) {
            generalDynamicConfig.setIsTemperatureCelsius(isTemperatureCelsius);
        }
        return generalDynamicConfig;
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

        } else if (!(pObject instanceof GeneralDynamicConfigWrapper)) {
            isEqual = false;

        } else {
            GeneralDynamicConfigWrapper other = (GeneralDynamicConfigWrapper) pObject;

            // Every field takes part, validityMask included, so two wrappers with equal values but
            // different masks are unequal. Any field added here must also be added to hashCode, or
            // equal objects could hash differently.
            isEqual = EqualsUtil.equals(validityMask, this,
                    other.getValidityMask(), other)
                    &&
                    EqualsUtil.equals(pwfStatus, this, other.getPwfStatus(),
                    other)
                    &&
                    EqualsUtil
                            .equals(rseAccess, this, other.getRseAccess(), other)
                    &&
                    EqualsUtil.equals(vehicleLanguage, this,
                    other.getVehicleLanguage(), other)
                    &&
                    EqualsUtil.equals(childLockOn, this, other.getChildLockOn(),
                    other)
                    &&
                    EqualsUtil.equals(vehicleTimeInMillis, this,
                    other.getVehicleTimeInMillis(), other)
                    &&
                    EqualsUtil.equals(utcOffsetISO6709, this,
                    other.getUtcOffsetISO6709(), other)
                    &&
                    EqualsUtil.equals(timeFormat12h, this,
                    other.getTimeFormat12h(), other)
                    &&
                    EqualsUtil.equals(isSiaActive, this, other.getIsSiaActive(),
                    other)
                    &&
                    EqualsUtil.equals(isTemperatureCelsius, this,
                    other.getIsTemperatureCelsius(), other);
        }

        return isEqual;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // This must use the same fields as equals. The order of the calls changes the result, but
        // both wrappers in a comparison go through the same order.
        int result = 17;
        result = HashCodeUtil.hash(result, validityMask, this);
        result = HashCodeUtil.hash(result, pwfStatus, this);
        result = HashCodeUtil.hash(result, rseAccess, this);
        result = HashCodeUtil.hash(result, vehicleLanguage, this);
        result = HashCodeUtil.hash(result, childLockOn, this);
        result = HashCodeUtil.hash(result, vehicleTimeInMillis, this);
        result = HashCodeUtil.hash(result, utcOffsetISO6709, this);
        result = HashCodeUtil.hash(result, timeFormat12h, this);
        result = HashCodeUtil.hash(result, isSiaActive, this);
        result = HashCodeUtil.hash(result, isTemperatureCelsius, this);
        return result;
    }
    
    /** Checks if field is set valid */
    public Boolean isPwfStatusValid() {
        // Bit 0 of validityMask marks pwfStatus, and the fields that follow take bits 1 to 8 in
        // declaration order. For example, a mask of 5 (binary 101) marks pwfStatus and
        // vehicleLanguage as valid. A wrapper whose mask was never set
        // reports every field as not valid.
        return this.validityMask != null && (this.validityMask & 1<<0) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isRseAccessValid() {
        // Bit 1 (value 2) marks rseAccess.
        return this.validityMask != null && (this.validityMask & 1<<1) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isVehicleLanguageValid() {
        // Bit 2 (value 4) marks vehicleLanguage.
        return this.validityMask != null && (this.validityMask & 1<<2) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isChildLockOnValid() {
        // Bit 3 (value 8) marks childLockOn.
        return this.validityMask != null && (this.validityMask & 1<<3) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isVehicleTimeInMillisValid() {
        // Bit 4 (value 16) marks vehicleTimeInMillis.
        return this.validityMask != null && (this.validityMask & 1<<4) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isUtcOffsetISO6709Valid() {
        // Bit 5 (value 32) marks utcOffsetISO6709.
        return this.validityMask != null && (this.validityMask & 1<<5) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isTimeFormat12hValid() {
        // Bit 6 (value 64) marks timeFormat12h.
        return this.validityMask != null && (this.validityMask & 1<<6) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isIsSiaActiveValid() {
        // Bit 7 (value 128) marks isSiaActive.
        return this.validityMask != null && (this.validityMask & 1<<7) != 0;
    } 

    /** Checks if field is set valid */
    public Boolean isIsTemperatureCelsiusValid() {
        // Bit 8 (value 256) marks isTemperatureCelsius. A mask of 511 marks all nine fields valid.
        return this.validityMask != null && (this.validityMask & 1<<8) != 0;
    } 
    
}
