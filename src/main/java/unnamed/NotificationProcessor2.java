/*
 * Turns batches of incoming notifications into outgoing replies and a continuation state.
 * processBatch sets the agent status to PROCESSING, shuts down the notification hub, then hands
 * each notification in list order to processNotification. That method routes by payload type to a
 * sync interactor, an async interactor, a PullTask, an SsdManagementTask or the script path, and
 * the per-notification results are merged at the end. Script notifications first look for a stored
 * reply by message id and run the script interactor only when none is found.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;
import com.brilavio.deviceagent.domain.model.Payload;
import com.brilavio.deviceagent.domain.model.ScriptResponsesContainer;

import java.util.Collections;
import java.util.List;

/**
 * Processes incoming notifications and prepares corresponding responses.
 */
public class NotificationProcessor2 {

  public DeviceAgentContext agentContext;
  public InteractorFactory handlers;

  public static final String TAG = "m1";

  public NotificationProcessor2(DeviceAgentContext agentContext, InteractorFactory handlers) {
    this.agentContext = agentContext;
    this.handlers = handlers;
  }

  private com.annimon.stream.Optional<OutgoingNotification> resolveScriptResponse(IncomingNotification notification) {
    return buildScriptResponse(notification);
  }

  /**
   * Only the OPERATION_START/END, SCRIPT and CREATE_SSD/DELETE_SSD cases return a result of their
   * own. Every other path, including unknown types and a caught ResponseException, ends in an
   * empty CONTINUE result.
   */
  public final ProcessingResult processNotification(IncomingNotification notification) {
    Payload payload = notification.getPayload();
    AgentLogger.debug(TAG, "Processing " + payload.getType().name() + " notification payload");
    // Parsed for every notification, though only the PULL case uses it; the parse runs outside the
    // try, so its exceptions are not caught here.
    SecureElement secureElement = SecureElementUriParser.toSecureElement(notification.getDestinationURI());
    try {
        switch (payload.getType()) {
          case OPERATION_START:
          case OPERATION_END:
            // The interactor's execute result is cast directly, so these handlers must return a
            // ProcessingResult.
            return (ProcessingResult) handlers.getSyncInteractor(payload).execute();

          case FUNCTION_CALL_ID:
          case REGISTRATION_FAILURE:
            // The execute result is discarded, and the break leads to the empty CONTINUE result.
            handlers.getSyncInteractor(payload).execute();
            break;

        case SCRIPT: {
          return processScriptNotification(notification);
        }

          case DEVICE_ID:
          case OPERATION_PROGRESS:
          case DELIVERY_FAILURE:
          case REGISTRATION_SUCCESS:
              // Async interactors return nothing here, so these types never add outgoing
              // notifications.
              handlers.getAsyncInteractor(payload).invoke();
              break;

          // The async interactor for PULL is cast to PullTask and bound to the destination secure
          // element before it runs.
          case PULL: {
            ((PullTask) handlers.getAsyncInteractor(payload)).forElement(secureElement).invoke();
            break;
          }

          case CREATE_SSD:
          case DELETE_SSD: {
            // The task's result is returned directly as this notification's ProcessingResult.
            return new SsdManagementTask(handlers, notification).execute();
          }

          // Unknown payload types are only logged and treated as processed with no reply.
          default:
            AgentLogger.error(TAG,
            "Cannot process notification " + notification.getMessageId() +
            " with payload: " + payload.toString());
        }
    } catch (ResponseException exception) {
        // Only ResponseException is absorbed; any other exception stops the rest of the batch and
        // propagates out of processBatch.
        AgentLogger.error(TAG, "Notification " + notification.getMessageId() +
            " skipped, cannot be processed: " + exception.getMessage());
    }

    return new ProcessingResult(java.util.Collections.<OutgoingNotification>emptyList(), ContinuationState.CONTINUE);
  }

