package com.sysalio.connected.sdk.remoting.tc.sunprotect;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.RoofShadeSide;
import com.sysalio.messaging.HeadUnitTypes.SunprotectRoofShadeStatus;

import java.io.Serializable;

/**
 * Serializable mirror of a SunprotectRoofShadeStatus message. The validityMask bits say whether
 * roofShade and openInPercent are meaningful.
 */
public class SunprotectRoofShadeStatusWrapper implements Serializable {
   /**
       * 1|Validity bit mask 0x01: Is roof shade valid? 0x02: Is open percentage valid?
       */

      private Integer validityMask;
      /**
       * 2|The roof shade on which the status is valid
       */

      private RoofShadeSide roofShade;
      /**
       * 3|Percentage by which the roof shade is open
       */

      private Integer openInPercent;

      public SunprotectRoofShadeStatusWrapper() {
    	  
      }

      /**
       * A null message leaves all fields null. The validity checks below then report every
       * field as not valid.
       */
      public SunprotectRoofShadeStatusWrapper(SunprotectRoofShadeStatus sunProtectRoofShadeStatus) {
         // Verify all parameters for null pointer
         if (sunProtectRoofShadeStatus != null) {
            
            this.validityMask = sunProtectRoofShadeStatus.validityMask;
            this.roofShade = sunProtectRoofShadeStatus.roofShade;
            this.openInPercent = sunProtectRoofShadeStatus.openInPercent;
         }
      }

      @Override
      public String toString() {
         return String.format(
            "SunprotectRoofShadeStatus(validityMask=%s; roofShade=%s; openInPercent=%s)",
            validityMask, roofShade, openInPercent
         );
      }

            
      public Integer getValidityMask() {
         return validityMask;
      }
      
   
      public void setValidityMask(Integer validityMask) {
         this.validityMask = validityMask;
      }

      
      public RoofShadeSide getRoofShade() {
         return roofShade;
      }
      
   
      public void setRoofShade(RoofShadeSide roofShade) {
         this.roofShade = roofShade;
      }

      
      /**
       * Nothing in this class limits openInPercent to 0 through 100, so it holds whatever value it
       * was given.
       */
      public Integer getOpenInPercent() {
         return openInPercent;
      }
      
   
      public void setOpenInPercent(Integer openInPercent) {
         this.openInPercent = openInPercent;
      }
      

      /**
       * Unwraps a <code>SunprotectRoofShadeStatusWrapper</code> into an <code>SunprotectRoofShadeStatus</code>
       *
       * @return the corresponding <code>SunprotectRoofShadeStatus</code> object.
       */
      public SunprotectRoofShadeStatus unwrap() {
         // Only non-null fields are copied into the new message.
         final SunprotectRoofShadeStatus sunProtectRoofShadeStatus = new SunprotectRoofShadeStatus();
         if (this.validityMask != null) {
        	 sunProtectRoofShadeStatus.setValidityMask(this.validityMask);
         }
         
         if (this.roofShade != null) {
        	 sunProtectRoofShadeStatus.setRoofShade(this.roofShade);
         }
         
         if (this.openInPercent != null) {
        	 sunProtectRoofShadeStatus.setOpenInPercent(this.openInPercent);
         }
         
         return sunProtectRoofShadeStatus;
      }

      @Override
      public boolean equals(Object object) {
         if (object == null) {
            return false;
         }

         if (object == this) {
            return true;
         }

         if (!(object instanceof SunprotectRoofShadeStatusWrapper)) {
            return false;
         }

         final SunprotectRoofShadeStatusWrapper other = (SunprotectRoofShadeStatusWrapper) object;
         // The non-short-circuit & evaluates all three comparisons, and the result is true only if
         // every field matches.
         boolean result = true;
         // Note that this implementation is not synchronized.
         result = result & EqualsUtil.equals(validityMask, this, other.getValidityMask(), other);
         result = result & EqualsUtil.equals(roofShade, this, other.getRoofShade(), other);
         result = result & EqualsUtil.equals(openInPercent, this, other.getOpenInPercent(), other);
         return result;
      }

      @Override
      public int hashCode() {
         // Folds the same three fields, in the same order, that equals compares.
         int hash = 17;
         
         hash = HashCodeUtil.hash(hash, this.validityMask, this);
         
         hash = HashCodeUtil.hash(hash, this.roofShade, this);
         
         hash = HashCodeUtil.hash(hash, this.openInPercent, this);
         
         return hash;
      }

      
      /**
       * Tests bit 0x01; a null validityMask reports it as not valid. For
       * example, a mask of 2 makes this return false.
       */
      public Boolean isRoofShadeValid() {
         return (validityMask != null && (0x01 & validityMask) != 0);
      }

      
      /**
       * Tests bit 0x02, which has to be set before openInPercent is read as meaningful. A mask of
       * 2 makes this return true.
       */
      public Boolean isOpenInPercentValid() {
         return (validityMask != null && (0x02 & validityMask) != 0);
      }

      
}
