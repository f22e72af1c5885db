/*
 * Converts the vehicle's sunprotect capabilities, meaning the blinds and roof shades it has,
 * between the message form, where each set is a map, and a serializable wrapper form, where each
 * is a list. The constructor takes the map values into new lists, and unwrap turns each list back
 * into a HashMap keyed by list position. equals and hashCode compare and hash the two lists.
 */
package com.sysalio.connected.sdk.remoting.tc.sunprotect;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.RoofShadeSide;
import com.sysalio.messaging.HeadUnitTypes.SunprotectBlindPosition;
import com.sysalio.messaging.HeadUnitTypes.SunprotectCapabilities;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SunprotectCapabilitiesWrapper implements Serializable {
   /**
       * 1|Blinds
       */

      private List<SunprotectBlindPosition> availBlinds;
      /**
       * 2|Roof shades
       */

      private List<RoofShadeSide> availRoofShades;

      public SunprotectCapabilitiesWrapper() {
    	  
      }

      /**
       * A null message leaves both lists null; each map is converted in its own try block, so a
       * failure on the blinds still lets the roof shades be read.
       */
      public SunprotectCapabilitiesWrapper(SunprotectCapabilities sunprotectCapabilities) {
         // Verify all parameters for null pointer
         if (sunprotectCapabilities != null) {
            
            try {
               if (sunprotectCapabilities.availBlinds != null) {
                  // Values are taken in the map's values() iteration order and the map keys are
                  // dropped; unwrap later assigns new keys 0 to n-1.
                  this.availBlinds = new ArrayList(sunprotectCapabilities.availBlinds.values());
               }
            } catch (java.lang.ClassCastException e) {
               // The exception is logged as a warning and swallowed, leaving availBlinds null.
               Timber.w(e);
            }
            
            try {
               if (sunprotectCapabilities.availRoofShades != null) {
                  this.availRoofShades = new ArrayList(sunprotectCapabilities.availRoofShades.values());
               }
            } catch (java.lang.ClassCastException e) {
               Timber.w(e);
            }
         }
      }

      @Override
      public String toString() {
         return String.format(
            "SunprotectCapabilities(availBlinds=%s; availRoofShades=%s)",
            availBlinds, availRoofShades
         );
      }

            
      public List<SunprotectBlindPosition> getAvailBlinds() {
         return availBlinds;
      }
      
   
      /**
       * The list is stored as given, not copied, so later changes the caller makes to it show up
       * here.
       */
      public void setAvailBlinds(List<SunprotectBlindPosition> availBlinds) {
         this.availBlinds = availBlinds;
      }

      
      public List<RoofShadeSide> getAvailRoofShades() {
         return availRoofShades;
      }
      
   
      public void setAvailRoofShades(List<RoofShadeSide> availRoofShades) {
         this.availRoofShades = availRoofShades;
      }
      

      /**
       * Unwraps a <code>SunprotectCapabilitiesWrapper</code> into an <code>SunprotectCapabilities</code>
       *
       * @return the corresponding <code>SunprotectCapabilities</code> object.
       */
      public SunprotectCapabilities unwrap() {
         final SunprotectCapabilities sunprotectCapabilities = new SunprotectCapabilities();
         if (this.availBlinds != null) {
            // A null list leaves the message map unset, while a non-null empty list yields an
            // empty map.
            Map<Integer, SunprotectBlindPosition> availBlindsMap = new HashMap<Integer, SunprotectBlindPosition>();
            if (this.availBlinds != null) {
               // Keys follow list position: for example, the list [x, y] becomes the map {0: x, 1:
               // y}.
               List<SunprotectBlindPosition> arrayListBlinds = new ArrayList<SunprotectBlindPosition>(this.availBlinds);
               for (int i = 0; i < arrayListBlinds.size(); i++) {
                  availBlindsMap.put(Integer.valueOf(i), arrayListBlinds.get(i));
               }
            }
            sunprotectCapabilities.setAvailBlinds(availBlindsMap);
         }
         if (this.availRoofShades != null) {
            // Uses the same position-keyed conversion as for the blinds.
            Map<Integer, RoofShadeSide> availRoofShadesMap = new HashMap<Integer, RoofShadeSide>();
            if (this.availRoofShades != null) {
               List<RoofShadeSide> arrayListRoofShades = new ArrayList<RoofShadeSide>(this.availRoofShades);
               for (int i = 0; i < arrayListRoofShades.size(); i++) {
                  availRoofShadesMap.put(Integer.valueOf(i), arrayListRoofShades.get(i));
               }
            }
            sunprotectCapabilities.setAvailRoofShades(availRoofShadesMap);
         }
         
         return sunprotectCapabilities;
      }

      @Override
      public boolean equals(Object object) {
         if (object == null) {
            return false;
         }

         if (object == this) {
            return true;
         }

         if (!(object instanceof SunprotectCapabilitiesWrapper)) {
            return false;
         }

         final SunprotectCapabilitiesWrapper other = (SunprotectCapabilitiesWrapper) object;
         boolean result = true;
         // Note that this implementation is not synchronized.
         result = result & EqualsUtil.equals(availBlinds, this, other.getAvailBlinds(), other);
         result = result & EqualsUtil.equals(availRoofShades, this, other.getAvailRoofShades(), other);
         return result;
      }

      @Override
      public int hashCode() {
         int hash = 17;
         
         hash = HashCodeUtil.hash(hash, this.availBlinds, this);
         
         hash = HashCodeUtil.hash(hash, this.availRoofShades, this);
         
         return hash;
      }
}
