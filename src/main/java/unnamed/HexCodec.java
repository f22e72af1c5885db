/*
 * Stateless static helpers; hexToBytes reads either case, while toHex always writes upper case.
 */
package unnamed;

/**
 * Converts between bytes and upper-case hex text.
 */
public final class HexCodec {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexCodec() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask is needed because >> sign-extends; for b = -1 (0xFF), (b >> 4) & 0x0F is
            // 15, which gives "FF".
            hex.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return hex.toString();
    }

    /**
     * Reads two hex digits per byte, upper or lower case.
     */
    public static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last character; "ABC" yields one byte.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Example: "80" parses to 128 and the cast makes it -128. A non-hex pair throws
            // NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
