/*
 * Turns one JSON message from CDS into a typed car-data value. The text is parsed to a tree, the
 * top-level key and then a key inside it choose a model class, and Gson binds the object to that
 * class. A JSON null or an unrecognised shape yields null. Malformed text or a non-object top
 * level surfaces as a Gson exception. The order of the key checks decides which class wins when
 * several keys are present.
 */
package de.torvatec.connected.lib.a4a.alexa;

import com.sysalio.connected.car.BaseCarDataValue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.a4a.alexa.model.ApiRegistryClientCountChanged;
import de.torvatec.connected.lib.a4a.alexa.model.ApiRegistryFieldRegistration;
import de.torvatec.connected.lib.a4a.alexa.model.CdsError;
import de.torvatec.connected.lib.a4a.alexa.model.IpaDirective;
import de.torvatec.connected.lib.a4a.alexa.model.IpaError;
import de.torvatec.connected.lib.a4a.alexa.model.IpaHello;
import de.torvatec.connected.lib.a4a.alexa.model.IpaMobileClientUserAgent;
import de.torvatec.connected.lib.a4a.alexa.model.IpaStatus;
import de.torvatec.connected.lib.a4a.alexa.model.IpaTokenRequest;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON parser to parse all incoming JSON data from CDS into relevant POJO's ({@link
 * BaseCarDataValue}).
 */
public final class BonAlexaCommunicationEventParser implements IBonAlexaCommunicationEventParser {
  private final Logger logger = LoggerFactory.getLogger("app");

  private static final String IPA_THIRD_PARTY_EVENT_IDENTIFIER =
      "ipaThirdParty";

  private static final String API_REGISTRY_EVENT_IDENTIFIER = "apiRegistry";
  private static final String API_REGISTRY_FIELD_REGISTRATION_IDENTIFIER = "name";
  private static final String STATUS_EVENT_IDENTIFIER = "status";
  private static final String CLIENT_COUNT_CHANGE_EVENT_IDENTIFIER = "message";
  private static final String DIRECTIVE_PAYLOAD_EVENT_IDENTIFIER = "directivePayload";
  private static final String EXTERNAL_ERROR_EVENT_IDENTIFIER = "externalError";
  private static final String INTERNAL_ERROR_EVENT_IDENTIFIER = "internalError";
  private static final String FIELD_HELLO_IDENTIFIER = "hello";
  private static final String FIELD_ERROR_IDENTIFIER = "error";
  private static final String MOBILE_CLIENT_USER_AGENT_EVENT_IDENTIFIER = "mobileClientUserAgent";
  private static final String REFRESH_OMC_TOKEN_REQUEST_EVENT_IDENTIFIER = "refreshOmcTokenRequest";

  public static final Companion Companion = new Companion(null);

  @Override public BaseCarDataValue parse(final String json) {
    logger.debug("Parsing JSON: " + json);


    /* Parse JSON tree */
    final JsonElement jsonTree = new JsonParser().parse(json);

    // A literal null document parses to JsonNull rather than an object, so it is logged and null
    // is returned before getAsJsonObject would fail.
    if (jsonTree instanceof JsonNull) {
      logger.error("Invalid JSON provided: " + json);
      return null;
    }

    Intrinsics.checkExpressionValueIsNotNull(jsonTree, "jsonTree");
    // Gson throws IllegalStateException here if the top level is an array or a primitive.
    JsonObject jsonObject = jsonTree.getAsJsonObject();


    /* Identify the CDS data type. Same data types with different data are combined into one class.
     * (e.g.: in case of `apiRegistry` the data type can be `ApiRegistryFieldRegistration` or
     * `ApiRegistryClientCountChanged`). */
    Type cdsDataType = null;

    // ipaThirdParty is tested before apiRegistry and error. So
    // {"ipaThirdParty":{...},"error":{...}} is read as an Ipa type, never as CdsError.
    if (jsonObject.has(IPA_THIRD_PARTY_EVENT_IDENTIFIER)) {
      // getAsJsonObject throws if the member's value is not itself an object.
      final JsonObject elementEvent = jsonObject.getAsJsonObject(IPA_THIRD_PARTY_EVENT_IDENTIFIER);

      // Inner keys are tried in a fixed order. An event holding both status and hello maps to
      // IpaHello. One holding internalError plus directivePayload maps to IpaDirective. An event
      // with none of these keys leaves the type null.
      if (elementEvent.has(FIELD_HELLO_IDENTIFIER)) {
        cdsDataType = IpaHello.class;
      } else if (elementEvent.has(DIRECTIVE_PAYLOAD_EVENT_IDENTIFIER)) {
        cdsDataType = IpaDirective.class;
      } else if (elementEvent.has(REFRESH_OMC_TOKEN_REQUEST_EVENT_IDENTIFIER)) {
        cdsDataType = IpaTokenRequest.class;
      } else if (elementEvent.has(STATUS_EVENT_IDENTIFIER)) {
        cdsDataType = IpaStatus.class;
      } else if (elementEvent.has(MOBILE_CLIENT_USER_AGENT_EVENT_IDENTIFIER)) {
        cdsDataType = IpaMobileClientUserAgent.class;
      } else if (elementEvent.has(INTERNAL_ERROR_EVENT_IDENTIFIER)
          || elementEvent.has(EXTERNAL_ERROR_EVENT_IDENTIFIER)) {
        cdsDataType = IpaError.class;
      }
    } else if (jsonObject.has(API_REGISTRY_EVENT_IDENTIFIER)) {
      final JsonObject elementEvent = jsonObject.getAsJsonObject(API_REGISTRY_EVENT_IDENTIFIER);

      // message is checked before name, so {"apiRegistry":{"message":..,"name":..}} becomes
      // ApiRegistryClientCountChanged.
      if (elementEvent.has(CLIENT_COUNT_CHANGE_EVENT_IDENTIFIER)) {
        cdsDataType = ApiRegistryClientCountChanged.class;
      } else if (elementEvent.has(API_REGISTRY_FIELD_REGISTRATION_IDENTIFIER)) {
        cdsDataType = ApiRegistryFieldRegistration.class;
      }
    } else if (jsonObject.has(FIELD_ERROR_IDENTIFIER)) {
      cdsDataType = CdsError.class;
    }

    if (cdsDataType != null) {
      final Gson gson = new Gson();
      // The whole object is bound, outer key included, so model fields are matched against
      // ipaThirdParty, apiRegistry or error rather than the inner event; a new Gson is built per
      // call.
      return gson.fromJson(jsonObject, cdsDataType);
    }
    // Also reached when a known top-level key is present but none of its inner keys matched.
    return null;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
