package com.sysalio.connected.internal.ui.util;

/**
 * Helper class for communication with HMI.
 */
public class HmiHelper {

   /**
    * Converts primitive values from IDrive to its Integer expression. Currently Integer, Short and
    * Byte are supported.
    * 
    * @param primitiveObject
    *           The primitive Idrive Object.
    * @return -1 if the passed object is null or not supported
    */
   public static int convertPrimitiveToInteger(Object primitiveObject) {
      // Starts as -1 so null, Long, Double or any other type falls through unchanged; callers
      // cannot tell this from a real value of -1.
      int result = -1;
      // Byte and Short widen with sign kept, so a Byte of -1 also yields -1.
      if (primitiveObject instanceof Byte) {
         Byte primitiveByteObject = (Byte) primitiveObject;
         result = primitiveByteObject.intValue();
      } else if (primitiveObject instanceof Short) {
         Short primitiveShortObject = (Short) primitiveObject;
         result = primitiveShortObject.intValue();
      } else if (primitiveObject instanceof Integer) {
         Integer primitiveIntegerObject = (Integer) primitiveObject;
         result = primitiveIntegerObject.intValue();
      }
      return result;
   }
}
