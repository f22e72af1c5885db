/*
 * Represents an APDU response given as bytes, as a hex string, or both. Construction trims and
 * validates the input, then fills in whichever form is missing, so the later accessors can read
 * byteArrayCommand directly. The last two bytes are the status bytes SW1 and SW2, which are
 * combined into the status word used by isSuccess and toString. Everything before them is the
 * payload, which getPayloadValue reads as a number.
 */
package com.torvatec.apdu

class ResponseApdu(private var byteArrayCommand: ByteArray = ByteArray(0), private var hexadecimalCommand: String = "") {

    private val hexChars = "0123456789ABCDEF"
    private val successSw = 0x9000
    private val trailerLength = 2
    private val minLength = 2
    private val minHexLength = 4

    /**
     * validate has to run first, because it trims the hex string and rejects any input that
     * normalize could not convert.
     */
    init {
        validate()
        normalize()
    }

    fun getData() = byteArrayCommand
    fun getHexString() = hexadecimalCommand

    /**
     * With more than two bytes the trailer is stripped; with exactly two bytes there is no
     * payload. Example: 01 90 00 yields [01].
     */
    fun getPayload(): ByteArray =
        if (byteArrayCommand.size > minLength) {
            byteArrayCommand.copyOfRange(0, byteArrayCommand.size - trailerLength)
        } else ByteArray(0)

    /**
     * Masking with 0xFF turns the signed byte into the range 0..255, e.g. byte -112 becomes 0x90.
     */
    fun getSw1() = byteArrayCommand[byteArrayCommand.size - trailerLength].toInt() and 0xFF
    fun getSw2() = byteArrayCommand[byteArrayCommand.size - trailerLength + 1].toInt() and 0xFF

    /**
     * Example: SW1 0x90 and SW2 0x00 give 0x9000.
     */
    fun getStatusWord() = (getSw1() shl 8) or getSw2()

    override fun toString(): String {
        return "ResponseAPDU: ${byteArrayCommand.size} bytes, SW=" + Integer.toHexString(getStatusWord())
    }

    fun getPayloadValue(): Long {
        val payload = getPayload()
        return if (payload.isNotEmpty()) {
            // Builds the payload's hex text and parses it in base 16, so 01 2C gives 300. More
            // than eight bytes, or eight bytes starting at 0x80 or above, exceed Long and make
            // toLong throw.
            val stringBuilder = payload.fold(StringBuilder()) { stringBuilder, byte ->
                stringBuilder.append(String.format("%02X", (byte.toInt() and 0xFF).toByte()))
            }
            stringBuilder.toString().toLong(16)
        } else 0
    }

    fun isSuccess(): Boolean {
        return getStatusWord() == successSw
    }

    /**
     * Converts any hexadecimal value to ByteArray
     */
    private fun hexToBytes(hexa: String): ByteArray {
        val bytes = ByteArray(hexa.length / 2)
        for (i in hexa.indices step 2) {
            // The first character of each pair is the high nibble, so "9A" gives (9 shl 4) or 10,
            // i.e. 0x9A. An even length is assumed, and validate enforces it on the path that
            // calls this.
            bytes[i / 2] = ((hexChars.indexOf(hexa[i], ignoreCase = true) shl 4) or hexChars.indexOf(hexa[i + 1], ignoreCase = true)).toByte()
        }
        return bytes
    }

    /**
     * Converts a ByteArray to a hexadecimal String
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val result = StringBuffer()

        for (b in bytes) {
            // Writes the high nibble first and in uppercase, so byte -1 becomes "FF".
            val higher = (b.toInt() and 0xf0) ushr 4
            result.append(hexChars[higher])
            val lower = b.toInt() and 0x0f
            result.append(hexChars[lower])
        }

        return result.toString()
    }

    private fun validate() {
        // Trimming first keeps surrounding spaces out of the length and character checks.
        hexadecimalCommand = hexadecimalCommand.trim()

        if (hexadecimalCommand.isEmpty() && byteArrayCommand.isEmpty())
            throw IllegalArgumentException("Either hexadecimalCommand or byteCommand has to be set.")

        if (hexadecimalCommand.isEmpty() && byteArrayCommand.size < minLength)
            throw IllegalArgumentException("byteArrayCommand must be at least 2 bytes long.")

        // A hex string given alone needs at least four characters, one pair for each status byte;
        // "9000" passes and "900" does not.
        if (byteArrayCommand.isEmpty() && hexadecimalCommand.length < minHexLength)
            throw IllegalArgumentException("hexadecimalCommand must be at least 2 characters long.")

        if (hexadecimalCommand.length < minHexLength && byteArrayCommand.size < minLength)
            throw IllegalArgumentException("hexadecimalCommand must have at least 4 characters " +
                    "and byteArrayCommand must be at least 2 bytes long.")

        // An odd length matters only when the hex string will be converted, that is when the byte
        // array is too short.
        if (byteArrayCommand.size < minLength && hexadecimalCommand.length % 2 != 0)
            throw IllegalArgumentException("hexadecimalCommand must have at least 4 characters " +
                    "and its length has to be a multiple of 2.")

        // Check whether hexadecimalCommand contains valid characters
        for (char in hexadecimalCommand)
            // Each character is uppercased before the lookup, so lowercase digits pass.
            if (!hexChars.contains(char.uppercaseChar())) throw IllegalArgumentException("HexadecimalCommand contains invalid characters.")
    }

    private fun normalize() {
        // Rebuilds the hex from the bytes when the hex is short; otherwise rebuilds the bytes from
        // the hex when the bytes are short. When both are long enough, each is kept as given.
        if (hexadecimalCommand.isEmpty() || hexadecimalCommand.length < minHexLength) {
            hexadecimalCommand = bytesToHex(byteArrayCommand)
        } else if (byteArrayCommand.isEmpty() || byteArrayCommand.size < minLength) {
            byteArrayCommand = hexToBytes(hexadecimalCommand)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The stored hex is compared as text, so an instance built from "6a82" does not equal one
        // built from the same bytes, whose hex is uppercase.
        if (other is ResponseApdu) {
            // Arrays are compared by content here, matching hashCode, so two instances with equal
            // contents in separate arrays are equal.
            if (this.byteArrayCommand.contentEquals(other.byteArrayCommand) && this.hexadecimalCommand == other.hexadecimalCommand) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        var result = byteArrayCommand.contentHashCode()
        result = 31 * result + hexadecimalCommand.hashCode()
        return result
    }
}
