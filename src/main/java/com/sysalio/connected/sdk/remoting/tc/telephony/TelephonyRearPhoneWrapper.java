package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCall;
import com.sysalio.messaging.HeadUnitTypes.TelephonyCallStatus;
import com.sysalio.messaging.HeadUnitTypes.TelephonyRearPhone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable copy of a TelephonyRearPhone; validityMask tells which other fields carry meaning.
 */
public class TelephonyRearPhoneWrapper implements Serializable {

  private Integer validityMask;
  private TelephonyCallStatus status;
  private List<TelephonyCallWrapper> calls;
  private Boolean conferenceDoable;
  private Boolean canHold;
  private Boolean muted;

  /**
   * Dummy constructor.
   *
   */
  public TelephonyRearPhoneWrapper() {}

  /**
   * Constructor.
   *
   */
  @SuppressWarnings("unchecked")
  public TelephonyRearPhoneWrapper(TelephonyRearPhone original) {

    // A null original leaves every field null, including validityMask.
    if (original != null) {

      // A failed cast while converting calls is logged and the remaining fields are still copied.
      try {
        if (original.calls != null) {

          this.calls = new ArrayList<TelephonyCallWrapper>();
          // Calls arrive as a keyed map; they are sorted by key into a list, so list index follows
          // key order.
          List<TelephonyCall>
          wrappedCalls =
          (
            List<TelephonyCall>
          ) (
            (List<?>) com.sysalio.connected.util.etch.UntypedMapConverter.convertToSortedList(
              original.calls
            )
          );
          for (TelephonyCall currentCall : wrappedCalls) {

            // Null calls stay as null entries to keep positions aligned with the source.
            if (currentCall != null) {

              this.calls.add(new TelephonyCallWrapper(currentCall));
            } else {

              this.calls.add(null);
            }
          }
        }
      } catch (ClassCastException cce) {

        // Calls added before the failure remain in the list.
        timber.log.Timber.w(cce);
      }

      this.validityMask = original.validityMask;
      this.status = original.status;
      this.conferenceDoable = original.conferenceDoable;
      this.canHold = original.canHold;
      this.muted = original.muted;
    }
  }

  /**
   * toString method.
   *
   */
  @Override
  public String toString() {

    return String.format(
      "TelephonyRearPhone(validityMask=%s; status=%s; calls=%s; conferenceDoable=%s; canHold=%s; muted=%s)",
      this.validityMask, this.status, this.calls, this.conferenceDoable, this.canHold, this.muted
    );
  }

  /**
   * public method getValidityMask
   *
   * @return the validityMask
   */
  public Integer getValidityMask() {

    return this.validityMask;
  }

  /**
   * public method setValidityMask
   *
   * @param validityMask the validityMask to set
   */
  public void setValidityMask(Integer validityMask) {

    this.validityMask = validityMask;
  }

  /**
   * public method getStatus
   *
   * @return the status
   */
  public TelephonyCallStatus getStatus() {

    return this.status;
  }

  /**
   * public method setStatus
   *
   * @param status the status to set
   */
  public void setStatus(TelephonyCallStatus status) {

    this.status = status;
  }

  /**
   * public method getCalls
   *
   * @return the calls
   */
  public List<TelephonyCallWrapper> getCalls() {

    return this.calls;
  }

  /**
   * public method setCalls
   *
   * @param calls the calls to set
   */
  public void setCalls(List<TelephonyCallWrapper> calls) {

    this.calls = calls;
  }

  /**
   * public method getConferenceDoable
   *
   * @return the conferenceDoable
   */
  public Boolean getConferenceDoable() {

    return this.conferenceDoable;
  }

  /**
   * public method setConferenceDoable
   *
   * @param conferenceDoable the conferenceDoable to set
   */
  public void setConferenceDoable(Boolean conferenceDoable) {

    this.conferenceDoable = conferenceDoable;
  }

  /**
   * public method getCanHold
   *
   * @return the canHold
   */
  public Boolean getCanHold() {

    return this.canHold;
  }

  /**
   * public method setCanHold
   *
   * @param canHold the canHold to set
   */
  public void setCanHold(Boolean canHold) {

    this.canHold = canHold;
  }

  /**
   * public method getMuted
   *
   * @return the muted
   */
  public Boolean getMuted() {

    return this.muted;
  }

  /**
   * public method setMuted
   *
   * @param muted the muted to set
   */
  public void setMuted(Boolean muted) {

    this.muted = muted;
  }

