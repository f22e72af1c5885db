/*
 * Pairs the outgoing notifications from processing with a continuation state. The extra
 * constructors build an empty or one-element list with CONTINUE, or an empty list with a given
 * state.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.util.Collections;
import java.util.List;

/**
 * Processing result model. Contains list of outgoing notifications and
 * continuation state of the processing.
 */
public class ProcessingResult {

    public List<OutgoingNotification> notifications;
    public ContinuationState outcome;

    public ProcessingResult(List<OutgoingNotification> notifications,
                            ContinuationState outcome) {
        this.notifications = notifications;
        this.outcome = outcome;
    }

    public List<OutgoingNotification> getNotifications() {
        return notifications;
    }

    public ContinuationState getOutcome() {
        return outcome;
    }

    public boolean hasNotifications() {
        return !notifications.isEmpty();
    }

    /**
     * An empty Optional gives an empty list and a present one a one-element list; both lists are
     * immutable, so callers must not add to them.
     */
    public static List<OutgoingNotification> notificationsOf(com.annimon.stream.Optional<OutgoingNotification> response) {
        return response.isPresent() ? java.util.Collections.singletonList(response.get()) : Collections.<OutgoingNotification>emptyList();
    }

    public ProcessingResult(com.annimon.stream.Optional<OutgoingNotification> response) {
        this(notificationsOf(response), ContinuationState.CONTINUE);
    }

    /**
     * Used for results that carry only a state, such as the CONTINUE default that combineResults
     * starts from.
     */
    public ProcessingResult(ContinuationState outcome) {
        this(Collections.<OutgoingNotification>emptyList(), outcome);
    }
}
