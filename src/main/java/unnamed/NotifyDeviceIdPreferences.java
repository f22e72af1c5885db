/*
 * Keeps the sent and the pending NotifyDeviceId in memory: they are loaded once at construction,
 * and setters change only the fields. Nothing reaches disk until flush or reset writes both
 * values, as JSON, to the "DANotifyDeviceIdStorage" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavio.deviceagent.data.serialization.MoshiNotificationsParser;
import com.brilavio.deviceagent.domain.model.payloadvalue.NotifyDeviceId;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

/**
 * NotifyDeviceIdStorage in a preferences file, as JSON; flush writes both values.
 */
public class NotifyDeviceIdPreferences implements NotifyDeviceIdStorage {

    public static final String TAG = NotifyDeviceIdPreferences.class.getSimpleName();
    public static final String SENT = "notifyDeviceId";
    public static final String PENDING = "pendingNotifyDeviceId";

    public final SharedPreferences sharedPreferences;
    public final JsonAdapter<NotifyDeviceId> adapter = MoshiNotificationsParser.moshi.adapter(NotifyDeviceId.class);
    public NotifyDeviceId notifyDeviceId;
    public NotifyDeviceId pendingNotifyDeviceId;

    public NotifyDeviceIdPreferences(Context context) {
        // The application context is used so the object does not hold on to a shorter-lived
        // context such as an Activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("DANotifyDeviceIdStorage", Context.MODE_PRIVATE);
        // Read only here; later changes to the file by others are not seen.
        notifyDeviceId = read(SENT);
        pendingNotifyDeviceId = read(PENDING);
    }

    @Override
    public com.annimon.stream.Optional<NotifyDeviceId> getNotifyDeviceId() {
        return com.annimon.stream.Optional.ofNullable(notifyDeviceId);
    }

    @Override
    public void setNotifyDeviceId(NotifyDeviceId notifyDeviceId) {
        // Memory only; without a following flush the value is lost when the process ends.
        this.notifyDeviceId = notifyDeviceId;
    }

    @Override
    public com.annimon.stream.Optional<NotifyDeviceId> getPendingNotifyDeviceId() {
        return com.annimon.stream.Optional.ofNullable(pendingNotifyDeviceId);
    }

    @Override
    public void setPendingNotifyDeviceId(NotifyDeviceId notifyDeviceId) {
        this.pendingNotifyDeviceId = notifyDeviceId;
    }

    @Override
    public void flush() {
        // Putting null removes the key, so a cleared value reads back as absent. commit writes
        // synchronously.
        sharedPreferences.edit()
                .putString(SENT, notifyDeviceId == null ? null : adapter.toJson(notifyDeviceId))
                .putString(PENDING, pendingNotifyDeviceId == null ? null : adapter.toJson(pendingNotifyDeviceId))
                .commit();
    }

    /**
     * Drops the pending value and writes the state.
     */
    @Override
    public void reset() {
        // The sent value is kept; only the pending one is cleared, and both are then written.
        pendingNotifyDeviceId = null;
        flush();
    }

    public final NotifyDeviceId read(String key) {
        String json = sharedPreferences.getString(key, null);
        try {
            // A stored value that fails to parse with an IOException reads as null, the same as an
            // absent one.
            return json == null ? null : adapter.fromJson(json);
        } catch (IOException e) {
            AgentLogger.error(TAG, "Cannot read " + key + ": " + e.getMessage());
            return null;
        }
    }
}
