/*
 * Wraps a single Integer year so it can be serialized and converted to and from the Year message
 * type; unwrap, equals and hashCode all depend on that one field.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.Year;

import java.io.Serializable;

public class YearWrapper implements Serializable {
   /**
       * 1|Year
       */

      private Integer year;

      public YearWrapper() {
    	  
      }

      /**
       * A null message leaves year null, which unwrap then skips, so the rebuilt Year keeps its
       * default.
       */
      public YearWrapper(Year year) {
         // Verify all parameters for null pointer
         if (year != null) {
            
            this.year = year.year;
         }
      }

      @Override
      public String toString() {
         return String.format(
            "Year(year=%s)",
            year
         );
      }

            
      public Integer getYear() {
         return year;
      }
      
   
      public void setYear(Integer year) {
         this.year = year;
      }
      

      /**
       * Unwraps a <code>YearWrapper</code> into an <code>Year</code>
       *
       * @return the corresponding <code>Year</code> object.
       */
      public Year unwrap() {
         // A new Year is built on each call, and setYear is called only for a non-null year.
         final Year year = new Year();
         if (this.year != null) {
        	 year.setYear(this.year);
         }
         
         return year;
      }

      @Override
      public boolean equals(Object object) {
         if (object == null) {
            return false;
         }

         if (object == this) {
            return true;
         }

         if (!(object instanceof YearWrapper)) {
            return false;
         }

         final YearWrapper other = (YearWrapper) object;

         // Note that this implementation is not synchronized.
         return EqualsUtil.equals(year, this, other.getYear(), other);
      }

      @Override
      public int hashCode() {
         // Seeds with 17 and folds in the one field, the same field that equals compares.
         int hash = 17;
         
         hash = HashCodeUtil.hash(hash, this.year, this);
         
         return hash;
      }
}
