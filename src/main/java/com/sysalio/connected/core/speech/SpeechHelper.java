/*
 * Parses the JSON value of the hmi.tts car data property into a SpeechEngineInformation.
 * convertFromJson first checks the top-level error code and only then reads the fields of the
 * nested TTSState object. Malformed JSON or a missing field is logged and yields null instead of
 * an exception.
 */
package com.sysalio.connected.core.speech;

import com.sysalio.connected.CarException;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechHelper {

    private static final Logger logger = Logger.getLogger("connected.library.speech");

    /**
     * Returns null both when the payload carries a non-zero error and when parsing fails, so
     * callers cannot tell the two apart.
     */
    public static SpeechEngineInformation convertFromJson(String json) {
        SpeechEngineInformation result = null;

        try {
            JSONObject object = new JSONObject(json);

            if (!isError(object)) {
                result = fromJson(object);
            }
        } catch (JSONException e) {
            logger.e(e, "Failed to convert CDS value '%s'", json);
        }
        return result;
    }

    private static SpeechEngineInformation fromJson(JSONObject object) throws JSONException {

        // Each getInt and getString below throws JSONException if its key is missing or has the
        // wrong type, and convertFromJson turns that into null.
        JSONObject speechEngineObject = object.getJSONObject("TTSState");
        // Get the state
        int state = speechEngineObject.getInt("state");
        SpeechManager.SpeechEngineState engineState = SpeechManager.SpeechEngineState.fromInteger(state);

        // Get currentblock
        int currentBlock = speechEngineObject.getInt("currentblock");

        // Get blocks
        int blocks = speechEngineObject.getInt("blocks");

        // Get type
        String type = speechEngineObject.getString("type");

        // Get languageavailable
        Boolean langAvailable = toBoolean(speechEngineObject.getInt("languageavailable"));

        // A languageavailable value other than 0 or 1 makes toBoolean return null, which is stored
        // as false; e.g. 2 gives false.
        SpeechEngineInformation speechEngineInformation = new SpeechEngineInformation(engineState,
                currentBlock, blocks, type,
                langAvailable == null ? false : langAvailable.booleanValue());

        return speechEngineInformation;
    }

    /**
     * optInt returns 0 when error is absent or not numeric, so payloads without an error field
     * count as success. Every non-zero code, known or not, counts as an error; the known codes
     * only choose the warning text.
     */
    private static boolean isError(JSONObject json) {
        int error = json.optInt("error");

        boolean result = true;

        switch (error) {
            case 0:
                result = false;
                break;

            case CarException.ERROR_RM_CDS_INVALID_PROPERTY:
                logger.w("Property '%s' is invalid", CarData.toName(CarData.Hmi.TTS));
                break;
            case CarException.ERROR_RM_CDS_PROPERTY_UNAVAILABLE:
                logger.w("Property '%s' is unavailable", CarData.toName(CarData.Hmi.TTS));
                break;
            case CarException.ERROR_RM_CDS_PROPERTY_FORBIDDEN:
                logger.w("Access denied to property '%s'", CarData.toName(CarData.Hmi.TTS));
                break;
            default:
                logger.w("Received unknown error code '%d'", error);
                break;
        }
        return result;
    }

    /**
     * Converts a JSON represented boolean to a Java boolean type.
     * <p>
     * The conversion is as follows:<br>
     * <li>{@code 0} to {@code false}</li> <li>{@code 1} to {@code true}</li>
     * </p>
     *
     * @param value the value to be converted
     * @return one of {@code null}, {@code true} or {@code false}
     */
    private static Boolean toBoolean(int value) {

        if (value == 0) {
            return Boolean.FALSE;
        } else if (value == 1) {
            return Boolean.TRUE;
        }

        return null;
    }
}
