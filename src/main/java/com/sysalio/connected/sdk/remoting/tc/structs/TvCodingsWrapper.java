/*
 * Holds a TV region option and a TV availability switch in a serializable, mutable bean that
 * converts to and from the TvCodings message type. The message constructor copies both public
 * fields, the setters replace them, and unwrap builds a new message from whatever is set at that
 * moment; equals and hashCode cover the same two fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.TvCodings;
import com.sysalio.messaging.HeadUnitTypes.TvRegion;

import java.io.Serializable;

public class TvCodingsWrapper implements Serializable {
   /**
       * 1|Region Option for the TVs
       */

      private TvRegion tvRegion;
      /**
       * 2|TV availability check.
       */

      private OnOff tvAvailability;

      public TvCodingsWrapper() {
    	  
      }

      /**
       * A null message is accepted and leaves both fields null, the same state as the no-argument
       * constructor.
       */
      public TvCodingsWrapper(TvCodings tvCodings) {
         // Verify all parameters for null pointer
         if (tvCodings != null) {
            
            this.tvRegion = tvCodings.tvRegion;
            this.tvAvailability = tvCodings.tvAvailability;
         }
      }

      @Override
      public String toString() {
         return String.format(
            "TvCodings(tvRegion=%s; tvAvailability=%s)",
            tvRegion, tvAvailability
         );
      }

            
      public TvRegion getTvRegion() {
         return tvRegion;
      }
      
   
      public void setTvRegion(TvRegion tvRegion) {
         this.tvRegion = tvRegion;
      }

      
      public OnOff getTvAvailability() {
         return tvAvailability;
      }
      
   
      public void setTvAvailability(OnOff tvAvailability) {
         this.tvAvailability = tvAvailability;
      }
      

      /**
       * Unwraps a <code>TvCodingsWrapper</code> into an <code>TvCodings</code>
       *
       * @return the corresponding <code>TvCodings</code> object.
       */
      public TvCodings unwrap() {
         // Each call builds a new message, so calling a setter on this wrapper afterward does not
         // change a message already returned.
         final TvCodings tvCodings = new TvCodings();
         // Null fields are skipped, so the message setter is never called with null and that field
         // keeps whatever a newly constructed TvCodings holds.
         if (this.tvRegion != null) {
        	 tvCodings.setTvRegion(this.tvRegion);
         }
         
         if (this.tvAvailability != null) {
        	 tvCodings.setTvAvailability(this.tvAvailability);
         }
         
         return tvCodings;
      }

      @Override
      public boolean equals(Object object) {
         if (object == null) {
            return false;
         }

         if (object == this) {
            return true;
         }

         if (!(object instanceof TvCodingsWrapper)) {
            return false;
         }

         // The single & below evaluates both field comparisons even when the first already fails.
         final TvCodingsWrapper other = (TvCodingsWrapper) object;

         // Note that this implementation is not synchronized.
         return EqualsUtil.equals(tvRegion, this, other.getTvRegion(), other)
		& EqualsUtil.equals(tvAvailability, this, other.getTvAvailability(),
				other);
      }

      @Override
      public int hashCode() {
         // The seed 17 is folded with each field in turn, so reordering the two calls below
         // changes the computed hashes.
         int hash = 17;
         
         hash = HashCodeUtil.hash(hash, this.tvRegion, this);
         
         hash = HashCodeUtil.hash(hash, this.tvAvailability, this);
         
         return hash;
      }
}
