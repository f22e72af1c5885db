/*
 * Holds a status code and the incoming notifications returned with it; the list is stored as
 * given, not copied.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.IncomingNotification;

import java.util.List;

public class NotificationServerResponse {
    public final int statusCode;
    public final List<IncomingNotification> notifications;

    public NotificationServerResponse(int statusCode, List<IncomingNotification> notifications) {
        this.statusCode = statusCode;
        this.notifications = notifications;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<IncomingNotification> getNotifications() {
        return notifications;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so each notification's toString decides the
        // output.
        String sb = "NotificationServerResponse{" +
                "statusCode=" + statusCode +
                ", notifications=" + notifications +
                '}';
        return sb;
    }
}
