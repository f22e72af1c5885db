package com.sysalio.connected.internal.remoting.etch;

/**
 * This util class provides some useful methods.
 */
public class EnumUtil {

    /**
     * Maps an int to an enum.
     * 
     * @param aValue
     *            the value.
     * @param aModel
     *            the enum model.
     * @param <T>
     *            the enum.
     * @throws ArrayIndexOutOfBoundsException
     *             if the value is out of the model range.
     * 
     * @return the enum corresponding to the value.
     */
    public static <T extends Enum<?>> T mapEnum(int aValue, Class<T> aModel) {
        // The int is used directly as an array index into the declared constants, so it must equal
        // the ordinal; reordering the enum changes the mapping, and negative values throw as well.
        return aModel.getEnumConstants()[aValue];
    }

    /**
     * Maps an enum to an int.
     * 
     * @param aEnum
     *            the enum to map.
     * @param <T>
     *            the enum to map.
     * 
     * @return the int.
     */
    public static <T extends Enum<?>> int mapEnum(T aEnum) {
        // Inverse of the index lookup above, so a round trip holds only while both sides share the
        // same constant order.
        return aEnum.ordinal();
    }

}
