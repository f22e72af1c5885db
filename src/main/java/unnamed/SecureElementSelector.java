/*
 * Switches a contactless service on a secure element of a requested type. It finds matching
 * elements, opens a channel to a fixed applet on the single match, sends a set-status command with
 * the target AID and an enable flag, closes the listener, and maps the response to a CRSResponse.
 * Failures become CRSResponse values rather than exceptions. All element access goes through the
 * SecureElementListener given at construction.
 */
package unnamed;

import com.brilavio.deviceagent.CRSResponse;
import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Activates Contactless Remote Service on secure element.
 */
public final class SecureElementSelector {

  public final SecureElementListener secureElementListener;

  public SecureElementSelector(SecureElementListener secureElementListener) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(secureElementListener, "secureElementListener");
    this.secureElementListener = secureElementListener;
  }

  /**
   * There are three outcomes. An open response without success status gives SE_NOT_ACCESSIBLE. Any
   * Exception during open, exchange or close gives COMMAND_WRONG_PROCESSING, including checked
   * exceptions rethrown by exchangeSetStatusApdu. Otherwise the set-status response is parsed.
   */
  public final CRSResponse selectCrs(SecureElement.Type seType, String aid, boolean enable) {
    CRSResponse parseCrsResponse;
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(seType, "seType");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(aid, "aid");
    try {
      if (ApduUtils.endsWithSuccess(openSecureElement(seType))) {
        byte[] setStatusRapdu = exchangeSetStatusApdu(aid, enable);
        // close runs after the exchange and before parsing, and only on the path where the open
        // succeeded.
        secureElementListener.close();
        parseCrsResponse = parseCrsResponse(setStatusRapdu);
      } else {
        AgentLogger.error(TAG, "Cannot select CRS to change contactless service state");
        parseCrsResponse = CRSResponse.SE_NOT_ACCESSIBLE;
      }
    } catch (Exception exception) {
      AgentLogger.error(TAG, "Error when selecting CRS: " + exception.getMessage());
      parseCrsResponse = CRSResponse.COMMAND_WRONG_PROCESSING;
    }
    return parseCrsResponse;
  }

  /**
   * When zero or several elements of the type exist, it returns an empty array rather than
   * choosing one, and selectCrs checks that array like any other open response.
   */
  public final byte[] openSecureElement(SecureElement.Type seType) throws IOException, SecurityException {
    List secureElements = findSecureElements(seType);
    if (secureElements.size() > 1) {
      AgentLogger.error(TAG, "More than one " + seType.name() + " secure element found");
      return new byte[0];
    } else if (!secureElements.isEmpty()) {
      // Opens the fixed applet AID on the id of the single match. A null result fails the not-null
      // check below with an exception.
      byte[] open = secureElementListener.open("A00000015143525300", ((SecureElement) secureElements
          .get(0)).getId());
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(open, "secureElementListener.op\u2026ID, secureElements[0].id)");
      return open;
    } else {
      AgentLogger.error(TAG, "No " + seType.name() + " secure element found");
      return new byte[0];
    }
  }

  public final List<SecureElement> findSecureElements(SecureElement.Type seType) {
    // Keeps only elements whose type equals seType, in discovery order.
    Iterable discoverSecureElements = secureElementListener.discoverSecureElements();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(discoverSecureElements, "secureElementListener.discoverSecureElements()");
    Collection arrayList = new ArrayList();
    for (Object next : discoverSecureElements) {
      SecureElement secureElement = (SecureElement) next;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(secureElement, "it");
      if (secureElement.getType() == seType) {
        arrayList.add(next);
      }
    }
    return (List) arrayList;
  }

  /**
   * Builds the command as the fixed header 80F001, then a status byte (01 to enable, 00 to
   * disable), a data length byte, and data made of 4F, the AID's byte count and the AID.
   */
  public final byte[] buildSetStatusApdu(String aid, boolean enable) {
    String status = enable ? "01" : "00";
    // aid.length()/2 turns hex digits into a byte count, so the AID needs an even number of
    // digits; a 15-digit AID would be counted as 7 bytes.
    String data = "4F" + ApduUtils.toHexByte(aid.length() / 2) + aid;
    // Example: with enable true, a 16-digit AID and two-digit length output, data is 2+2+16 = 20
    // hex digits, so its length byte counts 10 bytes and the command is 80F001, 01, that length,
    // then data.
    byte[] apdu = HexCodec.hexToBytes(
        "80F001" + status + ApduUtils.toHexByte(data.length() / 2) + data);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(apdu, "Hex.stringToBytes(\"\"\"80F001$status$lc$data\"\"\")");
    return apdu;
  }

  /**
   * Any throwable from building or exchanging is rethrown unchanged through sneakyThrow, so an
   * IOException reaches the catch in selectCrs without a throws clause here.
   */
  public final byte[] exchangeSetStatusApdu(String aid, boolean enable) {
    try {
      byte[] buildSetStatusApdu = buildSetStatusApdu(aid, enable);
      byte[] exchangeAPDU = secureElementListener.exchangeAPDU(buildSetStatusApdu);
      AgentLogger.info(TAG, "CRS response: " + HexCodec.toHex(exchangeAPDU));
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(exchangeAPDU, "setStatusRapdu");
      return exchangeAPDU;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Empty responses and anything unrecognised map to NOT_ACTIVATABLE, and a success status maps to
   * SUCCESS.
   */
  public final CRSResponse parseCrsResponse(byte[] rapdu) {
    if (rapdu.length == 0) {
      return CRSResponse.NOT_ACTIVATABLE;
    }
    if (ApduUtils.endsWithSuccess(rapdu)) {
      return CRSResponse.SUCCESS;
    }
    String byteToHex = ApduUtils.byteToHex(rapdu, 0);
    // A failing response is examined further only when its first byte is 61; its third byte then
    // picks the result.
    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) "61", (Object) byteToHex)) {
      byteToHex = ApduUtils.byteToHex(rapdu, 2);
      if (byteToHex != null) {
        // Each hash case is confirmed with equals, so only the exact strings select a result: 4F
        // or A0 give CONFLICTING_PROTOCOL_PARAMETERS, A2 gives NOT_ACTIVATED_FOR_POLICY_REASONS,
        // and A1 or anything else gives NOT_ACTIVATABLE.
        switch (byteToHex.hashCode()) {
          case 1682:
            if (byteToHex.equals("4F")) {
              return CRSResponse.CONFLICTING_PROTOCOL_PARAMETERS;
            }
            break;
          case 2063:
            if (byteToHex.equals("A0")) {
              return CRSResponse.CONFLICTING_PROTOCOL_PARAMETERS;
            }
            break;
          case 2064:
            if (byteToHex.equals("A1")) {
              return CRSResponse.NOT_ACTIVATABLE;
            }
            break;
          case 2065:
            if (byteToHex.equals("A2")) {
              return CRSResponse.NOT_ACTIVATED_FOR_POLICY_REASONS;
            }
            break;
          default:
            break;
        }
      }
      return CRSResponse.NOT_ACTIVATABLE;
    }
    return CRSResponse.NOT_ACTIVATABLE;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw sneakyThrow(...), though the
    // method never returns normally.
    throw (T) thrown;
  }

  static {
    new Companion(null);
    TAG = SecureElementSelector.class.getSimpleName();
  }

  public static final String TAG;

  public static final class Companion {
    public Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

}
