/*
 * Parses one line of a CDS recording back into a value object. fromJson skips # marker lines,
 * reads the fields under the recording key and returns null for any line it cannot read, so
 * callers can simply skip null results. The public constants are the field names shared with
 * CdsRecorder's output.
 */
package com.sysalio.connected.core.car;

import com.sysalio.connected.internal.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CdsRecording {
    /** logger */
    private static final Logger sLogger = Logger
            .getLogger("connected.library.cds");


    public static final String JSON_RECORDING_NAME = "item";
    public static final String JSON_KEY_DATE       = "date";
    public static final String JSON_KEY_DELTA      = "delta";
    public static final String JSON_KEY_INFO       = "info";

    public static final String JSON_KEY_NAME       = "name";
    public static final String JSON_KEY_PROPERTY   = "property";
    public static final String JSON_KEY_TYPE       = "type";
    public static final String JSON_KEY_UNIX_ABS_TIME = "abs";

    /**
     * Must match the recorder's date pattern, or the date field fails to parse and the whole line
     * is rejected.
     */
    public static final String DATE_FORMAT         = "dd.MM.yyyy HH:mm:ss";

    public long delta;
    public String name;
    public int type;
    public String value;
    public Date timestamp;
    /**
     * Boxed so it stays null for lines without an abs field.
     */
    public Long unixTime;
    public String info;

    public CdsRecording(long delta, String name, int type, String value,
            Date timestamp, Long unixTime, String info) {
        super();
        this.delta = delta;
        this.name = name;
        this.type = type;
        this.value = value;
        this.timestamp = timestamp;
        this.unixTime  = unixTime;
        this.info = info;
    }
    
    public static CdsRecording fromJson(String jsonLine) {
        CdsRecording recording = null;
        
        // Marker lines such as the recorder's begin and end times yield null without logging.
        if (jsonLine.startsWith("#")) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(jsonLine);
            JSONObject object = json.getJSONObject(JSON_RECORDING_NAME);
            
            // delta, name, type and property are required; a missing one throws JSONException and
            // the line is dropped. getLong and getInt also accept numeric strings, which is how
            // the recorder quotes delta, type and abs.
            long delta = object.getLong(JSON_KEY_DELTA);
            String name = object.getString(JSON_KEY_NAME);
            int type = object.getInt(JSON_KEY_TYPE);
            String value = object.getString(JSON_KEY_PROPERTY);
        
            Long unixTime = null; 
            if (object.has(JSON_KEY_UNIX_ABS_TIME)) {
                unixTime = object.getLong(JSON_KEY_UNIX_ABS_TIME);
            }

            Date timestamp = null;
            if (object.has(JSON_KEY_DATE)) {
                String dateString = object.getString(JSON_KEY_DATE);
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                
                // The date is read in the device's default time zone; the Calendar step returns
                // the same instant.
                Calendar cal = Calendar.getInstance();
                Date initialDate = sdf.parse(dateString);
                cal.setTime(initialDate);
                timestamp = cal.getTime();
            }

            String info = null;
            if (object.has(JSON_KEY_INFO)) {
                info = object.getString(JSON_KEY_INFO);
            }
            
            recording = new CdsRecording(delta, name, type, value, timestamp, unixTime, info);
        } catch (JSONException e) {
            sLogger.w(e, "Failed to convert CDS value '%s'", jsonLine);
        } catch (ParseException e) {
            sLogger.w(e, "Failed to convert CDS value '%s'", jsonLine);
        }

        return recording;
    }
}
