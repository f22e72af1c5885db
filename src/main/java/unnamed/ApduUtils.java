/*
 * Static helpers that convert APDU data between byte arrays and hex text, using HexCodec and the
 * stream library's list mapping.
 */
package unnamed;

import java.util.List;

public abstract class ApduUtils {

    public static List<byte[]> hexStringsToBytes(List<String> hexStrings) {
        return mapList(hexStrings, HexCodec::hexToBytes);
    }

    public static List<String> bytesToHexStrings(List<byte[]> hexBytes) {
        return mapList(hexBytes, HexCodec::toHex);
    }

    /**
     * Tests whether the hex text ends in 9000, the ISO 7816 success status word.
     */
    public static boolean endsWithSuccess(byte[] response) {
        return HexCodec.toHex(response).endsWith("9000");
    }

    public static String toHexByte(int hexCode) {
        return String.format("%02X", hexCode);
    }


    /**
     * Converts only the byte at idx; an idx outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String byteToHex(byte[] bytes, int idx) {
        return HexCodec.toHex(new byte[]{bytes[idx]});
    }

    public static <F, T> List<T> mapList(List<F> aList, com.annimon.stream.function.Function<F, T> mapFunction) {
        return com.annimon.stream.Stream.of(aList).map(mapFunction).collect(com.annimon.stream.Collectors.toList());
    }

}
