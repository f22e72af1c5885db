/*
 * Failure is reported by throwing ResponseException, not through the returned value.
 */
package unnamed;

/**
 * Handles one incoming payload synchronously; its result goes into the reply.
 */
public interface NotificationTask {

    Object execute() throws ResponseException;
}
