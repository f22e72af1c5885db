/*
 * Wraps a window's target position, target item bytes and size for conversion to and from the
 * WindowProperties message, as a serializable, mutable bean. The message constructor copies all
 * three fields as they are, while unwrap skips any that are null; equals and hashCode cover the
 * same three fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.WindowProperties;

import java.io.Serializable;

public class WindowPropertiesWrapper implements Serializable {
       /**
       * 1|Target window position
       */

      private Long targetWindowPos;
      /**
       * 2|Target window item
       */

      private byte[] targetWindowItem;
      /**
       * 3|Window size
       */

      private Integer windowSize;

      public WindowPropertiesWrapper() {
    	  
      }

      /**
       * A null message leaves all three fields null.
       */
      public WindowPropertiesWrapper(WindowProperties windowProperties) {
         // Verify all parameters for null pointer
         if (windowProperties != null) {
            
            this.targetWindowPos = windowProperties.targetWindowPos;
            this.targetWindowItem = windowProperties.targetWindowItem;
            this.windowSize = windowProperties.windowSize;
         }
      }

      @Override
      public String toString() {
         // With %s, the byte array is formatted by its type and identity hash, not by its
         // contents.
         return String.format(
            "WindowProperties(targetWindowPos=%s; targetWindowItem=%s; windowSize=%s)",
            targetWindowPos, targetWindowItem, windowSize
         );
      }

            
      public Long getTargetWindowPos() {
         return targetWindowPos;
      }
      
   
      public void setTargetWindowPos(Long targetWindowPos) {
         this.targetWindowPos = targetWindowPos;
      }

      
      public byte[] getTargetWindowItem() {
         return targetWindowItem;
      }
      
   
      public void setTargetWindowItem(byte[] targetWindowItem) {
         this.targetWindowItem = targetWindowItem;
      }

      
      public Integer getWindowSize() {
         return windowSize;
      }
      
   
      public void setWindowSize(Integer windowSize) {
         this.windowSize = windowSize;
      }
      

      /**
       * Unwraps a <code>WindowPropertiesWrapper</code> into an <code>WindowProperties</code>
       *
       * @return the corresponding <code>WindowProperties</code> object.
       */
      public WindowProperties unwrap() {
         // Null fields are skipped, so only set values reach the message setters; for example, a
         // wrapper with just windowSize 10 produces a new message on which only setWindowSize(10)
         // was called.
         final WindowProperties windowProperties = new WindowProperties();
         if (this.targetWindowPos != null) {
        	 windowProperties.setTargetWindowPos(this.targetWindowPos);
         }
         
         if (this.targetWindowItem != null) {
        	 windowProperties.setTargetWindowItem(this.targetWindowItem);
         }
         
         if (this.windowSize != null) {
        	 windowProperties.setWindowSize(this.windowSize);
         }
         
         return windowProperties;
      }

      @Override
      public boolean equals(Object object) {
         if (object == null) {
            return false;
         }

         if (object == this) {
            return true;
         }

         if (!(object instanceof WindowPropertiesWrapper)) {
            return false;
         }

         final WindowPropertiesWrapper other = (WindowPropertiesWrapper) object;
         // Every comparison runs because & does not short-circuit.
         boolean result = true;
         // Note that this implementation is not synchronized.
         result = result & EqualsUtil.equals(targetWindowPos, this, other.getTargetWindowPos(), other);
         result = result & EqualsUtil.equals(targetWindowItem, this, other.getTargetWindowItem(), other);
         result = result & EqualsUtil.equals(windowSize, this, other.getWindowSize(), other);
         return result;
      }

      @Override
      public int hashCode() {
         // The hash seeds at 17 and folds in the three fields in the same order that equals
         // compares them.
         int hash = 17;
         
         hash = HashCodeUtil.hash(hash, this.targetWindowPos, this);
         
         hash = HashCodeUtil.hash(hash, this.targetWindowItem, this);
         
         hash = HashCodeUtil.hash(hash, this.windowSize, this);
         
         return hash;
      }
}
