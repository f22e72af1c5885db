package com.sysalio.connected.sdk.remoting.tc.sunprotect;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.SunprotectBlindPosition;
import com.sysalio.messaging.HeadUnitTypes.SunprotectBlindState;
import com.sysalio.messaging.HeadUnitTypes.SunprotectBlindStatus;

import java.io.Serializable;

/**
 * Serializable mirror of a SunprotectBlindStatus message. The validityMask bits say which of the
 * other fields carry meaningful data.
 */
public class SunprotectBlindStatusWrapper implements Serializable {
   /**
       * 1|Validity bit mask 0x01: Is blind valid? 0x02: Is blind state valid?
       */

      private Integer validityMask;
      /**
       * 2|The blind
       */

      private SunprotectBlindPosition blind;
      /**
       * 3|The state of the blind
       */

      private SunprotectBlindState state;

      public SunprotectBlindStatusWrapper() {
    	  
      }

      /**
       * A null message leaves every field null, validityMask included, and the validity checks
       * below then report every field as not valid.
       */
      public SunprotectBlindStatusWrapper(SunprotectBlindStatus sunprotectBlindStatus) {
         // Verify all parameters for null pointer
         if (sunprotectBlindStatus != null) {
            
            this.validityMask = sunprotectBlindStatus.validityMask;
            this.blind = sunprotectBlindStatus.blind;
            this.state = sunprotectBlindStatus.state;
         }
      }

      @Override
      public String toString() {
         return String.format(
            "SunprotectBlindStatus(validityMask=%s; blind=%s; state=%s)",
            validityMask, blind, state
         );
      }

            
      public Integer getValidityMask() {
         return validityMask;
      }
      
   
      public void setValidityMask(Integer validityMask) {
         this.validityMask = validityMask;
      }

      
      public SunprotectBlindPosition getBlind() {
         return blind;
      }
      
   
      public void setBlind(SunprotectBlindPosition blind) {
         this.blind = blind;
      }

      
      public SunprotectBlindState getState() {
         return state;
      }
      
   
      public void setState(SunprotectBlindState state) {
         this.state = state;
      }
      

      /**
       * Unwraps a <code>SunprotectBlindStatusWrapper</code> into an <code>SunprotectBlindStatus</code>
       *
       * @return the corresponding <code>SunprotectBlindStatus</code> object.
       */
      public SunprotectBlindStatus unwrap() {
         // Fields are copied only when non-null, so a missing validityMask leaves the message's
         // own initial value in place.
         final SunprotectBlindStatus sunprotectBlindStatus = new SunprotectBlindStatus();
         if (this.validityMask != null) {
        	 sunprotectBlindStatus.setValidityMask(this.validityMask);
         }
         
         if (this.blind != null) {
        	 sunprotectBlindStatus.setBlind(this.blind);
         }
         
         if (this.state != null) {
        	 sunprotectBlindStatus.setState(this.state);
         }
         
         return sunprotectBlindStatus;
      }

      @Override
      public boolean equals(Object object) {
         if (object == null) {
            return false;
         }

         if (object == this) {
            return true;
         }

         if (!(object instanceof SunprotectBlindStatusWrapper)) {
            return false;
         }

         final SunprotectBlindStatusWrapper other = (SunprotectBlindStatusWrapper) object;
         // The non-short-circuit & evaluates every comparison, and the result is true only if all
         // three fields match.
         boolean result = true;
         // Note that this implementation is not synchronized.
         result = result & EqualsUtil.equals(validityMask, this, other.getValidityMask(), other);
         result = result & EqualsUtil.equals(blind, this, other.getBlind(), other);
         result = result & EqualsUtil.equals(state, this, other.getState(), other);
         return result;
      }

      @Override
      public int hashCode() {
         int hash = 17;
         
         hash = HashCodeUtil.hash(hash, this.validityMask, this);
         
         hash = HashCodeUtil.hash(hash, this.blind, this);
         
         hash = HashCodeUtil.hash(hash, this.state, this);
         
         return hash;
      }

      
      /**
       * Tests bit 0x01 of the mask; a null validityMask reports it as not valid. For example, a
       * mask of 3 makes both this check and isStateValid return true.
       */
      public Boolean isBlindValid() {
         return (validityMask != null && (0x01 & validityMask) != 0);
      }

      
      /**
       * Tests bit 0x02. A mask of 1 makes this return false while isBlindValid returns true.
       */
      public Boolean isStateValid() {
         return (validityMask != null && (0x02 & validityMask) != 0);
      }

      
}
