/*
 * Tracks which AID currently has a channel open on one secure element and switches channels only
 * when a different AID is requested, closing the previous one first. Callers pass an AID per
 * command or script; a null or unchanged AID leaves the current channel as it is and returns an
 * empty array. Failures while switching are turned into a ScriptException carrying a reason code
 * derived from the exception type and message.
 */
package unnamed;

import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.SecureElementListener;
import com.brilavio.deviceagent.error.DAScriptError;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelManager {
    public final SecureElementListener secureElementListener;
    /**
     * Null means no channel is open; set before each select and cleared by closeChannel.
     */
    public String selectedAid;
    public final String logTag;
    public final DeviceAgentListener deviceAgentListener;
    public final String secureElementId;

    public ChannelManager(SecureElementListener secureElementListener, String secureElementId, String selectedAid, DeviceAgentListener deviceAgentListener) {
        this.secureElementListener = secureElementListener;
        this.secureElementId = secureElementId;
        this.selectedAid = selectedAid;
        this.deviceAgentListener = deviceAgentListener;
        this.logTag = ChannelManager.class.getSimpleName();
    }

    /**
     * Bit 4 of defaultsMask replaces selectedAid with null; the marker argument is unused.
     */
    public ChannelManager(SecureElementListener secureElementListener, String secureElementId, String selectedAid, DeviceAgentListener deviceAgentListener, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this(secureElementListener, secureElementId, (defaultsMask & 4) != 0 ? null : selectedAid, deviceAgentListener);
    }

    public ChannelManager(SecureElementListener secureElementListener, String secureElementId, DeviceAgentListener deviceAgentListener) {
        this(secureElementListener, secureElementId, null, deviceAgentListener, 4, null);
    }

    public final byte[] openChannel(String aid) {
        try {
            if (aid != null) {
                if (!Intrinsics.areEqual(aid, selectedAid)) {
                    try {
                        if (selectedAid != null) {
                            closeChannel();
                        }

                        // Recorded before the select, so it holds the new AID even when selectAid
                        // throws.
                        selectedAid = aid;
                        return selectAid(secureElementId, aid);
                    } catch (Exception e) {
                        String reason = errorReason(e);
                        ErrorDetail errorDetail = new ErrorDetail(e, "Opening channel failed because of " + e.getMessage());
                        throw new ScriptException(errorDetail, reason);
                    }
                }

                return new byte[0];
            }

            return new byte[0];
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Case-sensitive substring match on the message, so "6A82" in upper case is not recognised; a
     * null message gives false.
     */
    public final boolean isAidNotFound(Exception exception) {
        boolean result = false;
        String message = exception.getMessage();
        if (message != null) {
            if (kotlin.text.StringsKt.contains(message, "6a82", false) || kotlin.text.StringsKt.contains(message, "AID out of range", false) || kotlin.text.StringsKt.contains(message, "Applet with the defined aid does not exist in the SE", false)
            ) {
                result = true;
            }
        }
        return result;
    }

    public final void closeChannelIfOpen() {
        if (selectedAid != null) {
            closeChannel();
        }

    }

    /**
     * A SecurityException gives "security-error"; an IOException whose message matches
     * isAidNotFound gives "unknown-application"; everything else, including an IOException with
     * another message, gives "unavailable-se".
     */
    public final String errorReason(Exception e) {
        if (e instanceof SecurityException) {
            return "security-error";
        } else {
            return e instanceof IOException && isAidNotFound(e) ? "unknown-application" : "unavailable-se";
        }
    }

    public final byte[] selectAid(String seIdentifier, String aid) throws IOException {
        // Note the argument order: AID first, then the secure element identifier.
        byte[] selectResponse = this.secureElementListener.open(aid, seIdentifier);
        AgentLogger.debug(this.logTag, "select AID response: " + HexCodec.toHex(selectResponse));
        return selectResponse;
    }

    /**
     * selectedAid is cleared here, so the same aid can be opened again afterwards.
     */
    public final void closeChannel() {
        try {
            // A false return from close is reported to the device agent listener, while an
            // IOException is only logged; selectedAid is cleared in both cases.
            if (!secureElementListener.close()) {
                deviceAgentListener.scriptError(DAScriptError.CLOSE_CHANNEL_ERROR);
            }
        } catch (IOException e) {
            AgentLogger.error(logTag, "Exception while closing channel: " + e.getMessage());
        }
        selectedAid = null;

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
