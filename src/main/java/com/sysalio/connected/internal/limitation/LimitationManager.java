/*
 * Wraps the head unit's limitation service: the constructor opens one adapter handle, getSummary
 * fetches the JSON memory summary through it and turns the hmi-process entry into a
 * LimitationSummary, and destroy disposes that handle. The handle is fixed for the object's life
 * and is not cleared by destroy.
 */
package com.sysalio.connected.internal.limitation;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.CarException;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LimitationManager {

    private static final String JSON_OBJECT_SUMMARY = "summary";

    private static final String JSON_OBJECT_HMI_PROCESS = "hmi-process";

    private static final String JSON_OBJECT_MEMORY_TOTAL = "memory-total";

    private static final String JSON_OBJECT_MEMORY_USAGE = "memory-usage";

    private static final String JSON_OBJECT_MEMORY_PLATFORM = "memory-platform";

    private static final String JSON_OBJECT_TIME = "time";

    private final LimitationAdapter mLimitationAdapter;

    private final int mHandle;

    public LimitationManager(CarContext carContext) {
        // The service is looked up by name and cast, and a handle is created at once, so each
        // manager holds exactly one adapter link.
        mLimitationAdapter = (LimitationAdapter) carContext.getCarConnection().getService(
                "LIMITATION_ADAPTER");
        mHandle = mLimitationAdapter.create();
    }

    public LimitationSummary getSummary() throws CarException {
        String summary = null;
        try {
            summary = mLimitationAdapter.getSummary(mHandle);
        } catch (ConnectionException e) {
            // Connection failures reach the caller as CarDataException carrying only the original
            // message.
            throw new CarDataException(e.getMessage());
        }
        return jsonToSummary(summary);
    }

    private LimitationSummary jsonToSummary(String summary) {

        // Stays null when the text is not valid JSON or lacks summary, hmi-process or a required
        // field, because org.json raises JSONException for a missing key and that is caught and
        // logged below.
        LimitationSummary result = null;
        try {
            final JSONObject root = new JSONObject(summary);
            final JSONObject summaryObj = root.getJSONObject(JSON_OBJECT_SUMMARY);
            if (summaryObj != null) {
                final JSONObject hmiProcess = summaryObj.getJSONObject(JSON_OBJECT_HMI_PROCESS);
                if (hmiProcess != null) {
                    final long totalMemory = hmiProcess.getLong(JSON_OBJECT_MEMORY_TOTAL);
                    final long usedMemory = hmiProcess.getLong(JSON_OBJECT_MEMORY_USAGE);
                    final String platform = hmiProcess.getString(JSON_OBJECT_MEMORY_PLATFORM);
                    // time is optional: an hmi-process object with only memory-total, memory-usage
                    // and memory-platform yields a summary with time 0.
                    final int time = hmiProcess.has(JSON_OBJECT_TIME) ? hmiProcess
                            .getInt(JSON_OBJECT_TIME) : 0;
                    result = new LimitationSummary(totalMemory, usedMemory, platform, time);
                }
            }
        } catch (JSONException ex) {
            Logger.getLogger("LimitationManager").e(ex,
                    "An exception occurred");
        }

        return result;
    }

    public void destroy() {
        mLimitationAdapter.dispose(mHandle);
    }
}