  public ProcessingResult processBatch(List<IncomingNotification> incomingNotifications) {
    // Marks the agent as processing and clears the hub before any notification in the batch
    // runs.
    agentContext.setStatus(DeviceAgentContext.Status.PROCESSING);
    AgentLogger.debug(TAG, "Processing " + incomingNotifications.size() + " notifications");
    // Shuts the hub down before any notification in the batch is processed.
    flushStore();
    // Notifications are processed one at a time in list order, and results keep that order.
    List<ProcessingResult> processingResults = com.annimon.stream.Stream.of(incomingNotifications)
            .map((com.annimon.stream.function.Function<IncomingNotification, ProcessingResult>) this::processNotification)
            .collect(com.annimon.stream.Collectors.toList());

    return combineResults(processingResults);
  }

  /**
   * Wraps an empty Optional as an empty CONTINUE result, so a failed script produces no reply and
   * does not stop the batch.
   */
  public final ProcessingResult processScriptNotification(IncomingNotification notification) {
    com.annimon.stream.Optional<OutgoingNotification> existingScriptResponse = findStoredResponse(notification);

    existingScriptResponse.ifPresent(response -> AgentLogger.debug(TAG, "Script notification " + response.getMessageId() +
            " already processed, returning stored script response"));

      // The supplier passed to or runs only when no stored reply exists, so an already answered
      // script is not executed again.
      return new ProcessingResult(existingScriptResponse.or(() -> {
          return resolveScriptResponse(notification);
      }));
  }

  /**
   * Concatenates all notifications in order but keeps only the last outcome. For example, results
   * of (1 reply, CONTINUE), (0, TIMED_OUT), (2, CONTINUE) give 3 replies with CONTINUE, and an
   * empty list gives no replies with CONTINUE.
   */
  public final ProcessingResult combineResults(List<ProcessingResult> resultList) {
      List<OutgoingNotification> notifications = com.annimon.stream.Stream.of(resultList)
              .flatMap(x -> com.annimon.stream.Stream.of(x.getNotifications()))
              .collect(com.annimon.stream.Collectors.toList());

    ProcessingResult lastResult = new ProcessingResult(ContinuationState.CONTINUE);

    if (resultList.size() > 0) {
      lastResult = resultList.get(resultList.size() - 1);
    }

    return new ProcessingResult(notifications, lastResult.getOutcome());
  }

  /**
   * Builds a fresh lookup over the current hub on each call and searches by the incoming message
   * id.
   */
  public final com.annimon.stream.Optional<OutgoingNotification> findStoredResponse(IncomingNotification notification) {
    return new OutgoingNotificationLookup(agentContext.getNotificationHub())
        .find(notification.getMessageId());
  }

  public final com.annimon.stream.Optional<OutgoingNotification> buildScriptResponse(IncomingNotification notification) {
    try {
        // A ResponseException from the interactor lands in the catch below and yields an empty
        // Optional.
        return com.annimon.stream.Optional.of(wrapScriptResponse(notification, collectScriptResponses(notification)));
    } catch (ResponseException e) {
      AgentLogger.error(TAG, "Cannot process script notification of messageId: " +
          notification.getMessageId());
    }
    return com.annimon.stream.Optional.empty();
  }

  public final ScriptResponsesContainer collectScriptResponses(IncomingNotification incomingNotification)
      throws ResponseException {
    // The sync interactor for a SCRIPT payload is cast to ScriptPayload, so it must be one.
    ScriptPayload scriptHandler = (ScriptPayload) handlers.getSyncInteractor(incomingNotification.getPayload());
    return new ScriptResponsesContainer(scriptHandler.getScriptResponses(), incomingNotification.getMessageId());
  }

  public final OutgoingNotification wrapScriptResponse(IncomingNotification incomingNotification,
                                                  ScriptResponsesContainer container) {
    // The responses are sent as a SCRIPT_RESPONSE payload replying to the incoming notification.
    return NotificationFactory.wrapPayloadAsReply(
            new Payload(container, Payload.Type.SCRIPT_RESPONSE),
        incomingNotification);
  }

  /**
   * Despite its name, this only calls shutdown on the hub.
   */
  public final void flushStore() {
    agentContext.getNotificationHub().shutdown();
  }
}
