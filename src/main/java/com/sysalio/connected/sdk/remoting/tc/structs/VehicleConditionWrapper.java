/*
 * Carries a vehicle condition record between the VehicleCondition message type and client code as
 * a serializable, mutable bean: a CRC, an alive counter, base and functional partial-network
 * controls, a vehicle status and its qualifier. The message constructor copies the six public
 * fields, the setters replace them one by one, and unwrap rebuilds a new message from the current
 * values. equals and hashCode walk the same six fields in the same order, so a field added here
 * has to be added to the constructor, unwrap, toString, equals and hashCode together.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.CommunicationStatus;
import com.sysalio.messaging.HeadUnitTypes.SignalQualifier;
import com.sysalio.messaging.HeadUnitTypes.VehicleCondition;
import com.sysalio.messaging.HeadUnitTypes.VehicleStatus;

import java.io.Serializable;

public class VehicleConditionWrapper implements Serializable {
   /**
       * 1|Vehicle condition CRC
       */

      private Short cRCConditionVehicle;
      /**
       * 2|Vehicle condition alive counter
       */

      private Short aliveConditionVehicle;
      /**
       * 3|Control of the base partial networks
       */

      private CommunicationStatus controlBasePartialNetworks;
      /**
       * 4|Control of the functional partial networks
       */

      private Integer controlFunctionalPartialNetworks;
      /**
       * 5|Vehicle status
       */

      private VehicleStatus statusConditionVehicle;
      /**
       * 6|Qualifier for the vehicle status
       */

      private SignalQualifier qualifierStatusConditionVehicle;

      public VehicleConditionWrapper() {
    	  
      }

      /**
       * A null message leaves all six fields null, matching the no-argument constructor; otherwise
       * each field is copied as is, nulls included.
       */
      public VehicleConditionWrapper(VehicleCondition vehicleCondition) {
         // Verify all parameters for null pointer
         if (vehicleCondition != null) {
            
            this.cRCConditionVehicle = vehicleCondition.cRCConditionVehicle;
            this.aliveConditionVehicle = vehicleCondition.aliveConditionVehicle;
            this.controlBasePartialNetworks = vehicleCondition.controlBasePartialNetworks;
            this.controlFunctionalPartialNetworks = vehicleCondition.controlFunctionalPartialNetworks;
            this.statusConditionVehicle = vehicleCondition.statusConditionVehicle;
            this.qualifierStatusConditionVehicle = vehicleCondition.qualifierStatusConditionVehicle;
         }
      }

      @Override
      public String toString() {
         // The six %s placeholders must stay matched to the six arguments; a placeholder without
         // an argument makes String.format throw MissingFormatArgumentException.
         return String.format(
            "VehicleCondition(cRCConditionVehicle=%s; aliveConditionVehicle=%s; controlBasePartialNetworks=%s; controlFunctionalPartialNetworks=%s; statusConditionVehicle=%s; qualifierStatusConditionVehicle=%s)",
            cRCConditionVehicle, aliveConditionVehicle, controlBasePartialNetworks, controlFunctionalPartialNetworks, statusConditionVehicle, qualifierStatusConditionVehicle
         );
      }

            
      public Short getCRCConditionVehicle() {
         return cRCConditionVehicle;
      }
      
   
      /**
       * Accepts null, which unwrap later treats as not set.
       */
      public void setCRCConditionVehicle(Short cRCConditionVehicle) {
         this.cRCConditionVehicle = cRCConditionVehicle;
      }

      
      public Short getAliveConditionVehicle() {
         return aliveConditionVehicle;
      }
      
   
      public void setAliveConditionVehicle(Short aliveConditionVehicle) {
         this.aliveConditionVehicle = aliveConditionVehicle;
      }

      
      public CommunicationStatus getControlBasePartialNetworks() {
         return controlBasePartialNetworks;
      }
      
   
      public void setControlBasePartialNetworks(CommunicationStatus controlBasePartialNetworks) {
         this.controlBasePartialNetworks = controlBasePartialNetworks;
      }

      
      public Integer getControlFunctionalPartialNetworks() {
         return controlFunctionalPartialNetworks;
      }
      
   
      public void setControlFunctionalPartialNetworks(Integer controlFunctionalPartialNetworks) {
         this.controlFunctionalPartialNetworks = controlFunctionalPartialNetworks;
      }

      
      public VehicleStatus getStatusConditionVehicle() {
         return statusConditionVehicle;
      }
      
   
      public void setStatusConditionVehicle(VehicleStatus statusConditionVehicle) {
         this.statusConditionVehicle = statusConditionVehicle;
      }

      
      public SignalQualifier getQualifierStatusConditionVehicle() {
         return qualifierStatusConditionVehicle;
      }
      
   
      public void setQualifierStatusConditionVehicle(SignalQualifier qualifierStatusConditionVehicle) {
         this.qualifierStatusConditionVehicle = qualifierStatusConditionVehicle;
      }
      

      /**
       * Unwraps a <code>VehicleConditionWrapper</code> into an <code>VehicleCondition</code>
       *
       * @return the corresponding <code>VehicleCondition</code> object.
       */
      public VehicleCondition unwrap() {
         // Starts from a new message on each call, so a message returned earlier is not affected
         // by later setter calls on this wrapper.
         final VehicleCondition vehicleCondition = new VehicleCondition();
         // Each field is copied only when non-null; for example, a wrapper with only
         // aliveConditionVehicle set yields a message on which only setAliveConditionVehicle was
         // called, while the other five fields keep the values of a new VehicleCondition.
         if (this.cRCConditionVehicle != null) {
        	 vehicleCondition.setCRCConditionVehicle(this.cRCConditionVehicle);
         }
         
         if (this.aliveConditionVehicle != null) {
        	 vehicleCondition.setAliveConditionVehicle(this.aliveConditionVehicle);
         }
         
         if (this.controlBasePartialNetworks != null) {
        	 vehicleCondition.setControlBasePartialNetworks(this.controlBasePartialNetworks);
         }
         
         if (this.controlFunctionalPartialNetworks != null) {
        	 vehicleCondition.setControlFunctionalPartialNetworks(this.controlFunctionalPartialNetworks);
         }
         
         if (this.statusConditionVehicle != null) {
        	 vehicleCondition.setStatusConditionVehicle(this.statusConditionVehicle);
         }
         
         if (this.qualifierStatusConditionVehicle != null) {
        	 vehicleCondition.setQualifierStatusConditionVehicle(this.qualifierStatusConditionVehicle);
         }
         
         return vehicleCondition;
      }

      @Override
      public boolean equals(Object object) {
         if (object == null) {
            return false;
         }

         if (object == this) {
            return true;
         }

         if (!(object instanceof VehicleConditionWrapper)) {
            return false;
         }

         final VehicleConditionWrapper other = (VehicleConditionWrapper) object;
         // result starts true and is ANDed with each field comparison using the non-short-circuit
         // &, so all six comparisons run and any single mismatch makes the result false.
         boolean result = true;
         // Note that this implementation is not synchronized.
         result = result & EqualsUtil.equals(cRCConditionVehicle, this, other.getCRCConditionVehicle(), other);
         result = result & EqualsUtil.equals(aliveConditionVehicle, this, other.getAliveConditionVehicle(), other);
         result = result & EqualsUtil.equals(controlBasePartialNetworks, this, other.getControlBasePartialNetworks(), other);
         result = result & EqualsUtil.equals(controlFunctionalPartialNetworks, this, other.getControlFunctionalPartialNetworks(), other);
         result = result & EqualsUtil.equals(statusConditionVehicle, this, other.getStatusConditionVehicle(), other);
         result = result & EqualsUtil.equals(qualifierStatusConditionVehicle, this, other.getQualifierStatusConditionVehicle(), other);
         return result;
      }

      @Override
      public int hashCode() {
         // Starting at 17, each field is folded into the running hash by HashCodeUtil in
         // declaration order, using the same fields that equals compares.
         int hash = 17;
         
         hash = HashCodeUtil.hash(hash, this.cRCConditionVehicle, this);
         
         hash = HashCodeUtil.hash(hash, this.aliveConditionVehicle, this);
         
         hash = HashCodeUtil.hash(hash, this.controlBasePartialNetworks, this);
         
         hash = HashCodeUtil.hash(hash, this.controlFunctionalPartialNetworks, this);
         
         hash = HashCodeUtil.hash(hash, this.statusConditionVehicle, this);
         
         hash = HashCodeUtil.hash(hash, this.qualifierStatusConditionVehicle, this);
         
         return hash;
      }
}
