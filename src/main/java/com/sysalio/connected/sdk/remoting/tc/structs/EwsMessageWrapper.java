/*
 * Carries one Ews message as nullable fields with setters, and converts to and from the messaging
 * EwsMessage type. The date, time and type sub-structures are held as their own wrapper objects,
 * and their constructors and unwrap methods convert them in both directions. The ids, enums, text
 * and area code array are copied as references. equals and hashCode cover all ten fields in the
 * same order, so an instance can serve as a hash key as long as its fields are not changed while
 * it is stored.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.EwsActivation;
import com.sysalio.messaging.HeadUnitTypes.EwsAreaCode;
import com.sysalio.messaging.HeadUnitTypes.EwsMessage;
import com.sysalio.messaging.HeadUnitTypes.EwsPriority;

import java.io.Serializable;

public class EwsMessageWrapper implements Serializable {

    /**
     * A boxed Long rather than long, so an absent value can be told apart from zero; unwrap skips
     * it when it is null.
     */
    private Long ewsMsgPid;
    private Long ewsMsgEnsembleId;
    private DateWrapper ewsMsgDate;
    private TimeWrapper ewsMsgTime;
    private EwsTypeWrapper ewsType;
    private EwsPriority ewsPriority;
    private EwsAreaCode ewsAffectedArea;
    private String ewsMsgShortText;
    private EwsActivation ewsAreaCodeType;
    /**
     * Shares the array object with whichever EwsMessage or caller supplied it. The constructor,
     * getter, setter and unwrap all pass the reference along, so a change to an element is seen by
     * every holder.
     */
    private String[] ewsAreaCodeList;

    public EwsMessageWrapper() {

    }

    /**
     * A null param leaves every field null. A null date, time or type inside param also stays null
     * instead of being wrapped.
     */
    public EwsMessageWrapper(final EwsMessage param) {
        if (param != null) {
            this.ewsMsgPid = param.ewsMsgPid;
            this.ewsMsgEnsembleId = param.ewsMsgEnsembleId;
            if (param.ewsMsgDate != null) {
                this.ewsMsgDate = new DateWrapper(param.ewsMsgDate);
            }
            if (param.ewsMsgTime != null) {
                this.ewsMsgTime = new TimeWrapper(param.ewsMsgTime);
            }
            if (param.ewsType != null) {
                this.ewsType = new EwsTypeWrapper(param.ewsType);
            }
            this.ewsPriority = param.ewsPriority;
            this.ewsAffectedArea = param.ewsAffectedArea;
            this.ewsMsgShortText = param.ewsMsgShortText;
            this.ewsAreaCodeType = param.ewsAreaCodeType;
            this.ewsAreaCodeList = param.ewsAreaCodeList;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Arrays print through Object.toString, so ewsAreaCodeList shows as a type-and-hash token
        // rather than its codes. The label uses EwsMessage, not the wrapper's name.
        return String
                .format("EwsMessage(ewsMsgPid=%s; ewsMsgEnsembleId=%s; ewsMsgDate=%s; ewsMsgTime=%s; ewsType=%s; ewsPriority=%s; ewsAffectedArea=%s; ewsMsgShortText=%s; ewsAreaCodeType=%s; ewsAreaCodeList=%s)",
                        ewsMsgPid, ewsMsgEnsembleId, ewsMsgDate, ewsMsgTime, ewsType,
                        ewsPriority, ewsAffectedArea, ewsMsgShortText, ewsAreaCodeType,
                        ewsAreaCodeList);
    }

    public Long getEwsMsgPid() {
        return ewsMsgPid;
    }

    public void setEwsMsgPid(Long ewsMsgPid) {
        this.ewsMsgPid = ewsMsgPid;
    }

    public Long getEwsMsgEnsembleId() {
        return ewsMsgEnsembleId;
    }

    public void setEwsMsgEnsembleId(Long ewsMsgEnsembleId) {
        this.ewsMsgEnsembleId = ewsMsgEnsembleId;
    }

    public DateWrapper getEwsMsgDate() {
        return ewsMsgDate;
    }

    public void setEwsMsgDate(DateWrapper ewsMsgDate) {
        this.ewsMsgDate = ewsMsgDate;
    }

    public TimeWrapper getEwsMsgTime() {
        return ewsMsgTime;
    }

    public void setEwsMsgTime(TimeWrapper ewsMsgTime) {
        this.ewsMsgTime = ewsMsgTime;
    }

    public EwsTypeWrapper getEwsType() {
        return ewsType;
    }

    public void setEwsType(EwsTypeWrapper ewsType) {
        this.ewsType = ewsType;
    }

    public EwsPriority getEwsPriority() {
        return ewsPriority;
    }

    public void setEwsPriority(EwsPriority ewsPriority) {
        this.ewsPriority = ewsPriority;
    }

    public EwsAreaCode getEwsAffectedArea() {
        return ewsAffectedArea;
    }

    public void setEwsAffectedArea(EwsAreaCode ewsAffectedArea) {
        this.ewsAffectedArea = ewsAffectedArea;
    }

    public String getEwsMsgShortText() {
        return ewsMsgShortText;
    }

    public void setEwsMsgShortText(String ewsMsgShortText) {
        this.ewsMsgShortText = ewsMsgShortText;
    }

    public EwsActivation getEwsAreaCodeType() {
        return ewsAreaCodeType;
    }

    public void setEwsAreaCodeType(EwsActivation ewsAreaCodeType) {
        this.ewsAreaCodeType = ewsAreaCodeType;
    }

    public String[] getEwsAreaCodeList() {
        return ewsAreaCodeList;
    }

    public void setEwsAreaCodeList(String[] ewsAreaCodeList) {
        this.ewsAreaCodeList = ewsAreaCodeList;
    }

    /**
     * Creates a new EwsMessage on each call and calls each setter only when its field is non-null,
     * so an unset field keeps the message's own default. The three nested wrappers are unwrapped
     * into fresh objects, and the other fields are passed as the same references.
     */
    public EwsMessage unwrap() {
        EwsMessage param = new EwsMessage();
        if (ewsMsgPid != null) {
            param.setEwsMsgPid(ewsMsgPid);
        }
        if (ewsMsgEnsembleId != null) {
            param.setEwsMsgEnsembleId(ewsMsgEnsembleId);
        }
        if (ewsMsgDate != null) {
            param.setEwsMsgDate(ewsMsgDate.unwrap());
        }
        if (ewsMsgTime != null) {
            param.setEwsMsgTime(ewsMsgTime.unwrap());
        }
        if (ewsType != null) {
            param.setEwsType(ewsType.unwrap());
        }
        if (ewsPriority != null) {
            param.setEwsPriority(ewsPriority);
        }
        if (ewsAffectedArea != null) {
            param.setEwsAffectedArea(ewsAffectedArea);
        }
        if (ewsMsgShortText != null) {
            param.setEwsMsgShortText(ewsMsgShortText);
        }
        if (ewsAreaCodeType != null) {
            param.setEwsAreaCodeType(ewsAreaCodeType);
        }
        if (ewsAreaCodeList != null) {
            param.setEwsAreaCodeList(ewsAreaCodeList);
        }
        return param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // An object of any other class is never equal, even when it holds the same data, and that
        // includes an EwsMessage itself.
        if ( !(obj instanceof EwsMessageWrapper)) {
            return false;
        }
        EwsMessageWrapper rhs = (EwsMessageWrapper)obj;

        // The fields are checked in declaration order, and the first mismatch ends the chain. The
        // area code arrays go to EqualsUtil as they are, so how they compare depends on that
        // helper.
        return EqualsUtil.equals(ewsMsgPid, this, rhs.getEwsMsgPid(), rhs)
                && EqualsUtil.equals(ewsMsgEnsembleId, this, rhs.getEwsMsgEnsembleId(), rhs)
                && EqualsUtil.equals(ewsMsgDate, this, rhs.getEwsMsgDate(), rhs)
                && EqualsUtil.equals(ewsMsgTime, this, rhs.getEwsMsgTime(), rhs)
                && EqualsUtil.equals(ewsType, this, rhs.getEwsType(), rhs)
                && EqualsUtil.equals(ewsPriority, this, rhs.getEwsPriority(), rhs)
                && EqualsUtil.equals(ewsAffectedArea, this, rhs.getEwsAffectedArea(), rhs)
                && EqualsUtil.equals(ewsMsgShortText, this, rhs.getEwsMsgShortText(), rhs)
                && EqualsUtil.equals(ewsAreaCodeType, this, rhs.getEwsAreaCodeType(), rhs)
                && EqualsUtil.equals(ewsAreaCodeList, this, rhs.getEwsAreaCodeList(), rhs);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the same ten fields as equals, in the same order. Keep the two
        // lists in step when adding a field, or equal messages may hash differently.
        int result = 17;

        result = HashCodeUtil.hash(result, ewsMsgPid, this);
        result = HashCodeUtil.hash(result, ewsMsgEnsembleId, this);
        result = HashCodeUtil.hash(result, ewsMsgDate, this);
        result = HashCodeUtil.hash(result, ewsMsgTime, this);
        result = HashCodeUtil.hash(result, ewsType, this);
        result = HashCodeUtil.hash(result, ewsPriority, this);
        result = HashCodeUtil.hash(result, ewsAffectedArea, this);
        result = HashCodeUtil.hash(result, ewsMsgShortText, this);
        result = HashCodeUtil.hash(result, ewsAreaCodeType, this);
        result = HashCodeUtil.hash(result, ewsAreaCodeList, this);

        return result;
    }

}