  /**
   * Unwrap.
   */
  public TelephonyRearPhone unwrap() {

    TelephonyRearPhone unwrapped = new TelephonyRearPhone();

    if (this.validityMask != null) {

      unwrapped.setValidityMask(this.validityMask);
    }
    if (this.status != null) {

      unwrapped.setStatus(this.status);
    }
    if (this.calls != null) {

      // Calls are rebuilt as a map keyed by list index; a null list leaves calls unset, an empty
      // one sets an empty map.
      Map<Integer, TelephonyCall> wrappedCalls =
      new HashMap<Integer, TelephonyCall>();

      if (this.calls != null) {

        List<TelephonyCallWrapper> toUnwrap;
        toUnwrap = new ArrayList<TelephonyCallWrapper>(this.calls);
        for (int i = 0; i < toUnwrap.size(); i += 1) {

          // Null calls are skipped, leaving their index absent from the map.
          if (toUnwrap.get(i) != null) {

            TelephonyCall unwrappedTemp = toUnwrap.get(i).unwrap();
            wrappedCalls.put(i, unwrappedTemp);
          }
        }
      }

      unwrapped.setCalls(wrappedCalls);
    }
    if (this.conferenceDoable != null) {

      unwrapped.setConferenceDoable(this.conferenceDoable);
    }
    if (this.canHold != null) {

      unwrapped.setCanHold(this.canHold);
    }
    if (this.muted != null) {

      unwrapped.setMuted(this.muted);
    }

    return unwrapped;
  }

  /**
   * equals method.
   *
   */
  @Override
  public boolean equals(final Object object) {

    if (object == null) {

      return false;
    }

    if (object == this) {

      return true;
    }

    if (!(object instanceof TelephonyRearPhoneWrapper)) {

      return false;
    }

    TelephonyRearPhoneWrapper that = (TelephonyRearPhoneWrapper) object;

    // All six fields must match, the mask included.
    boolean result = true;

    result &= EqualsUtil.equals(
      this.validityMask,
      this,
      that.getValidityMask(),
      that
    );
    result &= EqualsUtil.equals(
      this.status,
      this,
      that.getStatus(),
      that
    );
    result &= EqualsUtil.equals(
      this.calls,
      this,
      that.getCalls(),
      that
    );
    result &= EqualsUtil.equals(
      this.conferenceDoable,
      this,
      that.getConferenceDoable(),
      that
    );
    result &= EqualsUtil.equals(
      this.canHold,
      this,
      that.getCanHold(),
      that
    );
    result &= EqualsUtil.equals(this.muted, this, that.getMuted(), that);

    return result;
  }

  /**
   * hashCode method.
   *
   */
  @Override
  public int hashCode() {

    // Hash order follows the equals comparisons.
    int result = 17;

    result = HashCodeUtil.hash(result, this.validityMask, this);
    result = HashCodeUtil.hash(result, this.status, this);
    result = HashCodeUtil.hash(result, this.calls, this);
    result = HashCodeUtil.hash(result, this.conferenceDoable, this);
    result = HashCodeUtil.hash(result, this.canHold, this);
    result = HashCodeUtil.hash(result, this.muted, this);

    return result;
  }

  /**
   * public method isStatusValid
   *
   * @return Boolean true if validityMask indicates the field status to be valid 
   */
  public Boolean isStatusValid() {

    // Bit 0 (value 1) marks status valid; a null validityMask makes this and every other
    // is...Valid check report the field as not valid.
    return this.validityMask != null && (
    this.validityMask & 1
    ) != 0;
  }

  /**
   * public method isCallsValid
   *
   * @return Boolean true if validityMask indicates the field calls to be valid 
   */
  public Boolean isCallsValid() {

    // Bit 1 (value 2) marks calls valid; e.g. a mask of 3 makes both status and calls valid.
    return this.validityMask != null && (
    this.validityMask & 2
    ) != 0;
  }

  /**
   * public method isConferenceDoableValid
   *
   * @return Boolean true if validityMask indicates the field conferenceDoable to be valid 
   */
  public Boolean isConferenceDoableValid() {

    // Bit 2 (value 4) marks conferenceDoable valid.
    return this.validityMask != null && (
    this.validityMask & 4
    ) != 0;
  }

  /**
   * public method isCanHoldValid
   *
   * @return Boolean true if validityMask indicates the field canHold to be valid 
   */
  public Boolean isCanHoldValid() {

    // Bit 3 (value 8) marks canHold valid.
    return this.validityMask != null && (
    this.validityMask & 8
    ) != 0;
  }

  /**
   * public method isMutedValid
   *
   * @return Boolean true if validityMask indicates the field muted to be valid 
   */
  public Boolean isMutedValid() {

    // Bit 4 (0x10, i.e. 16) marks muted valid; a mask of 31 marks all five fields valid.
    return this.validityMask != null && (
    this.validityMask & 0x10
    ) != 0;
  }
}
